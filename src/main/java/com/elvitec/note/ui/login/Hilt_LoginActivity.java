/*
 * Hooks LoginActivity into Hilt: onCreate gets the activity component from a lazily built
 * ActivityComponentManager, casts it to the LoginActivity injector and fills the activity's
 * injected members. Only then does BaseActivity's onCreate run, so those members are already set
 * while it runs.
 */
package com.elvitec.note.ui.login;

import android.os.Bundle;

import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.databinding.ActivityLoginBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of LoginActivity, as Hilt's processor would generate it: injects the activity before
 * super.onCreate returns.
 */
public abstract class Hilt_LoginActivity extends BaseActivity<ActivityLoginBinding> implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first generatedComponent call, which onCreate makes; later calls reuse
     * the same manager.
     */
    private ActivityComponentManager componentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity((LoginActivity) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }
}
