/*
 * Binds the partner list to rows that show a name, a code, and either a photo or a coloured tile
 * with up to two leading characters. When a partner has no name, the code is shown as the name.
 * Tapping a row copies the code. Tapping delete opens a confirmation dialog, then calls
 * channelUnbindCode and reports progress through DeleteListener, which the host activity uses to
 * block the screen and refresh the list.
 */
package com.elvitec.note.ui.login.add;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.elvitec.note.R;
import com.elvitec.note.base.BaseRecyclerViewHolder;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.databinding.ItemPartnerBinding;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.utils.BitmapUtils;
import com.elvitec.note.utils.LoadImageUtil;
import com.elvitec.note.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ActivityContext;

public class PartnerAdapter extends RecyclerView.Adapter<PartnerAdapter.ViewHolder> {
    private static final String TAG = PartnerAdapter.class.getSimpleName();
    final Context context;
    private List<UserModels.UserModel> list;
    /**
     * Set by the host through setListener; the dialog's remove button reads it.
     */
    DeleteListener listener;

    @Inject
    public PartnerAdapter(@ActivityContext Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setList(List<UserModels.UserModel> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Fresco.initialize(context);
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly.
        View item = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserModels.UserModel model = list.get(position);
        String name = model.getName();
        String code = model.getCode();

        // A missing name falls back to the code, so the name view, the tile initials and the tile
        // colour all use the code.
        if (name == null) {
            name = code;
        }

        holder.viewBinding.tvPartnerName.setText(name);
        holder.viewBinding.tvPartnerCode.setText(code);
        String photo = model.getPhotoUrl();
        Logger.t(TAG).d("photo url: %s", photo);
        if (photo == null) {
            // The tile shows the first min(length, 2) characters: "Anna" gives "An", "J" gives
            // "J", and an empty name gives 0, which shows the empty icon instead.
            int end = 2;
            end = Math.min(name.length(), end);
            // The tile background colour comes from the displayed name through
            // BitmapUtils.stringToColor.
            holder.viewBinding.rlPartnerIcon
                    .setBackground(BitmapUtils.getCornerColor(BitmapUtils.stringToColor(name), 15));
            if (end == 0) {
                holder.viewBinding.tvPartnerIcon.setVisibility(View.GONE);
                holder.viewBinding.ivPartnerIcon.setVisibility(View.VISIBLE);
                holder.viewBinding.ivPartnerIcon.setImageResource(R.drawable.ic_empty_icon);
            } else {
                holder.viewBinding.ivPartnerIcon.setVisibility(View.GONE);
                holder.viewBinding.tvPartnerIcon.setVisibility(View.VISIBLE);
                holder.viewBinding.tvPartnerIcon.setText(name.substring(0, end));
            }
        } else {
            holder.viewBinding.tvPartnerIcon.setVisibility(View.GONE);
            holder.viewBinding.ivPartnerIcon.setVisibility(View.VISIBLE);
            LoadImageUtil.setImageView(context, photo, holder.viewBinding.ivPartnerIcon, 15);
        }
        // Copies the partner's code, not the displayed name, under the label "simple text".
        holder.viewBinding.clPartnerBody.setOnClickListener(v -> {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", code);
            manager.setPrimaryClip(clip);
        });
        // The removal happens only after confirmation; the dialog title is remove_tip_start, then
        // the code, then remove_tip_end.
        holder.viewBinding.clPartnerDelete.setOnClickListener(v -> {
            new MaterialAlertDialogBuilder(context, R.style.Theme_App)
                    .setTitle(context.getString(R.string.remove_tip_start) + code + context.getString(R.string.remove_tip_end))
                    .setMessage(context.getString(R.string.remove_message))
                    .setPositiveButton(context.getString(R.string.remove), (dialog, which) -> {
                        // Called with no null check, unlike onEnd below, so a listener must be set
                        // before any delete. On error the listener gets onFail instead of onEnd, so
                        // the host can close its overlay.
                        listener.onStart();
                        KHAccountManager.getInstance().channelUnbindCode(code, new KHAccountManager.ApiCallBack<ResponseBean<UserModels.UserModel>>() {
                            @Override
                            public void next(ResponseBean<UserModels.UserModel> response) {
                                if (listener != null) {
                                    // next does not inspect the response code, so any reply that
                                    // reaches next is reported as onEnd.
                                    listener.onEnd(code);
                                }
                            }

                            @Override
                            public void error(Throwable e) {
                                ToastUtil.errorToast(context, (Exception) e);
                                if (listener != null) {
                                    listener.onFail();
                                }
                            }
                        });
                    })
                    .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                    .show();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and its id doubles as the view type that
        // onCreateViewHolder inflates.
        return R.layout.item_partner;
    }

    /**
     * onStart runs when removal is confirmed, and onEnd with the removed code after the server
     * replies without error; onFail runs after an error instead.
     */
    interface DeleteListener {
        void onEnd(String code);

        void onStart();

        void onFail();
    }

    /**
     * The viewBinding field used in onBindViewHolder is declared in BaseRecyclerViewHolder.
     */
    protected class ViewHolder extends BaseRecyclerViewHolder<ItemPartnerBinding> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
