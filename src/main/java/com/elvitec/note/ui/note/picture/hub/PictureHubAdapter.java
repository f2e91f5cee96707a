/*
 * Shows a list of NoteHubBean entries as tiles, each with an image loaded through LoadImageUtil
 * and a title text. The owner calls setDataList to replace the whole list, which forces a full
 * rebind. getItemCount and onBindViewHolder both read that same field, so bound positions always
 * index into the current list. Every row uses one layout, whose id is passed straight through as
 * the view type to inflation.
 */
package com.elvitec.note.ui.note.picture.hub;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.note.R;
import com.elvitec.note.base.BaseRecyclerViewHolder;
import com.elvitec.note.bean.NoteHubBean;
import com.elvitec.note.bean.enums.LoadStateType;
import com.elvitec.note.databinding.ItemPictureHubBinding;
import com.elvitec.note.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

public class PictureHubAdapter extends RecyclerView.Adapter<PictureHubAdapter.ViewHolder> {
    private static final String TAG = "PictureHubAdapter";

    private final Context mContext;
    private FragmentManager fragmentManager;
    /**
     * Starts empty so getItemCount returns zero before any data arrives.
     */
    private List<NoteHubBean> dataList = new ArrayList<>();
    private LoadStateType eraserStateType = LoadStateType.UNCHOSEN;

    @Inject
    public PictureHubAdapter(@ApplicationContext Context context) {
        this.mContext = context;
    }

    public void setDataList(List<NoteHubBean> dataList) {
        // Keeps the caller's list object itself rather than a copy; notifyDataSetChanged then
        // makes the view rebind every visible row against it.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    // The layout resource id doubles as the view type.
    @Override
    public int getItemViewType(int position) {
        return R.layout.item_picture_hub;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it can be inflated directly;
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NoteHubBean bean = dataList.get(position);
        LoadImageUtil.setImageView(mContext, bean.getImage(), holder.viewBinding.ivHub);

        holder.viewBinding.tvName.setText(bean.getTitle());
        // Set on every bind because holders are recycled across positions, so the captured bean
        // must be replaced each time to match the row now shown.
        holder.viewBinding.getRoot().setOnClickListener(view -> onSelect(bean, holder));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Typed with ItemPictureHubBinding so onBindViewHolder can reach ivHub and tvName through
     * viewBinding.
     */
    static class ViewHolder extends BaseRecyclerViewHolder<ItemPictureHubBinding> {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private void onSelect(NoteHubBean bean, ViewHolder holder) {
    }
}
