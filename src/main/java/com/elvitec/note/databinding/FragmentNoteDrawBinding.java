/*
 * Binds the fragment_note_draw layout. From a ConstraintLayout root it finds two RelativeLayouts,
 * three LinearLayouts, two TextViews and a PaintView by id and stores them in public final fields.
 * inflate produces a detached tree, or one added to a parent by addView, and always passes it
 * through bind. Every instance therefore has all eight views present, and a missing one stops
 * construction with a NullPointerException naming its id.
 */
package com.elvitec.note.databinding;

import android.king.signature.view.PaintView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

/**
 * The constructor is private, so bind is the only way to get an instance with these fields set.
 */
public final class FragmentNoteDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout drawBoard;

  @NonNull
  public final RelativeLayout drawOperation;

  @NonNull
  public final LinearLayout drawRedo;

  @NonNull
  public final LinearLayout drawShare;

  @NonNull
  public final LinearLayout drawUndo;

  @NonNull
  public final TextView noteHint;

  @NonNull
  public final PaintView pvHandDraw;

  @NonNull
  public final TextView titleCreateNote;

  private FragmentNoteDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout drawBoard, @NonNull RelativeLayout drawOperation,
      @NonNull LinearLayout drawRedo, @NonNull LinearLayout drawShare,
      @NonNull LinearLayout drawUndo, @NonNull TextView noteHint, @NonNull PaintView pvHandDraw,
      @NonNull TextView titleCreateNote) {
    this.rootView = rootView;
    this.drawBoard = drawBoard;
    this.drawOperation = drawOperation;
    this.drawRedo = drawRedo;
    this.drawShare = drawShare;
    this.drawUndo = drawUndo;
    this.noteHint = noteHint;
    this.pvHandDraw = pvHandDraw;
    this.titleCreateNote = titleCreateNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root. addView then attaches it
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_note_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteDrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eight lookups run in field order. The first null breaks out with id still holding that
    // view's id, so a layout lacking both draw_undo and pv_hand_draw reports draw_undo.
    missingId: {
      id = R.id.draw_board;
      RelativeLayout drawBoard = rootView.findViewById(id);
      if (drawBoard == null) {
        break missingId;
      }

      id = R.id.draw_operation;
      RelativeLayout drawOperation = rootView.findViewById(id);
      if (drawOperation == null) {
        break missingId;
      }

      id = R.id.draw_redo;
      LinearLayout drawRedo = rootView.findViewById(id);
      if (drawRedo == null) {
        break missingId;
      }

      id = R.id.draw_share;
      LinearLayout drawShare = rootView.findViewById(id);
      if (drawShare == null) {
        break missingId;
      }

      id = R.id.draw_undo;
      LinearLayout drawUndo = rootView.findViewById(id);
      if (drawUndo == null) {
        break missingId;
      }

      id = R.id.note_hint;
      TextView noteHint = rootView.findViewById(id);
      if (noteHint == null) {
        break missingId;
      }

      id = R.id.pv_hand_draw;
      PaintView pvHandDraw = rootView.findViewById(id);
      if (pvHandDraw == null) {
        break missingId;
      }

      // This is the same R.id field the home binding uses, but findViewById searches only this
      // root and its descendants.
      id = R.id.title_create_note;
      TextView titleCreateNote = rootView.findViewById(id);
      if (titleCreateNote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNoteDrawBinding((ConstraintLayout) rootView, drawBoard, drawOperation,
          drawRedo, drawShare, drawUndo, noteHint, pvHandDraw, titleCreateNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
