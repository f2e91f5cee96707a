/*
 * Declares the hook Hilt uses to inject dependencies into a NoteActivity.
 */
package com.elvitec.note.ui.note.draw;

public interface NoteActivity_GeneratedInjector {
  void injectNoteActivity(NoteActivity noteActivity);
}
