/*
 * Fills NoteActivity's injected fields from Dagger providers. injectMembers asks each provider for
 * an instance at the moment it runs and assigns it. It first hands one auth service to
 * BaseActivity_MembersInjector, then sets this class's authService, accountManager and
 * storageService. The static inject methods let each field be set on its own, and create only
 * wraps the four providers.
 */
package com.elvitec.note.ui.note.draw;

import com.elvitec.note.base.BaseActivity_MembersInjector;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.manager.facade.IStorageService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoteActivity_MembersInjector implements MembersInjector<NoteActivity> {
  // Its instance goes to BaseActivity_MembersInjector.injectAuthService.
  private final Provider<IAuthService> authServiceProvider;

  // Its instance goes to NoteActivity's own authService field.
  private final Provider<IAuthService> authServiceProvider2;

  private final Provider<KHAccountManager> accountManagerProvider;

  private final Provider<IStorageService> storageServiceProvider;

  public NoteActivity_MembersInjector(Provider<IAuthService> authServiceProvider,
      Provider<IAuthService> authServiceProvider2,
      Provider<KHAccountManager> accountManagerProvider,
      Provider<IStorageService> storageServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.authServiceProvider2 = authServiceProvider2;
    this.accountManagerProvider = accountManagerProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  public static MembersInjector<NoteActivity> create(Provider<IAuthService> authServiceProvider,
      Provider<IAuthService> authServiceProvider2,
      Provider<KHAccountManager> accountManagerProvider,
      Provider<IStorageService> storageServiceProvider) {
    return new NoteActivity_MembersInjector(authServiceProvider, authServiceProvider2, accountManagerProvider, storageServiceProvider);
  }

  @Override
  public void injectMembers(NoteActivity instance) {
    // The base-class member is filled before the three NoteActivity fields. This injector keeps no
    // instances, so each injection calls get() again on every provider.
    BaseActivity_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    injectAuthService(instance, authServiceProvider2.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectStorageService(instance, storageServiceProvider.get());
  }

  public static void injectAuthService(NoteActivity instance, IAuthService authService) {
    instance.authService = authService;
  }

  public static void injectAccountManager(NoteActivity instance, KHAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectStorageService(NoteActivity instance, IStorageService storageService) {
    instance.storageService = storageService;
  }
}
