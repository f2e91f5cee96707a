/*
 * Binds the fragment_picture_hub_backdrop layout: the ConstraintLayout root plus a
 * FragmentContainerView, an ImageView, a MaterialCardView, a TextView and a plain View, each found
 * by id. The root itself also serves as clBackLayer, so two fields refer to one object. inflate
 * hands the detached or parent-attached root to bind, which builds the binding only when all five
 * lookups succeed.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.elvitec.note.R;

public final class FragmentPictureHubBackdropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout clBackLayer;

  @NonNull
  public final FragmentContainerView fragmentContainerHubContent;

  @NonNull
  public final ImageView ivTopIndicator;

  @NonNull
  public final MaterialCardView mcvFrontLayer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewClose;

  private FragmentPictureHubBackdropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackLayer,
      @NonNull FragmentContainerView fragmentContainerHubContent,
      @NonNull ImageView ivTopIndicator, @NonNull MaterialCardView mcvFrontLayer,
      @NonNull TextView tvTitle, @NonNull View viewClose) {
    this.rootView = rootView;
    this.clBackLayer = clBackLayer;
    this.fragmentContainerHubContent = fragmentContainerHubContent;
    this.ivTopIndicator = ivTopIndicator;
    this.mcvFrontLayer = mcvFrontLayer;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureHubBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureHubBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards means bind gets this layout's root, not
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_picture_hub_backdrop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureHubBackdropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // clBackLayer is the root itself, so it needs no findViewById and cannot be missing. A root
      // that is not a ConstraintLayout fails here with ClassCastException before any lookup runs.
      ConstraintLayout clBackLayer = (ConstraintLayout) rootView;

      // id is set before each search so that a break reports the right name.
      id = R.id.fragment_container_hub_content;
      FragmentContainerView fragmentContainerHubContent = rootView.findViewById(id);
      if (fragmentContainerHubContent == null) {
        break missingId;
      }

      id = R.id.iv_top_indicator;
      ImageView ivTopIndicator = rootView.findViewById(id);
      if (ivTopIndicator == null) {
        break missingId;
      }

      id = R.id.mcv_front_layer;
      MaterialCardView mcvFrontLayer = rootView.findViewById(id);
      if (mcvFrontLayer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = rootView.findViewById(id);
      if (viewClose == null) {
        break missingId;
      }

      return new FragmentPictureHubBackdropBinding((ConstraintLayout) rootView, clBackLayer,
          fragmentContainerHubContent, ivTopIndicator, mcvFrontLayer, tvTitle, viewClose);
    }
    // Reached only through a break, with id naming the first of the five views not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
