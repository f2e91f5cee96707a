/*
 * Hilt injection entry point for NoteHubBackdropFragment's members.
 */
package com.elvitec.note.ui.note.draw.hub;

public interface NoteHubBackdropFragment_GeneratedInjector {
  void injectNoteHubBackdropFragment(NoteHubBackdropFragment noteHubBackdropFragment);
}
