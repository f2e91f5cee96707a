/*
 * Hilt entry point installed in the activity component. Its single method injects the fields of a
 * LinkActivity.
 */
package com.elvitec.note.ui.login.link;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LinkActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LinkActivity_GeneratedInjector {
  void injectLinkActivity(LinkActivity linkActivity);
}
