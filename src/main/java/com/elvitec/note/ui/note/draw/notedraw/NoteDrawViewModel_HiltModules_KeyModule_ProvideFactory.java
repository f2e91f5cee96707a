/*
 * Supplies the view model key string from NoteDrawViewModel_HiltModules.KeyModule. create()
 * returns one shared instance. provide() passes the module's result through
 * checkNotNullFromProvides, which throws an exception if that result is null.
 */
package com.elvitec.note.ui.note.draw.notedraw;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoteDrawViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NoteDrawViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NoteDrawViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NoteDrawViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoteDrawViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
