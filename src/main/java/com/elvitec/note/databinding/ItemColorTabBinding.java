/*
 * Binds the item_color_tab layout, which has a ConstraintLayout root, to its single title
 * TextView. inflate hands the new view to bind. bind returns the binding, or throws a
 * NullPointerException naming tv_color_title when that view is absent.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class ItemColorTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvColorTitle;

  private ItemColorTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvColorTitle) {
    this.rootView = rootView;
    this.tvColorTitle = tvColorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Omitting the parent means the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_color_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_color_title;
      TextView tvColorTitle = rootView.findViewById(id);
      if (tvColorTitle == null) {
        break missingId;
      }

      // Requires the root view itself to be a ConstraintLayout, or a ClassCastException is thrown.
      return new ItemColorTabBinding((ConstraintLayout) rootView, tvColorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
