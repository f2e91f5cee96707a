/*
 * Registers NoteDrawViewModel with Hilt's view model lookup. BindsModule puts the view model into
 * a map keyed by its fully qualified class name. KeyModule adds that same name to the key set.
 * Both modules must use the identical string, because a key in the set is what connects a request
 * to the map entry.
 */
package com.elvitec.note.ui.note.draw.notedraw;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NoteDrawViewModel_HiltModules {
  private NoteDrawViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvitec.note.ui.note.draw.notedraw.NoteDrawViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NoteDrawViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.elvitec.note.ui.note.draw.notedraw.NoteDrawViewModel";
    }
  }
}
