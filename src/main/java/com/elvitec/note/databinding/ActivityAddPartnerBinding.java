/*
 * Holds typed references to the views of the add-partner screen layout, whose root is a
 * ScrollView. inflate builds the layout and passes it to bind. bind looks up each required view by
 * ID in a fixed order and either builds the holder with all of them or throws, naming the first ID
 * it could not find. Callers then reach the views through the public final fields and the root
 * through getRoot.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elvitec.note.R;

public final class ActivityAddPartnerBinding implements ViewBinding {
  /**
   * The bound root, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnAddShare;

  @NonNull
  public final ConstraintLayout clAddEmail;

  @NonNull
  public final ConstraintLayout clAddFriends;

  @NonNull
  public final ConstraintLayout clAddInfo;

  @NonNull
  public final ConstraintLayout clAddInfoPhoto;

  @NonNull
  public final ConstraintLayout clAddMyCode;

  @NonNull
  public final ConstraintLayout clAddMyPartner;

  /**
   * Looked up like the other views; the layout must hold this exact widget type under its ID.
   */
  @NonNull
  public final CircularProgressIndicator indicatorPartner;

  @NonNull
  public final ImageView ivAddInfoCamera;

  @NonNull
  public final ImageView ivAddInfoPhoto;

  @NonNull
  public final ImageView ivAddInfoSetting;

  /**
   * Only located here; adapters and layout managers are set by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvAddPartner;

  @NonNull
  public final TextView tvAddEmail;

  /**
   * Typed as ImageView as it stands, so the view with this ID must be an ImageView or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvAddFriendsIcon;

  @NonNull
  public final TextView tvAddFriendsTitle;

  @NonNull
  public final TextView tvAddInfoCode;

  @NonNull
  public final TextView tvAddInfoCodeName;

  @NonNull
  public final TextView tvAddMyCode;

  @NonNull
  public final TextView tvAddMyCodeTitle;

  @NonNull
  public final TextView tvAddMyPartnerTitle;

  /**
   * Typed as a plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View viewBlur;

  /**
   * Private, so instances come only from bind, which passes each argument only after finding it.
   */
  private ActivityAddPartnerBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnAddShare, @NonNull ConstraintLayout clAddEmail,
      @NonNull ConstraintLayout clAddFriends, @NonNull ConstraintLayout clAddInfo,
      @NonNull ConstraintLayout clAddInfoPhoto, @NonNull ConstraintLayout clAddMyCode,
      @NonNull ConstraintLayout clAddMyPartner,
      @NonNull CircularProgressIndicator indicatorPartner, @NonNull ImageView ivAddInfoCamera,
      @NonNull ImageView ivAddInfoPhoto, @NonNull ImageView ivAddInfoSetting,
      @NonNull RecyclerView rvAddPartner, @NonNull TextView tvAddEmail,
      @NonNull ImageView tvAddFriendsIcon, @NonNull TextView tvAddFriendsTitle,
      @NonNull TextView tvAddInfoCode, @NonNull TextView tvAddInfoCodeName,
      @NonNull TextView tvAddMyCode, @NonNull TextView tvAddMyCodeTitle,
      @NonNull TextView tvAddMyPartnerTitle, @NonNull View viewBlur) {
    // Every field is final and set once here, so the references stay fixed for the life of the
    // binding.
    this.rootView = rootView;
    this.btnAddShare = btnAddShare;
    this.clAddEmail = clAddEmail;
    this.clAddFriends = clAddFriends;
    this.clAddInfo = clAddInfo;
    this.clAddInfoPhoto = clAddInfoPhoto;
    this.clAddMyCode = clAddMyCode;
    this.clAddMyPartner = clAddMyPartner;
    this.indicatorPartner = indicatorPartner;
    this.ivAddInfoCamera = ivAddInfoCamera;
    this.ivAddInfoPhoto = ivAddInfoPhoto;
    this.ivAddInfoSetting = ivAddInfoSetting;
    this.rvAddPartner = rvAddPartner;
    this.tvAddEmail = tvAddEmail;
    this.tvAddFriendsIcon = tvAddFriendsIcon;
    this.tvAddFriendsTitle = tvAddFriendsTitle;
    this.tvAddInfoCode = tvAddInfoCode;
    this.tvAddInfoCodeName = tvAddInfoCodeName;
    this.tvAddMyCode = tvAddMyCode;
    this.tvAddMyCodeTitle = tvAddMyCodeTitle;
    this.tvAddMyPartnerTitle = tvAddMyPartnerTitle;
    this.viewBlur = viewBlur;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root that bind received, narrowed to ScrollView.
    return rootView;
  }

  @NonNull
  public static ActivityAddPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself afterwards, so the parent
    // only supplies layout params; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddPartnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still holds the
    // ID that failed.
    missingId: {
      // Views are checked in this order, so when several are missing only the first in the list is
      // reported.
      id = R.id.btn_add_share;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated ID resolves to whichever view is found first.
      AppCompatButton btnAddShare = rootView.findViewById(id);
      if (btnAddShare == null) {
        break missingId;
      }

      id = R.id.cl_add_email;
      ConstraintLayout clAddEmail = rootView.findViewById(id);
      if (clAddEmail == null) {
        break missingId;
      }

      id = R.id.cl_add_friends;
      ConstraintLayout clAddFriends = rootView.findViewById(id);
      if (clAddFriends == null) {
        break missingId;
      }

      id = R.id.cl_add_info;
      ConstraintLayout clAddInfo = rootView.findViewById(id);
      if (clAddInfo == null) {
        break missingId;
      }

      id = R.id.cl_add_info_photo;
      ConstraintLayout clAddInfoPhoto = rootView.findViewById(id);
      if (clAddInfoPhoto == null) {
        break missingId;
      }

      id = R.id.cl_add_my_code;
      ConstraintLayout clAddMyCode = rootView.findViewById(id);
      if (clAddMyCode == null) {
        break missingId;
      }

      id = R.id.cl_add_my_partner;
      ConstraintLayout clAddMyPartner = rootView.findViewById(id);
      if (clAddMyPartner == null) {
        break missingId;
      }

      id = R.id.indicator_partner;
      CircularProgressIndicator indicatorPartner = rootView.findViewById(id);
      if (indicatorPartner == null) {
        break missingId;
      }

      id = R.id.iv_add_info_camera;
      ImageView ivAddInfoCamera = rootView.findViewById(id);
      if (ivAddInfoCamera == null) {
        break missingId;
      }

      id = R.id.iv_add_info_photo;
      ImageView ivAddInfoPhoto = rootView.findViewById(id);
      if (ivAddInfoPhoto == null) {
        break missingId;
      }

      id = R.id.iv_add_info_setting;
      ImageView ivAddInfoSetting = rootView.findViewById(id);
      if (ivAddInfoSetting == null) {
        break missingId;
      }

      id = R.id.rv_add_partner;
      RecyclerView rvAddPartner = rootView.findViewById(id);
      if (rvAddPartner == null) {
        break missingId;
      }

      id = R.id.tv_add_email;
      TextView tvAddEmail = rootView.findViewById(id);
      if (tvAddEmail == null) {
        break missingId;
      }

      id = R.id.tv_add_friends_icon;
      ImageView tvAddFriendsIcon = rootView.findViewById(id);
      if (tvAddFriendsIcon == null) {
        break missingId;
      }

      id = R.id.tv_add_friends_title;
      TextView tvAddFriendsTitle = rootView.findViewById(id);
      if (tvAddFriendsTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_info_code;
      TextView tvAddInfoCode = rootView.findViewById(id);
      if (tvAddInfoCode == null) {
        break missingId;
      }

      id = R.id.tv_add_info_code_name;
      TextView tvAddInfoCodeName = rootView.findViewById(id);
      if (tvAddInfoCodeName == null) {
        break missingId;
      }

      id = R.id.tv_add_my_code;
      TextView tvAddMyCode = rootView.findViewById(id);
      if (tvAddMyCode == null) {
        break missingId;
      }

      id = R.id.tv_add_my_code_title;
      TextView tvAddMyCodeTitle = rootView.findViewById(id);
      if (tvAddMyCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_my_partner_title;
      TextView tvAddMyPartnerTitle = rootView.findViewById(id);
      if (tvAddMyPartnerTitle == null) {
        break missingId;
      }

      id = R.id.view_blur;
      View viewBlur = rootView.findViewById(id);
      if (viewBlur == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new ActivityAddPartnerBinding((ScrollView) rootView, btnAddShare, clAddEmail,
          clAddFriends, clAddInfo, clAddInfoPhoto, clAddMyCode, clAddMyPartner, indicatorPartner,
          ivAddInfoCamera, ivAddInfoPhoto, ivAddInfoSetting, rvAddPartner, tvAddEmail,
          tvAddFriendsIcon, tvAddFriendsTitle, tvAddInfoCode, tvAddInfoCodeName, tvAddMyCode,
          tvAddMyCodeTitle, tvAddMyPartnerTitle, viewBlur);
    }
    // Reached only through a break; turns the failing numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
