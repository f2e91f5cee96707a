/*
 * Registers PictureViewModel with Hilt's view model support. KeyModule adds the class name to a
 * set of string keys, and BindsModule maps the same name to the instance in a map of ViewModels.
 * Both strings must match exactly for the view model to be found.
 */
package com.elvitec.note.ui.note.picture;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = PictureViewModel.class
)
public final class PictureViewModel_HiltModules {
  /**
   * Only holds the nested modules and is never instantiated.
   */
  private PictureViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.elvitec.note.ui.note.picture.PictureViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvitec.note.ui.note.picture.PictureViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PictureViewModel vm);
  }
}
