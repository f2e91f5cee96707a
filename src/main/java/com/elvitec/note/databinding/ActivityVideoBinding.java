/*
 * Gives typed access to the five views of the activity_video layout. inflate creates the view
 * tree, and bind checks each required view by id, one after another. The first missing view ends
 * the lookup with an exception that names it. When all five are found, they and the root are
 * stored in final fields.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

/**
 * View binding for activity_video: the thumbnail, its play logo and the compress and upload
 * overlays.
 */
public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCompressProgress;

  @NonNull
  public final ProgressBar compressProgressBar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout rlUploadProgress;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCompressProgress, @NonNull ProgressBar compressProgressBar,
      @NonNull ImageView ivLogo, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout rlUploadProgress) {
    this.rootView = rootView;
    this.clCompressProgress = clCompressProgress;
    this.compressProgressBar = compressProgressBar;
    this.ivLogo = ivLogo;
    this.ivVideo = ivVideo;
    this.rlUploadProgress = rlUploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; addView happens only when asked.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each break skips the constructor and reaches the throw, with id naming the view that was not
    // found. If iv_video is missing, the first three lookups pass and the exception names
    // iv_video.
    missingId: {
      id = R.id.cl_compress_progress;
      ConstraintLayout clCompressProgress = rootView.findViewById(id);
      if (clCompressProgress == null) {
        break missingId;
      }

      // This id has a capital B, and the layout must use the same spelling for the lookup to find
      // the view.
      id = R.id.compress_progressBar;
      ProgressBar compressProgressBar = rootView.findViewById(id);
      if (compressProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rl_upload_progress;
      RelativeLayout rlUploadProgress = rootView.findViewById(id);
      if (rlUploadProgress == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new ActivityVideoBinding((ConstraintLayout) rootView, clCompressProgress,
          compressProgressBar, ivLogo, ivVideo, rlUploadProgress);
    }
    // The resource name, not the bare integer, goes into the message so that the missing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
