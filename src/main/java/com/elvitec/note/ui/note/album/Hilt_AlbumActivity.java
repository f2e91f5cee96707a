/*
 * Hooks AlbumActivity into Hilt: onCreate fetches the activity component through a lazily built
 * ActivityComponentManager, casts it to the AlbumActivity injector and injects the activity. Only
 * then does it call BaseActivity's onCreate.
 */
package com.elvitec.note.ui.note.album;

import android.os.Bundle;

import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.databinding.ActivityAlbumBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of AlbumActivity, as Hilt's processor would generate it: injects the activity before
 * super.onCreate returns.
 */
public abstract class Hilt_AlbumActivity extends BaseActivity<ActivityAlbumBinding> implements GeneratedComponentManager<Object> {
    private ActivityComponentManager componentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((AlbumActivity_GeneratedInjector) generatedComponent()).injectAlbumActivity((AlbumActivity) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        // Lazy creation: the first call, from onCreate, builds the manager, and later calls reuse
        // that same manager.
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }
}
