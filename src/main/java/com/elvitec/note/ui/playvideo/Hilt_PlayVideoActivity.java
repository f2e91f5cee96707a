/*
 * Hooks PlayVideoActivity into Hilt: onCreate obtains the activity component through a lazily
 * built ActivityComponentManager, casts it to the PlayVideoActivity injector and injects the
 * activity before BaseActivity's onCreate runs. The activity also swaps in a view model factory,
 * so that @HiltViewModel classes can be created with their dependencies.
 */
package com.elvitec.note.ui.playvideo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.databinding.ActivityPlayVideoBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of PlayVideoActivity, as Hilt's processor would generate it: injects the activity before
 * super.onCreate returns.
 */
public abstract class Hilt_PlayVideoActivity extends BaseActivity<ActivityPlayVideoBinding> implements GeneratedComponentManager<Object> {
    /**
     * Null until generatedComponent is first called from onCreate; that call builds the manager
     * and later calls reuse it.
     */
    private ActivityComponentManager componentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((PlayVideoActivity_GeneratedInjector) generatedComponent()).injectPlayVideoActivity((PlayVideoActivity) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    /**
     * Lets ViewModelProvider build the @HiltViewModel view models of this activity.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The wrapped factory serves @HiltViewModel classes and hands any other view model class
        // to the superclass factory given as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
