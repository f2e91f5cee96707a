/*
 * Dagger module that binds the shared KHAccountManager singleton for injection.
 */
package com.elvitec.note.manager;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountModule {

    @Provides
    public static KHAccountManager provideAccountManager() {
        return KHAccountManager.getInstance();
    }

}
