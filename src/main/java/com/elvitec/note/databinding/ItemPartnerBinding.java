/*
 * Gives typed access to the eight child views of the item_partner layout so callers do not repeat
 * ID lookups. Both inflate overloads inflate the layout and hand its root to bind. bind finds
 * every required child by ID, checks each result, and builds the instance through the private
 * constructor. The instance only holds the references it was given and never looks them up again.
 * A missing child makes bind throw instead of returning a partly filled binding.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class ItemPartnerBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clPartnerBody;

  public final ConstraintLayout clPartnerDelete;

  public final ImageView ivAdded;

  public final ImageView ivPartnerIcon;

  public final RelativeLayout rlPartnerIcon;

  public final TextView tvPartnerCode;

  public final TextView tvPartnerIcon;

  public final TextView tvPartnerName;

  private ItemPartnerBinding(ConstraintLayout rootView, ConstraintLayout clPartnerBody,
      ConstraintLayout clPartnerDelete, ImageView ivAdded, ImageView ivPartnerIcon,
      RelativeLayout rlPartnerIcon, TextView tvPartnerCode, TextView tvPartnerIcon,
      TextView tvPartnerName) {
    this.rootView = rootView;
    this.clPartnerBody = clPartnerBody;
    this.clPartnerDelete = clPartnerDelete;
    this.ivAdded = ivAdded;
    this.ivPartnerIcon = ivPartnerIcon;
    this.rlPartnerIcon = rlPartnerIcon;
    this.tvPartnerCode = tvPartnerCode;
    this.tvPartnerIcon = tvPartnerIcon;
    this.tvPartnerName = tvPartnerName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the inflated root has no parent to resolve its layout
   * parameters against and stays detached.
   */
  public static ItemPartnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPartnerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind expects. When parent is non-null, it is still used to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.item_partner, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPartnerBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labeled block therefore
    // leaves id naming the first view that was not found. The checks run in field order and stop
    // at the first miss.
    missingId: {
      id = R.id.cl_partner_body;
      ConstraintLayout clPartnerBody = rootView.findViewById(id);
      if (clPartnerBody == null) {
        break missingId;
      }

      id = R.id.cl_partner_delete;
      ConstraintLayout clPartnerDelete = rootView.findViewById(id);
      if (clPartnerDelete == null) {
        break missingId;
      }

      id = R.id.iv_added;
      ImageView ivAdded = rootView.findViewById(id);
      if (ivAdded == null) {
        break missingId;
      }

      id = R.id.iv_partner_icon;
      ImageView ivPartnerIcon = rootView.findViewById(id);
      if (ivPartnerIcon == null) {
        break missingId;
      }

      id = R.id.rl_partner_icon;
      RelativeLayout rlPartnerIcon = rootView.findViewById(id);
      if (rlPartnerIcon == null) {
        break missingId;
      }

      id = R.id.tv_partner_code;
      TextView tvPartnerCode = rootView.findViewById(id);
      if (tvPartnerCode == null) {
        break missingId;
      }

      id = R.id.tv_partner_icon;
      TextView tvPartnerIcon = rootView.findViewById(id);
      if (tvPartnerIcon == null) {
        break missingId;
      }

      id = R.id.tv_partner_name;
      TextView tvPartnerName = rootView.findViewById(id);
      if (tvPartnerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a ConstraintLayout.
      return new ItemPartnerBinding((ConstraintLayout) rootView, clPartnerBody, clPartnerDelete,
          ivAdded, ivPartnerIcon, rlPartnerIcon, tvPartnerCode, tvPartnerIcon, tvPartnerName);
    }
    // Example: if the layout lacked iv_added, the first two lookups succeed and the third breaks
    // with id set to R.id.iv_added. getResourceName turns that ID into a name of the form
    // package:id/iv_added, and the name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
