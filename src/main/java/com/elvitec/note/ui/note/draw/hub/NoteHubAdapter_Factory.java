/*
 * Dagger factory for NoteHubAdapter. On each call, get() takes a context from the provider and
 * constructs a new adapter, so no instance is shared between calls. newInstance builds an adapter
 * directly from a given context.
 */
package com.elvitec.note.ui.note.draw.hub;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteHubAdapter_Factory implements Factory<NoteHubAdapter> {
  private final Provider<Context> contextProvider;

  public NoteHubAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NoteHubAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static NoteHubAdapter_Factory create(Provider<Context> contextProvider) {
    return new NoteHubAdapter_Factory(contextProvider);
  }

  public static NoteHubAdapter newInstance(Context context) {
    return new NoteHubAdapter(context);
  }
}
