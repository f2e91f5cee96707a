/*
 * Declares the hook, installed in Hilt's FragmentComponent, through which that component performs
 * field injection on a given PictureHubFragment.
 */
package com.elvitec.note.ui.note.picture.hub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PictureHubFragment_GeneratedInjector {
  void injectPictureHubFragment(PictureHubFragment pictureHubFragment);
}
