/*
 * Hooks LinkActivity into Hilt: onCreate pulls the activity component from a lazily built
 * ActivityComponentManager, casts it to the LinkActivity injector and injects the activity. Only
 * after that does BaseActivity's onCreate run, with the injected members already present.
 */
package com.elvitec.note.ui.login.link;

import android.os.Bundle;

import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.databinding.ActivityLinkBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of LinkActivity, as Hilt's processor would generate it: injects the activity before
 * super.onCreate returns.
 */
public abstract class Hilt_LinkActivity extends BaseActivity<ActivityLinkBinding> implements GeneratedComponentManager<Object> {
    /**
     * Null until generatedComponent first runs, which happens inside onCreate.
     */
    private ActivityComponentManager componentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((LinkActivity_GeneratedInjector) generatedComponent()).injectLinkActivity((LinkActivity) this);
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
