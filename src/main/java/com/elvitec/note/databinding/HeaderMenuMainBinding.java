/*
 * Gives typed access to the five child views of the header_menu_main layout, whose root must be a
 * ConstraintLayout. Callers either inflate a new view or bind an existing one. bind checks each
 * child by id in a fixed order. It returns the finished binding, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class HeaderMenuMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, separate from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout clHeaderCode;

  @NonNull
  public final ImageView ivHeaderShare;

  @NonNull
  public final TextView tvHeaderCode;

  /**
   * Holds an ImageView despite its tv prefix, so it must be treated as an image, not text.
   */
  @NonNull
  public final ImageView tvHeaderLogo;

  @NonNull
  public final TextView tvHeaderTitle;

  private HeaderMenuMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderCode, @NonNull ImageView ivHeaderShare,
      @NonNull TextView tvHeaderCode, @NonNull ImageView tvHeaderLogo,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.clHeaderCode = clHeaderCode;
    this.ivHeaderShare = ivHeaderShare;
    this.tvHeaderCode = tvHeaderCode;
    this.tvHeaderLogo = tvHeaderLogo;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes yield no LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the new root rather than the parent, which is what bind
    // needs. When attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.header_menu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMenuMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // This order decides which id is reported when more than one child is absent.
      id = R.id.cl_header_code;
      ConstraintLayout clHeaderCode = rootView.findViewById(id);
      if (clHeaderCode == null) {
        break missingId;
      }

      id = R.id.iv_header_share;
      ImageView ivHeaderShare = rootView.findViewById(id);
      if (ivHeaderShare == null) {
        break missingId;
      }

      id = R.id.tv_header_code;
      TextView tvHeaderCode = rootView.findViewById(id);
      if (tvHeaderCode == null) {
        break missingId;
      }

      id = R.id.tv_header_logo;
      ImageView tvHeaderLogo = rootView.findViewById(id);
      if (tvHeaderLogo == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new HeaderMenuMainBinding((ConstraintLayout) rootView, clHeaderCode, ivHeaderShare,
          tvHeaderCode, tvHeaderLogo, tvHeaderTitle);
    }
    // id holds whichever lookup failed. For example, it is tv_header_code if cl_header_code and
    // iv_header_share were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
