package com.elvitec.note.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;

/**
 * Base for fragments whose layout comes from the VB type argument. Unlike BaseFragment the binding
 * is inflated anew for every view, so the hook runs each time the view is recreated (pages and
 * backdrops).
 */
public class BaseViewBindingFragment<VB extends ViewBinding> extends Fragment {
    private VB viewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = ViewBindingUtil.inflateWithGeneric(this, inflater);
        onCreateView();
        return viewBinding.getRoot();
    }

    public VB getViewBinding() {
        return viewBinding;
    }

    /**
     * Hook called right after the binding is inflated.
     */
    public void onCreateView() {

    }
}
