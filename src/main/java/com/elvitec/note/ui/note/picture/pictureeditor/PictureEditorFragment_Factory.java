/*
 * Supplies PictureEditorFragment instances, each get returning a new fragment from newInstance.
 * The factory holds no providers, so create hands out one shared factory kept in InstanceHolder,
 * which is built on first use.
 */
package com.elvitec.note.ui.note.picture.pictureeditor;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PictureEditorFragment_Factory implements Factory<PictureEditorFragment> {
  @Override
  public PictureEditorFragment get() {
    return newInstance();
  }

  public static PictureEditorFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PictureEditorFragment newInstance() {
    return new PictureEditorFragment();
  }

  private static final class InstanceHolder {
    private static final PictureEditorFragment_Factory INSTANCE = new PictureEditorFragment_Factory();
  }
}
