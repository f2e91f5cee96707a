/*
 * Fills MainApplication's injected field: injectMembers asks the stored provider for an
 * IAuthService and assigns it to authService. The static injectAuthService does the same
 * assignment with a service passed in directly.
 */
package com.elvitec.note;

import com.elvitec.note.manager.facade.IAuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<IAuthService> authServiceProvider;

  public MainApplication_MembersInjector(Provider<IAuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<IAuthService> authServiceProvider) {
    return new MainApplication_MembersInjector(authServiceProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    injectAuthService(instance, authServiceProvider.get());
  }

  public static void injectAuthService(MainApplication instance, IAuthService authService) {
    // Writes the field directly, so authService must stay non-private.
    instance.authService = authService;
  }
}
