/*
 * Builds the note screen by placing the injected hub fragment and drawing fragment into their
 * containers. It also exposes the drawing fragment so NoteActivity can read the saved drawing.
 */
package com.elvitec.note.ui.note.draw;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.elvitec.note.R;
import com.elvitec.note.ui.note.draw.hub.NoteHubAdapter;
import com.elvitec.note.ui.note.draw.hub.NoteHubFragment;
import com.elvitec.note.ui.note.draw.notedraw.NoteDrawFragment;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NoteFragment extends Hilt_NoteFragment {
    @Inject
    public NoteHubFragment hubFragment;
    @Inject
    public NoteDrawFragment noteDrawFragment;
    @Inject
    public NoteHubAdapter adapter;
    public NoteViewModel viewModel;


    @Override
    public void onCreateView() {
        super.onCreateView();
        // This view model is scoped to the fragment, not shared with NoteActivity's instance.
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container_hub, hubFragment);
        fragmentTransaction.add(R.id.fragment_container_backdrop, noteDrawFragment);
        // Both children go in with one commit: the hub into fragment_container_hub and the drawing
        // into fragment_container_backdrop.
        fragmentTransaction.commit();
    }


    /**
     * Returns the same instance added to the backdrop container, which NoteActivity.sendNote reads
     * the drawing from.
     */
    public NoteDrawFragment getNoteDrawFragment() {
        return noteDrawFragment;
    }

}
