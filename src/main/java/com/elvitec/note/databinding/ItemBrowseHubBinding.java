/*
 * Binds the item_browse_hub layout, whose root is a RelativeLayout, to an image view and a name
 * text view. Both inflate overloads hand the new root to bind. bind returns the binding only when
 * both children are found.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class ItemBrowseHubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHub;

  @NonNull
  public final TextView tvName;

  private ItemBrowseHubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHub,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHub = ivHub;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseHubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root. addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_browse_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseHubBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemBrowseHubBinding((RelativeLayout) rootView, ivHub, tvName);
    }
    // If iv_hub is missing, tv_name is never looked up and the message names iv_hub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
