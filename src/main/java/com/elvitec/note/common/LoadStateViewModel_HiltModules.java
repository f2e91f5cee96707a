/*
 * Registers LoadStateViewModel with Hilt's ViewModel support: BindsModule puts the ViewModel into
 * the ViewModel map, and KeyModule adds its class name to the key set.
 */
package com.elvitec.note.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoadStateViewModel_HiltModules {
  private LoadStateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvitec.note.common.LoadStateViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LoadStateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.elvitec.note.common.LoadStateViewModel";
    }
  }
}
