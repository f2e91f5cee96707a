/*
 * Builds PictureHubAdapter instances for dependency injection. get pulls a Context from the stored
 * provider on each call and passes it to newInstance, so every call yields a new adapter. create
 * wraps a provider in a new factory, and newInstance is the plain constructor call.
 */
package com.elvitec.note.ui.note.picture.hub;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class PictureHubAdapter_Factory implements Factory<PictureHubAdapter> {
  private final Provider<Context> contextProvider;

  public PictureHubAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PictureHubAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static PictureHubAdapter_Factory create(Provider<Context> contextProvider) {
    return new PictureHubAdapter_Factory(contextProvider);
  }

  public static PictureHubAdapter newInstance(Context context) {
    return new PictureHubAdapter(context);
  }
}
