/*
 * Once its view is created, this fragment places the injected PictureEditorFragment into the
 * fragment_container_backdrop container through a child fragment transaction.
 */
package com.elvitec.note.ui.note.picture;

import androidx.fragment.app.FragmentTransaction;

import com.elvitec.note.R;
import com.elvitec.note.ui.note.picture.pictureeditor.PictureEditorFragment;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PictureFragment extends Hilt_PictureFragment {

    /**
     * Filled by Hilt injection when the fragment is attached, so it is already set when
     * onCreateView adds it.
     */
    @Inject
    public PictureEditorFragment pictureEditorFragment;

    @Override
    public void onCreateView() {
        super.onCreateView();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container_backdrop, pictureEditorFragment);
        transaction.commit();
    }
}
