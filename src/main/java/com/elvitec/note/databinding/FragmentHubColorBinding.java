/*
 * Binds the fragment_hub_color layout: it either inflates the layout or takes an existing root,
 * then finds a TabLayout and a ViewPager2 by id and keeps them with the ConstraintLayout root. The
 * binding is created only if both views are present. Otherwise bind throws, naming the first
 * missing id.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elvitec.note.R;

public final class FragmentHubColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabHubColor;

  @NonNull
  public final ViewPager2 vpHubColor;

  private FragmentHubColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabHubColor, @NonNull ViewPager2 vpHubColor) {
    this.rootView = rootView;
    this.tabHubColor = tabHubColor;
    this.vpHubColor = vpHubColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView, so the same bind path runs either way. The parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hub_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order tab_hub_color, then vp_hub_color, so if both are absent the error
    // names tab_hub_color.
    missingId: {
      id = R.id.tab_hub_color;
      TabLayout tabHubColor = rootView.findViewById(id);
      if (tabHubColor == null) {
        break missingId;
      }

      id = R.id.vp_hub_color;
      ViewPager2 vpHubColor = rootView.findViewById(id);
      if (vpHubColor == null) {
        break missingId;
      }

      return new FragmentHubColorBinding((ConstraintLayout) rootView, tabHubColor, vpHubColor);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
