/*
 * Shows the picture selected in the PictureViewModel. Once its view is created it observes the
 * view model's Uri live data, and each new Uri is loaded into ivCameraEditor with Glide. The view
 * model is taken at activity scope, so it is the same instance other fragments of that activity
 * obtain this way.
 */
package com.elvitec.note.ui.note.picture.pictureeditor;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.elvitec.note.base.BaseViewBindingFragment;
import com.elvitec.note.databinding.FragmentPictureEditorBinding;
import com.elvitec.note.ui.note.picture.PictureViewModel;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PictureEditorFragment extends Hilt_PictureEditorFragment {
    @Inject
    public PictureEditorFragment() {
    }

    private PictureViewModel pictureViewModel;

    @Override
    public void onCreateView() {
        super.onCreateView();
        pictureViewModel = new ViewModelProvider(requireActivity()).get(PictureViewModel.class);
        pictureViewModel.getUriMutableLiveData().observe(getViewLifecycleOwner(), this::setImageViewUri);
    }

    private void setImageViewUri(Uri uri) {
        Context context = getContext();
        // Returns without loading when the fragment has no context, since Glide.with needs one.
        if (context == null) {
            return;
        }
        Glide.with(context)
                .load(uri)
                .into(getViewBinding().ivCameraEditor);
    }
}
