/*
 * Hilt injection entry point that fills NoteHubFragment's injected fields.
 */
package com.elvitec.note.ui.note.draw.hub;

public interface NoteHubFragment_GeneratedInjector {
  void injectNoteHubFragment(NoteHubFragment noteHubFragment);
}
