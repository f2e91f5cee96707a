/*
 * Holds typed references to the five views of the album screen layout, whose root is a
 * ConstraintLayout. inflate builds the layout and hands it to bind. bind finds each view by ID in
 * order and returns the holder, or throws naming the first ID that is missing.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCompressProgress;

  @NonNull
  public final TextView compressHint;

  @NonNull
  public final ProgressBar compressProgressBar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private ActivityAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCompressProgress, @NonNull TextView compressHint,
      @NonNull ProgressBar compressProgressBar, @NonNull ImageView ivLogo,
      @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.clCompressProgress = clCompressProgress;
    this.compressHint = compressHint;
    this.compressProgressBar = compressProgressBar;
    this.ivLogo = ivLogo;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the bound root, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards; passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves the failing ID for
    // the message below.
    missingId: {
      id = R.id.cl_compress_progress;
      ConstraintLayout clCompressProgress = rootView.findViewById(id);
      if (clCompressProgress == null) {
        break missingId;
      }

      id = R.id.compress_hint;
      TextView compressHint = rootView.findViewById(id);
      if (compressHint == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityAlbumBinding((ConstraintLayout) rootView, clCompressProgress,
          compressHint, compressProgressBar, ivLogo, ivVideo);
    }
    // Only reached on a break; e.g. if the layout lacks both iv_logo and iv_video, only iv_logo is
    // named, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
