/*
 * Dagger factory that builds a PictureViewModel from a SavedStateHandle provider. get pulls a
 * handle from the provider and calls the constructor every time, so each call creates a new view
 * model; reusing one is left to the ViewModelProvider that asks for it.
 */
package com.elvitec.note.ui.note.picture;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PictureViewModel_Factory implements Factory<PictureViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PictureViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PictureViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static PictureViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PictureViewModel_Factory(savedStateHandleProvider);
  }

  // Static path for callers that already hold a handle, skipping the provider.
  public static PictureViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PictureViewModel(savedStateHandle);
  }
}
