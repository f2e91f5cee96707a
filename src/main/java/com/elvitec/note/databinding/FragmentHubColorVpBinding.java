/*
 * Binds the fragment_hub_color_vp layout, whose ConstraintLayout root must contain a RecyclerView
 * with id rec_color. inflate builds the tree and hands it to bind, which finds that view once and
 * stores it in a final field.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class FragmentHubColorVpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recColor;

  private FragmentHubColorVpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recColor) {
    this.rootView = rootView;
    this.recColor = recColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubColorVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubColorVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets bind receive the layout's own root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hub_color_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubColorVpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rec_color;
      RecyclerView recColor = rootView.findViewById(id);
      if (recColor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentHubColorVpBinding((ConstraintLayout) rootView, recColor);
    }
    // Reached only when rec_color was not found; the resource name of that id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
