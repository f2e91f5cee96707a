/*
 * Displays the picture hub. On view creation it takes the PictureViewModel at activity scope,
 * hands the parent fragment manager to the injected adapter, and observes the view model's hub
 * beans. Each emission sizes a grid to the bean count, attaches spacing decoration, layout manager
 * and adapter to recHub, and then passes the beans to the adapter.
 */
package com.elvitec.note.ui.note.picture.hub;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elvitec.note.base.BaseViewBindingFragment;
import com.elvitec.note.custome.AverageDistriSpacingItemDecoration;
import com.elvitec.note.databinding.FragmentPictureHubBinding;
import com.elvitec.note.ui.note.picture.PictureViewModel;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PictureHubFragment extends Hilt_PictureHubFragment {
    private static final String TAG = "PictureHubFragment";

    @Inject
    public PictureHubFragment() {
    }

    public PictureViewModel viewModel;

    @Inject
    public PictureHubAdapter adapter;

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Scoped to the activity, so every fragment of that activity asking this way receives the
        // same PictureViewModel instance.
        viewModel = new ViewModelProvider(requireActivity()).get(PictureViewModel.class);
        adapter.setFragmentManager(getParentFragmentManager());
        // Tied to the view lifecycle, so the observer stops once this fragment's view is
        // destroyed.
        viewModel.getNoteHubBeans().observe(getViewLifecycleOwner(), beans -> {
            // One column per item, so all entries sit in a single row.
            int size = beans.size();
            GridLayoutManager manager = new GridLayoutManager(getContext(), size);
            getViewBinding().recHub.addItemDecoration(new AverageDistriSpacingItemDecoration(40, size));
            getViewBinding().recHub.setLayoutManager(manager);
            getViewBinding().recHub.setAdapter(adapter);

            adapter.setDataList(beans);
        });
    }


}
