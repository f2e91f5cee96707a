package com.elvitec.note.ui.note.draw.hub.frontlayer.color;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = NoteHubColorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public interface NoteHubColorFragment_GeneratedInjector {
  void injectNoteHubColorFragment(NoteHubColorFragment noteHubColorFragment);
}
