/*
 * Binds the fragment_web layout and exposes its progress bar and frame as typed fields. bind looks
 * up both children by id. It either returns the binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar awvProgressBar;

  @NonNull
  public final FrameLayout webFrame;

  private FragmentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar awvProgressBar, @NonNull FrameLayout webFrame) {
    this.rootView = rootView;
    this.awvProgressBar = awvProgressBar;
    this.webFrame = webFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned, not the parent. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // If awv_progressBar is absent, web_frame is never looked up and the message names
      // awv_progressBar.
      id = R.id.awv_progressBar;
      ProgressBar awvProgressBar = rootView.findViewById(id);
      if (awvProgressBar == null) {
        break missingId;
      }

      id = R.id.web_frame;
      FrameLayout webFrame = rootView.findViewById(id);
      if (webFrame == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout.
      return new FragmentWebBinding((ConstraintLayout) rootView, awvProgressBar, webFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
