/*
 * Binds the activity_picture layout to one required RelativeLayout child, progressBar1, below a
 * root typed as ConstraintLayout. The structure and failure behavior match ActivityNoteBinding;
 * only the inflated layout differs.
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

public final class ActivityPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout progressBar1;

  private ActivityPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout progressBar1) {
    // Assigned once here; bind has already confirmed that both views exist.
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent layout params, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params that suit it; attachment is
    // decided by the flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself, so a root carrying this id and being a
    // RelativeLayout would satisfy the check.
    int id = R.id.progressBar1;
    RelativeLayout progressBar1 = rootView.findViewById(id);
    if (progressBar1 == null) {
      // The message carries the resource name of progressBar1, not the numeric id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast is the last check; a different root type throws ClassCastException instead of the
    // missing-view exception.
    return new ActivityPictureBinding((ConstraintLayout) rootView, progressBar1);
  }
}
