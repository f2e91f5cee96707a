/*
 * Binds IAuthService to AGConnectAuthServiceImpl; the provider is unscoped, so each provision
 * creates a new instance.
 */
package com.elvitec.note.manager.impl;

import com.elvitec.note.manager.facade.IAuthService;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthModule {
    @Provides
    public static IAuthService provideAuthService() {
        return new AGConnectAuthServiceImpl();
    }
}
