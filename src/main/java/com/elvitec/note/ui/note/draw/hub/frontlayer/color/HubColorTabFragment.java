/*
 * One page of the colour picker, showing one colour group. The group and click listener must be
 * set before onCreateView, which hands both to the injected adapter. The swatches are then laid
 * out in a grid.
 */
package com.elvitec.note.ui.note.draw.hub.frontlayer.color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.note.base.BaseViewBindingFragment;
import com.elvitec.note.bean.DyestuffListBean;
import com.elvitec.note.databinding.FragmentHubColorVpBinding;
import com.elvitec.note.utils.Dimension;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class HubColorTabFragment extends Hilt_HubColorTabFragment {

    private static final String TAG = "HubColorTabFragment";

    /**
     * Must stay non-private: the generated members injector assigns this field directly.
     */
    @Inject
    public HubColorTabAdapter colorTabAdapter;

    private DyestuffListBean dyestuffListBean;

    private NoteHubColorQuery.ColorCheckedListener listener;


    public void setDyestuffListBean(DyestuffListBean dyestuffListBean) {
        this.dyestuffListBean = dyestuffListBean;
    }

    public void setListener(NoteHubColorQuery.ColorCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();

        // No context means the fragment is not attached, so the grid is left unset.
        if (getContext() == null) {
            return;
        }

        RecyclerView recColor = getViewBinding().recColor;

        recColor.setAdapter(colorTabAdapter);

        // Without a group, the adapter keeps whatever list it already has, which starts empty.
        if (dyestuffListBean != null) {
            colorTabAdapter.setBeanList(dyestuffListBean.getModels());
        }

        colorTabAdapter.setListener(listener);

        // The span count is cast to int, which truncates any fraction; for example, 5.8 gives 5
        // columns.
        recColor.setLayoutManager(new GridLayoutManager(getContext(), (int) Dimension.getMaxSpanCount()));
    }
}
