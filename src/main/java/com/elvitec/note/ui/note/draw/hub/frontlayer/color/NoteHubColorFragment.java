/*
 * Builds the tabbed colour picker from the colour groups in the settings. One HubColorTabFragment
 * is created per group, wired to the query's click listener, and paged in a ViewPager2.
 * TabLayoutMediator labels each tab with its group's title. The same index links page n, tab n and
 * group n in both lists. setQuery must be called before onCreateView, or nothing is built.
 */
package com.elvitec.note.ui.note.draw.hub.frontlayer.color;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.elvitec.note.base.BaseViewBindingFragment;
import com.elvitec.note.bean.DyestuffListBean;
import com.elvitec.note.databinding.FragmentHubColorBinding;
import com.elvitec.note.databinding.ItemColorTabBinding;
import com.elvitec.note.manager.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * 颜色选择框
 *
 */
@AndroidEntryPoint
public class NoteHubColorFragment extends Hilt_NoteHubColorFragment {

    private static final String TAG = "NoteHubColorFragment";

    private NoteHubColorQuery query;

    private final List<Fragment> list = new ArrayList<>();

    private List<DyestuffListBean> dyestuff;

    public void setQuery(NoteHubColorQuery query) {
        this.query = query;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();

        // Without an activity the fragment is no longer attached, so nothing is built.
        if (getActivity() == null) {
            return;
        }

        if (query != null) {
            // Kept in a field so getTabView can look up titles later by the same position the
            // pager uses.
            dyestuff = SettingsManager.getInstance().getSettingsBean().getDyestuff();

            // Cleared so a recreated view does not add a second set of pages; with two groups, the
            // list stays at 2 pages rather than growing to 4.
            list.clear();

            for (DyestuffListBean dyestuffListBean : dyestuff) {
                final HubColorTabFragment hubColorTabFragment = new HubColorTabFragment();
                hubColorTabFragment.setDyestuffListBean(dyestuffListBean);
                // The listener is copied from the query now, so a later setCheckedListener on the
                // query does not reach tabs already built.
                hubColorTabFragment.setListener(query.getCheckedListener());
                list.add(hubColorTabFragment);
            }

            // Passing this fragment ties the pages to its child fragment manager and lifecycle.
            ColorPagerAdapter colorPagerAdapter = new ColorPagerAdapter(this);

            getViewBinding().vpHubColor.setAdapter(colorPagerAdapter);

            // The pager's adapter has to be set before attach, because TabLayoutMediator refuses
            // to attach to a pager without one.
            new TabLayoutMediator(getViewBinding().tabHubColor, getViewBinding().vpHubColor, (tab, position) -> tab.setCustomView(getTabView(position))).attach();

        }

    }

    /**
     * Inflates a new tab view on each call. The position must be a valid index into dyestuff.
     */
    public View getTabView(int position) {

        ItemColorTabBinding colorTabBinding = ItemColorTabBinding.inflate(getLayoutInflater());

        colorTabBinding.tvColorTitle.setText(dyestuff.get(position).getTitle());

        return colorTabBinding.getRoot();
    }

    /**
     * 颜色分组分页适配器
     */
    public class ColorPagerAdapter extends FragmentStateAdapter {

        public ColorPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instance prebuilt for this index, so its group and listener are already
            // set.
            return list.get(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
