/*
 * Registers NoteViewModel with Hilt's view-model lookup. BindsModule puts the injected
 * NoteViewModel into the view-model map under its class name, and KeyModule adds that same name to
 * the key set. The two string keys must stay identical to each other and equal to the view model's
 * full class name.
 */
package com.elvitec.note.ui.note.draw;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NoteViewModel_HiltModules {
  private NoteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvitec.note.ui.note.draw.NoteViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NoteViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.elvitec.note.ui.note.draw.NoteViewModel";
    }
  }
}
