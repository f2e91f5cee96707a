/*
 * Hooks NoteHubColorFragment into Hilt: the manager, created with the fragment, supplies the
 * fragment component. onAttach casts that component to the NoteHubColorFragment injector and
 * injects the fragment, once per instance and only after BaseViewBindingFragment's onAttach.
 */
package com.elvitec.note.ui.note.draw.hub.frontlayer.color;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elvitec.note.base.BaseViewBindingFragment;
import com.elvitec.note.databinding.FragmentHubColorBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of NoteHubColorFragment, as Hilt's processor would generate it: injects the fragment once, when
 * it is first attached.
 */
public abstract class Hilt_NoteHubColorFragment extends BaseViewBindingFragment<FragmentHubColorBinding> implements GeneratedComponentManager<Object> {
    private final FragmentComponentManager componentManager = new FragmentComponentManager(this);
    private boolean injected;

    @Override
    public void onAttach(@NonNull Context context) {
        // Comes first so the fragment has a host by the time its component is requested below.
        super.onAttach(context);
        // Guards against injecting again when the same instance is reattached.
        if (!injected) {
            injected = true;
            ((NoteHubColorFragment_GeneratedInjector) generatedComponent()).injectNoteHubColorFragment((NoteHubColorFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
