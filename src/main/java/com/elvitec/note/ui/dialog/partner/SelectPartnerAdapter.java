/*
 * Lists users with a checkbox each, where a box's checked state mirrors a shared list of selected
 * user codes held in a BehaviorRelay. Each bound row subscribes to the relay, so any change
 * redraws its box. A tap edits the current list in place and pushes it back, which updates every
 * bound row. setList has to run before rows are counted, since getItemCount reads the list
 * directly.
 */
package com.elvitec.note.ui.dialog.partner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.elvitec.note.R;
import com.elvitec.note.base.BaseRecyclerViewHolder;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.databinding.ItemCheckPartnerBinding;
import com.elvitec.note.ui.note.UserPickerBean;
import com.elvitec.note.utils.BitmapUtils;
import com.elvitec.note.utils.LoadImageUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectPartnerAdapter extends RecyclerView.Adapter<SelectPartnerAdapter.ViewHolder> {

    private List<UserPickerBean> list;
    private final Context context;

    /**
     * The list stays null until setList is called.
     */
    public SelectPartnerAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<UserPickerBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Fresco.initialize(context);
        View viewItem = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserPickerBean pickerBean = list.get(position);
        UserModels.UserModel userModel = pickerBean.getUserModel();
        BehaviorRelay<List<String>> selections = pickerBean.getSelections();

        String code = userModel.getCode();
        // When the name is null, the code is shown instead; for example, name null and code "u1"
        // shows "u1" on both lines.
        String displayName = userModel.getName() == null ? code : userModel.getName();
        holder.viewBinding.tvName.setText(displayName);
        holder.viewBinding.tvCode.setText(code);

        String photoUrl = userModel.getPhotoUrl();
        if (photoUrl == null) {
            // With no photo, the avatar shows up to the first two characters of the display name
            // on a colour derived from that name, so equal names get equal colours. For example,
            // "Anna" shows "An", "A" shows "A", and an empty name shows the placeholder image.
            int iconLen = Math.min(displayName.length(), 2);
            int backColor = BitmapUtils.stringToColor(displayName);
            Drawable backgroundDrawable = BitmapUtils.getCornerColor(backColor, 15);
            holder.viewBinding.rlIcon.setBackground(backgroundDrawable);
            if (iconLen == 0) {
                holder.viewBinding.tvIcon.setVisibility(View.GONE);
                holder.viewBinding.ivIcon.setVisibility(View.VISIBLE);
                holder.viewBinding.ivIcon.setImageResource(R.drawable.ic_empty_icon);
            } else {
                holder.viewBinding.ivIcon.setVisibility(View.GONE);
                holder.viewBinding.tvIcon.setVisibility(View.VISIBLE);
                holder.viewBinding.tvIcon.setText(displayName.substring(0, iconLen));
            }
        } else {
            // With a photo URL, the text avatar is hidden and the image is loaded into ivIcon.
            holder.viewBinding.tvIcon.setVisibility(View.GONE);
            holder.viewBinding.ivIcon.setVisibility(View.VISIBLE);
            LoadImageUtil.setImageView(context, photoUrl, holder.viewBinding.ivIcon, 15);
        }

        // A rebound row first drops the subscription for the code it showed before.
        if (holder.disposable != null) {
            holder.disposable.dispose();
        }
        // BehaviorRelay replays its latest value on subscribe, so the box is set right at bind
        // time and again on every accept from any row.
        holder.disposable = selections
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selectedUsers -> holder.viewBinding.cbChecked.setChecked(selectedUsers.contains(code)));

        // The tap toggles this row's code: it is removed if present and added if not. The same
        // list object is then re-emitted, so every subscriber, this row included, sees the new
        // contents. Nothing happens while the relay holds no value.
        holder.viewBinding.cbChecked.setOnClickListener(v -> {
            List<String> selectedUsers = selections.getValue();
            if (selectedUsers != null) {
                if (selectedUsers.contains(userModel.getCode())) {
                    selectedUsers.remove(userModel.getCode());
                } else {
                    selectedUsers.add(userModel.getCode());
                }
                selections.accept(selectedUsers);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_check_partner;
    }

    static class ViewHolder extends BaseRecyclerViewHolder<ItemCheckPartnerBinding> {
        /**
         * This row's subscription for its current binding, kept so a later bind can dispose it.
         */
        Disposable disposable;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
