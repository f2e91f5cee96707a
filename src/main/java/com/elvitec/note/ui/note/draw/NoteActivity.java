/*
 * Hosts the note drawing screen and sends the finished drawing to partners. The custom action
 * bar's send button picks recipients from locally saved partners. saveNote then waits on the view
 * model's record and calls sendNote, which uploads the drawing file through storageService and, on
 * success, registers the note with accountManager for the recipient codes. Upload progress flows
 * through LoadStateViewModel into showWaitToast, which blocks touches while loading and closes the
 * screen on success. The FileStorageManager singleton carries the record and file name from
 * sendNote to uploadRecord.
 */
package com.elvitec.note.ui.note.draw;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvitec.note.R;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.bean.RecordType;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.bean.enums.LoadStateType;
import com.elvitec.note.bean.request.NoteRecordBean;
import com.elvitec.note.biz.network.CommonObserver;
import com.elvitec.note.common.LoadStateViewModel;
import com.elvitec.note.manager.FileStorageManager;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.manager.facade.IStorageService;
import com.elvitec.note.ui.dialog.partner.SelectPartnerFragment;
import com.elvitec.note.ui.home.HomeFragment;
import com.elvitec.note.ui.note.draw.notedraw.NoteDrawFragment;
import com.elvitec.note.utils.CommonSchedulers;
import com.elvitec.note.utils.ToastUtil;
import com.elvitec.note.utils.sp.ListDataSave;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/nw/note", name = "NoteActivity")
@AndroidEntryPoint
public class NoteActivity extends Hilt_NoteActivity {
    private static final String TAG = HomeFragment.class.getSimpleName();
    @Inject
    IAuthService authService;
    @Inject
    KHAccountManager accountManager;
    @Inject
    IStorageService storageService;
    /**
     * This view model is scoped to the activity, so it is a different instance from the one
     * NoteFragment obtains with its own ViewModelProvider(this).
     */
    private NoteViewModel viewModel;
    /**
     * Holds the upload state that showWaitToast renders.
     */
    private LoadStateViewModel loadStateViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadStateViewModel = new ViewModelProvider(this).get(LoadStateViewModel.class);
        viewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        setupActionBar();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setElevation(0);
        // With DISPLAY_SHOW_CUSTOM as the only option, the custom layout replaces the title and
        // home icon.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.note_actionbar_layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start. setOnClickListener replaces the earlier listeners rather than
        // stacking more.
        actionBarOperation();
    }


    private void actionBarOperation() {
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar, neither back nor send gets a listener.
        if (actionBar == null) {
            return;
        }
        View customAppBar = actionBar.getCustomView();
        ImageView back = customAppBar.findViewById(R.id.action_bar_back);
        ImageView send = customAppBar.findViewById(R.id.action_bar_send);
        back.setOnClickListener(view -> finish());
        send.setOnClickListener(view -> {
            List<UserModels.UserModel> userModels = UserModels.getLocalModels(getApplicationContext());
            // With no partners, the user gets a prompt and the add-partner route opens instead of
            // a send.
            if (userModels.isEmpty()) {
                //show toast add partner
                ToastUtil.messageToast(getApplicationContext(), getString(R.string.no_friend));
                ARouter.getInstance().build("/nw/add").navigation();
            } else if (userModels.size() == 1) {
                UserModels.UserModel userModel = userModels.get(0);
                List<String> codes = new ArrayList<>();
                codes.add(userModel.getCode());
                saveNote(codes);
            } else {
                //PartnerSelectFragment
                SelectPartnerFragment fragment = new SelectPartnerFragment(userModels,new SelectPartnerFragment.DialogListener() {
                    @Override
                    public void positive(List<String> codes) {
                        saveNote(codes);
                    }

                    @Override
                    public void negative() {

                    }
                });
                fragment.show(getSupportFragmentManager(), TAG);
            }
        });
    }

    /**
     * Sending waits on the record LiveData. observe delivers the current value at once if one is
     * set, so sendNote runs only when the view model holds a RecordModel. It runs once per send:
     * the observer removes itself, and a later send replaces the earlier observers.
     */
    final void saveNote(List<String> codes) {
        viewModel.getRecordModelMutableLiveData().observe(this, recordModel -> {
            viewModel.getRecordModelMutableLiveData().removeObservers(this);
            sendNote(recordModel, codes);
        });
        // From here on, upload state changes drive the progress overlay and the result toast.
        loadStateViewModel.getUploadStateTypeMutableLiveData().removeObservers(this);
        loadStateViewModel.getUploadStateTypeMutableLiveData().observe(this, this::showWaitToast);
    }

    private void sendNote(@NonNull RecordModel record, List<String> codes) {
        // LOADING is set first, so the overlay and the touch block appear before the drawing is
        // read.
        loadStateViewModel.updateUploadState(LoadStateType.LOADING);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (host == null) return;
        // This cast treats the nav host's first child as the NoteFragment that holds the drawing.
        NoteFragment fragment = (NoteFragment) host.getChildFragmentManager().getFragments().get(0);
        NoteDrawFragment drawFragment = fragment.getNoteDrawFragment();
        // The uploaded drawing comes from the canvas fragment; record only supplies the origin
        // path that gets logged.
        Uri uri = drawFragment.getNoteSaveData();
        int secondsSinceEpoch = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        FileStorageManager manager = FileStorageManager.getInstance();
        String codeLocal = getMyCodePin();
        NoteRecordBean bean = new NoteRecordBean(secondsSinceEpoch, codeLocal, RecordType.ANDROID_DRAW);
        // The bean is stored on the singleton manager, and uploadRecord later reads it back from
        // there.
        manager.setSendRecord(bean);
        Logger.t(TAG).e("[uploadTag] timestamp: %s, pin code: %s, origin file path: %s",
                secondsSinceEpoch,
                codeLocal,
                record.getOriginFile());
        String userId = authService.getUserId();
        Logger.t(TAG).i("[storeCloudStorage] userId: %s", userId);
        // The record and user id are set on the manager before getFileName is read, and
        // uploadRecord reads getFileName again from the same manager.
        manager.setIdToken(userId);
        String filePath = manager.getFileName();
        storageService.uploadFile(uri, filePath)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // SUCCESS or FAIL is posted once uploadRecord has registered the note, so
                        // showWaitToast closes the screen only then.
                        uploadRecord(manager, codes);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure uploadRecord is skipped, and the screen stays open with a
                        // toast.
                        loadStateViewModel.updateUploadState(LoadStateType.FAIL);
                    }
                });
    }


    /**
     * Reads this device's own code from the "start_sp_name" store. When no InitCodeBean is saved
     * under "start_sp_key", it throws NullPointerException with "initCodeBean is null", and the
     * exception propagates out of sendNote.
     */
    private String getMyCodePin() {
        ListDataSave save = new ListDataSave(getApplicationContext(), "start_sp_name");
        InitCodeBean initCodeBean = save.getBean("start_sp_key", InitCodeBean.class);
        Objects.requireNonNull(initCodeBean, "initCodeBean is null");
        return initCodeBean.getCode();
    }

    /**
     * Registers the uploaded file as a note for the recipient codes. It uses the timestamp, pin
     * code and type that sendNote stored, plus the manager's current file name. The outcome is
     * posted as SUCCESS or FAIL, from whichever thread the callback runs on.
     */
    private void uploadRecord(FileStorageManager manager, List<String> codes) {
        NoteRecordBean sendRecord = manager.getSendRecord();
        Integer time = sendRecord.getTimestamp();
        String filePath = manager.getFileName();
        String codePin = sendRecord.getPinCode();
        int type = sendRecord.getType().getVal();
        Logger.t(TAG).e("[uploadTag] timestamp: %s, file path: %s, pin code: %s, type: %s, origin file path: %s",
                time,
                filePath,
                codePin,
                type,
                null);
        // The null fifth argument matches the null origin file path logged just above.
        accountManager.uploadNote(time, filePath, codePin, type, null, codes,new KHAccountManager.ApiCallBack<ResponseBean<RecordModel>>() {
            @Override
            public void next(ResponseBean<RecordModel> result) {
                Logger.t(TAG).i("code: ");
                loadStateViewModel.updateAsyncUploadState(LoadStateType.SUCCESS);
            }

            @Override
            public void error(Throwable e) {
                e.printStackTrace();
                loadStateViewModel.updateAsyncUploadState(LoadStateType.FAIL);
            }
        });
    }

    /**
     * Any state other than LOADING hides the overlay and restores touches. SUCCESS also shows a
     * toast and closes the screen, FAIL shows a toast and stays open, and any other state only
     * hides the overlay.
     */
    private void showWaitToast(LoadStateType state) {
        RelativeLayout progressBarHolder = getViewBinding().progressBar1;
        if (state == LoadStateType.LOADING) {
            progressBarHolder.setVisibility(View.VISIBLE);
            // FLAG_NOT_TOUCHABLE stops the window from receiving touches, so send can't be pressed
            // again during the upload.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            progressBarHolder.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (state == LoadStateType.SUCCESS) {
                Toast toast = Toast.makeText(this, getString(R.string.send_success), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                finish();
            } else if (state == LoadStateType.FAIL) {
                Toast toast = Toast.makeText(this, getString(R.string.send_fail), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
}
