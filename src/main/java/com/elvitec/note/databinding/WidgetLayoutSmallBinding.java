/*
 * Gives typed access to the three image views of widget_layout_small, whose root is a
 * RelativeLayout. The inflate overloads pass the inflated root to bind. bind checks empty_img,
 * note_img and video_logo in that order and throws at the first one missing. Its IDs and fields
 * match WidgetLayoutMediumBinding, but it inflates a different layout resource.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class WidgetLayoutSmallBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView emptyImg;

  public final ImageView noteImg;

  public final ImageView videoLogo;

  private WidgetLayoutSmallBinding(RelativeLayout rootView, ImageView emptyImg, ImageView noteImg,
      ImageView videoLogo) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.noteImg = noteImg;
    this.videoLogo = videoLogo;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WidgetLayoutSmallBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  public static WidgetLayoutSmallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the returned view the layout root. The parent only supplies layout
    // parameters, and addView below runs only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetLayoutSmallBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it identifies the view that was missing
    // rather than a later one.
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.note_img;
      ImageView noteImg = rootView.findViewById(id);
      if (noteImg == null) {
        break missingId;
      }

      id = R.id.video_logo;
      ImageView videoLogo = rootView.findViewById(id);
      if (videoLogo == null) {
        break missingId;
      }

      // The bound view must be a RelativeLayout for this cast.
      return new WidgetLayoutSmallBinding((RelativeLayout) rootView, emptyImg, noteImg, videoLogo);
    }
    // Example: if video_logo is missing, the message ends with the resource name for video_logo in
    // package:id/video_logo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
