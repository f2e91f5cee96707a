/*
 * Binds the activity_link_partner layout to ten typed, non-null fields. It offers the same
 * inflate-then-bind path as ActivityLinkBinding and uses the same view ids, minus btn_link_log_out
 * and tv_link_title. bind resolves each id in declaration order and builds the object only once
 * every view is found. If a view is absent, bind throws a NullPointerException carrying that
 * view's resource name, and the cast of the root to ConstraintLayout is the other way binding can
 * fail. Nothing is mutable after construction.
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

public final class ActivityLinkPartnerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final View viewBlur;

  /**
   * Reached only from bind, after all ten lookups have returned non-null views.
   */
  private ActivityLinkPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLinkNow, @NonNull AppCompatButton btnLinkShare,
      @NonNull EditText etLinkPartner, @NonNull CircularProgressIndicator indicatorLink,
      @NonNull ConstraintLayout llLinkMy, @NonNull TextView tvLinkMy,
      @NonNull TextView tvLinkMyCode, @NonNull TextView tvLinkPartner, @NonNull TextView tvLinkTip,
      @NonNull View viewBlur) {
    this.rootView = rootView;
    this.btnLinkNow = btnLinkNow;
    this.btnLinkShare = btnLinkShare;
    this.etLinkPartner = etLinkPartner;
    this.indicatorLink = indicatorLink;
    this.llLinkMy = llLinkMy;
    this.tvLinkMy = tvLinkMy;
    this.tvLinkMyCode = tvLinkMyCode;
    this.tvLinkPartner = tvLinkPartner;
    this.tvLinkTip = tvLinkTip;
    this.viewBlur = viewBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent as the inflation root only shapes the layout params; attaching is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.activity_link_partner, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and only the first missing id is reported even when several are
   * absent.
   */
  @NonNull
  public static ActivityLinkPartnerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Control reaches the throw below only through a break, because the block's last statement is
    // a return.
    missingId: {
      // Example: a layout that lacks only et_link_partner passes the first two checks, then breaks
      // with id equal to R.id.et_link_partner, and that name appears in the message.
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

      id = R.id.view_blur;
      View viewBlur = rootView.findViewById(id);
      if (viewBlur == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityLinkPartnerBinding((ConstraintLayout) rootView, btnLinkNow, btnLinkShare,
          etLinkPartner, indicatorLink, llLinkMy, tvLinkMy, tvLinkMyCode, tvLinkPartner, tvLinkTip,
          viewBlur);
    }
    // Resolving the name here, and not at each check, keeps one failure path for all ten lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
