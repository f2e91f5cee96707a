/*
 * Binds the activity_login layout to seventeen typed fields whose types include buttons, a check
 * box, three text inputs, images and several layout containers. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing tree to bind. Both routes converge
 * on bind, which resolves the ids one after another and only calls the private constructor once
 * all of them are found. The first missing id ends binding with a NullPointerException naming it.
 * The fields are final and set once, so a binding always reflects the tree it was built from.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elvitec.note.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is private and typed as ConstraintLayout; clSignInCheck and clSignInVerify are
   * separate ConstraintLayouts found inside it, not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final AppCompatButton btnSignInVerify;

  @NonNull
  public final CheckBox checkSignInCheck;

  @NonNull
  public final ConstraintLayout clSignInCheck;

  @NonNull
  public final ConstraintLayout clSignInVerify;

  @NonNull
  public final EditText etSignInCode;

  @NonNull
  public final EditText etSignInPassword;

  @NonNull
  public final EditText etSignInVerify;

  @NonNull
  public final CircularProgressIndicator indicatorLogin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final LinearLayout llSignInSpan;

  @NonNull
  public final RelativeLayout rlSignInTitle;

  @NonNull
  public final TextView tvSignInSpan;

  @NonNull
  public final TextView tvSignInTitle;

  @NonNull
  public final View viewBlur;

  /**
   * Takes the root first and then each view in the same order bind looks them up; bind is the only
   * caller.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatButton btnSignIn, @NonNull AppCompatButton btnSignInVerify,
      @NonNull CheckBox checkSignInCheck, @NonNull ConstraintLayout clSignInCheck,
      @NonNull ConstraintLayout clSignInVerify, @NonNull EditText etSignInCode,
      @NonNull EditText etSignInPassword, @NonNull EditText etSignInVerify,
      @NonNull CircularProgressIndicator indicatorLogin, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogin, @NonNull LinearLayout llSignInSpan,
      @NonNull RelativeLayout rlSignInTitle, @NonNull TextView tvSignInSpan,
      @NonNull TextView tvSignInTitle, @NonNull View viewBlur) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSignIn = btnSignIn;
    this.btnSignInVerify = btnSignInVerify;
    this.checkSignInCheck = checkSignInCheck;
    this.clSignInCheck = clSignInCheck;
    this.clSignInVerify = clSignInVerify;
    this.etSignInCode = etSignInCode;
    this.etSignInPassword = etSignInPassword;
    this.etSignInVerify = etSignInVerify;
    this.indicatorLogin = indicatorLogin;
    this.ivBack = ivBack;
    this.ivLogin = ivLogin;
    this.llSignInSpan = llSignInSpan;
    this.rlSignInTitle = rlSignInTitle;
    this.tvSignInSpan = tvSignInSpan;
    this.tvSignInTitle = tvSignInTitle;
    this.viewBlur = viewBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root must be added to a
    // window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root receives matching layout params; it is never
    // attached here, whatever the flag says.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching separately keeps inflate's return value the new root rather than the parent, which
    // bind needs; parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to the field's declared type, so a view found under the
   * right id but of another class, for example a plain Button where AppCompatButton is expected,
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A break jumps past the return to the throw, and the return is the block's only normal exit.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      AppCompatButton btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_verify;
      AppCompatButton btnSignInVerify = rootView.findViewById(id);
      if (btnSignInVerify == null) {
        break missingId;
      }

      // checkSignInCheck is the only CheckBox in the tree, so a layout change that swaps it for
      // another widget class breaks binding at this assignment.
      id = R.id.check_sign_in_check;
      CheckBox checkSignInCheck = rootView.findViewById(id);
      if (checkSignInCheck == null) {
        break missingId;
      }

      id = R.id.cl_sign_in_check;
      ConstraintLayout clSignInCheck = rootView.findViewById(id);
      if (clSignInCheck == null) {
        break missingId;
      }

      id = R.id.cl_sign_in_verify;
      ConstraintLayout clSignInVerify = rootView.findViewById(id);
      if (clSignInVerify == null) {
        break missingId;
      }

      // The three EditText lookups run back to back; if et_sign_in_code and et_sign_in_verify are
      // both missing, only et_sign_in_code is reported, because the break stops at the first.
      id = R.id.et_sign_in_code;
      EditText etSignInCode = rootView.findViewById(id);
      if (etSignInCode == null) {
        break missingId;
      }

      id = R.id.et_sign_in_password;
      EditText etSignInPassword = rootView.findViewById(id);
      if (etSignInPassword == null) {
        break missingId;
      }

      id = R.id.et_sign_in_verify;
      EditText etSignInVerify = rootView.findViewById(id);
      if (etSignInVerify == null) {
        break missingId;
      }

      id = R.id.indicator_login;
      CircularProgressIndicator indicatorLogin = rootView.findViewById(id);
      if (indicatorLogin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.ll_sign_in_span;
      LinearLayout llSignInSpan = rootView.findViewById(id);
      if (llSignInSpan == null) {
        break missingId;
      }

      id = R.id.rl_sign_in_title;
      RelativeLayout rlSignInTitle = rootView.findViewById(id);
      if (rlSignInTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_span;
      TextView tvSignInSpan = rootView.findViewById(id);
      if (tvSignInSpan == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_title;
      TextView tvSignInTitle = rootView.findViewById(id);
      if (tvSignInTitle == null) {
        break missingId;
      }

      id = R.id.view_blur;
      View viewBlur = rootView.findViewById(id);
      if (viewBlur == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so its type is only checked here, after all
      // seventeen children have been found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnSignIn,
          btnSignInVerify, checkSignInCheck, clSignInCheck, clSignInVerify, etSignInCode,
          etSignInPassword, etSignInVerify, indicatorLogin, ivBack, ivLogin, llSignInSpan,
          rlSignInTitle, tvSignInSpan, tvSignInTitle, viewBlur);
    }
    // Converts the saved numeric id into a readable resource name for the message; id always holds
    // the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Using NullPointerException matches the contract of the non-null fields: a required view that
    // would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
