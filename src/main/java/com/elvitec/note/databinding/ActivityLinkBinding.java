/*
 * Inflates or wraps the activity_link layout and exposes twelve of its child views, plus the root,
 * as typed final fields. Callers then reach those views without repeated lookups. Both inflate
 * overloads end in bind, which looks each view up by id in a fixed order and only then calls the
 * private constructor, so an instance holds all twelve views or is not created at all. A missing
 * view stops binding with a NullPointerException naming the first absent id, and a root that is
 * not a ConstraintLayout fails the cast in bind. Instances hold no other state and never change
 * after construction.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elvitec.note.R;

public final class ActivityLinkBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLinkLogOut;

  @NonNull
  public final AppCompatButton btnLinkNow;

  @NonNull
  public final AppCompatButton btnLinkShare;

  @NonNull
  public final EditText etLinkPartner;

  @NonNull
  public final CircularProgressIndicator indicatorLink;

  @NonNull
  public final ConstraintLayout llLinkMy;

  @NonNull
  public final TextView tvLinkMy;

  @NonNull
  public final TextView tvLinkMyCode;

  @NonNull
  public final TextView tvLinkPartner;

  @NonNull
  public final TextView tvLinkTip;

  @NonNull
  public final TextView tvLinkTitle;

  @NonNull
  public final View viewBlur;

  private ActivityLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLinkLogOut, @NonNull AppCompatButton btnLinkNow,
      @NonNull AppCompatButton btnLinkShare, @NonNull EditText etLinkPartner,
      @NonNull CircularProgressIndicator indicatorLink, @NonNull ConstraintLayout llLinkMy,
      @NonNull TextView tvLinkMy, @NonNull TextView tvLinkMyCode, @NonNull TextView tvLinkPartner,
      @NonNull TextView tvLinkTip, @NonNull TextView tvLinkTitle, @NonNull View viewBlur) {
    this.rootView = rootView;
    this.btnLinkLogOut = btnLinkLogOut;
    this.btnLinkNow = btnLinkNow;
    this.btnLinkShare = btnLinkShare;
    this.etLinkPartner = etLinkPartner;
    this.indicatorLink = indicatorLink;
    this.llLinkMy = llLinkMy;
    this.tvLinkMy = tvLinkMy;
    this.tvLinkMyCode = tvLinkMyCode;
    this.tvLinkPartner = tvLinkPartner;
    this.tvLinkTip = tvLinkTip;
    this.tvLinkTitle = tvLinkTitle;
    this.viewBlur = viewBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent-specific layout params, so
    // the caller must place getRoot in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params that suit
    // that parent without attaching yet, leaving the attach step to the flag below.
    View root = inflater.inflate(R.layout.activity_link, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as a view handed to bind, so both paths
    // fail the same way on a missing id.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twelve ids; findViewById searches the root and its
   * descendants and returns null when no view carries the id.
   */
  @NonNull
  public static ActivityLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The block ends in a return and cannot complete normally, so the code after it runs only when
    // a break has fired.
    missingId: {
      id = R.id.btn_link_log_out;
      AppCompatButton btnLinkLogOut = rootView.findViewById(id);
      if (btnLinkLogOut == null) {
        break missingId;
      }

      // Example: if btn_link_log_out is found but btn_link_now is not, id has just been set to
      // R.id.btn_link_now, the break below fires, the exception names btn_link_now, and the later
      // ids are never looked up.
      id = R.id.btn_link_now;
      AppCompatButton btnLinkNow = rootView.findViewById(id);
      if (btnLinkNow == null) {
        break missingId;
      }

      id = R.id.btn_link_share;
      AppCompatButton btnLinkShare = rootView.findViewById(id);
      if (btnLinkShare == null) {
        break missingId;
      }

      id = R.id.et_link_partner;
      EditText etLinkPartner = rootView.findViewById(id);
      if (etLinkPartner == null) {
        break missingId;
      }

      id = R.id.indicator_link;
      CircularProgressIndicator indicatorLink = rootView.findViewById(id);
      if (indicatorLink == null) {
        break missingId;
      }

      id = R.id.ll_link_my;
      ConstraintLayout llLinkMy = rootView.findViewById(id);
      if (llLinkMy == null) {
        break missingId;
      }

      id = R.id.tv_link_my;
      TextView tvLinkMy = rootView.findViewById(id);
      if (tvLinkMy == null) {
        break missingId;
      }

      id = R.id.tv_link_my_code;
      TextView tvLinkMyCode = rootView.findViewById(id);
      if (tvLinkMyCode == null) {
        break missingId;
      }

      id = R.id.tv_link_partner;
      TextView tvLinkPartner = rootView.findViewById(id);
      if (tvLinkPartner == null) {
        break missingId;
      }

      id = R.id.tv_link_tip;
      TextView tvLinkTip = rootView.findViewById(id);
      if (tvLinkTip == null) {
        break missingId;
      }

      id = R.id.tv_link_title;
      TextView tvLinkTitle = rootView.findViewById(id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.view_blur;
      View viewBlur = rootView.findViewById(id);
      if (viewBlur == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup succeeded.
      return new ActivityLinkBinding((ConstraintLayout) rootView, btnLinkLogOut, btnLinkNow,
          btnLinkShare, etLinkPartner, indicatorLink, llLinkMy, tvLinkMy, tvLinkMyCode,
          tvLinkPartner, tvLinkTip, tvLinkTitle, viewBlur);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the view's
    // id name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
