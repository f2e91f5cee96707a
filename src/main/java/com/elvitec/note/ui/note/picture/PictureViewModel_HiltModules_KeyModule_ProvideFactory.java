/*
 * Dagger factory for KeyModule's string. It has no dependencies, so every create call returns the
 * single instance held in InstanceHolder, created lazily on first use. provide wraps
 * KeyModule.provide in checkNotNullFromProvides, which throws if that method returns null.
 */
package com.elvitec.note.ui.note.picture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PictureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PictureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PictureViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PictureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PictureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
