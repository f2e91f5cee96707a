/*
 * Wraps an inflated collection_pop_window_item layout, exposing the LinearLayout root and the
 * delete text view. inflate inflates the layout, attaches it only on request and passes it to
 * bind. bind builds the binding once the delete view is found, and otherwise throws with that
 * view's resource name.
 */
package com.elvitec.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvitec.note.R;

/**
 * View binding for collection_pop_window_item: the delete action of the note popup.
 */
public final class CollectionPopWindowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDelete;

  private CollectionPopWindowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDelete) {
    this.rootView = rootView;
    this.textDelete = textDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionPopWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionPopWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_pop_window_item, parent, false);
    // The parent must be non-null here; the inflation above used it only for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionPopWindowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.text_delete;
      // findViewById searches the root and all its descendants, so the delete view may sit at any
      // depth.
      TextView textDelete = rootView.findViewById(id);
      if (textDelete == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new CollectionPopWindowItemBinding((LinearLayout) rootView, textDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
