/*
 * Binds the activity_note layout to one required child, progressBar1, a RelativeLayout, with the
 * root typed as a ConstraintLayout. Both inflate overloads pass through bind, which fails with a
 * NullPointerException naming the id when that child is absent.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class ActivityNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout progressBar1;

  private ActivityNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout progressBar1) {
    // bind has already checked both references, so they are never null here.
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and a true flag requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View rootView) {
    // With a single view to check, the throw sits inline and needs no labeled block.
    int id = R.id.progressBar1;
    RelativeLayout progressBar1 = rootView.findViewById(id);
    if (progressBar1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here, after the child has
    // been found.
    return new ActivityNoteBinding((ConstraintLayout) rootView, progressBar1);
  }
}
