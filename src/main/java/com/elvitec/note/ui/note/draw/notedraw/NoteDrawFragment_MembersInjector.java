/*
 * Injects NoteDrawFragment's storageService field. injectMembers takes a value from the held
 * provider and passes it to the static injectStorageService, which NoteDrawFragment_Factory also
 * calls directly. The plain field assignment compiles because the field is package-private and
 * both classes share this package.
 */
package com.elvitec.note.ui.note.draw.notedraw;

import com.elvitec.note.manager.facade.IStorageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteDrawFragment_MembersInjector implements MembersInjector<NoteDrawFragment> {
  private final Provider<IStorageService> storageServiceProvider;

  public NoteDrawFragment_MembersInjector(
      Provider<IStorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  public static MembersInjector<NoteDrawFragment> create(
      Provider<IStorageService> storageServiceProvider) {
    return new NoteDrawFragment_MembersInjector(storageServiceProvider);
  }

  @Override
  public void injectMembers(NoteDrawFragment instance) {
    injectStorageService(instance, storageServiceProvider.get());
  }

  public static void injectStorageService(NoteDrawFragment instance, IStorageService storageService) {
    instance.storageService = storageService;
  }
}
