/*
 * Dagger Factory for PushTokenService. Each get() pulls an IAuthService from the provider and
 * passes it through PushModule.pushTokenService. The static create method builds the factory. The
 * static pushTokenService helper lets the module method be called directly and fails if the module
 * hands back null.
 */
package com.elvitec.note.manager.module;

import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.service.PushTokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_PushTokenServiceFactory implements Factory<PushTokenService> {
  private final PushModule module;

  private final Provider<IAuthService> authServiceProvider;

  public PushModule_PushTokenServiceFactory(PushModule module,
      Provider<IAuthService> authServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public PushTokenService get() {
    // Nothing is cached here, so every get() asks the provider again and returns a fresh service.
    return pushTokenService(module, authServiceProvider.get());
  }

  public static PushModule_PushTokenServiceFactory create(PushModule module,
      Provider<IAuthService> authServiceProvider) {
    return new PushModule_PushTokenServiceFactory(module, authServiceProvider);
  }

  public static PushTokenService pushTokenService(PushModule instance, IAuthService loginService) {
    // A null from the module method is turned into an exception here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.pushTokenService(loginService));
  }
}
