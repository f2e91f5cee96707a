/*
 * Binds the fragment_hub_slider layout, holding two ImageViews, a LinearLayout and a Slider found
 * under a ConstraintLayout root. inflate creates the tree detached and passes it to bind. bind
 * looks each view up once by id and builds the binding only when all four exist, so the fields are
 * never null afterwards.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.elvitec.note.R;

public final class FragmentHubSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSliderHigh;

  @NonNull
  public final ImageView ivSliderLow;

  @NonNull
  public final LinearLayout llSlider;

  @NonNull
  public final Slider sliderHub;

  private FragmentHubSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSliderHigh, @NonNull ImageView ivSliderLow,
      @NonNull LinearLayout llSlider, @NonNull Slider sliderHub) {
    this.rootView = rootView;
    this.ivSliderHigh = ivSliderHigh;
    this.ivSliderLow = ivSliderLow;
    this.llSlider = llSlider;
    this.sliderHub = sliderHub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards attaches the tree just as inflating with
    // true would, but bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_hub_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go iv_slider_high, iv_slider_low, ll_slider, then slider_hub. The first null breaks
    // out with id set to that view's id, so the views after it are not searched.
    missingId: {
      id = R.id.iv_slider_high;
      ImageView ivSliderHigh = rootView.findViewById(id);
      if (ivSliderHigh == null) {
        break missingId;
      }

      id = R.id.iv_slider_low;
      ImageView ivSliderLow = rootView.findViewById(id);
      if (ivSliderLow == null) {
        break missingId;
      }

      id = R.id.ll_slider;
      LinearLayout llSlider = rootView.findViewById(id);
      if (llSlider == null) {
        break missingId;
      }

      id = R.id.slider_hub;
      Slider sliderHub = rootView.findViewById(id);
      if (sliderHub == null) {
        break missingId;
      }

      return new FragmentHubSliderBinding((ConstraintLayout) rootView, ivSliderHigh, ivSliderLow,
          llSlider, sliderHub);
    }
    // Reached only after a break; the message names the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
