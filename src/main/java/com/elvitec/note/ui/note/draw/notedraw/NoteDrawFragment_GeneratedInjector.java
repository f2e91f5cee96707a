/*
 * Declares the hook through which the injection component fills a NoteDrawFragment's fields.
 */
package com.elvitec.note.ui.note.draw.notedraw;

public interface NoteDrawFragment_GeneratedInjector {
  void injectNoteDrawFragment(NoteDrawFragment noteDrawFragment);
}
