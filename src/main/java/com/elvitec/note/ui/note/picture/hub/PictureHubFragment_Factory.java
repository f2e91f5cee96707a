/*
 * Creates PictureHubFragment instances with their adapter filled in. get builds the fragment
 * through newInstance, then sets its adapter field from the provider via
 * PictureHubFragment_MembersInjector.injectAdapter before returning it. Construction has to come
 * first because the field only exists on a built instance; create wraps a provider in a new
 * factory.
 */
package com.elvitec.note.ui.note.picture.hub;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PictureHubFragment_Factory implements Factory<PictureHubFragment> {
  private final Provider<PictureHubAdapter> adapterProvider;

  public PictureHubFragment_Factory(Provider<PictureHubAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public PictureHubFragment get() {
    PictureHubFragment instance = newInstance();
    PictureHubFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static PictureHubFragment_Factory create(Provider<PictureHubAdapter> adapterProvider) {
    return new PictureHubFragment_Factory(adapterProvider);
  }

  public static PictureHubFragment newInstance() {
    return new PictureHubFragment();
  }
}
