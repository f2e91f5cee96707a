/*
 * Inflates or adopts the fragment_home layout and holds typed references to its ConstraintLayout
 * root and eight descendant views, each found by id. Both inflate overloads lead into bind, which
 * does every lookup once. After that, callers read the public final fields directly instead of
 * searching the tree again. A binding is all-or-nothing: if any required id is absent, bind throws
 * and no instance is created.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elvitec.note.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances come only from bind, and every field is set from a
 * lookup that succeeded.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentMainPageHint;

  @NonNull
  public final CircularProgressIndicator indicatorSend;

  @NonNull
  public final ImageView ivLoadingHint;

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

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentMainPageHint, @NonNull CircularProgressIndicator indicatorSend,
      @NonNull ImageView ivLoadingHint, @NonNull SmartRefreshLayout openRefreshLayout,
      @NonNull RecyclerView recNote, @NonNull RelativeLayout rlNoteHint,
      @NonNull TextView titleCreateNote, @NonNull TextView titleMainPageHint) {
    this.rootView = rootView;
    this.contentMainPageHint = contentMainPageHint;
    this.indicatorSend = indicatorSend;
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // always left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that failed. The
    // first missing id in declaration order is the one reported, and reaching the return means all
    // eight views were found.
    missingId: {
      id = R.id.content_main_page_hint;
      TextView contentMainPageHint = rootView.findViewById(id);
      if (contentMainPageHint == null) {
        break missingId;
      }

      id = R.id.indicator_send;
      CircularProgressIndicator indicatorSend = rootView.findViewById(id);
      if (indicatorSend == null) {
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

      // Throws ClassCastException if the supplied root is not a ConstraintLayout, even when all
      // eight children were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, contentMainPageHint,
          indicatorSend, ivLoadingHint, openRefreshLayout, recNote, rlNoteHint, titleCreateNote,
          titleMainPageHint);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing rec_note
    // gives a name ending in "id/rec_note".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
