/*
 * Hooks PictureFragment into Hilt: the manager is built with the fragment at construction. On the
 * first onAttach, after BaseFragment's onAttach, the fragment component is cast to the
 * PictureFragment injector and the fragment is injected.
 */
package com.elvitec.note.ui.note.picture;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elvitec.note.base.BaseFragment;
import com.elvitec.note.databinding.FragmentPictureBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of PictureFragment, as Hilt's processor would generate it: injects the fragment once, when
 * it is first attached.
 */
public abstract class Hilt_PictureFragment extends BaseFragment<FragmentPictureBinding> implements GeneratedComponentManager<Object> {
    private final FragmentComponentManager componentManager = new FragmentComponentManager(this);
    /**
     * Set before the injector call, so that only the first attach of this instance injects it.
     */
    private boolean injected;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((PictureFragment_GeneratedInjector) generatedComponent()).injectPictureFragment((PictureFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
