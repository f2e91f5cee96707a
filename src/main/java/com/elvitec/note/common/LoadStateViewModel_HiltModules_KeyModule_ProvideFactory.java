/*
 * Dagger factory for KeyModule's provide method that returns the ViewModel's class-name key. One
 * shared instance serves every request, and the factory fails if provide returns null.
 */
package com.elvitec.note.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoadStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException on null, because a @Provides method
    // may not return null unless it is marked nullable.
    return Preconditions.checkNotNullFromProvides(LoadStateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoadStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoadStateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
