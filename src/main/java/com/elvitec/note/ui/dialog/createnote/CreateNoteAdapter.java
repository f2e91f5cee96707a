/*
 * Shows a fixed list of note-creation entries as rows, each with an icon and a label, and passes a
 * row tap to that entry's listener. getItemViewType returns the row layout's resource id, so
 * onCreateViewHolder can inflate the view type directly. The list given to the constructor is read
 * on every bind and count.
 */
package com.elvitec.note.ui.dialog.createnote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.note.R;
import com.elvitec.note.base.BaseRecyclerViewHolder;
import com.elvitec.note.databinding.ItemCreateNoteBinding;

import java.util.List;

public class CreateNoteAdapter extends RecyclerView.Adapter<CreateNoteAdapter.ViewHolder> {

    private final List<CreateNoteBean> list;
    private final Context context;

    public CreateNoteAdapter(Context context, List<CreateNoteBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so inflating it yields the row view;
        // attach is false because the RecyclerView adds the view itself.
        View viewItem = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CreateNoteBean noteBean = list.get(position);

        ItemCreateNoteBinding baseBind = holder.viewBinding;
        baseBind.ivCreateIcon.setImageResource(noteBean.getIcon());
        baseBind.tvCreateName.setText(noteBean.getName());
        // getListener is called when the tap happens, not at bind time, so a listener replaced
        // after binding is still the one that runs.
        baseBind.getRoot().setOnClickListener(v -> noteBean.getListener().click());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one layout, so the same id serves as the only view type.
        return R.layout.item_create_note;
    }

    static class ViewHolder extends BaseRecyclerViewHolder<ItemCreateNoteBinding> {

        public ViewHolder(View view) {
            super(view);
        }

    }
}
