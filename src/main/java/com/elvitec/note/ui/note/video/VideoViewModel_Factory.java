package com.elvitec.note.ui.note.video;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VideoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VideoViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static VideoViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VideoViewModel_Factory(savedStateHandleProvider);
  }

  public static VideoViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new VideoViewModel(savedStateHandle);
  }
}
