/*
 * Hooks StartActivity into Hilt: onCreate asks a lazily built ActivityComponentManager for the
 * activity component, casts it to the StartActivity injector and injects the activity. It then
 * hands over to BaseActivity's onCreate, which therefore runs with the injected members in place.
 */
package com.elvitec.note.ui.login;

import android.os.Bundle;

import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.databinding.ActivityStartBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of StartActivity, as Hilt's processor would generate it: injects the activity before
 * super.onCreate returns.
 */
public abstract class Hilt_StartActivity extends BaseActivity<ActivityStartBinding> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first generatedComponent call rather than at construction; that first call
     * comes from onCreate.
     */
    private ActivityComponentManager componentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((StartActivity_GeneratedInjector) generatedComponent()).injectStartActivity((StartActivity) this);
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
