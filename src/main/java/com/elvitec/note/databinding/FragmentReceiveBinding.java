/*
 * Wraps the fragment_receive layout so callers reach its seven child views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind. bind finds every child
 * by id. It stops at the first absent one with a NullPointerException naming it, and otherwise
 * builds the instance through the private constructor. The root must be a ConstraintLayout, since
 * bind casts it without a check.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentReceiveBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it with its concrete ConstraintLayout
   * type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentMainPageHint;

  @NonNull
  public final ImageView ivLoadingHint;

  /**
   * Typed as the SmartRefreshLayout library class, so callers can use its refresh methods without
   * casting.
   */
  @NonNull
  public final SmartRefreshLayout openRefreshLayout;

  @NonNull
  public final RecyclerView recNote;

  @NonNull
  public final RelativeLayout rlNoteHint;

  @NonNull
  public final TextView titleCreateNote;

  @NonNull
  public final TextView titleMainPageHint;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentMainPageHint, @NonNull ImageView ivLoadingHint,
      @NonNull SmartRefreshLayout openRefreshLayout, @NonNull RecyclerView recNote,
      @NonNull RelativeLayout rlNoteHint, @NonNull TextView titleCreateNote,
      @NonNull TextView titleMainPageHint) {
    this.rootView = rootView;
    this.contentMainPageHint = contentMainPageHint;
    this.ivLoadingHint = ivLoadingHint;
    this.openRefreshLayout = openRefreshLayout;
    this.recNote = recNote;
    this.rlNoteHint = rlNoteHint;
    this.titleCreateNote = titleCreateNote;
    this.titleMainPageHint = titleMainPageHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams. Use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the call returns the layout root rather than the
    // parent. Attaching is done by hand below. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the message names only the
      // first. For example, with rec_note and title_create_note both gone, id still holds rec_note
      // at the break.
      id = R.id.content_main_page_hint;
      TextView contentMainPageHint = rootView.findViewById(id);
      if (contentMainPageHint == null) {
        break missingId;
      }

      id = R.id.iv_loading_hint;
      ImageView ivLoadingHint = rootView.findViewById(id);
      if (ivLoadingHint == null) {
        break missingId;
      }

      id = R.id.open_refreshLayout;
      SmartRefreshLayout openRefreshLayout = rootView.findViewById(id);
      if (openRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rec_note;
      RecyclerView recNote = rootView.findViewById(id);
      if (recNote == null) {
        break missingId;
      }

      id = R.id.rl_note_hint;
      RelativeLayout rlNoteHint = rootView.findViewById(id);
      if (rlNoteHint == null) {
        break missingId;
      }

      id = R.id.title_create_note;
      TextView titleCreateNote = rootView.findViewById(id);
      if (titleCreateNote == null) {
        break missingId;
      }

      id = R.id.title_main_page_hint;
      TextView titleMainPageHint = rootView.findViewById(id);
      if (titleMainPageHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentReceiveBinding((ConstraintLayout) rootView, contentMainPageHint,
          ivLoadingHint, openRefreshLayout, recNote, rlNoteHint, titleCreateNote,
          titleMainPageHint);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // id assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
