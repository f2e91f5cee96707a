package com.elvitec.note.ui.note.draw;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.elvitec.note.base.BaseFragment;
import com.elvitec.note.databinding.FragmentNoteBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of NoteFragment, as Hilt's processor would generate it: injects the fragment once, when
 * it is first attached.
 */
public abstract class Hilt_NoteFragment extends BaseFragment<FragmentNoteBinding> implements GeneratedComponentManager<Object> {
    private final FragmentComponentManager componentManager = new FragmentComponentManager(this);
    private boolean injected;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((NoteFragment_GeneratedInjector) generatedComponent()).injectNoteFragment((NoteFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Lets ViewModelProvider build the @HiltViewModel view models of this fragment.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
