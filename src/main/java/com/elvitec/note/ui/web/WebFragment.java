/*
 * A fragment bound to the web layout that adds nothing beyond its base class's view creation.
 */
package com.elvitec.note.ui.web;

import com.elvitec.note.base.BaseFragment;
import com.elvitec.note.databinding.FragmentWebBinding;

public class WebFragment extends BaseFragment<FragmentWebBinding> {

    @Override
    public void onCreateView() {
        super.onCreateView();
    }
}
