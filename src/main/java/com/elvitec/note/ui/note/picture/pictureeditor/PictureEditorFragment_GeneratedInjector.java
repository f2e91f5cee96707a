/*
 * Declares the hook, installed in Hilt's FragmentComponent, through which that component performs
 * injection on a given PictureEditorFragment instance.
 */
package com.elvitec.note.ui.note.picture.pictureeditor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PictureEditorFragment_GeneratedInjector {
  void injectPictureEditorFragment(PictureEditorFragment pictureEditorFragment);
}
