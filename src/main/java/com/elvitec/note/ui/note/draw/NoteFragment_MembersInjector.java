/*
 * Fills NoteFragment's hub fragment, drawing fragment and adapter from Dagger providers.
 * injectMembers asks each provider for an instance at injection time and assigns them in that
 * order. The static inject methods set a single field directly, and create only wraps the three
 * providers.
 */
package com.elvitec.note.ui.note.draw;

import com.elvitec.note.ui.note.draw.hub.NoteHubAdapter;
import com.elvitec.note.ui.note.draw.hub.NoteHubFragment;
import com.elvitec.note.ui.note.draw.notedraw.NoteDrawFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  private final Provider<NoteHubFragment> hubFragmentProvider;

  private final Provider<NoteDrawFragment> noteDrawFragmentProvider;

  private final Provider<NoteHubAdapter> adapterProvider;

  public NoteFragment_MembersInjector(Provider<NoteHubFragment> hubFragmentProvider,
      Provider<NoteDrawFragment> noteDrawFragmentProvider,
      Provider<NoteHubAdapter> adapterProvider) {
    this.hubFragmentProvider = hubFragmentProvider;
    this.noteDrawFragmentProvider = noteDrawFragmentProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NoteFragment> create(Provider<NoteHubFragment> hubFragmentProvider,
      Provider<NoteDrawFragment> noteDrawFragmentProvider,
      Provider<NoteHubAdapter> adapterProvider) {
    return new NoteFragment_MembersInjector(hubFragmentProvider, noteDrawFragmentProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NoteFragment instance) {
    // This class keeps no instances itself; every injection calls get() again on each provider.
    injectHubFragment(instance, hubFragmentProvider.get());
    injectNoteDrawFragment(instance, noteDrawFragmentProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectHubFragment(NoteFragment instance, NoteHubFragment hubFragment) {
    instance.hubFragment = hubFragment;
  }

  public static void injectNoteDrawFragment(NoteFragment instance,
      NoteDrawFragment noteDrawFragment) {
    instance.noteDrawFragment = noteDrawFragment;
  }

  public static void injectAdapter(NoteFragment instance, NoteHubAdapter adapter) {
    instance.adapter = adapter;
  }
}
