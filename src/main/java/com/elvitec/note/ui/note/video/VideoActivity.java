/*
 * Lets the user record a short video with the camera, or take a video URI passed in through
 * VideoViewModel, then shows a thumbnail and, on the Send menu item, clips, compresses and uploads
 * it as a note to one or more partners. onCreate fills the FileStorageManager singleton's send
 * record, and the view model's URI then decides between asking for camera permissions and copying
 * the given video into the recording file. startUpload clips the video and compresses it on a
 * background thread, and the PublishSubject carries the finish signal back so recipients can be
 * picked, the compressed file and thumbnail uploaded together, and the note record posted. Upload
 * state flows through LoadStateViewModel to showWaitToast, which ends the activity on success or
 * failure. One seconds-based timestamp names every file: for 1000 they are 1000Read.mp4,
 * crop1000.mp4, 1000.mp4 and 1000.png.
 */
package com.elvitec.note.ui.note.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.elvitec.note.R;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.bean.RecordType;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.bean.enums.LoadStateType;
import com.elvitec.note.bean.request.NoteRecordBean;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.biz.network.CommonObserver;
import com.elvitec.note.common.LoadStateViewModel;
import com.elvitec.note.manager.FileStorageManager;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.manager.facade.IStorageService;
import com.elvitec.note.ui.dialog.partner.SelectPartnerFragment;
import com.elvitec.note.utils.CommonSchedulers;
import com.elvitec.note.utils.LoadImageUtil;
import com.elvitec.note.utils.ToastUtil;
import com.elvitec.note.utils.VideoUtils;
import com.orhanobut.logger.Logger;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/nw/takevideo", name = "VideoActivity")
@AndroidEntryPoint
public class VideoActivity extends Hilt_VideoActivity {

    private static final String TAG = VideoActivity.class.getSimpleName();

    /**
     * Request code for the camera and microphone permission request; onRequestPermissionsResult
     * ignores results that carry any other code.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 101;

    private VideoViewModel viewModel;
    private LoadStateViewModel loadStateViewModel;
    /**
     * Signals that compression finished: compressVideo's progress listener emits 1 on its worker
     * thread, and the observer added in startUpload continues the send from there.
     */
    private final PublishSubject<Integer> subject = PublishSubject.create();
    /**
     * Content URI of the thumbnail PNG made by showVideo; it is null until a thumbnail exists and
     * is later uploaded alongside the compressed video.
     */
    private Uri imageUri;
    /**
     * Seconds since the epoch, set once in onCreate and used as the base name of every file this
     * screen creates and as the note's timestamp. It is kept in the saved state, so a screen
     * recreated while the camera records still names the same files.
     */
    private Integer timestamp;

    @Inject
    IAuthService authService;
    @Inject
    IStorageService storageService;

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, as the Activity Result API requires; the callback only logs the boolean the camera
     * app returns.
     */
    private final ActivityResultLauncher<Uri> mLauncherVideoCamera =
            registerForActivityResult(new VideoResultLauncher(),
                    result -> Logger.t(TAG).i("result:" + result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadStateViewModel = new ViewModelProvider(this).get(LoadStateViewModel.class);
        viewModel = new ViewModelProvider(this).get(VideoViewModel.class);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.action_menu_video));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Must run before startUpload, which reads and extends the send record stored here; Hilt
        // has already injected authService during super.onCreate.
        setManager();

        if (savedInstanceState != null && savedInstanceState.containsKey("timestamp")) {
            timestamp = savedInstanceState.getInt("timestamp");
        }
        if (timestamp == null) {
            // Milliseconds are truncated to whole seconds and narrowed to int, so 1,234,567,890 ms
            // becomes 1,234,567.
            timestamp = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        }

        // A non-null string is copied into the recording file under external cache and shown from
        // there. fetchCameraPermission runs only when the LiveData is given a null value, because
        // LiveData does not call observers before a value is set.
        viewModel.getStringUriMutableLiveData().observe(this, uriString -> {
            if (uriString == null) {
                fetchCameraPermission();
            } else {
                Uri uri = Uri.parse(uriString);
                Uri recordingUri = getUri();
                copyUriToFile(uri, recordingUri);
                showVideo(recordingUri);
            }
        });

        // Every upload state change drives the overlay, touch blocking, result toast and finish in
        // showWaitToast.
        loadStateViewModel.getUploadStateTypeMutableLiveData()
                .observe(this, this::showWaitToast);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("timestamp", timestamp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_VIDEO_CAPTURE) {
            // An empty grantResults, as when the request is interrupted, closes the screen.
            // Otherwise the request counts as granted only if every entry is PERMISSION_GRANTED,
            // and a single denial shows a toast and closes the screen.
            if (grantResults.length > 0) {
                boolean allGranted = true;
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    // The camera writes straight into the FileProvider URI of getFile, which is
                    // the same file cropVideo later reads.
                    mLauncherVideoCamera.launch(getUri());
                } else {
                    Toast.makeText(this, getString(R.string.need_permission), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancel, closes the screen.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        Uri videoUri;
        if (data == null) {
            // With no result intent, the video is taken to be in the file whose URI getUri hands
            // out.
            videoUri = getUri();
        } else {
            videoUri = data.getData();
            if (videoUri == null) {
                finish();
                return;
            }
        }
        showVideo(videoUri);
    }

    private void setManager() {
        FileStorageManager fileStoreManager = FileStorageManager.getInstance();
        String pinCode = InitCodeBean.getMyCodePin(getApplicationContext());
        RecordType type = RecordType.VIDEO;

        // The record starts with only the sender's pin code and the VIDEO type; startUpload adds
        // the timestamp before uploadRecord reads it back.
        NoteRecordBean sendRecord = new NoteRecordBean();
        sendRecord.setPinCode(pinCode);
        sendRecord.setType(type);
        fileStoreManager.setSendRecord(sendRecord);

        String idToken = authService.getUserId();
        Logger.t(TAG).i("[storeCloudStorage] userId: %s", idToken);
        fileStoreManager.setIdToken(idToken);
    }

    private void fetchCameraPermission() {
        // Ask for both permissions unless both are already granted
        if (ContextCompat.checkSelfPermission(VideoActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(VideoActivity.this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(VideoActivity.this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            }, REQUEST_VIDEO_CAPTURE);
        } else {
            // Both permissions are already held, so recording starts without a prompt.
            mLauncherVideoCamera.launch(getUri());
        }
    }

    private void showVideo(Uri videoUri) {
        Logger.t(TAG).d("local uri: %s", videoUri.toString());
        // The thumbnail is named after the timestamp, for example 1000.png; when VideoUtils
        // returns null, the preview and logo stay unchanged.
        imageUri = VideoUtils.getVideoThumbnailUri(this, videoUri, timestamp + ".png");
        if (imageUri == null) {
            return;
        }
        LoadImageUtil.setImageViewUri(getApplicationContext(), imageUri,
                getViewBinding().ivVideo, 1);
        getViewBinding().ivLogo.setVisibility(View.VISIBLE);
    }

    /**
     * Called from the Send menu item. Order matters here: cropVideo runs synchronously and returns
     * the path that compressVideo reads, while compression runs on its own thread and writes to
     * filesDir/photo/<timestamp>.mp4.
     */
    private void startUpload() {
        // A tap while the compression overlay shows is ignored, so one send compresses and posts
        // once.
        if (getViewBinding().clCompressProgress.getVisibility() == View.VISIBLE) {
            return;
        }
        showCompressLoading(LoadStateType.LOADING);
        // cropVideo returns a plain path, either to the clipped file or to the original recording.
        Uri cropVideoUri = Uri.parse(cropVideo("crop" + timestamp + ".mp4"));
        File file = getVideoFile(timestamp + ".mp4");
        String compressVideoPath = file.getAbsolutePath();
        Logger.t(TAG).d("cropUri: %s, compressUrl: %s", cropVideoUri.toString(), file.toString());

        // Emitted once compression has finished
        subject.subscribe(new CommonObserver<Integer>() {
            @Override
            public void onNext(Integer code) {
                // onNext arrives on the compression thread, so the view changes and the dialog
                // must be moved to the main thread.
                runOnUiThread(() -> {
                    showCompressLoading(LoadStateType.SUCCESS);
                    FileStorageManager fileStoreManager = FileStorageManager.getInstance();
                    NoteRecordBean sendRecord = fileStoreManager.getSendRecord();
                    sendRecord.setTimestamp(timestamp);
                    fileStoreManager.setSendRecord(sendRecord);
                    getFriendList(file, imageUri);
                });
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.errorToast(getApplicationContext(), e);
                e.printStackTrace();
            }
        });
        compressVideo(cropVideoUri, compressVideoPath);
    }

    /**
     * Chooses recipients from the locally stored partner list. With none, it shows a toast and
     * routes to "/nw/add" while this screen stays open; with exactly one, it sends directly; with
     * more, it opens SelectPartnerFragment, where cancelling closes the screen.
     */
    private void getFriendList(File originFile, Uri imageUri) {
        List<UserModels.UserModel> userModels = UserModels.getLocalModels(getApplicationContext());
        if (userModels.isEmpty()) {
            ToastUtil.messageToast(getApplicationContext(), getString(R.string.no_friend));
            ARouter.getInstance().build("/nw/add")
                    .navigation();
        } else if (userModels.size() == 1) {
            UserModels.UserModel model = userModels.get(0);
            List<String> pinCodes = new ArrayList<>();
            pinCodes.add(model.getCode());
            send(originFile, imageUri, pinCodes);
        } else {
            new SelectPartnerFragment(userModels, new SelectPartnerFragment.DialogListener() {
                @Override
                public void positive(List<String> pinCodes) {
                    send(originFile, imageUri, pinCodes);
                }

                @Override
                public void negative() {
                    finish();
                }
            }).show(getSupportFragmentManager(), TAG);
        }
    }

    // Clips the recording to its first 15 seconds; falls back to the original file
    private String cropVideo(String cropFileName) {
        // The clip target is, for example, filesDir/photo/crop1000.mp4 for timestamp 1000, and the
        // source is the recording in external cache.
        File file = getVideoFile(cropFileName);
        String outputPath = file.getAbsolutePath();
        File originFile = getFile();

        try {
            if (VideoUtils.clip(originFile.getPath(), outputPath,
                    0, Constant.TIME_LIMIT)) {
                ToastUtil.messageToast(getApplicationContext(),
                        getString(R.string.crop_video_tip));
                return outputPath;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached when clip returns false or throws; the unclipped recording is then compressed
        // instead.
        return originFile.getPath();
    }

    private void compressVideo(Uri input, String outputPath) {
        // VideoProcessor runs on a new thread because process() blocks until it is done; an
        // exception posts FAIL, which says so and closes the screen.
        new Thread(() -> {
            try {
                VideoProgressListener videoProgressListener = progress -> {
                    // The progress value is scaled by 100 for the bar, so 0.5 shows as 50; only a
                    // value exactly equal to 1 emits on the subject.
                    getViewBinding().compressProgressBar.setProgress((int) (progress * 100));
                    if (progress == 1)
                        subject.onNext(1);
                };
                // The output width is fixed at 600 and the height keeps the source aspect ratio: a
                // 1920x1080 source gives a ratio of 1.777… and a height of (int) 337.5 = 337,
                // while 1080x1920 gives 1066.
                int width = 600;
                float ratio = getRatio(input);
                int height = (int) (width / ratio);

                VideoProcessor.processor(VideoActivity.this)
                        .input(input)
                        .output(outputPath)
                        .outWidth(width)
                        .outHeight(height)
                        .progressListener(videoProgressListener)
                        .process();

            } catch (Exception e) {
                e.printStackTrace();
                loadStateViewModel.updateAsyncUploadState(LoadStateType.FAIL);
            }
        }).start();
    }

    /**
     * Divides width by height from the stream metadata; casting to float before the division keeps
     * the fraction. The retriever is released afterwards, also when reading throws.
     */
    private float getRatio(Uri videoUri) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, videoUri);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return (float) Integer.parseInt(width) / Integer.parseInt(height);
        } finally {
            retriever.release();
        }
    }

    /**
     * originFile is the compressed video file and imageUri is the thumbnail URI. The compressed
     * file goes to the manager's origin file name and the thumbnail goes to its file name.
     */
    private void send(File originFile, Uri imageUri, List<String> pinCodes) {
        FileStorageManager fileStoreManager = FileStorageManager.getInstance();
        String filePath = fileStoreManager.getFileName();
        String originFilePath = fileStoreManager.getOriginFileName();
        // Setting LOADING makes showWaitToast show the overlay and block touches until SUCCESS or
        // FAIL arrives.
        loadStateViewModel.updateAsyncUploadState(LoadStateType.LOADING);

        // The compressed file lives under filesDir/photo, so the FileProvider configuration must
        // cover that folder, or getUriForFile throws IllegalArgumentException.
        Uri originFileUri = file2Uri(originFile);
        Observable<String> originUpload = storageService.uploadFile(originFileUri, originFilePath)
                .compose(CommonSchedulers.io2main());
        Observable<String> fileUpload = storageService.uploadFile(imageUri, filePath)
                .compose(CommonSchedulers.io2main());

        // combineLatest emits only after both uploads have emitted; an error from either, or an
        // empty storage name, ends the screen with the failure toast.
        Observable.combineLatest(
                originUpload, fileUpload,
                (originResult, fileResult) -> !TextUtils.isEmpty(originResult) && !TextUtils.isEmpty(fileResult)
        ).compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<Object>() {
            @Override
            public void onNext(Object object) {
                if (Boolean.TRUE.equals(object)) {
                    uploadRecord(pinCodes);
                } else {
                    loadStateViewModel.updateAsyncUploadState(LoadStateType.FAIL);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadStateViewModel.updateAsyncUploadState(LoadStateType.FAIL);
            }
        });
    }

    /**
     * Posts the note record. The sender pin, type and timestamp come from the send record built in
     * setManager and startUpload, the storage names come from FileStorageManager, and pinCodes are
     * the chosen recipients. Success or failure is reported through loadStateViewModel, which then
     * closes the screen.
     */
    private void uploadRecord(List<String> pinCodes) {
        FileStorageManager fileStoreManager = FileStorageManager.getInstance();
        String filePath = fileStoreManager.getFileName();
        String originFilePath = fileStoreManager.getOriginFileName();
        NoteRecordBean sendRecord = fileStoreManager.getSendRecord();
        // This local timestamp shadows the field but holds the same value, because startUpload
        // copied the field into the send record.
        Integer timestamp = sendRecord.getTimestamp();
        String pinCode = sendRecord.getPinCode();
        int type = sendRecord.getType().getVal();

        Logger.t(TAG).e("[uploadTag] timestamp: %s, file path: %s, pin code: %s, type: %s, " +
                        "origin file path: %s", timestamp,
                filePath, pinCode, type, originFilePath);

        KHAccountManager.getInstance().uploadNote(timestamp, filePath, pinCode,
                type, originFilePath,
                pinCodes, new KHAccountManager.ApiCallBack<ResponseBean<RecordModel>>() {
                    @Override
                    public void next(ResponseBean<RecordModel> bean) {
                        loadStateViewModel.updateAsyncUploadState(LoadStateType.SUCCESS);
                        Logger.t(TAG).i("code: ");
                    }

                    @Override
                    public void error(Throwable e) {
                        loadStateViewModel.updateAsyncUploadState(LoadStateType.FAIL);
                        // The callback runs off the main thread, where a toast cannot be made.
                        runOnUiThread(() -> ToastUtil.errorToast(getApplicationContext(), e));
                        e.printStackTrace();
                    }
                });
    }

    private File getFile() {
        // The recording file sits in a dearxy folder under external cache, for example
        // 1000Read.mp4, and the folder is created on first use.
        File folder = new File(getExternalCacheDir().getAbsolutePath() + File.separator + "dearxy");
        if (!folder.exists()) {
            folder.mkdir();
        }

        String fileName = timestamp + "Read.mp4";
        return new File(folder, fileName);
    }

    private Uri getUri() {
        File file = getFile();
        // The authority is the package name plus ".provider"; it must match the FileProvider
        // authority declared for the app, or getUriForFile throws IllegalArgumentException.
        String authority = getApplicationContext().getPackageName() + ".provider";
        return FileProvider.getUriForFile(this, authority, file);
    }

    private Uri file2Uri(File file) {
        String authority = getApplicationContext().getPackageName() + ".provider";
        return FileProvider.getUriForFile(this, authority, file);
    }

    /**
     * Only builds the path under filesDir/photo, creating the folder if needed; the file itself is
     * written later by clip or by the compressor.
     */
    private File getVideoFile(String fileName) {
        File folder = new File(this.getFilesDir() + "/photo/");
        if (!folder.exists()) {
            folder.mkdir();
        }
        return new File(folder, fileName);
    }

    /**
     * Copies srcUri's bytes into dstUri in 1 KB chunks, with both streams closed by
     * try-with-resources. A null stream on either side returns without copying, and I/O errors are
     * only printed.
     */
    private void copyUriToFile(Uri srcUri, Uri dstUri) {
        try (InputStream inputStream = getContentResolver().openInputStream(srcUri)) {
            if (inputStream == null) {
                return;
            }
            try (OutputStream outputStream = getContentResolver().openOutputStream(dstUri)) {
                if (outputStream == null) {
                    return;
                }
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * LOADING shows the compression overlay and SUCCESS hides it; other states leave it as it is.
     */
    private void showCompressLoading(LoadStateType loadState) {
        ConstraintLayout layout = getViewBinding().clCompressProgress;
        if (loadState == LoadStateType.LOADING) {
            layout.setVisibility(View.VISIBLE);
        } else if (loadState == LoadStateType.SUCCESS) {
            layout.setVisibility(View.GONE);
        }
    }

    private void showWaitToast(LoadStateType loadState) {
        RelativeLayout layout = getViewBinding().rlUploadProgress;
        if (loadState == LoadStateType.LOADING) {
            layout.setVisibility(View.VISIBLE);
            // While the upload runs, the window ignores touches, so taps cannot reach the screen
            // or the Send item again.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            layout.setVisibility(View.GONE);
            // Any state other than LOADING restores touch, and only SUCCESS and FAIL also show a
            // toast and finish.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (loadState == LoadStateType.SUCCESS) {
                Toast toast = Toast.makeText(this,
                        getString(R.string.send_success), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                finish();
            } else if (loadState == LoadStateType.FAIL) {
                Toast toast = Toast.makeText(this,
                        getString(R.string.send_fail), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A single action-bar item without an id; tapping it starts the whole crop, compress and
        // send sequence.
        menu.add(getString(R.string.title_send))
                .setOnMenuItemClickListener(item -> {
                    startUpload();
                    return true;
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closes directly without calling super.
        finish();
    }

    // Limits the recording to 15 seconds and 100 MB
    static class VideoResultLauncher extends ActivityResultContracts.TakeVideo {

        @Override
        public Intent createIntent(@NonNull Context context, @NonNull Uri input) {
            // EXTRA_SIZE_LIMIT is passed as a long: BYTES_LIMIT is 104,857,600 bytes.
            return super.createIntent(context, input)
                    .putExtra(MediaStore.EXTRA_DURATION_LIMIT, Constant.TIME_LIMIT)
                    .putExtra(MediaStore.EXTRA_SIZE_LIMIT, Constant.BYTES_LIMIT);
        }

    }
}
