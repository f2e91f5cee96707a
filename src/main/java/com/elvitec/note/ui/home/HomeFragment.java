/*
 * Shows the user's sent notes in a grid, first from the list cached locally under the user's pin
 * code and then from the server. The view model's LiveData is the only path from data to the
 * adapter: cached lists and fetched lists are both posted there. updateNoteList asks the account
 * manager for the list, saves a changed result locally and signals an outcome on the subject. A
 * one-shot subscriber in refresh turns that outcome into a hint state and ends the
 * pull-to-refresh. Long-press deletion blocks touches while its request runs, then refreshes on
 * success.
 */
package com.elvitec.note.ui.home;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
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
import com.elvitec.note.databinding.FragmentHomeBinding;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.utils.Dimension;
import com.elvitec.note.utils.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class HomeFragment extends Hilt_HomeFragment {
    /**
     * Scoped to the fragment through ViewModelProvider(this), so the posted list survives the view
     * being rebuilt.
     */
    private HomeViewModel homeViewModel;
    /**
     * Emits load results from updateNoteList: 1 means notes found, 2 means a failed request or non-200
     * code, any other value means an empty list. Because it is a PublishSubject, only observers
     * subscribed before the emission receive it.
     */
    private final PublishSubject<Integer> subject = PublishSubject.create();
    /**
     * Read once in onCreateView. It keys the cached list for reads and writes, and it is the only
     * entry in the note-list request.
     */
    private String currentPinCode;
    /**
     * The list last shown, built from the cache in onStart or taken from the server.
     * updateNoteList compares new data to it with equals, so an unchanged answer skips the
     * LiveData post and the local save.
     */
    private RecordModels currentRecordModels;

    private static final String TAG = "HomeFragment";

    /**
     * Not private, so HomeFragment_MembersInjector can assign it from the same package. The same
     * instance serves as the grid's adapter and as the LiveData observer.
     */
    @Inject
    public HomeNoteSendAdapter homeNoteSendAdapter;
    /**
     * Used for fetching the list. Deletion in initRec goes through KHAccountManager.getInstance()
     * instead of this field.
     */
    @Inject
    KHAccountManager accountManager;

    @Override
    public void onCreateView() {
        super.onCreateView();
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        currentPinCode = InitCodeBean.getMyCodePin(getContext());
        titleAnim();
        initRec();
        // The LiveData starts with an empty ArrayList, so the first delivery gives the adapter an
        // empty, non-null list before any cached or fetched data arrives.
        homeViewModel.getNoteListMutableLiveData().observe(getViewLifecycleOwner(), homeNoteSendAdapter::setList);
        initSmartRefresh();
        // The hint area is visible only in the create-note or network-failure states; tapping it
        // starts an animated refresh, which reaches refresh through the listener set in
        // initSmartRefresh.
        getViewBinding().rlNoteHint.setOnClickListener((v) -> {
            getViewBinding().openRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, so the cache is reread and the
        // server queried again on every return.
        List<RecordModel> localSendList = RecordModel.getLocalSendList(requireContext(), currentPinCode);
        // Wrapped so that updateNoteList can compare the server's answer against it.
        currentRecordModels = new RecordModels(localSendList);
        if (localSendList.isEmpty()) {
            // 本地没有缓存，显示创建提示并自动刷新
            changeHintStatus(LoadStateType.NON_SEND);
            // autoRefresh plays the header animation and calls refresh through the
            // OnRefreshListener.
            getViewBinding().openRefreshLayout.autoRefresh();
        } else {
            // 先显示本地缓存，再从服务器更新
            changeHintStatus(LoadStateType.SUCCESS);
            // The list is posted, so it reaches the adapter on the main thread after this method
            // returns.
            homeViewModel.updateRecNoteData(localSendList);
            // This path subscribes to the result as a refresh does, without the refresh animation,
            // so an empty answer still switches to the create prompt.
            refresh(getViewBinding().openRefreshLayout);
        }
    }

    private void initSmartRefresh() {
        RefreshLayout refreshLayout = getViewBinding().openRefreshLayout;
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能
        // Both the pull gesture and autoRefresh end up here, and refresh receives the layout it
        // must finish.
        refreshLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * Maps the outcome code to a screen state. For example, a success code with an empty results
     * list makes updateNoteList emit 3, which lands in the else branch: the create-note prompt
     * shows and the refresh ends as successful. Because of take(1), each subscription handles one
     * value; if two refreshes are waiting at once, the first emission finishes both.
     */
    private void refresh(RefreshLayout refreshLayout) {
        // updateNoteList runs before the observer subscribes. This works only because the network
        // callback comes back later. A result delivered synchronously would be lost, and the
        // refresh would never finish.
        updateNoteList();
        // 监听加载结果的信号
        subject.take(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonObserver<Integer>() {
            @Override
            public void onNext(@NonNull Integer integer) {
                // Integer is compared to an int literal here, so it is unboxed. A null emission
                // would throw, but updateNoteList only ever sends 1, 2 or 3.
                if (integer == 1) {
                    changeHintStatus(LoadStateType.SUCCESS);
                    refreshLayout.finishRefresh();
                } else if (integer == 2) {
                    // NON_NETWORK still shows the cached notes if any exist; see changeHintStatus.
                    changeHintStatus(LoadStateType.NON_NETWORK);
                    // Passing false ends the refresh with the header in its failed state.
                    refreshLayout.finishRefresh(false);
                } else {
                    changeHintStatus(LoadStateType.NON_SEND);
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtil.errorToast(requireContext(), e);
                e.printStackTrace();
            }
        });
    }

    /**
     * The cast drops any fraction of the span count, and the same count is given to the spacing
     * decoration so the gaps match the columns.
     */
    private void initRec() {
        RecyclerView recNote = getViewBinding().recNote;
        int maxNoteSpanCount = (int) Dimension.getMaxNoteSpanCount();
        recNote.setLayoutManager(new GridLayoutManager(getContext(), maxNoteSpanCount));
        recNote.addItemDecoration(new GridSpacingItemDecoration(maxNoteSpanCount, Dimension.dp2px(12), 0, true));
        recNote.setAdapter(homeNoteSendAdapter);
        homeNoteSendAdapter.setListener((id -> {
            // Touches stay blocked until closeIndicator runs in one of the callbacks below.
            showIndicator();
            KHAccountManager.getInstance().deleteNoteRecord(id, new KHAccountManager.ApiCallBack<ResponseBean<RecordModel>>() {
                @Override
                public void next(@NonNull ResponseBean<RecordModel> bean) {
                    // The answer can arrive after the fragment is detached, when requireContext
                    // would throw.
                    if (!isAdded()) return;
                    closeIndicator();
                    // Only a code equal to Constant.URL_CODE counts as a deletion; any other code
                    // shows the server's message.
                    if (bean.getCode() == Constant.URL_CODE) {
                        ToastUtil.messageToast(requireContext(), getString(R.string.delete_success));
                        // Refetching drops the deleted card and switches to the create-note prompt
                        // if the list is now empty.
                        getViewBinding().openRefreshLayout.autoRefresh();
                    } else {
                        ToastUtil.messageToast(requireContext(), bean.getMessage());
                    }
                }

                @Override
                public void error(@NonNull Throwable e) {
                    if (!isAdded()) return;
                    ToastUtil.errorToast(requireContext(), e);
                    closeIndicator();
                }
            });
        }));

    }

    private void titleAnim() {
        RecyclerView recNote = getViewBinding().recNote;
        // An array so the anonymous listener can change a captured value. The title starts large.
        final boolean[] isBig = {true};
        recNote.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean atTop = !recNote.canScrollVertically(-1);

                // Animates only on a change of state. Scrolling down from the top gives atTop
                // false and isBig true, so the title shrinks and isBig becomes false. Further
                // scrolling does nothing until the list is back at the top.
                if (atTop && !isBig[0]) {
                    Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_big);
                    // Keeps the final scale after the animation ends instead of snapping back.
                    anim.setFillAfter(true);
                    getViewBinding().titleCreateNote.startAnimation(anim);
                    isBig[0] = true;
                } else if (!atTop && isBig[0]) {
                    Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.scale_small);
                    anim.setFillAfter(true);
                    getViewBinding().titleCreateNote.startAnimation(anim);
                    isBig[0] = false;
                }
            }
        });
    }


    /**
     * Requests notes for the single current pin code and reports the result only through the
     * subject.
     */
    private void updateNoteList() {
        List<String> pinCodes = new ArrayList<>();
        pinCodes.add(currentPinCode);
        PinCodeStringListBean listBean = new PinCodeStringListBean(pinCodes);
        accountManager.getNoteList(listBean, new KHAccountManager.ApiCallBack<ResponseBean<RecordModels>>() {
            @Override
            public void next(@NonNull ResponseBean<RecordModels> bean) {
                if (!isAdded()) return;
                if (bean.getCode() == Constant.URL_CODE) {
                    RecordModels data = bean.getData();
                    // Relies on RecordModels' equals; when it reports no change, neither the view
                    // model nor the local store is touched.
                    if (!data.equals(currentRecordModels)) {
                        homeViewModel.updateRecNoteData(data.getResults());
                        currentRecordModels = data;
                        // 更新本地数据
                        RecordModel.saveSendInSp(requireContext(), data.getResults(), currentPinCode);
                    }
                    // Emitted whether or not the data changed, so a waiting refresh still
                    // finishes.
                    if (!data.getResults().isEmpty()) {
                        subject.onNext(1);
                    } else {
                        subject.onNext(3);
                    }
                } else {
                    subject.onNext(2);
                    ToastUtil.messageToast(requireContext(), bean.getMessage());
                }
            }

            @Override
            public void error(@NonNull Throwable e) {
                if (!isAdded()) return;
                ToastUtil.errorToast(requireContext(), e);
                // A transport failure is reported as 2, the same as a non-success code, so the
                // screen falls back to cached notes or the network prompt.
                subject.onNext(2);
                e.printStackTrace();
            }
        });

    }

    /**
     * SUCCESS, and any state other than NON_SEND or NON_NETWORK, only shows the grid and leaves
     * its data alone.
     */
    private void changeHintStatus(LoadStateType status) {
        Context context = requireContext();
        if (status == LoadStateType.NON_SEND) {
            getViewBinding().recNote.setVisibility(View.GONE);
            getViewBinding().rlNoteHint.setVisibility(View.VISIBLE);
            getViewBinding().ivLoadingHint.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pic_create_note));
            getViewBinding().titleMainPageHint.setText(getString(R.string.create_your_note));
            getViewBinding().contentMainPageHint.setVisibility(View.VISIBLE);
            getViewBinding().contentMainPageHint.setText(getString(R.string.send_create_note_hint));
        } else if (status == LoadStateType.NON_NETWORK) {
            // Rereads the cache rather than using currentRecordModels, so the last list saved from
            // the server is what shows after a failure.
            List<RecordModel> localSendList = RecordModel.getLocalSendList(context, currentPinCode);
            if (localSendList.isEmpty()) {
                getViewBinding().recNote.setVisibility(View.GONE);
                getViewBinding().rlNoteHint.setVisibility(View.VISIBLE);
                getViewBinding().ivLoadingHint.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pic_network_fail));
                getViewBinding().titleMainPageHint.setText(getString(R.string.network_hint));
                // Hidden because an earlier NON_SEND state may have made it visible, and the
                // network prompt has only a title.
                getViewBinding().contentMainPageHint.setVisibility(View.GONE);
            } else {
                getViewBinding().recNote.setVisibility(View.VISIBLE);
                getViewBinding().rlNoteHint.setVisibility(View.GONE);
                homeViewModel.updateRecNoteData(localSendList);
            }
        } else {
            getViewBinding().recNote.setVisibility(View.VISIBLE);
            getViewBinding().rlNoteHint.setVisibility(View.GONE);
        }

    }

    private void showIndicator() {
        getViewBinding().indicatorSend.show();
        // Setting the flag on the activity window makes the whole screen ignore touches, not just
        // this fragment.
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    final void closeIndicator() {
        getViewBinding().indicatorSend.hide();
        // Clears only the touch-blocking flag set by showIndicator.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

}
