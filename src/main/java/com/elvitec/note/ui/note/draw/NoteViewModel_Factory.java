/*
 * Creates NoteViewModel instances for Dagger. Each get() takes a fresh SavedStateHandle from the
 * provider and builds a new view model, and newInstance builds one from a handle passed in
 * directly.
 */
package com.elvitec.note.ui.note.draw;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoteViewModel_Factory implements Factory<NoteViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public NoteViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NoteViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static NoteViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NoteViewModel_Factory(savedStateHandleProvider);
  }

  public static NoteViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new NoteViewModel(savedStateHandle);
  }
}
