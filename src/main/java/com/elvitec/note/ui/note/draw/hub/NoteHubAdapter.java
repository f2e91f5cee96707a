/*
 * Shows the hub's option items as a row of image-and-title entries and reacts to taps. A tap first
 * closes any open backdrop. It then either opens a new backdrop, whose child fragment (a colour
 * picker or a width slider) writes the choice into the activity-scoped NoteViewModel, or it
 * toggles eraser mode and tints the icon. setFragmentManager must be called before a backdrop can
 * appear, and the adapter keeps one current backdrop and one eraser state shared by all rows.
 */
package com.elvitec.note.ui.note.draw.hub;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.note.R;
import com.elvitec.note.base.BaseRecyclerViewHolder;
import com.elvitec.note.bean.NoteHubBean;
import com.elvitec.note.bean.enums.LoadStateType;
import com.elvitec.note.databinding.ItemBrowseHubBinding;
import com.elvitec.note.ui.note.draw.NoteViewModel;
import com.elvitec.note.ui.note.draw.hub.frontlayer.color.NoteHubColorFragment;
import com.elvitec.note.ui.note.draw.hub.frontlayer.color.NoteHubColorQuery;
import com.elvitec.note.ui.note.draw.hub.frontlayer.slider.NoteHubSliderFragment;
import com.elvitec.note.ui.note.draw.hub.frontlayer.slider.NoteHubSliderQuery;
import com.elvitec.note.utils.LoadImageUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ActivityContext;

public class NoteHubAdapter extends RecyclerView.Adapter<NoteHubAdapter.ViewHolder> {

    private static final String TAG = "NoteHubAdapter";
    private final Context mContext;
    /**
     * Replaced as a whole by setDataList; starts empty so getItemCount returns 0 before data
     * arrives.
     */
    private List<NoteHubBean> dataList = new ArrayList<>();
    /**
     * The most recently built backdrop; it is dismissed on the next selection and by the colour
     * listener after a pick.
     */
    private NoteHubBackdropFragment currentBackdropFragment;
    /**
     * Stays null until setFragmentManager is called; while null, showBackdropFragment builds a
     * backdrop but never adds it.
     */
    private FragmentManager fragmentManager;
    /**
     * A single eraser toggle for the whole adapter, flipped on each ERASER tap whichever row holds
     * it.
     */
    private LoadStateType eraserStateType = LoadStateType.UNCHOSEN;

    @Inject
    public NoteHubAdapter(@ActivityContext Context context) {
        mContext = context;
    }

    public void setDataList(List<NoteHubBean> dataList) {
        // Keeps the caller's list by reference; notifyDataSetChanged rebinds every row.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly.
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NoteHubBean bean = dataList.get(position);
        LoadImageUtil.setImageView(mContext, bean.getImage(), holder.viewBinding.ivHub);
        holder.viewBinding.tvName.setText(bean.getTitle());
        // The listener captures this row's bean and holder; binding a recycled holder again
        // replaces it.
        holder.viewBinding.getRoot().setOnClickListener(v -> onSelect(bean, holder));
    }

    private void onSelect(NoteHubBean item, ViewHolder holder) {
        // Safe to call on an already closed backdrop, since dismiss returns early once its isShown
        // flag is false.
        if (this.currentBackdropFragment != null) {
            this.currentBackdropFragment.dismiss();
        }
        // The cast requires the injected activity context to be a ViewModelStoreOwner; the
        // activity's store yields the same NoteViewModel that NoteHubFragment obtains from
        // requireActivity().
        NoteViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) mContext).get(NoteViewModel.class);
        switch (item.getOption()) {
            case PAINT_COLOR: {
                // The factory runs later, when the backdrop creates its view; a picked colour
                // updates the view model and closes the backdrop.
                showBackdropFragment(item, () -> {
                    NoteHubColorFragment childFragment = new NoteHubColorFragment();
                    NoteHubColorQuery query = new NoteHubColorQuery();
                    childFragment.setQuery(query);
                    query.setCheckedListener(color -> {
                        viewModel.updateNoteHubConfigsColor(color);
                        // Reads the field when the callback fires, which is this backdrop unless
                        // another one has been opened since.
                        this.currentBackdropFragment.dismiss();
                    });
                    return childFragment;
                });
            }
            break;
            case PAINT_WIDTH:
                showBackdropFragment(item, () -> {
                    NoteHubSliderFragment childFragment = new NoteHubSliderFragment();
                    // The current stroke width, read when the child is created, becomes the
                    // slider's start value alongside the range 1 to 50.
                    float bold = viewModel.getConfig().getBold().floatValue();
                    NoteHubSliderQuery query = new NoteHubSliderQuery(
                            R.drawable.write_thin, R.drawable.write_thick, 1f, 50f, bold);
                    childFragment.setQuery(query);
                    // Each slider change is forwarded at once as a double, and the backdrop stays
                    // open.
                    query.setChangeListener(value -> viewModel.updateNoteHubConfigsBold((double) value));
                    return childFragment;
                });
                break;
            case ERASER: {
                // paintEraser runs on every tap; the icon tint alternates between blue for CHOSEN
                // and the theme's primary text colour for UNCHOSEN.
                viewModel.paintEraser();
                if (eraserStateType == LoadStateType.UNCHOSEN) {
                    holder.viewBinding.ivHub.setColorFilter(Color.BLUE);
                    eraserStateType = LoadStateType.CHOSEN;
                } else {
                    holder.viewBinding.ivHub.setColorFilter(getColorPrimary());
                    eraserStateType = LoadStateType.UNCHOSEN;
                }
            }
            break;
            // Other options only close the open backdrop.
            default:
                // empty
        }
    }

    /**
     * Returns the resolved textColorPrimary value from the adapter's context theme; a colour
     * resource, such as a colour state list, gives its default colour.
     */
    public int getColorPrimary() {
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        return typedValue.resourceId != 0 ? ContextCompat.getColor(mContext, typedValue.resourceId) : typedValue.data;
    }

    private void showBackdropFragment(NoteHubBean item, NoteHubBackdropFragment.ChildFragmentFactory factory) {
        NoteHubBackdropFragment fragment = new NoteHubBackdropFragment();
        fragment.setItem(item);
        fragment.setChildFragmentFactory(factory);
        // Recorded as current even without a fragment manager, so a later dismiss targets it and
        // returns early because its isShown is still false.
        this.currentBackdropFragment = fragment;
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The backdrop goes into the fragment_container_backdrop container of the manager's
            // host.
            fragmentTransaction.add(R.id.fragment_container_backdrop, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, whose id doubles as the view type passed to
        // onCreateViewHolder.
        return R.layout.item_browse_hub;
    }

    static class ViewHolder extends BaseRecyclerViewHolder<ItemBrowseHubBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
