/*
 * A Factory that supplies IAuthService by delegating to AuthModule.provideAuthService. Because
 * that module method constructs a new service each time, every get() returns a fresh instance.
 * Preconditions.checkNotNullFromProvides throws if the module returns null.
 */
package com.elvitec.note.manager.impl;

import com.elvitec.note.manager.facade.IAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_ProvideAuthServiceFactory implements Factory<IAuthService> {
  @Override
  public IAuthService get() {
    return provideAuthService();
  }

  public static AuthModule_ProvideAuthServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IAuthService provideAuthService() {
    return Preconditions.checkNotNullFromProvides(AuthModule.provideAuthService());
  }

  /**
   * The holder class is loaded on the first call to create, which makes the single factory
   * instance lazy and thread-safe through class initialisation.
   */
  private static final class InstanceHolder {
    private static final AuthModule_ProvideAuthServiceFactory INSTANCE = new AuthModule_ProvideAuthServiceFactory();
  }
}
