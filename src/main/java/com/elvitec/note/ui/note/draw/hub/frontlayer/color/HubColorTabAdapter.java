/*
 * Shows one colour swatch per DyestuffBean in a RecyclerView. Each swatch's background is painted
 * with its parsed hex colour, and a click sends the raw hex string to the listener. setBeanList
 * and setListener each replace their field and force a full rebind. The click handler reads the
 * listener field at click time, not bind time.
 */
package com.elvitec.note.ui.note.draw.hub.frontlayer.color;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.note.R;
import com.elvitec.note.base.BaseRecyclerViewHolder;
import com.elvitec.note.bean.DyestuffBean;
import com.elvitec.note.databinding.ItemColorVpBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ActivityContext;

public class HubColorTabAdapter extends RecyclerView.Adapter<HubColorTabAdapter.ViewHolder> {

    private static final String TAG = "HubColorTabAdapter";

    /**
     * Starts empty so getItemCount returns 0 until setBeanList runs.
     */
    private List<DyestuffBean> beanList = new ArrayList<>();

    private final Context context;

    private NoteHubColorQuery.ColorCheckedListener listener;

    @Inject
    public HubColorTabAdapter(@ActivityContext Context context) {
        this.context = context;
    }

    public void setBeanList(List<DyestuffBean> beanList) {
        // The caller's list is kept by reference, not copied, so later edits to it appear only
        // after another notify call.
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    public void setListener(NoteHubColorQuery.ColorCheckedListener listener) {
        this.listener = listener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType 即布局资源 id
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DyestuffBean dyestuffBean = beanList.get(position);

        String hex = dyestuffBean.getHex();

        // Color.parseColor throws IllegalArgumentException for a string it cannot read. For
        // example, "#FF0000" gives opaque red.
        int color = Color.parseColor(hex);

        holder.viewBinding.ivColorItem.setBackgroundColor(color);

        // The listener gets the stored hex string, not the parsed int. When the listener is null,
        // the click does nothing.
        holder.viewBinding.ivColorItem.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dyestuffBean.getHex());
            }
        });

    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same layout id, and onCreateViewHolder inflates that id
        // directly.
        return R.layout.item_color_vp;
    }

    static class ViewHolder extends BaseRecyclerViewHolder<ItemColorVpBinding> {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
