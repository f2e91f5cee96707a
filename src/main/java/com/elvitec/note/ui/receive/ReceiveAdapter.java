/*
 * Grid adapter for received notes. Each RecordModel is bound to a card with its image thumbnail, a
 * video marker when the origin file name contains "mp4", the sender's name and avatar, and the
 * note's date and time. Tapping a video card routes to the player with a PlayVideoQuery holding
 * the origin URL; tapping any other card does nothing.
 */
package com.elvitec.note.ui.receive;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.elvitec.note.R;
import com.elvitec.note.base.BaseRecyclerViewHolder;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.custome.MaskImageView;
import com.elvitec.note.databinding.ItemReceiveNoteBinding;
import com.elvitec.note.ui.playvideo.PlayVideoQuery;
import com.elvitec.note.utils.BitmapUtils;
import com.elvitec.note.utils.Dimension;
import com.elvitec.note.utils.LoadImageUtil;
import com.elvitec.note.utils.TimeConvertUtils;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ActivityContext;

public class ReceiveAdapter extends RecyclerView.Adapter<ReceiveAdapter.ViewHolder> {
    /**
     * This is assigned only through setList, and getItemCount reads it, so setList must run before
     * RecyclerView asks for items.
     */
    private List<RecordModel> list;
    private final Context mContext;

    @Inject
    public ReceiveAdapter(@ActivityContext Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself and redraws every item.
     */
    public void setList(List<RecordModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Fresco.initialize(mContext);
        // viewType is the layout id from getItemViewType, so it is inflated directly.
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RecordModel recordModel = list.get(position);
        Integer timestamp = recordModel.getTimestamp();
        String imageUrl = recordModel.getUrl();
        String originFile = recordModel.getOriginFile();
        // Only the origin file name decides this. "clip.mp4" counts as a video, and a null name
        // counts as an image.
        boolean isVideo = originFile != null && originFile.contains("mp4");
        // Both branches set the marker and the mask, so a recycled holder drops the previous
        // item's state.
        if (isVideo) {
            holder.viewBinding.videoLogo.setVisibility(View.VISIBLE);
            holder.viewBinding.imageLogo.showMask();
        } else {
            holder.viewBinding.videoLogo.setVisibility(View.GONE);
            holder.viewBinding.imageLogo.hideMask();
        }
        MaskImageView imageLogo = holder.viewBinding.imageLogo;
        LoadImageUtil.setImageView(mContext, imageUrl, imageLogo, Dimension.dp2px(10));

        UserModels.UserModel userModel = recordModel.getUser();
        if (userModel != null) {
            String userName = userModel.getName();
            String userCode = userModel.getCode();
            String name = (userName == null) ? userCode : userName;
            holder.viewBinding.tvName.setText(name);
            String url = userModel.getPhotoUrl();
            if (url == null) {
                // Avatar text is the first one or two characters: "Anna" gives "An" and "J" gives
                // "J". An empty name falls back to the placeholder icon.
                int subLength = Math.min(name.length(), 2);
                int tvColor = BitmapUtils.stringToColor(name);
                holder.viewBinding.cvPhoto.setBackgroundTintList(ColorStateList.valueOf(tvColor));
                if (subLength == 0) {
                    holder.viewBinding.tvIcon.setVisibility(View.GONE);
                    holder.viewBinding.ivIcon.setVisibility(View.VISIBLE);
                    holder.viewBinding.ivIcon.setImageResource(R.drawable.ic_empty_icon);
                } else {
                    holder.viewBinding.ivIcon.setVisibility(View.GONE);
                    holder.viewBinding.tvIcon.setVisibility(View.VISIBLE);
                    holder.viewBinding.tvIcon.setText(name.substring(0, subLength));
                }
            } else {
                holder.viewBinding.tvIcon.setVisibility(View.GONE);
                holder.viewBinding.ivIcon.setVisibility(View.VISIBLE);
                LoadImageUtil.setImageView(mContext, url, holder.viewBinding.ivIcon, 15);
            }
        } else {
            holder.viewBinding.tvName.setText(null);
        }

        // Date and time are set whether or not a user is present, so recycled holders never keep
        // an earlier item's text.
        String date = TimeConvertUtils.convertTimestamp2Date(timestamp);
        String time = TimeConvertUtils.convertTimestamp2Time(timestamp);
        holder.viewBinding.noteDate.setText(date);
        holder.viewBinding.noteTime.setText(time);

        // The listener captures this item's record and flag, and it is replaced on every bind.
        holder.viewBinding.getRoot().setOnClickListener(v -> {
            onSelect(recordModel, isVideo);
        });

    }

    private void onSelect(RecordModel recordModel, boolean isVideo) {
        // Only videos navigate, and they play the record's origin URL rather than the thumbnail
        // URL. The query goes under "videoUrl", the extra PlayVideoActivity reads.
        if (isVideo) {
            String originUrl = recordModel.getOriginUrl();
            PlayVideoQuery query = new PlayVideoQuery(originUrl);
            ARouter.getInstance().build("/nw/playvideo").withObject("videoUrl", query).navigation();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses one layout, and its id doubles as the view type.
        return R.layout.item_receive_note;
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<ItemReceiveNoteBinding> {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
