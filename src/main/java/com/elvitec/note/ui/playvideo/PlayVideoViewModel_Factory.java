/*
 * Dagger factory for PlayVideoViewModel. get takes a SavedStateHandle from the provider and builds
 * a new view model on every call. The static create and newInstance build the factory or the view
 * model directly.
 */
package com.elvitec.note.ui.playvideo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayVideoViewModel_Factory implements Factory<PlayVideoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PlayVideoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlayVideoViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static PlayVideoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlayVideoViewModel_Factory(savedStateHandleProvider);
  }

  public static PlayVideoViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PlayVideoViewModel(savedStateHandle);
  }
}
