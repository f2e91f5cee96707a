/*
 * Fills the injected fields of an existing PictureHubFragment. injectMembers asks the stored
 * provider for a PictureHubAdapter on each call and hands it to injectAdapter, which writes the
 * fragment's public adapter field directly. PictureHubFragment_Factory calls the same static
 * injectAdapter right after constructing a fragment.
 */
package com.elvitec.note.ui.note.picture.hub;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PictureHubFragment_MembersInjector implements MembersInjector<PictureHubFragment> {
  private final Provider<PictureHubAdapter> adapterProvider;

  public PictureHubFragment_MembersInjector(Provider<PictureHubAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PictureHubFragment> create(
      Provider<PictureHubAdapter> adapterProvider) {
    return new PictureHubFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(PictureHubFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(PictureHubFragment instance, PictureHubAdapter adapter) {
    instance.adapter = adapter;
  }
}
