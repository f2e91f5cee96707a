/*
 * Wraps an inflated activity_welcome layout, giving the splash image and the root as fields. The
 * inflate overloads inflate the layout without attaching it, add it to the parent only when asked,
 * and then call bind. bind throws if the image view is absent.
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

/**
 * View binding for activity_welcome: the splash image.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWelcome;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWelcome) {
    this.rootView = rootView;
    this.ivWelcome = ivWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_welcome;
      ImageView ivWelcome = rootView.findViewById(id);
      if (ivWelcome == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, ivWelcome);
    }
    // Reached only when the image lookup failed; the message ends with the full resource name,
    // such as "com.elvitec.note:id/iv_welcome".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
