/*
 * Hilt entry point installed in the activity component; its injectPictureActivity method fills the
 * injected fields of a PictureActivity when Hilt injects that activity.
 */
package com.elvitec.note.ui.note.picture;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PictureActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PictureActivity_GeneratedInjector {
  void injectPictureActivity(PictureActivity pictureActivity);
}
