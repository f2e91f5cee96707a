/*
 * Recycler view holder that binds the item view to the binding class named by its type parameter,
 * so adapters reach item views through viewBinding.
 */
package com.elvitec.note.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;

public class BaseRecyclerViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public VB viewBinding;
    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binds to the existing itemView rather than inflating a new layout.
        this.viewBinding = ViewBindingUtil.bindViewWithGeneric(this, itemView);
    }
}
