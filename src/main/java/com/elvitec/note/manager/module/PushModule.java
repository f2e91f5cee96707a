/*
 * Dagger module that supplies a new PushTokenService built on whichever IAuthService the object
 * graph provides.
 */
package com.elvitec.note.manager.module;

import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.service.PushTokenService;

import dagger.Module;
import dagger.Provides;

@Module
public class PushModule {

    public PushModule() {
    }

    @Provides
    public PushTokenService pushTokenService(IAuthService loginService) {
        return new PushTokenService(loginService);
    }
}
