/*
 * Binds the fragment_picture layout, keeping its ConstraintLayout root and the single
 * FragmentContainerView with id fragment_container_backdrop. inflate creates the tree and passes
 * it to bind, which does one lookup and throws if that container is missing.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class FragmentPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerBackdrop;

  private FragmentPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerBackdrop) {
    this.rootView = rootView;
    this.fragmentContainerBackdrop = fragmentContainerBackdrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind always receives the layout's root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the check and the throw sit inline, and the
    // message carries the id's resource name.
    int id = R.id.fragment_container_backdrop;
    FragmentContainerView fragmentContainerBackdrop = rootView.findViewById(id);
    if (fragmentContainerBackdrop == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentPictureBinding((ConstraintLayout) rootView, fragmentContainerBackdrop);
  }
}
