/*
 * Binds the fragment_picture_hub layout, holding its ConstraintLayout root and the RecyclerView
 * with id rec_hub. inflate creates the tree without attaching it, adds it to parent if asked, and
 * calls bind. bind finds rec_hub once and throws a NullPointerException naming the id if it is
 * absent.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class FragmentPictureHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recHub;

  private FragmentPictureHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recHub) {
    this.rootView = rootView;
    this.recHub = recHub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind gets the layout's root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_picture_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureHubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rec_hub;
      RecyclerView recHub = rootView.findViewById(id);
      if (recHub == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPictureHubBinding((ConstraintLayout) rootView, recHub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
