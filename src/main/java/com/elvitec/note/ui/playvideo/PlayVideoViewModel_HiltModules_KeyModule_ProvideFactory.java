/*
 * Singleton Dagger factory for KeyModule's key string. create returns the one held instance, and
 * provide calls KeyModule.provide and rejects a null result through checkNotNullFromProvides.
 */
package com.elvitec.note.ui.playvideo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayVideoViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers creating INSTANCE until create first touches it.
  private static final class InstanceHolder {
    private static final PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
