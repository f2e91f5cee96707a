/*
 * Holds typed references to the views of the activity_setting layout. inflate builds the view tree
 * and hands its root to bind. bind looks up the seven required views by id in a fixed order and
 * throws at the first one it cannot find; otherwise it wraps the root and those views in a new
 * binding. Callers reach the views through the public final fields and the root through getRoot.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elvitec.note.R;

/**
 * View binding for activity_setting: photo picker, name field, save button and the loading overlay.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot exposes it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSettingSave;

  @NonNull
  public final ConstraintLayout clSettingCamera;

  @NonNull
  public final EditText etSettingName;

  @NonNull
  public final CircularProgressIndicator indicatorSetting;

  @NonNull
  public final ImageView ivSettingCamera;

  @NonNull
  public final ImageView ivSettingPhoto;

  /**
   * Declared as a plain View, so no more specific type is assumed for it.
   */
  @NonNull
  public final View viewBlur;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSettingSave, @NonNull ConstraintLayout clSettingCamera,
      @NonNull EditText etSettingName, @NonNull CircularProgressIndicator indicatorSetting,
      @NonNull ImageView ivSettingCamera, @NonNull ImageView ivSettingPhoto,
      @NonNull View viewBlur) {
    this.rootView = rootView;
    this.btnSettingSave = btnSettingSave;
    this.clSettingCamera = clSettingCamera;
    this.etSettingName = etSettingName;
    this.indicatorSetting = indicatorSetting;
    this.ivSettingCamera = ivSettingCamera;
    this.ivSettingPhoto = ivSettingPhoto;
    this.viewBlur = viewBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; addView happens only when asked.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labelled block works as a forward jump. For example, if et_setting_name is absent, the
    // first two lookups succeed, the third breaks out with id still holding R.id.et_setting_name,
    // and the throw below names that view.
    missingId: {
      id = R.id.btn_setting_save;
      AppCompatButton btnSettingSave = rootView.findViewById(id);
      if (btnSettingSave == null) {
        break missingId;
      }

      id = R.id.cl_setting_camera;
      ConstraintLayout clSettingCamera = rootView.findViewById(id);
      if (clSettingCamera == null) {
        break missingId;
      }

      id = R.id.et_setting_name;
      EditText etSettingName = rootView.findViewById(id);
      if (etSettingName == null) {
        break missingId;
      }

      id = R.id.indicator_setting;
      CircularProgressIndicator indicatorSetting = rootView.findViewById(id);
      if (indicatorSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_camera;
      ImageView ivSettingCamera = rootView.findViewById(id);
      if (ivSettingCamera == null) {
        break missingId;
      }

      id = R.id.iv_setting_photo;
      ImageView ivSettingPhoto = rootView.findViewById(id);
      if (ivSettingPhoto == null) {
        break missingId;
      }

      id = R.id.view_blur;
      View viewBlur = rootView.findViewById(id);
      if (viewBlur == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnSettingSave, clSettingCamera,
          etSettingName, indicatorSetting, ivSettingCamera, ivSettingPhoto, viewBlur);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops outright here, so a binding with some views missing is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
