/*
 * Wraps an inflated activity_start layout, exposing its root, the start image and the two buttons
 * as fields. The inflate overloads inflate the layout and pass it to bind. bind checks the
 * children in the order image, log-in button, sign-up button, and builds the binding only when all
 * three are found.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

/**
 * View binding for activity_start: the start image and the log-in and sign-up buttons.
 */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final AppCompatButton startLogin;

  @NonNull
  public final AppCompatButton startRegister;

  /**
   * Only bind calls this, so each field is non-null once a binding exists.
   */
  private ActivityStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStart,
      @NonNull AppCompatButton startLogin, @NonNull AppCompatButton startRegister) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.startLogin = startLogin;
    this.startRegister = startRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes in the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; adding the root is left
    // to the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.start_login;
      AppCompatButton startLogin = rootView.findViewById(id);
      if (startLogin == null) {
        break missingId;
      }

      id = R.id.start_register;
      AppCompatButton startRegister = rootView.findViewById(id);
      if (startRegister == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityStartBinding((ConstraintLayout) rootView, ivStart, startLogin,
          startRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
