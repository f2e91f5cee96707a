/*
 * Generic base fragment that inflates the view binding named by its type parameter once and
 * returns that binding's root from onCreateView.
 */
package com.elvitec.note.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;

public class BaseFragment<VB extends ViewBinding> extends Fragment {
    private final static String TAG = BaseFragment.class.getSimpleName();
    private VB viewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept across view recreation. It is inflated, and the onCreateView() hook
        // runs, only on the first call; later calls return the same root view.
        if (viewBinding == null) {
            viewBinding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
            onCreateView();
        }
        return viewBinding.getRoot();
    }

    public VB getViewBinding() {
        return viewBinding;
    }

    /**
     * Hook for subclasses to set up their views; it runs once, right after the binding is first
     * inflated.
     */
    public void onCreateView() {

    }

}
