/*
 * Hooks SettingActivity into Hilt: onCreate first gets the activity component from a lazily
 * created ActivityComponentManager and casts it to the SettingActivity injector. The injector
 * fills the activity's members before BaseActivity's onCreate runs.
 */
package com.elvitec.note.ui.login.setting;

import android.os.Bundle;

import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.databinding.ActivitySettingBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of SettingActivity, as Hilt's processor would generate it: injects the activity before
 * super.onCreate returns.
 */
public abstract class Hilt_SettingActivity extends BaseActivity<ActivitySettingBinding> implements GeneratedComponentManager<Object> {
    private ActivityComponentManager componentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((SettingActivity_GeneratedInjector) generatedComponent()).injectSettingActivity((SettingActivity) this);
        // Must follow injection, or BaseActivity's onCreate would see the injected members still
        // unset.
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
