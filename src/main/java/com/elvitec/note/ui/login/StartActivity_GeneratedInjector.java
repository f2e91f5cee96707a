/*
 * Hilt entry point installed in the activity component; injectStartActivity performs
 * StartActivity's member injection.
 */
package com.elvitec.note.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StartActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
