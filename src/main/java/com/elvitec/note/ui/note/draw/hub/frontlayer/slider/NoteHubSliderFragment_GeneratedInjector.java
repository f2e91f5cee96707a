package com.elvitec.note.ui.note.draw.hub.frontlayer.slider;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = NoteHubSliderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.FragmentGenerator")
public interface NoteHubSliderFragment_GeneratedInjector {
  void injectNoteHubSliderFragment(NoteHubSliderFragment noteHubSliderFragment);
}
