/*
 * Holds typed references to the seven child views of the item_check_partner layout. Its root is a
 * ConstraintLayout holding a check box, a nested ConstraintLayout, an ImageView, a RelativeLayout
 * and three text views. Callers get an instance only through inflate or bind. bind resolves each
 * id in turn and throws a NullPointerException with the first missing resource name, so a returned
 * binding has no null field.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class ItemCheckPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbChecked;

  /**
   * A nested ConstraintLayout, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A RelativeLayout. ivIcon and tvIcon are bound separately, as an ImageView and a TextView.
   */
  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  private ItemCheckPartnerBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbChecked,
      @NonNull ConstraintLayout clBody, @NonNull ImageView ivIcon, @NonNull RelativeLayout rlIcon,
      @NonNull TextView tvCode, @NonNull TextView tvIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.clBody = clBody;
    this.ivIcon = ivIcon;
    this.rlIcon = rlIcon;
    this.tvCode = tvCode;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_check_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckPartnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks follow the field order. For example, if cl_body and tv_name are both absent, only
      // cl_body is reported.
      id = R.id.cb_checked;
      CheckBox cbChecked = rootView.findViewById(id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.cl_body;
      ConstraintLayout clBody = rootView.findViewById(id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = rootView.findViewById(id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a ConstraintLayout.
      return new ItemCheckPartnerBinding((ConstraintLayout) rootView, cbChecked, clBody, ivIcon,
          rlIcon, tvCode, tvIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
