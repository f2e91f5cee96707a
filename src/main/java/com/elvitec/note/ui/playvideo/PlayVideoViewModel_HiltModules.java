/*
 * Dagger modules that register PlayVideoViewModel for Hilt's view model lookup. BindsModule puts
 * it into the HiltViewModelMap under its fully qualified class name, and KeyModule adds that same
 * name to the key set, so both strings must match the class name.
 */
package com.elvitec.note.ui.playvideo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayVideoViewModel_HiltModules {
  private PlayVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvitec.note.ui.playvideo.PlayVideoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PlayVideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.elvitec.note.ui.playvideo.PlayVideoViewModel";
    }
  }
}
