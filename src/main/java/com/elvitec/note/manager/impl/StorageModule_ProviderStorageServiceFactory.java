/*
 * A Factory for IStorageService that forwards to StorageModule.providerStorageService and checks
 * the result with checkNotNullFromProvides, which throws on null. Unlike the auth factory, get()
 * returns the same AGConnectStorageServiceImpl instance on every call.
 */
package com.elvitec.note.manager.impl;

import com.elvitec.note.manager.facade.IStorageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProviderStorageServiceFactory implements Factory<IStorageService> {
  @Override
  public IStorageService get() {
    return providerStorageService();
  }

  public static StorageModule_ProviderStorageServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IStorageService providerStorageService() {
    return Preconditions.checkNotNullFromProvides(StorageModule.providerStorageService());
  }

  /**
   * Holds the single factory instance, which is created when create is first called.
   */
  private static final class InstanceHolder {
    private static final StorageModule_ProviderStorageServiceFactory INSTANCE = new StorageModule_ProviderStorageServiceFactory();
  }
}
