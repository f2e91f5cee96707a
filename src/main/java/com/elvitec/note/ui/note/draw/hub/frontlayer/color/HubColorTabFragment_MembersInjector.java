/*
 * Dagger members injector that fills HubColorTabFragment's colorTabAdapter field. injectMembers
 * fetches a value from the provider on each call. The static injectColorTabAdapter does the plain
 * field assignment.
 */
package com.elvitec.note.ui.note.draw.hub.frontlayer.color;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubColorTabFragment_MembersInjector implements MembersInjector<HubColorTabFragment> {
  private final Provider<HubColorTabAdapter> colorTabAdapterProvider;

  public HubColorTabFragment_MembersInjector(
      Provider<HubColorTabAdapter> colorTabAdapterProvider) {
    this.colorTabAdapterProvider = colorTabAdapterProvider;
  }

  public static MembersInjector<HubColorTabFragment> create(
      Provider<HubColorTabAdapter> colorTabAdapterProvider) {
    return new HubColorTabFragment_MembersInjector(colorTabAdapterProvider);
  }

  @Override
  public void injectMembers(HubColorTabFragment instance) {
    // The provider is asked again on every injection, so a re-injected fragment may receive a
    // different adapter instance.
    injectColorTabAdapter(instance, colorTabAdapterProvider.get());
  }

  public static void injectColorTabAdapter(HubColorTabFragment instance,
      HubColorTabAdapter colorTabAdapter) {
    instance.colorTabAdapter = colorTabAdapter;
  }
}
