/*
 * Supplies NoteDrawViewModel instances. create() returns one shared factory, held in a holder
 * class that loads on first use, but each get() still builds a new view model.
 */
package com.elvitec.note.ui.note.draw.notedraw;

import dagger.internal.Factory;

public final class NoteDrawViewModel_Factory implements Factory<NoteDrawViewModel> {
  @Override
  public NoteDrawViewModel get() {
    return newInstance();
  }

  public static NoteDrawViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoteDrawViewModel newInstance() {
    return new NoteDrawViewModel();
  }

  private static final class InstanceHolder {
    private static final NoteDrawViewModel_Factory INSTANCE = new NoteDrawViewModel_Factory();
  }
}
