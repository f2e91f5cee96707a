/*
 * Edits the signed-in user's display name and profile photo. onCreate fills the form from the user
 * held by SettingViewModel, and the save button is enabled only when the name has changed or a
 * photo has been picked. Saving calls uploadPhoto. If a photo was picked, it copies, shrinks and
 * rotates the image, uploads it through IStorageService, then calls save with a download URI;
 * otherwise it calls save directly. save sends both values to IAuthService and closes the screen
 * on success. The gallery callback passes its result to these methods through newPhoto and
 * photoChanged.
 */
package com.elvitec.note.ui.login.setting;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elvitec.note.R;
import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.biz.network.CommonObserver;
import com.elvitec.note.databinding.ActivitySettingBinding;
import com.elvitec.note.manager.facade.IAuthService;
import com.elvitec.note.manager.facade.IStorageService;
import com.elvitec.note.utils.BitmapUtils;
import com.elvitec.note.utils.CommonSchedulers;
import com.elvitec.note.utils.FileUtils;
import com.elvitec.note.utils.LoadImageUtil;
import com.elvitec.note.utils.StringUtil;
import com.elvitec.note.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/nw/add/setting", name = "SettingActivity")
@AndroidEntryPoint
public class SettingActivity extends Hilt_SettingActivity {

    private static final String TAG = SettingActivity.class.getSimpleName();

    private SettingViewModel settingViewModel;
    /**
     * Set once a photo is picked and never reset, so from then on the save button stays enabled
     * whatever the name field holds.
     */
    private boolean photoChanged = false;
    /**
     * File URI of the local copy of the picked image. Null means no new photo, and uploadPhoto
     * then skips the upload.
     */
    private Uri newPhoto;

    /**
     * SettingActivity's own field, separate from the authService that BaseActivity receives. The
     * members injector fills both.
     */
    @Inject
    public IAuthService authService;

    @Inject
    public IStorageService storageService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.name));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        closeIndicator();

        UserModels.UserModel user = settingViewModel.getUser();
        // Stays empty when there is no user or no name, so any non-empty input then counts as a
        // change.
        String name = "";
        if (user != null) {
            name = user.getName();
            if (name != null) {
                getViewBinding().etSettingName.setText(name);
                getViewBinding().etSettingName.setHint(name);
            }
            Uri photo = null;
            String photoUrl = user.getPhotoUrl();
            // Without a photo URL the camera placeholder stays visible. With one, the placeholder
            // is swapped for the loaded image.
            if (photoUrl != null) {
                photo = Uri.parse(photoUrl);
                getViewBinding().ivSettingCamera.setVisibility(View.GONE);
                getViewBinding().ivSettingPhoto.setVisibility(View.VISIBLE);
                LoadImageUtil.setImageViewUri(getApplicationContext(), photo, getViewBinding().ivSettingPhoto, 15);
            }
        }

        final String finalName = name;

        // name changed
        getViewBinding().etSettingName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For an original name "Ann", typing "Anne" enables saving, while clearing the
                // field or retyping "Ann" disables it unless a photo was picked.
                changeButton((s != null && s.length() != 0) && !s.toString().equals(finalName));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // open gallery
        getViewBinding().clSettingCamera.setOnClickListener(view -> {
            imageLauncher.launch("image/*");
        });

        // upload the new photo if any, then save the profile
        getViewBinding().btnSettingSave.setOnClickListener(view -> {
            showIndicator();
            String enteredName = getViewBinding().etSettingName.getText().toString();
            // An unchanged name is passed on as null.
            String newName = enteredName.equals(finalName) ? null : enteredName;
            uploadPhoto(newName);
        });
    }

    private void uploadPhoto(String name) {
        if (newPhoto != null) {
            // The time in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            // When no suffix is found in the picked URI's path, ".png" is used.
            String suffix = FileUtils.getSuffix(newPhoto.getPath());
            if (suffix == null) {
                suffix = ".png";
            }
            String filename = (int) seconds + suffix;
            // The copy gives BitmapUtils a plain file path. The image is downscaled, rotated by
            // the angle getBitmapDegree reports and written out again, and that final URI is the
            // one uploaded.
            String path = createCopyAndReturnRealPath(newPhoto, filename);
            Bitmap bitmap = BitmapUtils.getSmallBitmap(path);
            int bitmapDegree = BitmapUtils.getBitmapDegree(path);
            bitmap = BitmapUtils.rotateBitmapByDegree(bitmap, bitmapDegree);
            Uri newUri = BitmapUtils.bitmap2Uri(this, bitmap, filename);
            // Remote path per user: for example, user id "u1", 1700000000 seconds and ".jpg" give
            // "u1/photo/1700000000.jpg", which encoding turns into "u1%2Fphoto%2F1700000000.jpg".
            String photoPath = authService.getUserId() + "/photo/" + seconds + suffix;
            String result = null;
            try {
                result = URLEncoder.encode(photoPath, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The profile URI is built locally by wrapping the encoded path between two string
            // resources. The value the upload emits is not used.
            Uri fileUri = Uri.parse(StringUtil.getString(R.string.photo_start) + result + StringUtil.getString(R.string.photo_end));
            Logger.t(TAG).d("newUri:%s, photoPath:%s, fileUri:%s", newUri.toString(), photoPath, fileUri.toString());
            // The profile is saved only after the upload emits. If the upload fails, the touch
            // block is lifted and nothing is saved, so the name change is not saved either.
            storageService.uploadFile(newUri, photoPath)
                    .compose(CommonSchedulers.io2main())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            save(name, fileUri);
                        }

                        @Override
                        public void onError(Throwable e) {
                            closeIndicator();
                            ToastUtil.errorToast(getApplicationContext(), e);
                        }
                    });
        } else {
            save(name, null);
        }
    }


    /**
     * Either argument may be null here: the name when it is unchanged, and photoUri when no photo
     * was picked.
     */
    private void save(String name, Uri photoUri) {
        authService.updateUserNameAndPhoto(name, photoUri)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<Object>() {

                    @Override
                    public void onNext(Object o) {
                        closeIndicator();
                        // The profile is refreshed before the screen closes, and onBackPressed
                        // here just finishes the activity.
                        initUserProfile();
                        ToastUtil.messageToast(getApplicationContext(), getString(R.string.save_success));
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeIndicator();
                        ToastUtil.errorToast(getApplicationContext(), e);
                    }
                });
    }

    private void showIndicator() {
        getViewBinding().indicatorSetting.show();
        getViewBinding().viewBlur.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until closeIndicator clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void closeIndicator() {
        getViewBinding().indicatorSetting.hide();
        getViewBinding().viewBlur.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void changeButton(boolean enable) {
        Button btn = getViewBinding().btnSettingSave;
        if (enable || photoChanged) {
            btn.setClickable(true);
            btn.setTextColor(getResources().getColor(R.color.white));
            btn.setBackground(getDrawable(R.drawable.shape_black_10));
        } else {
            // Disabling only makes the button unclickable and grey; its click listener stays
            // attached.
            btn.setClickable(false);
            btn.setTextColor(getResources().getColor(R.color.text_light));
            btn.setBackground(getDrawable(R.drawable.shape_grey_radius));
        }
    }

    /**
     * Registered in a field initialiser, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<String> imageLauncher = registerForActivityResult(
            new ImageContract(),
            uri -> {
                // A null URI means the picker closed without a choice, and the current state is
                // kept.
                if (uri == null) {
                    return;
                }
                // The picked content is resolved to a local file path. If that fails, the user is
                // told and nothing changes.
                final String path = FileUtils.getUriFromRemote(getApplicationContext(), uri);
                if (path == null) {
                    ToastUtil.messageToast(getApplicationContext(), getString(R.string.read_fail));
                    return;
                }
                final Uri newUri = Uri.fromFile(new File(path));
                if (newUri != null) {
                    newPhoto = newUri;
                    getViewBinding().ivSettingCamera.setVisibility(View.GONE);
                    getViewBinding().ivSettingPhoto.setVisibility(View.VISIBLE);
                    LoadImageUtil.setImageViewUri(getApplicationContext(), newPhoto, getViewBinding().ivSettingPhoto, 15);
                    photoChanged = true;
                    changeButton(true);
                }
            });

    /**
     * Copies the content behind uri into a fixed subdirectory of the external cache under
     * filename, overwriting any file with that name, and returns the copy's absolute path. It
     * returns null when there is no content resolver, when no stream opens or when an I/O error
     * occurs.
     */
    public String createCopyAndReturnRealPath(Uri uri, String filename) {
        final ContentResolver contentResolver = getContentResolver();
        if (contentResolver == null)
            return null;
        // Create file path inside app's external cache dir
        String filePath = getExternalCacheDir().getAbsolutePath() + File.separator + "dearxy";
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, filename);
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            if (inputStream == null)
                return null;
            try (OutputStream outputStream = new FileOutputStream(file)) {
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1. Try-with-resources closes both
                // streams even on error.
                while ((len = inputStream.read(buf)) > 0)
                    outputStream.write(buf, 0, len);
            }
        } catch (IOException ignore) {
            return null;
        }
        return file.getAbsolutePath();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled in onCreate acts like back and finishes the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * GetContent contract whose intent is started with FLAG_ACTIVITY_CLEAR_TASK.
     */
    static class ImageContract extends ActivityResultContracts.GetContent {

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, @NonNull String input) {
            return super.createIntent(context, input)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }
}
