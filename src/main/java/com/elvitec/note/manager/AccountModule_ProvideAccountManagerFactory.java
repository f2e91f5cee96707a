/*
 * Dagger factory for the account-manager binding. Every call to create returns one shared factory
 * object, and each get returns the module's singleton. It fails at once if the provider yields
 * null.
 */
package com.elvitec.note.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideAccountManagerFactory implements Factory<KHAccountManager> {
    @Override
    public KHAccountManager get() {
        return provideAccountManager();
    }

    public static AccountModule_ProvideAccountManagerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static KHAccountManager provideAccountManager() {
        return Preconditions.checkNotNullFromProvides(AccountModule.provideAccountManager());
    }

    /**
     * Holder class so the factory is built on the first call to create, and class initialisation
     * makes that happen only once.
     */
    private static final class InstanceHolder {
        private static final AccountModule_ProvideAccountManagerFactory INSTANCE = new AccountModule_ProvideAccountManagerFactory();
    }
}
