/*
 * Binds IStorageService to the shared AGConnectStorageServiceImpl instance, so every injection
 * receives the same object.
 */
package com.elvitec.note.manager.impl;

import com.elvitec.note.manager.facade.IStorageService;

import dagger.Module;
import dagger.Provides;

@Module
public class StorageModule {
    @Provides
    public static IStorageService providerStorageService() {
        return AGConnectStorageServiceImpl.getInstance();
    }
}
