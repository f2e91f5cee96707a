/*
 * Binds the fragment_note layout, whose ConstraintLayout root must hold two
 * FragmentContainerViews, with ids fragment_container_backdrop and fragment_container_hub. The two
 * inflate overloads create the tree and pass it to bind, which fills the final fields once.
 * Callers then use those containers directly.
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

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerBackdrop;

  @NonNull
  public final FragmentContainerView fragmentContainerHub;

  private FragmentNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerBackdrop,
      @NonNull FragmentContainerView fragmentContainerHub) {
    this.rootView = rootView;
    this.fragmentContainerBackdrop = fragmentContainerBackdrop;
    this.fragmentContainerHub = fragmentContainerHub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind gets this layout's root rather than the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The backdrop container is checked first, so if neither container exists the exception names
    // fragment_container_backdrop.
    missingId: {
      id = R.id.fragment_container_backdrop;
      FragmentContainerView fragmentContainerBackdrop = rootView.findViewById(id);
      if (fragmentContainerBackdrop == null) {
        break missingId;
      }

      id = R.id.fragment_container_hub;
      FragmentContainerView fragmentContainerHub = rootView.findViewById(id);
      if (fragmentContainerHub == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNoteBinding((ConstraintLayout) rootView, fragmentContainerBackdrop,
          fragmentContainerHub);
    }
    // Reached only through a break; id still holds the container that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
