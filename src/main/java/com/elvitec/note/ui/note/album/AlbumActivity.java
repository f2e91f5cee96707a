/*
 * Lets the user pick an image or video from device storage and hands it to the matching capture
 * screen. onCreate checks the read-storage permission and requests it if needed. Once it is
 * granted, choiceFromAlbum opens a system content picker and onActivityResult routes the returned
 * URI. Images are copied into the external cache, shrunk, rotated and saved again as a new Uri
 * before navigating, while videos are forwarded as their original URI string. The activity
 * finishes after routing or when permission is refused.
 */
package com.elvitec.note.ui.note.album;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvitec.note.R;
import com.elvitec.note.ui.note.picture.PictureQuery;
import com.elvitec.note.ui.note.video.VideoQuery;
import com.elvitec.note.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/nw/album", name = "AlbumActivity")
@AndroidEntryPoint
public class AlbumActivity extends Hilt_AlbumActivity {
    private static final String TAG = AlbumActivity.class.getSimpleName();
    /**
     * The permission request and the picker launch share this request code, and onActivityResult
     * does not check it.
     */
    private final static int REQUEST_IMAGE_ALBUM = 102;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchAlbumPermission();

    }

    @SuppressLint("InlinedApi")
    private void fetchAlbumPermission() {
        // If the permission is already granted the picker opens at once; otherwise it opens later
        // from onRequestPermissionsResult.
        int albumPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (albumPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_IMAGE_ALBUM);
        } else {
            choiceFromAlbum();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_IMAGE_ALBUM:
                // An empty result, which Android delivers when the request is interrupted, neither
                // opens the picker nor finishes, so this screen stays open.
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        // A single denial is enough to show a toast and close the activity, so the
                        // picker opens only when every requested permission was granted.
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(this, getString(R.string.need_permission), Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                    }
                    choiceFromAlbum();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent, as when the picker is closed without a choice, closes the activity.
        // resultCode is never consulted.
        if (intent == null) {
            finish();
            return;
        }

        Uri data = intent.getData();
        // An intent without a Uri returns here without finishing the activity.
        if (data == null) {
            return;
        }

        // Seconds since the epoch name the cached copy. toSeconds truncates, so 1,999 ms becomes
        // 1.
        int secondsSinceEpoch = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // The media kind is chosen by substring. Text containing "image" is tested first, so a URI
        // containing both words takes the picture path, and a URI containing neither does nothing.
        if (data.toString().contains("image")) {
            String name = secondsSinceEpoch + ".png";
            // The picture is read from a local file copy so BitmapUtils can work on a path. It is
            // then rotated by the angle getBitmapDegree reports for that file and saved again
            // under the same name through bitmap2Uri.
            String path = createCopyAndReturnRealPath(data, name);
            Bitmap bitmap = BitmapUtils.getSmallBitmap(path);
            bitmap = BitmapUtils.rotateBitmapByDegree(bitmap, BitmapUtils.getBitmapDegree(path));
            Uri pictureUri = BitmapUtils.bitmap2Uri(this, bitmap, name);
            PictureQuery photoQuery = new PictureQuery(pictureUri.toString());
            // The rebuilt Uri string travels to the "/nw/takepicture" route wrapped in a
            // PictureQuery under the key "picUri".
            ARouter.getInstance().build("/nw/takepicture").withObject("picUri", photoQuery).navigation();
            finish();
        } else if (data.toString().contains("video")) {
            // Videos are not copied; the picker's own URI string is forwarded under "videoUri".
            VideoQuery videoQuery = new VideoQuery(data.toString());
            ARouter.getInstance().build("/nw/takevideo").withObject("videoUri", videoQuery).navigation();
            finish();

        }
    }


    /**
     * Copies the content at uri into a file called name inside the "dearxy" folder and returns its
     * absolute path. It returns null when there is no resolver, when the stream can't be opened,
     * or when any read or write throws. A file that already has the same name is overwritten.
     */
    public String createCopyAndReturnRealPath(@NonNull Uri uri, String name) {
        final ContentResolver contentResolver = getContentResolver();
        if (contentResolver == null)
            return null;

        // Create file path inside app's external cache dir
        String filePath = getExternalCacheDir().getAbsolutePath() + File.separator + "dearxy";

        File file = new File(filePath);
        // mkdir creates only this last folder level, not any missing parents.
        if (!file.exists()) file.mkdir();
        file = new File(file, name);
        // try-with-resources closes both streams, also when a read or write throws.
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            if (inputStream == null) return null;
            try (OutputStream outputStream = new FileOutputStream(file)) {
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
                // the len bytes actually read into the 1024-byte buffer.
                while ((len = inputStream.read(buf)) > 0)
                    outputStream.write(buf, 0, len);
            }
        } catch (IOException ignore) {
            return null;
        }
        return file.getAbsolutePath();
    }

    private void choiceFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The type string and EXTRA_MIME_TYPES together limit the picker to images and videos. The
        // choice comes back through onActivityResult.
        intent.setType("video/* image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        startActivityForResult(intent, REQUEST_IMAGE_ALBUM);
    }
}
