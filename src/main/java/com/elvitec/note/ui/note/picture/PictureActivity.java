/*
 * Shows one picture and lets the user share it or send it to partners. The picture is either an
 * existing one, named by a URI string in the view model's query, or a new photo taken with the
 * camera when the query's URI is null. Both paths resolve the image file through getFile, which
 * names the file from the shared timestamp field, so that field decides which file every later
 * step touches. Sending reads and rotates the picture, uploads it through the storage service and
 * then records the note for the chosen partner codes. The load state LiveData drives a blocking
 * progress overlay and closes the activity on success.
 */
package com.elvitec.note.ui.note.picture;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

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
import com.elvitec.note.utils.BitmapUtils;
import com.elvitec.note.utils.CommonSchedulers;
import com.elvitec.note.utils.ToastUtil;
import com.elvitec.note.utils.sp.ListDataSave;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/nw/takepicture", name = "PictureActivity")
@AndroidEntryPoint
public class PictureActivity extends Hilt_PictureActivity {

    /**
     * Tag for log output and the fragment tag of the partner selection dialog.
     */
    private static final String TAG = "PictureActivity";

    /**
     * Request code for the camera permission request; onRequestPermissionsResult only acts on
     * results that carry this code.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 100;

    /**
     * Filled by Hilt injection; send reads the current user ID from it and stores it as the
     * storage ID token.
     */
    @Inject
    IAuthService authService;
    /**
     * Uploads the picture file in send; the observer on its result drives the load state.
     */
    @Inject
    IStorageService storageService;

    private PictureViewModel viewModel;
    private LoadStateViewModel loadStateViewModel;

    /**
     * Content URI of the picture currently shown, set either from the query string or from the
     * camera callback and read by send and shareImageUri; it stays null until one of those paths
     * has run.
     */
    private Uri uri;
    /**
     * Seconds since the epoch, used as the image file name and as the record timestamp. It is
     * parsed from the incoming file name in parseTimestamp; otherwise getFile fills it on first use
     * and keeps it, so later getFile calls return the same file. It is kept in the saved state, so
     * a screen recreated while the camera is open still names the photo's file.
     */
    private Integer timestamp;

    /**
     * Registered in a field initializer, so the launcher exists before the activity is created, as
     * registerForActivityResult requires. The camera writes to the URI passed to launch. On
     * success getUri rebuilds that same URI, because timestamp is already fixed, and publishes it
     * to the view model; a cancelled or failed capture closes the activity.
     */
    private final ActivityResultLauncher<Uri> mLauncherPictureCamera =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), saved -> {
                Logger.t(TAG).i("result:" + saved);
                if (saved) {
                    uri = getUri();
                    viewModel.updateUri(uri);
                } else {
                    finish();
                }
            });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("timestamp")) {
            timestamp = savedInstanceState.getInt("timestamp");
        }

        loadStateViewModel = new ViewModelProvider(this).get(LoadStateViewModel.class);
        viewModel = new ViewModelProvider(this).get(PictureViewModel.class);
        // Each URI string the view model emits, from its query at construction, is routed to
        // fetchPermission.
        viewModel.getStringUriMutableLiveData().observe(this, this::fetchPermission);
        setupActionBar();

        // Load state changes posted by send show or hide the blocking overlay and may finish the
        // activity.
        loadStateViewModel.getUploadStateTypeMutableLiveData().observe(this, this::showWaitToast);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (timestamp != null) {
            outState.putInt("timestamp", timestamp);
        }
    }

    /**
     * A null URI means a new photo must be taken. Otherwise the timestamp is parsed from the file
     * name before the URI is used, so that getFile in send resolves to the matching file; for
     * example, ".../1234.png" gives timestamp 1234.
     */
    private void fetchPermission(@Nullable String imageUri) {
        if (imageUri == null) {
            fetchCameraPermission();
        } else {
            parseTimestamp(imageUri);
            uri = Uri.parse(imageUri);
            viewModel.updateUri(uri);
        }
    }

    /**
     * With the permission already held, the camera starts at once; otherwise the answer arrives in
     * onRequestPermissionsResult, which starts it there.
     */
    private void fetchCameraPermission() {
        // Check if the Camera permission has been granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not yet granted, request it now
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_IMAGE_CAPTURE);
        } else {
            mLauncherPictureCamera.launch(getUri());
        }
    }

    /**
     * Takes the segment after the last slash, cuts it before its last dot and parses the rest as
     * an int, so "a/b/1234.png" gives 1234. The file name must be a plain integer followed by an
     * extension.
     */
    private void parseTimestamp(String imageUri) {
        String[] segments = imageUri.split("/");
        String fileName = segments[segments.length - 1];
        timestamp = Integer.parseInt(fileName.substring(0, fileName.lastIndexOf(".")));
    }

    /**
     * Builds the path under a fixed subfolder of the external cache directory, creating the folder
     * when it is absent, and names the file "<timestamp>.png". A timestamp is generated here only
     * while the field is still null, as current epoch seconds cast to int, so repeated calls in
     * one activity return the same file.
     */
    private File getFile() {
        String path = getExternalCacheDir().getAbsolutePath() + File.separator + "dearxy";
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdir();
        }

        if (timestamp == null) {
            timestamp = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        }
        final String fileName = timestamp + ".png";
        return new File(folder, fileName);
    }

    /**
     * Content URI of the image file, served through the app's FileProvider.
     */
    private Uri getUri() {
        final File imagePath = getFile();
        String applicationId = getApplicationContext().getPackageName();
        // The authority must match the one the FileProvider is registered under, here the package
        // name plus ".provider"; getUriForFile rejects files outside that provider's configured
        // paths.
        String authority = applicationId + ".provider";
        return FileProvider.getUriForFile(this, authority, imagePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied entry shows a toast and ends the activity; the camera starts only when
        // every entry is granted. An empty result array leaves the activity open without starting
        // the camera.
        if (requestCode == REQUEST_IMAGE_CAPTURE && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.need_permission), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            mLauncherPictureCamera.launch(getUri());
        }
    }

    /**
     * Runs only after the file upload succeeds. It reads the timestamp, file name, pin code and
     * type from the record that send stored in the FileStorageManager singleton, so send must have
     * set that record first, and posts the note for the given partner codes. The outcome is posted
     * to the load state as SUCCESS or FAIL.
     */
    private void uploadRecord(final FileStorageManager manager, List<String> codes) {
        NoteRecordBean sendRecord = manager.getSendRecord();

        // This local shadows the field; its value comes from the stored record, which send built
        // from the field.
        Integer timestamp = sendRecord.getTimestamp();
        String filePath = manager.getFileName();
        String pinCode = sendRecord.getPinCode();
        final RecordType type = sendRecord.getType();
        int typeInt = type.getVal();
        final String originFilePath = null;

        Logger.t(TAG).e(
                "[uploadTag] timestamp: %s, file path: %s, pin code: %s, type: %s, origin file path: %s",
                timestamp, filePath, pinCode, typeInt, originFilePath);
        KHAccountManager.getInstance()
                .uploadNote(timestamp, filePath, pinCode, typeInt, originFilePath, codes,
                        new KHAccountManager.ApiCallBack<ResponseBean<RecordModel>>() {
                            @Override
                            public void next(ResponseBean<RecordModel> recordModelResponseBean) {
                                Logger.t(TAG).i("code: ");
                                loadStateViewModel.updateAsyncUploadState(LoadStateType.SUCCESS);
                            }

                            @Override
                            public void error(Throwable throwable) {
                                throwable.printStackTrace();
                                loadStateViewModel.updateAsyncUploadState(LoadStateType.FAIL);
                            }
                        });
    }

    /**
     * Reads the InitCodeBean saved under fixed shared-preference names and returns its code, which
     * send uses as the sender's pin code. Throws NullPointerException with the given message when
     * no bean is stored.
     */
    private String getMyCodePin() {
        ListDataSave listDataSave = new ListDataSave(getApplicationContext(), "start_sp_name");
        InitCodeBean initCodeBean = listDataSave.getBean("start_sp_key", InitCodeBean.class);
        Objects.requireNonNull(initCodeBean, "initCodeBean is null");
        return initCodeBean.getCode();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // Returns early when the theme supplies no action bar.
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        //hide toolbar title
        actionBar.setTitle("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        final MenuInflater inflater = getMenuInflater();
        // The send and share items of this menu are handled in onOptionsItemSelected.
        inflater.inflate(R.menu.picture_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up closes the activity.
            case android.R.id.home:
                finish();
                break;
            case R.id.action_send:
                // Recipients are chosen by how many partners are stored locally.
                final List<UserModels.UserModel> localModels = UserModels.getLocalModels(getApplicationContext());

                // With no partners, the user gets a toast and is routed to "/nw/add" instead of
                // sending.
                if (localModels.isEmpty()) {
                    ToastUtil.messageToast(getApplicationContext(), getString(R.string.no_friend));
                    ARouter.getInstance().build("/nw/add").navigation();
                } else if (localModels.size() == 1) {
                    final UserModels.UserModel userModel = localModels.get(0);
                    final List<String> codes = new ArrayList<>();
                    codes.add(userModel.getCode());
                    send(codes);
                } else {
                    // With two or more partners, the dialog passes the selected codes to positive,
                    // which sends; negative leaves everything unchanged.
                    SelectPartnerFragment fragment = new SelectPartnerFragment(localModels, new SelectPartnerFragment.DialogListener() {
                        @Override
                        public void positive(List<String> codes) {
                            send(codes);
                        }

                        @Override
                        public void negative() {

                        }
                    });
                    fragment.show(getSupportFragmentManager(), TAG);
                }
                break;
            case R.id.action_share:
                shareImageUri();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares the current content URI through a chooser. FLAG_GRANT_READ_URI_PERMISSION lets the
     * receiving app read the FileProvider URI. The MIME type is always image/png, matching the
     * ".png" names that getFile produces.
     */
    private void shareImageUri() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/png");
        startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Order matters here. LOADING is posted first so the overlay blocks touches while the bitmap
     * is read from the current URI, rotated and handed to BitmapUtils.bitmap2Uri under getFile's
     * name. Then the record and the user ID are stored in the FileStorageManager singleton before
     * its file name is read, and uploadRecord reads that same record back after the upload.
     */
    private void send(List<String> codes) {
        try {
            loadStateViewModel.updateUploadState(LoadStateType.LOADING);
            Bitmap bmp = BitmapUtils.getBitmapFormUri(this, uri);
            File file = getFile();
            // The rotation is read from the file at getFile's path, which the timestamp field
            // locates, not from the URI itself.
            int degree = BitmapUtils.getBitmapDegree(file.getAbsolutePath());
            Logger.t(TAG).i("bitmap degree: %s" + degree);

            bmp = BitmapUtils.rotateBitmapByDegree(bmp, degree);

            BitmapUtils.bitmap2Uri(this, bmp, file.getName());

            FileStorageManager manager = FileStorageManager.getInstance();
            manager.setSendRecord(new NoteRecordBean(timestamp, getMyCodePin(), RecordType.ANDROID_DRAW));

            String userId = authService.getUserId();
            Logger.t(TAG).i("[storeCloudStorage] userId: %s", userId);
            manager.setIdToken(userId);
            String fileName = manager.getFileName();

            // onNext posts the record, whose outcome then posts SUCCESS, which makes showWaitToast
            // close the activity. onError posts FAIL, which hides the overlay and shows a toast but
            // keeps the activity open so the user can send again.
            storageService.uploadFile(uri, fileName)
                    .compose(CommonSchedulers.io2main())
                    .subscribe(new CommonObserver<Object>() {
                        @Override
                        public void onNext(Object object) {
                            uploadRecord(manager, codes);
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadStateViewModel.updateUploadState(LoadStateType.FAIL);
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            // FAIL hides the overlay, gives touches back and says the send failed.
            loadStateViewModel.updateUploadState(LoadStateType.FAIL);
        }
    }

    /**
     * LOADING shows the overlay and sets FLAG_NOT_TOUCHABLE so the window ignores touches during
     * the upload; every other state removes both. SUCCESS also shows a centred toast and finishes
     * the activity, while FAIL shows a centred toast and stays.
     */
    private void showWaitToast(@NonNull LoadStateType type) {
        RelativeLayout progressBar = getViewBinding().progressBar1;
        if (type == LoadStateType.LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            if (type == LoadStateType.SUCCESS) {
                Toast toast = Toast.makeText(this, getString(R.string.send_success), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                finish();
            } else if (type == LoadStateType.FAIL) {
                Toast toast = Toast.makeText(this, getString(R.string.send_fail), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
}
