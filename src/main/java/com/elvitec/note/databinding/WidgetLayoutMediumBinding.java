/*
 * Gives typed access to the three image views of widget_layout_medium, whose root is a
 * RelativeLayout. Inflating feeds the root to bind, which looks up empty_img, note_img and
 * video_logo in that order. bind throws with the name of the first one that is absent.
 * WidgetLayoutSmallBinding looks up the same three IDs in its own layout, so each layout needs all
 * three for its bind to succeed.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class WidgetLayoutMediumBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView emptyImg;

  public final ImageView noteImg;

  public final ImageView videoLogo;

  private WidgetLayoutMediumBinding(RelativeLayout rootView, ImageView emptyImg, ImageView noteImg,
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

  public static WidgetLayoutMediumBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-based layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  public static WidgetLayoutMediumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so the layout root comes back for bind. Attaching by hand
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_layout_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetLayoutMediumBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with note_img absent, empty_img is found, id becomes R.id.note_img and the block is
    // left. video_logo is never searched.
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

      // The cast needs the bound view to be a RelativeLayout, or ClassCastException is thrown.
      return new WidgetLayoutMediumBinding((RelativeLayout) rootView, emptyImg, noteImg, videoLogo);
    }
    // getResourceName maps the stored ID to a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
