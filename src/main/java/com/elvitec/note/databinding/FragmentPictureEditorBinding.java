/*
 * Binds the fragment_picture_editor layout to a ConstraintLayout root and one ImageView found by
 * id iv_camera_editor. Both inflate overloads end in bind, which finds the ImageView once so
 * callers can use the field without further lookups.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class FragmentPictureEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCameraEditor;

  private FragmentPictureEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCameraEditor) {
    this.rootView = rootView;
    this.ivCameraEditor = ivCameraEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView gives bind the layout's own root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_picture_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureEditorBinding bind(@NonNull View rootView) {
    int id = R.id.iv_camera_editor;
    ImageView ivCameraEditor = rootView.findViewById(id);
    if (ivCameraEditor == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only after the ImageView was found; the cast still throws ClassCastException if the
    // root is not a ConstraintLayout.
    return new FragmentPictureEditorBinding((ConstraintLayout) rootView, ivCameraEditor);
  }
}
