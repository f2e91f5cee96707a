/*
 * Declares the hook Hilt uses to inject dependencies into a NoteFragment.
 */
package com.elvitec.note.ui.note.draw;

public interface NoteFragment_GeneratedInjector {
  void injectNoteFragment(NoteFragment noteFragment);
}
