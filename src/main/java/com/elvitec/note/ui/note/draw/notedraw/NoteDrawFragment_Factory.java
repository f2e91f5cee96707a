/*
 * Builds NoteDrawFragment instances for injection. get() creates the fragment through its
 * no-argument constructor and then sets storageService with a value freshly requested from the
 * provider, using NoteDrawFragment_MembersInjector. Whether that value is a shared object depends
 * on how the provider is bound.
 */
package com.elvitec.note.ui.note.draw.notedraw;

import com.elvitec.note.manager.facade.IStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteDrawFragment_Factory implements Factory<NoteDrawFragment> {
  private final Provider<IStorageService> storageServiceProvider;

  public NoteDrawFragment_Factory(Provider<IStorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public NoteDrawFragment get() {
    NoteDrawFragment instance = newInstance();
    NoteDrawFragment_MembersInjector.injectStorageService(instance, storageServiceProvider.get());
    return instance;
  }

  public static NoteDrawFragment_Factory create(
      Provider<IStorageService> storageServiceProvider) {
    return new NoteDrawFragment_Factory(storageServiceProvider);
  }

  public static NoteDrawFragment newInstance() {
    return new NoteDrawFragment();
  }
}
