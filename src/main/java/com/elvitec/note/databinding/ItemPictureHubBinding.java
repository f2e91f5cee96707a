/*
 * Gives typed access to the image and name label of the item_picture_hub layout, whose root is a
 * RelativeLayout. The inflate overloads pass the inflated root to bind. bind finds both children
 * by ID and throws with the name of the first one it cannot find.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class ItemPictureHubBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivHub;

  public final TextView tvName;

  private ItemPictureHubBinding(RelativeLayout rootView, ImageView ivHub, TextView tvName) {
    this.rootView = rootView;
    this.ivHub = ivHub;
    this.tvName = tvName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemPictureHubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPictureHubBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the lines below, so bind gets this layout's root and not the parent.
    // That attach step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_picture_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPictureHubBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_hub is missing, tv_name is never searched and the exception message names iv_hub.
    missingId: {
      id = R.id.iv_hub;
      ImageView ivHub = rootView.findViewById(id);
      if (ivHub == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // bind must receive a RelativeLayout, or this cast throws ClassCastException.
      return new ItemPictureHubBinding((RelativeLayout) rootView, ivHub, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
