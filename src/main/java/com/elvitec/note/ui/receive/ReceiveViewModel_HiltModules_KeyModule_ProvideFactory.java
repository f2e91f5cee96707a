/*
 * Exposes KeyModule's class-name key as a Dagger factory. get and provide both call the module
 * method and fail fast if it returns null, and create always returns one shared factory held in a
 * lazily loaded holder class.
 */
package com.elvitec.note.ui.receive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReceiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReceiveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReceiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
