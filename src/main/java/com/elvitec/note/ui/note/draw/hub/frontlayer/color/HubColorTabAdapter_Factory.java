/*
 * Dagger factory for HubColorTabAdapter that takes its Context from a provider.
 */
package com.elvitec.note.ui.note.draw.hub.frontlayer.color;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubColorTabAdapter_Factory implements Factory<HubColorTabAdapter> {
  private final Provider<Context> contextProvider;

  public HubColorTabAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HubColorTabAdapter get() {
    // Each get resolves the provider again and builds a new adapter, with no caching.
    return newInstance(contextProvider.get());
  }

  public static HubColorTabAdapter_Factory create(Provider<Context> contextProvider) {
    return new HubColorTabAdapter_Factory(contextProvider);
  }

  public static HubColorTabAdapter newInstance(Context context) {
    return new HubColorTabAdapter(context);
  }
}
