/*
 * Screen listing notes received from other codes. onStart shows any locally saved list at once,
 * then asks the server for the current one. updateNoteList posts a changed response to the view
 * model, which feeds ReceiveAdapter, and saves it locally. It then emits a result code on a
 * subject, which refresh's one-shot observer turns into a hint state and the end of the
 * pull-to-refresh. changeHintStatus switches between the grid and a hint panel for empty or failed
 * loads, and falls back to saved data when the network fails.
 */
package com.elvitec.note.ui.receive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.note.R;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.bean.RecordModels;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.bean.enums.LoadStateType;
import com.elvitec.note.bean.request.PinCodeStringListBean;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.biz.network.CommonObserver;
import com.elvitec.note.custome.GridSpacingItemDecoration;
import com.elvitec.note.databinding.FragmentReceiveBinding;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.utils.Dimension;
import com.elvitec.note.utils.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class ReceiveFragment extends Hilt_ReceiveFragment {
    @SuppressWarnings("unused")
    private static final String TAG = ReceiveFragment.class.getSimpleName();

    /**
     * Injected before onCreateView runs. The adapter receives the hosting activity's context.
     */
    @Inject
    public ReceiveAdapter receiveAdapter;
    @Inject
    KHAccountManager accountManager;

    private ReceiveViewModel receiveViewModel;
    /**
     * Carries refresh results from updateNoteList to the refresh UI: 1 has notes, 2 failed, any other
     * value means empty.
     */
    private final PublishSubject<Integer> subject = PublishSubject.create();
    /**
     * The last list shown, whether from storage or the server. A server response equal to it is
     * neither re-posted nor re-saved.
     */
    private RecordModels currentRecordModels;

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Scoped to this fragment, so it outlives configuration changes while the fragment lives.
        receiveViewModel = new ViewModelProvider(this).get(ReceiveViewModel.class);

        initRec();
        titleAnim();
        // Observed with the view lifecycle, so delivery stops once the view is destroyed. Each
        // posted list replaces the adapter's list.
        receiveViewModel.getNoteListMutableLiveData().observe(getViewLifecycleOwner(), receiveAdapter::setList);
        initSmartRefresh();
        // Tapping the hint panel starts a pull-to-refresh, which reaches refresh through the
        // listener from initSmartRefresh.
        getViewBinding().rlNoteHint.setOnClickListener(v -> getViewBinding().openRefreshLayout.autoRefresh());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the list saved under getMyCodePin, the same key updateNoteList saves under.
        List<RecordModel> receiveList = RecordModel.getLocalReceiveList(requireContext(), InitCodeBean.getMyCodePin(requireContext()));
        currentRecordModels = new RecordModels(receiveList);
        // With nothing saved, autoRefresh plays the refresh animation and calls refresh through
        // the listener. With saved data, refresh is called directly and the list stays visible
        // meanwhile.
        if (receiveList.isEmpty()) {
            changeHintStatus(LoadStateType.NON_SEND);
            getViewBinding().openRefreshLayout.autoRefresh();
        } else {
            // 本地保存过receive数据则直接显示
            changeHintStatus(LoadStateType.SUCCESS);
            receiveViewModel.updateRecNoteData(receiveList);
            // 检查更新
            refresh(getViewBinding().openRefreshLayout);
        }
    }


    private void initRec() {
        RecyclerView recNote = getViewBinding().recNote;
        // The column count from Dimension is cast to int. The spacing decoration uses the same
        // count with 12 dp converted to pixels.
        int maxCount = (int) Dimension.getMaxNoteSpanCount();
        recNote.setLayoutManager(new GridLayoutManager(getContext(), maxCount));
        int border = 12;
        recNote.addItemDecoration(new GridSpacingItemDecoration(maxCount, Dimension.dp2px(border), true));
        recNote.setAdapter(receiveAdapter);
    }

    private void initSmartRefresh() {
        RefreshLayout openRefreshLayout = getViewBinding().openRefreshLayout;
        openRefreshLayout.setEnableAutoLoadMore(true);
        // Every pull calls refresh with this layout, starting one request and one observer.
        openRefreshLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * Each refresh subscribes a new observer to the subject for the next result only; it is
     * disposed once that result is handled.
     */
    private void refresh(final RefreshLayout refreshlayout) {
        // A PublishSubject does not replay, so the observer sees only codes emitted after
        // subscribe. The getNoteList result must therefore arrive after this line returns.
        updateNoteList();
        // Results are handled on the main thread because the handlers touch views. If two
        // refreshes overlap, both observers take the same first code.
        subject.take(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                // Codes match those sent by updateNoteList.
                if (integer == 1) {
                    changeHintStatus(LoadStateType.SUCCESS);
                    refreshlayout.finishRefresh();
                } else if (integer == 2) {
                    // Code 2 ends the refresh as failed, and changeHintStatus shows either the
                    // saved list or the network hint.
                    changeHintStatus(LoadStateType.NON_NETWORK);
                    refreshlayout.finishRefresh(false);
                } else {
                    // Code 3, sent for an empty result, lands here and shows the empty-state
                    // panel.
                    changeHintStatus(LoadStateType.NON_RECEIVE);
                    refreshlayout.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                // updateNoteList reports request failures as code 2, not as a stream error.
                ToastUtil.errorToast(requireContext(), e);
                e.printStackTrace();
            }
        });
    }


    private void titleAnim() {
        final RecyclerView recNote = getViewBinding().recNote;
        // A one-element array lets the anonymous listener flip the flag. It starts true, matching
        // a list that opens at the top.
        final boolean[] isBig = {true};
        recNote.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only at the very top. The title animates only
                // when this state changes, so scrolling mid-list starts no new animations.
                boolean atTop = !recNote.canScrollVertically(-1);
                if (atTop && !isBig[0]) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_big);
                    // setFillAfter keeps the scaled size after the animation ends.
                    animation.setFillAfter(true);
                    getViewBinding().titleCreateNote.startAnimation(animation);
                    isBig[0] = true;
                } else if (!atTop && isBig[0]) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_small);
                    animation.setFillAfter(true);
                    getViewBinding().titleCreateNote.startAnimation(animation);
                    isBig[0] = false;
                }
            }
        });
    }


    // 更新数据， 同步 receiveViewModel 和 本地
    private void updateNoteList() {
        // Requests notes for the pins from getOtherCodePin, while storage and display are keyed by
        // getMyCodePin.
        PinCodeStringListBean pinCodes = new PinCodeStringListBean(InitCodeBean.getOtherCodePin(getContext()));
        accountManager.getNoteList(pinCodes, new KHAccountManager.ApiCallBack<ResponseBean<RecordModels>>() {
            @Override
            public void next(ResponseBean<RecordModels> responseBean) {
                // Callbacks arriving after the fragment is detached are dropped before
                // requireContext or the view binding is touched.
                if (!isAdded()) return;
                // Constant.URL_CODE marks success. Any other code emits 2 and shows the server's
                // message.
                if (responseBean.getCode() == Constant.URL_CODE) {
                    RecordModels data = responseBean.getData();
                    // 有更新时才更新
                    if (!data.equals(currentRecordModels)) {
                        receiveViewModel.updateRecNoteData(data.getResults());
                        currentRecordModels = data;
                        RecordModel.saveReceiveInSp(requireContext(), data.getResults(), InitCodeBean.getMyCodePin(requireContext()));
                    }
                    // The code is emitted even when nothing changed: 1 for notes, 3 for an empty
                    // list.
                    if (!data.getResults().isEmpty()) {
                        subject.onNext(1);
                    } else {
                        subject.onNext(3);
                    }
                } else {
                    subject.onNext(2);
                    ToastUtil.messageToast(requireContext(), responseBean.getMessage());
                }
            }

            @Override
            public void error(Throwable e) {
                if (!isAdded()) return;
                // Transport errors share code 2 with server failures, so both take the
                // network-fail path.
                subject.onNext(2);
                ToastUtil.errorToast(requireContext(), e);
                e.printStackTrace();
            }
        });
    }

    // 网络状态判断
    @SuppressLint("UseCompatLoadingForDrawables")
    private void changeHintStatus(LoadStateType status) {
        // Throws if the fragment is detached; updateNoteList's callbacks return before this when they
        // arrive late.
        Context context = requireContext();
        // Hides the grid and shows the empty-state artwork with the invite text.
        if (status == LoadStateType.NON_RECEIVE) {
            getViewBinding().recNote.setVisibility(View.GONE);
            getViewBinding().rlNoteHint.setVisibility(View.VISIBLE);
            getViewBinding().ivLoadingHint.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pic_create_note));
            getViewBinding().titleMainPageHint.setText(getString(R.string.receive_empty_title));
            getViewBinding().contentMainPageHint.setVisibility(View.VISIBLE);
            getViewBinding().contentMainPageHint.setText(getString(R.string.receive_invite_partner));
        } else if (status == LoadStateType.NON_NETWORK) {
            // On failure, saved data wins. The network hint appears only if nothing is stored;
            // otherwise the stored list is posted again.
            List<RecordModel> receiveList = RecordModel.getLocalReceiveList(context, InitCodeBean.getMyCodePin(context));
            if (receiveList.isEmpty()) {
                getViewBinding().recNote.setVisibility(View.GONE);
                getViewBinding().rlNoteHint.setVisibility(View.VISIBLE);
                getViewBinding().ivLoadingHint.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pic_network_fail));
                getViewBinding().titleMainPageHint.setText(getString(R.string.network_hint));
                getViewBinding().contentMainPageHint.setVisibility(View.GONE);
            } else {
                // 本地还有数据
                getViewBinding().recNote.setVisibility(View.VISIBLE);
                getViewBinding().rlNoteHint.setVisibility(View.GONE);
                receiveViewModel.updateRecNoteData(receiveList);
            }
        } else {
            // SUCCESS and NON_SEND both show the grid and hide the hint. NON_SEND in onStart
            // therefore shows an empty grid until the refresh result arrives.
            getViewBinding().recNote.setVisibility(View.VISIBLE);
            getViewBinding().rlNoteHint.setVisibility(View.GONE);
        }
    }
}
