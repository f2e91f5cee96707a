/*
 * Wraps an inflated activity_play_video layout so callers reach its root and its two child views
 * through fields instead of repeated lookups. Either inflate overload inflates the layout and
 * hands the result to bind. bind looks up each required child and builds the binding only when all
 * of them are present. Otherwise it throws, naming the first missing id.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

/**
 * View binding for activity_play_video: the video view and its loading overlay.
 */
public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final VideoView videoView;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private ActivityPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlProgress, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.rlProgress = rlProgress;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params and the view
    // is added by hand on the next line; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.rl_progress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityPlayVideoBinding((ConstraintLayout) rootView, rlProgress, videoView);
    }
    // getResourceName gives the full name, e.g. "com.elvitec.note:id/video_view" when only the
    // video view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
