/*
 * Fills NoteHubFragment's injected adapter field. injectMembers fetches an adapter from the
 * provider and hands it to injectAdapter, which writes the public field directly. The static
 * injectAdapter is also called by the fragment's factory right after construction.
 */
package com.elvitec.note.ui.note.draw.hub;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteHubFragment_MembersInjector implements MembersInjector<NoteHubFragment> {
  private final Provider<NoteHubAdapter> adapterProvider;

  public NoteHubFragment_MembersInjector(Provider<NoteHubAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NoteHubFragment> create(Provider<NoteHubAdapter> adapterProvider) {
    return new NoteHubFragment_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(NoteHubFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(NoteHubFragment instance, NoteHubAdapter adapter) {
    instance.adapter = adapter;
  }
}
