/*
 * Registers ReceiveViewModel with Hilt's view model lookup. BindsModule puts the model into a map
 * keyed by its class-name string, and KeyModule adds the same string to a set of keys.
 */
package com.elvitec.note.ui.receive;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReceiveViewModel_HiltModules {

  private ReceiveViewModel_HiltModules() {

  }

  @dagger.Module
  public abstract static class BindsModule {

    private BindsModule() {

    }

    @Binds
    @IntoMap
    @StringKey("com.elvitec.note.ui.receive.ReceiveViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ReceiveViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {

    private KeyModule() {

    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds exactly, or the key set and the map disagree.
      return "com.elvitec.note.ui.receive.ReceiveViewModel";
    }
  }
}
