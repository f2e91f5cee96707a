/*
 * Binds a list of RecordModel to grid cards showing a thumbnail, a date and a time, and marks a
 * note as a video when its origin file name contains "mp4". Tapping a video card opens the player
 * route with the note's origin URL. A long press opens a popup whose removal callback is forwarded
 * to the listener the fragment sets. The list is replaced as a whole through setList, and every
 * item is redrawn.
 */
package com.elvitec.note.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvitec.note.R;
import com.elvitec.note.base.BaseRecyclerViewHolder;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.custome.CollectPopupWindow;
import com.elvitec.note.custome.MaskImageView;
import com.elvitec.note.databinding.ItemNoteBinding;
import com.elvitec.note.ui.playvideo.PlayVideoQuery;
import com.elvitec.note.utils.Dimension;
import com.elvitec.note.utils.LoadImageUtil;
import com.elvitec.note.utils.TimeConvertUtils;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ActivityContext;

public class HomeNoteSendAdapter extends RecyclerView.Adapter<HomeNoteSendAdapter.ViewHolder> {
    /**
     * Null until setList is first called; the fragment calls it through its LiveData observer.
     */
    private List<RecordModel> list;
    private final Context mContext;
    /**
     * A no-op default, so a removal before setListener is called does nothing.
     */
    private CollectPopupWindow.RemoveListener listener = (id) -> {
    };

    @Inject
    public HomeNoteSendAdapter(@ActivityContext Context context) {
        this.mContext = context;
    }

    public void setListener(CollectPopupWindow.RemoveListener listener) {
        this.listener = listener;
    }


    public void setList(List<RecordModel> list) {
        this.list = list;
        // Stores the given list as is and redraws every item, with no diffing.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the layout resource id returned by getItemViewType, so it can be
        // inflated directly.
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecordModel model = this.list.get(position);
        Integer timestamp = model.getTimestamp();
        String url = model.getUrl();
        String originFile = model.getOriginFile();
        // A substring test: "clip.mp4" counts as a video, while "note.jpg" and a null name count
        // as images.
        boolean isVideo = (originFile != null && originFile.contains("mp4"));
        if (isVideo) {
            holder.viewBinding.videoLogo.setVisibility(View.VISIBLE);
            holder.viewBinding.imageLogo.showMask();
        } else {
            holder.viewBinding.videoLogo.setVisibility(View.GONE);
            holder.viewBinding.imageLogo.hideMask();
        }
        MaskImageView imageLogo = holder.viewBinding.imageLogo;
        LoadImageUtil.setImageView(this.mContext, url, imageLogo, Dimension.dp2px(10));
        String date = TimeConvertUtils.convertTimestamp2Date(timestamp);
        String time = TimeConvertUtils.convertTimestamp2Time(timestamp);
        holder.viewBinding.noteDate.setText(date);
        holder.viewBinding.noteTime.setText(time);
        // Set on each bind because views are recycled; the lambda captures this position's model.
        holder.viewBinding.getRoot().setOnClickListener((view) -> onSelect(model, isVideo));
        View itemView = holder.viewBinding.getRoot();
        itemView.setOnLongClickListener((v) -> {

            v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_down));
            CollectPopupWindow collectPopupWindow = new CollectPopupWindow(mContext, itemView);
            // The listener field is read when the popup reports a removal, not when the card is
            // bound, so a later setListener still applies.
            collectPopupWindow.setPopupWindow(timestamp, (id) -> listener.remove(id));
            collectPopupWindow.showPopWindow(v, itemView, collectPopupWindow);
            return true;
        });
    }


    /**
     * Taps on image notes do nothing.
     */
    private void onSelect(RecordModel model, boolean isVideo) {
        if (isVideo) {
            String originUrl = model.getOriginUrl();
            PlayVideoQuery query = new PlayVideoQuery(originUrl);
            ARouter.getInstance()
                    .build("/nw/playvideo")
                    .withObject("videoUrl", query)
                    .navigation();
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type for every position.
        return R.layout.item_note;
    }


    public static class ViewHolder extends BaseRecyclerViewHolder<ItemNoteBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
