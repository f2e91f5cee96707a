package com.elvitec.note.ui.receive;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.elvitec.note.base.BaseFragment;
import com.elvitec.note.databinding.FragmentReceiveBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of ReceiveFragment, as Hilt's processor would generate it: injects the fragment once, when
 * it is first attached.
 */
public abstract class Hilt_ReceiveFragment extends BaseFragment<FragmentReceiveBinding> implements GeneratedComponentManager<Object> {
    private final FragmentComponentManager componentManager = new FragmentComponentManager(this);
    private boolean injected;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((ReceiveFragment_GeneratedInjector) generatedComponent()).injectReceiveFragment((ReceiveFragment) this);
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
