/*
 * Hilt entry point installed in the fragment component; its injectPictureFragment method fills the
 * injected field of a PictureFragment when Hilt injects that fragment.
 */
package com.elvitec.note.ui.note.picture;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PictureFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PictureFragment_GeneratedInjector {
  void injectPictureFragment(PictureFragment pictureFragment);
}
