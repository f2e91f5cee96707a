package com.elvitec.note.ui.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.elvitec.note.base.BaseFragment;
import com.elvitec.note.databinding.FragmentHomeBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of HomeFragment, as Hilt's processor would generate it: injects the fragment once, when
 * it is first attached.
 */
public abstract class Hilt_HomeFragment extends BaseFragment<FragmentHomeBinding> implements GeneratedComponentManager<Object> {
    private final FragmentComponentManager componentManager = new FragmentComponentManager(this);
    private boolean injected;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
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
