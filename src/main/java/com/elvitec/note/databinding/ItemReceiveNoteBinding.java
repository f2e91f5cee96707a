/*
 * Gives typed access to the ten inner views of the item_receive_note layout, whose root is a
 * CardView. Inflating always goes through bind, which finds nine children by ID in field order and
 * throws at the first absent one. plantItem is not looked up: it is the root itself, so plantItem
 * and getRoot return the same CardView. imageLogo is typed as MaskImageView, so the view under
 * image_logo must be of that class for bind to succeed.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;
import com.elvitec.note.custome.MaskImageView;

public final class ItemReceiveNoteBinding implements ViewBinding {
  private final CardView rootView;

  public final ConstraintLayout clImageLogo;

  public final CardView cvPhoto;

  public final MaskImageView imageLogo;

  public final ImageView ivIcon;

  public final TextView noteDate;

  public final TextView noteTime;

  /**
   * Holds the same CardView as rootView; bind takes it from the root rather than finding it by ID.
   */
  public final CardView plantItem;

  public final TextView tvIcon;

  public final TextView tvName;

  public final ImageView videoLogo;

  private ItemReceiveNoteBinding(CardView rootView, ConstraintLayout clImageLogo, CardView cvPhoto,
      MaskImageView imageLogo, ImageView ivIcon, TextView noteDate, TextView noteTime,
      CardView plantItem, TextView tvIcon, TextView tvName, ImageView videoLogo) {
    this.rootView = rootView;
    this.clImageLogo = clImageLogo;
    this.cvPhoto = cvPhoto;
    this.imageLogo = imageLogo;
    this.ivIcon = ivIcon;
    this.noteDate = noteDate;
    this.noteTime = noteTime;
    this.plantItem = plantItem;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
    this.videoLogo = videoLogo;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * A null parent means no layout parameters from a parent and no attaching.
   */
  public static ItemReceiveNoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemReceiveNoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so bind receives the CardView root. Any attaching happens next,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_receive_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemReceiveNoteBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_image_logo;
      ConstraintLayout clImageLogo = rootView.findViewById(id);
      if (clImageLogo == null) {
        break missingId;
      }

      id = R.id.cv_photo;
      CardView cvPhoto = rootView.findViewById(id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.image_logo;
      // The result is cast to MaskImageView on assignment, so a view of another class under
      // image_logo throws ClassCastException here instead of reaching the break.
      MaskImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.note_date;
      TextView noteDate = rootView.findViewById(id);
      if (noteDate == null) {
        break missingId;
      }

      id = R.id.note_time;
      TextView noteTime = rootView.findViewById(id);
      if (noteTime == null) {
        break missingId;
      }

      // No ID is set and no null check is made, because the root passed in is reused. id still
      // holds R.id.note_time here, but the next step overwrites it before any break can occur.
      CardView plantItem = (CardView) rootView;

      id = R.id.tv_icon;
      TextView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.video_logo;
      ImageView videoLogo = rootView.findViewById(id);
      if (videoLogo == null) {
        break missingId;
      }

      // Both this cast and the earlier one need rootView to be a CardView.
      return new ItemReceiveNoteBinding((CardView) rootView, clImageLogo, cvPhoto, imageLogo, ivIcon,
          noteDate, noteTime, plantItem, tvIcon, tvName, videoLogo);
    }
    // Example: if video_logo were the only absent view, the eight earlier lookups pass and the
    // message ends with the resource name for video_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
