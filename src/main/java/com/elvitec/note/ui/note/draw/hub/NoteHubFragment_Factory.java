/*
 * Dagger factory for NoteHubFragment. get() builds the fragment with its no-argument constructor,
 * then sets its adapter field through the members injector. Each call therefore yields a new
 * fragment holding an adapter taken from the provider, and the adapter field is null between
 * construction and injection.
 */
package com.elvitec.note.ui.note.draw.hub;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteHubFragment_Factory implements Factory<NoteHubFragment> {
  private final Provider<NoteHubAdapter> adapterProvider;

  public NoteHubFragment_Factory(Provider<NoteHubAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public NoteHubFragment get() {
    NoteHubFragment instance = newInstance();
    NoteHubFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static NoteHubFragment_Factory create(Provider<NoteHubAdapter> adapterProvider) {
    return new NoteHubFragment_Factory(adapterProvider);
  }

  public static NoteHubFragment newInstance() {
    return new NoteHubFragment();
  }
}
