/*
 * Hooks PictureHubFragment into Hilt: onAttach lets BaseViewBindingFragment attach, then, the
 * first time only, takes the fragment component from the manager, casts it to the
 * PictureHubFragment injector and fills the fragment's injected members.
 */
package com.elvitec.note.ui.note.picture.hub;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elvitec.note.base.BaseViewBindingFragment;
import com.elvitec.note.databinding.FragmentPictureHubBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of PictureHubFragment, as Hilt's processor would generate it: injects the fragment once, when
 * it is first attached.
 */
public abstract class Hilt_PictureHubFragment extends BaseViewBindingFragment<FragmentPictureHubBinding> implements GeneratedComponentManager<Object> {
    private final FragmentComponentManager componentManager = new FragmentComponentManager(this);
    private boolean injected;

    @Override
    public void onAttach(@NonNull Context context) {
        // Runs before the component is requested, so the fragment is already attached to its host.
        super.onAttach(context);
        // Later attaches of the same instance, for example after a detach, fall through and skip
        // injection.
        if (!injected) {
            injected = true;
            ((PictureHubFragment_GeneratedInjector) generatedComponent()).injectPictureHubFragment((PictureHubFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
