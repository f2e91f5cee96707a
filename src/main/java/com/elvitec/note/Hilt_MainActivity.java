/*
 * Gives MainActivity its Hilt field injection: onCreate asks generatedComponent for the activity
 * component and has it inject the activity, then runs BaseActivity's onCreate. The component
 * manager is made on first use and kept after that.
 */
package com.elvitec.note;

import android.os.Bundle;

import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.databinding.ActivityMainBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of MainActivity, as Hilt's processor would generate it: injects the activity before
 * super.onCreate returns.
 */
public abstract class Hilt_MainActivity extends BaseActivity<ActivityMainBinding> implements GeneratedComponentManager<Object> {
    /**
     * Null until generatedComponent first runs, then reused for every later call.
     */
    private ActivityComponentManager componentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        // Runs after injection, so the injected fields are already set when BaseActivity's
        // onCreate runs.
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
