/*
 * Robolectric tests for the picture note screen. Each test boots the app with Phone.boot, opens
 * the camera or album screen through an ARouter route or the create-note menu, and answers its
 * permission request. It then feeds a camera or picker result and checks the intents, toasts,
 * cached copies, uploaded notes and the Home list. The photo helper builds a JPEG whose EXIF tag
 * asks for a quarter turn, so swapped width and height show that a picture was stored upright.
 * NATIVE graphics mode makes the bitmaps really encode and decode.
 */
package com.elvitec.note.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvitec.note.R;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.host.Media;
import com.elvitec.note.host.Notes;
import com.elvitec.note.host.Phone;
import com.elvitec.note.host.Users;
import com.elvitec.note.ui.login.add.AddPartnerActivity;
import com.elvitec.note.ui.note.picture.PictureActivity;
import com.elvitec.note.ui.note.picture.PictureQuery;
import com.elvitec.note.ui.note.picture.PictureViewModel;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Pictures: take a picture or pick one from the album, share it or send it to partners.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTest {
    /** The camera screen opened as the create-note menu opens it. */
    private static Activity camera() {
        // The route carries a PictureQuery built from null, and the screen that opens is returned
        // by Phone.follow on the next line.
        ARouter.getInstance().build("/nw/takepicture").withObject("picUri", new PictureQuery(null)).navigation();
        return Phone.follow();
    }

    /** A w x h JPEG, as a camera writes it, with the EXIF orientation of a phone held sideways. */
    private static byte[] photo(int w, int h) throws IOException {
        // Fills a solid red bitmap of w by h pixels, which becomes the camera's output bytes.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // A real file is needed because ExifInterface edits a file in place, not a byte array.
        File file = File.createTempFile("shot", ".jpg");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The EXIF tag is written after compress, because a bitmap compressed this way carries no
        // orientation of its own.
        ExifInterface exif = new ExifInterface(file.getPath());
        // ROTATE_90 tells a viewer to turn the image a quarter turn, so a stored 40x30 image shows
        // 30 wide and 40 high. The width and height asserts in sendPicture and
        // pickPictureFromAlbum rely on this.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return Files.readAllBytes(file.toPath());
    }

    private static Bitmap download(String url) throws IOException {
        // BitmapFactory returns null for bytes it cannot decode, so a non-image reply fails at the
        // first getWidth call.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The create-note menu's camera asks for CAMERA, shoots into dearxy/ and shows the shot. */
    @Test
    public void takePicture() throws IOException {
        Phone.boot();
        Activity picture = Media.createNote(Users.couple("13907000001", "13907000002"), 1);
        // The camera screen must ask for exactly one permission, CAMERA.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(picture).getLastRequestedPermission().requestedPermissions);
        Media.permit(picture, true);
        Uri shot = Media.shoot(picture, photo(40, 30));

        // Even though the shot is JPEG data, its name must be digits plus .png under /dearxy/.
        // Joining this path to the external cache dir locates the file, as uploadFails does.
        assertTrue(shot.getPath().matches("/dearxy/\\d+\\.png"));
        ImageView editor = picture.findViewById(R.id.iv_camera_editor);
        // The drawable is checked through Phone.until rather than read once.
        assertTrue(Phone.until(() -> editor.getDrawable() != null));
    }

    /** Share opens the chooser with the picture. */
    @Test
    public void sharePicture() throws IOException {
        Phone.boot();
        Activity picture = camera();
        Media.permit(picture, true);
        Uri shot = Media.shoot(picture, photo(40, 30));

        Media.tapMenu(picture, R.string.share);
        // The share intent arrives wrapped in a chooser, and the inner intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(picture).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream must be the very Uri the camera wrote, typed image/png.
        assertEquals(shot, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/png", share.getType());
    }

    /** A sideways shot is sent upright to the one partner, noted, and shows under Home. */
    @Test
    public void sendPicture() throws IOException {
        Phone.boot();
        Activity main = Users.couple("13907000003", "13907000004");
        Activity picture = Media.createNote(main, 1);
        Media.permit(picture, true);
        // Only the file name is kept; for example, a shot at /dearxy/123.png gives 123.png. It
        // forms the end of the stored note's file key.
        String name = Media.shoot(picture, photo(40, 30)).getLastPathSegment();

        Media.tapMenu(picture, R.string.title_send);
        assertTrue(Phone.until(picture::isFinishing));
        assertEquals(picture.getString(R.string.send_success), ShadowToast.getTextOfLatestToast());
        // The note list is polled, because the note may not be listed right after the screen
        // closes.
        assertTrue(Phone.until(() -> !Notes.list(Users.pin()).isEmpty()));
        RecordModel note = Notes.list(Users.pin()).get(0);
        // The note's storage key is the signed-in user's uid, then Users.pin(), then the shot's
        // file name, joined by slashes.
        assertEquals(AGConnectAuth.getInstance().getCurrentUser().getUid() + "/" + Users.pin() + "/" + name, note.getFile());
        Bitmap uploaded = download(note.getUrl());
        // The 40x30 sideways shot comes back 30 wide and 40 high, so the quarter turn was applied
        // to the pixels before upload.
        assertEquals(30, uploaded.getWidth());
        assertEquals(40, uploaded.getHeight());
        ((SmartRefreshLayout) main.findViewById(R.id.open_refreshLayout)).autoRefresh();
        Phone.run(1000);
        RecyclerView notes = main.findViewById(R.id.rec_note);
        assertTrue(Phone.until(() -> notes.getAdapter().getItemCount() == 1));
        assertEquals(View.VISIBLE, notes.getVisibility());
    }

    /** An image picked in the album is copied, turned upright and opened without the camera. */
    @Test
    public void pickPictureFromAlbum() throws IOException {
        Phone.boot();
        ARouter.getInstance().build("/nw/album").navigation();
        Activity album = Phone.follow();
        // The album screen asks for READ_EXTERNAL_STORAGE only.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, shadowOf(album).getLastRequestedPermission().requestedPermissions);
        Media.permit(album, true);
        // The peek leaves the started picker intent queued.
        Intent picker = shadowOf(album).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker offers both images and videos.
        assertArrayEquals(new String[]{"image/*", "video/*"}, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        Media.pick(album, Uri.parse("content://media/external/images/media/7"), photo(40, 30));

        assertTrue(album.isFinishing());
        Activity picture = Phone.follow();
        assertTrue(picture instanceof PictureActivity);
        // No permission request means the picture screen opened without starting the camera.
        assertNull(shadowOf(picture).getLastRequestedPermission());
        // Exactly one copy of the picked image must sit in the cache's dearxy folder.
        File[] copies = new File(album.getExternalCacheDir(), "dearxy").listFiles();
        assertEquals(1, copies.length);
        // decodeFile ignores EXIF orientation, so a width of 30 from a 40x30 source shows the copy
        // itself was turned.
        assertEquals(30, BitmapFactory.decodeFile(copies[0].getPath()).getWidth());
        ImageView editor = picture.findViewById(R.id.iv_camera_editor);
        assertTrue(Phone.until(() -> editor.getDrawable() != null));
    }

    /** A refused permission closes the camera and the album screens. */
    @Test
    public void permissionDenied() {
        Phone.boot();
        Activity picture = camera();
        Media.permit(picture, false);
        // Refusing shows need_permission and finishes the screen.
        assertEquals(picture.getString(R.string.need_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(picture.isFinishing());

        ARouter.getInstance().build("/nw/album").navigation();
        Activity album = Phone.follow();
        Media.permit(album, false);
        assertTrue(album.isFinishing());
    }

    /** A cancelled capture closes the camera screen; a closed picker closes the album screen. */
    @Test
    public void cancelled() throws IOException {
        Phone.boot();
        Activity picture = camera();
        Media.permit(picture, true);
        // Shooting with no bytes is the cancelled capture this test covers.
        Media.shoot(picture, null);
        assertTrue(picture.isFinishing());

        ARouter.getInstance().build("/nw/album").navigation();
        Activity album = Phone.follow();
        Media.permit(album, true);
        Media.pick(album, null, null);
        assertTrue(album.isFinishing());
    }

    /** A failed upload shows send_fail and keeps the picture open to send again. */
    @Test
    public void uploadFails() throws IOException {
        Phone.boot();
        Activity picture = Media.createNote(Users.couple("13907000005", "13907000006"), 1);
        Media.permit(picture, true);
        Uri shot = Media.shoot(picture, photo(40, 30));

        // Inside Phone.offline the upload cannot succeed, so the test waits for the send_fail
        // toast there.
        Phone.offline(() -> {
            Media.tapMenu(picture, R.string.title_send);
            assertTrue(Phone.until(() -> picture.getString(R.string.send_fail).equals(ShadowToast.getTextOfLatestToast())));
        });
        // The screen stays open and the progress bar is hidden again, so the user can tap send
        // once more.
        assertFalse(picture.isFinishing());
        assertEquals(View.GONE, picture.findViewById(R.id.progressBar1).getVisibility());

        // The picture can no longer be read (its cache file is gone): the send fails the same way.
        ShadowToast.reset();
        // delete returns true only if the file existed, which also confirms where the shot was
        // cached.
        assertTrue(new File(picture.getExternalCacheDir(), shot.getPath()).delete());
        Media.tapMenu(picture, R.string.title_send);
        // Here the toast is checked right after the tap, without waiting.
        assertEquals(picture.getString(R.string.send_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, picture.findViewById(R.id.progressBar1).getVisibility());
    }

    /** The screen recreated (a rotation) while the camera is open still shows the photo's file. */
    @Test
    public void recreatedWhileCameraOpen() throws Exception {
        Phone.boot();
        Activity screen = camera();
        Media.permit(screen, true);
        // The pending capture request is kept so that its requestCode can be replayed on the
        // recreated screen.
        ShadowActivity.IntentForResult capture = Media.capture(screen, photo(40, 30));
        // This is the output Uri the first screen chose before recreation.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Phone.run(1000);

        Thread.sleep(1000); // files are named by the second: the recreated screen starts in a later one
        Activity turned = Phone.recreate(screen);
        // The camera result is delivered to the new activity, not the one that started the
        // capture.
        shadowOf(turned).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        Phone.run(0);
        // The view model must still hold the first screen's output Uri, not one named in the later
        // second by the recreated screen.
        assertEquals(output, new ViewModelProvider((PictureActivity) turned).get(PictureViewModel.class).getUriMutableLiveData().getValue());
    }

    /** With no partner, sending asks to add one. */
    @Test
    public void noPartner() throws IOException {
        Phone.boot();
        // A single signed-up user with no partner.
        Users.signUp("13907000007");
        Activity picture = camera();
        Media.permit(picture, true);
        Media.shoot(picture, photo(40, 30));

        Media.tapMenu(picture, R.string.title_send);
        assertEquals(picture.getString(R.string.no_friend), ShadowToast.getTextOfLatestToast());
        // After the no_friend toast, the next screen opened is AddPartnerActivity.
        assertTrue(Phone.follow() instanceof AddPartnerActivity);
    }
}
