/*
 * Gives typed access to the back and send image views of the note_actionbar_layout, whose root is
 * a RelativeLayout. The inflate overloads pass the inflated root to bind. bind finds both views by
 * ID and throws with the resource name of the first one that is missing.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

public final class NoteActionbarLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView actionBarBack;

  public final ImageView actionBarSend;

  private NoteActionbarLayoutBinding(RelativeLayout rootView, ImageView actionBarBack,
      ImageView actionBarSend) {
    this.rootView = rootView;
    this.actionBarBack = actionBarBack;
    this.actionBarSend = actionBarSend;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NoteActionbarLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  public static NoteActionbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.note_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoteActionbarLayoutBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // action_bar_back is checked first, so the message names it whenever it is absent, even if
    // action_bar_send is missing too.
    missingId: {
      id = R.id.action_bar_back;
      ImageView actionBarBack = rootView.findViewById(id);
      if (actionBarBack == null) {
        break missingId;
      }

      id = R.id.action_bar_send;
      ImageView actionBarSend = rootView.findViewById(id);
      if (actionBarSend == null) {
        break missingId;
      }

      // bind must receive a RelativeLayout root, or the cast throws ClassCastException.
      return new NoteActionbarLayoutBinding((RelativeLayout) rootView, actionBarBack, actionBarSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
