/*
 * Hooks AddPartnerActivity into Hilt: before BaseActivity's onCreate runs, onCreate takes the
 * activity component from a lazily created ActivityComponentManager, casts it to the
 * AddPartnerActivity injector and fills the activity's injected members.
 */
package com.elvitec.note.ui.login.add;

import android.os.Bundle;

import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.databinding.ActivityAddPartnerBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of AddPartnerActivity, as Hilt's processor would generate it: injects the activity before
 * super.onCreate returns.
 */
public abstract class Hilt_AddPartnerActivity extends BaseActivity<ActivityAddPartnerBinding> implements GeneratedComponentManager<Object> {
    private ActivityComponentManager componentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((AddPartnerActivity_GeneratedInjector) generatedComponent()).injectAddPartnerActivity((AddPartnerActivity) this);
        // Comes after the inject call; swapping the two would leave the injected members unset
        // while BaseActivity's onCreate runs.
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
