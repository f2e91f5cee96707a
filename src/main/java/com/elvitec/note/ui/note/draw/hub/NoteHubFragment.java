/*
 * Hosts the horizontal list of hub options. When the view is created, it takes the activity-scoped
 * NoteViewModel and passes the adapter the parent fragment manager, so backdrops open in that
 * manager. It then feeds the adapter again each time the view model's hub item list changes.
 */
package com.elvitec.note.ui.note.draw.hub;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.note.databinding.FragmentPictureHubBinding;
import com.elvitec.note.ui.note.draw.NoteViewModel;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NoteHubFragment extends Hilt_NoteHubFragment {

    private static final String TAG = "NoteHubFragment";
    public NoteViewModel viewModel;
    @Inject
    public NoteHubAdapter adapter;

    @Inject
    public NoteHubFragment() {
        // empty
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        viewModel = new ViewModelProvider(requireActivity()).get(NoteViewModel.class);
        adapter.setFragmentManager(getParentFragmentManager());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getViewBinding().recHub.setLayoutManager(layoutManager);
        getViewBinding().recHub.setAdapter(adapter);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // if the fragment itself lives on.
        viewModel.getNoteHubBeans().observe(getViewLifecycleOwner(), adapter::setDataList);
    }
}
