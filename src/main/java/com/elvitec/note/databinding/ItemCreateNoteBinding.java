/*
 * Binds the item_create_note layout, a CardView root with an icon ImageView and a name TextView.
 * inflate passes the new root to bind. bind returns the binding once both ids resolve, or throws a
 * NullPointerException naming the first missing one.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class ItemCreateNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCreateIcon;

  @NonNull
  public final TextView tvCreateName;

  private ItemCreateNoteBinding(@NonNull CardView rootView, @NonNull ImageView ivCreateIcon,
      @NonNull TextView tvCreateName) {
    this.rootView = rootView;
    this.ivCreateIcon = ivCreateIcon;
    this.tvCreateName = tvCreateName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, not the parent. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_create_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_create_icon;
      ImageView ivCreateIcon = rootView.findViewById(id);
      if (ivCreateIcon == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = rootView.findViewById(id);
      if (tvCreateName == null) {
        break missingId;
      }

      // The root must itself be a CardView, or ClassCastException is thrown here.
      return new ItemCreateNoteBinding((CardView) rootView, ivCreateIcon, tvCreateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
