/*
 * Binds the item_note layout, a CardView root holding an image container, a MaskImageView, date
 * and time text views and a video ImageView. bind checks five child ids in turn and throws a
 * NullPointerException naming the first missing one. plantItem is not looked up but taken from the
 * root itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;
import com.elvitec.note.custome.MaskImageView;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clImageLogo;

  @NonNull
  public final MaskImageView imageLogo;

  @NonNull
  public final TextView noteDate;

  @NonNull
  public final TextView noteTime;

  /**
   * Assigned the same object as rootView in bind, so plantItem and getRoot() refer to one
   * CardView.
   */
  @NonNull
  public final CardView plantItem;

  @NonNull
  public final ImageView videoLogo;

  private ItemNoteBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clImageLogo,
      @NonNull MaskImageView imageLogo, @NonNull TextView noteDate, @NonNull TextView noteTime,
      @NonNull CardView plantItem, @NonNull ImageView videoLogo) {
    this.rootView = rootView;
    this.clImageLogo = clImageLogo;
    this.imageLogo = imageLogo;
    this.noteDate = noteDate;
    this.noteTime = noteTime;
    this.plantItem = plantItem;
    this.videoLogo = videoLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_image_logo;
      ConstraintLayout clImageLogo = rootView.findViewById(id);
      if (clImageLogo == null) {
        break missingId;
      }

      id = R.id.image_logo;
      // Typed as the app's MaskImageView, so the layout must declare that class for image_logo.
      MaskImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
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

      // There is no lookup and no null check here, because the root is cast directly. A
      // non-CardView root throws ClassCastException before video_logo is checked. id is left
      // unchanged because the next lookup reassigns it before any break.
      CardView plantItem = (CardView) rootView;

      id = R.id.video_logo;
      ImageView videoLogo = rootView.findViewById(id);
      if (videoLogo == null) {
        break missingId;
      }

      return new ItemNoteBinding((CardView) rootView, clImageLogo, imageLogo, noteDate, noteTime,
          plantItem, videoLogo);
    }
    // For example, if only video_logo is absent, the four earlier checks pass and the message
    // names video_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
