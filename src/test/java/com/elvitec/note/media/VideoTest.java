package com.elvitec.note.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvitec.note.R;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.bean.RecordType;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.host.Media;
import com.elvitec.note.host.Notes;
import com.elvitec.note.host.Phone;
import com.elvitec.note.host.Users;
import com.elvitec.note.ui.note.video.VideoActivity;
import com.elvitec.note.ui.note.video.VideoQuery;
import com.elvitec.note.ui.playvideo.PlayVideoActivity;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Videos: record a video or pick one, cut it to 15 s, compress it, send it; play a video
 * note. The test's MP4 files are real (64x48 H.264 of ffmpeg's testsrc, 2 s and 20 s); under
 * Robolectric the phone's decoders are shadows, which {@link #decodes} tells what they would read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTest {
    /** The recording screen opened as the create-note menu opens it. */
    private static Activity recorder() {
        ARouter.getInstance().build("/nw/takevideo").withObject("videoUri", new VideoQuery(null)).navigation();
        return Phone.follow();
    }

    private static byte[] mp4(int seconds) throws IOException {
        try (InputStream in = VideoTest.class.getResourceAsStream("/media/video-" + seconds + "s.mp4")) {
            return in.readAllBytes();
        }
    }

    private static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The samples of the MP4's only track: the payload of its mdat box. */
    private static byte[] samples(byte[] mp4) {
        int at = new String(mp4, StandardCharsets.ISO_8859_1).indexOf("mdat");
        return Arrays.copyOfRange(mp4, at + 4, at - 4 + ByteBuffer.wrap(mp4, at - 4, 4).getInt());
    }

    /**
     * What the phone's decoders read from a test MP4 of that length at each source (a path or a
     * content URI): the 64x48 size, a first frame, and one H.264 track with the file's samples.
     */
    private static void decodes(int seconds, String... sources) throws IOException {
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 48);
        format.setLong(MediaFormat.KEY_DURATION, seconds * 1000000L);
        for (String source : sources) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
            ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(source), format, samples(mp4(seconds)));
        }
    }

    /** The camera records the test MP4 of that length into the asked file; returns that file. */
    private static File record(Activity screen, int seconds) throws IOException {
        Uri output = shadowOf(screen).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(screen.getExternalCacheDir(), output.getPath());
        decodes(seconds, file.getPath(), output.toString());
        Media.shoot(screen, mp4(seconds));
        return file;
    }

    /** The create-note menu's video asks for CAMERA and RECORD_AUDIO, records, shows the first frame. */
    @Test
    public void recordVideo() throws IOException {
        Phone.boot();
        Activity video = Media.createNote(Users.couple("13908000001", "13908000002"), 2);
        assertEquals(video.getString(R.string.action_menu_video), ((AppCompatActivity) video).getSupportActionBar().getTitle());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(video).getLastRequestedPermission().requestedPermissions);
        Media.permit(video, true);
        Intent capture = shadowOf(video).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        assertEquals(Constant.TIME_LIMIT, capture.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        assertEquals(Constant.BYTES_LIMIT, capture.getLongExtra(MediaStore.EXTRA_SIZE_LIMIT, 0));
        File recorded = record(video, 2);

        assertTrue(recorded.getName().matches("\\d+Read\\.mp4"));
        ImageView thumbnail = video.findViewById(R.id.iv_video);
        assertTrue(Phone.until(() -> thumbnail.getDrawable() != null));
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_logo).getVisibility());
    }

    /** The recording is compressed, sent with its thumbnail to the one partner, and shows under Home. */
    @Test
    public void sendVideo() throws IOException {
        Phone.boot();
        Activity main = Users.couple("13908000003", "13908000004");
        Activity video = Media.createNote(main, 2);
        Media.permit(video, true);
        File recorded = record(video, 2);

        // A second tap while the first send compresses adds no second send.
        ArrayList<View> send = new ArrayList<>();
        video.getWindow().getDecorView().findViewsWithText(send, video.getString(R.string.title_send), View.FIND_VIEWS_WITH_TEXT);
        send.get(0).performClick();
        send.get(0).performClick();
        assertTrue(Phone.until(video::isFinishing));
        assertEquals(100, ((ProgressBar) video.findViewById(R.id.compress_progressBar)).getProgress());
        assertEquals(video.getString(R.string.send_success), ShadowToast.getTextOfLatestToast());
        Phone.run(500);
        assertEquals(1, Notes.list(Users.pin()).size());
        RecordModel note = Notes.list(Users.pin()).get(0);
        String seconds = recorded.getName().replace("Read.mp4", "");
        String folder = AGConnectAuth.getInstance().getCurrentUser().getUid() + "/" + Users.pin() + "/";
        assertEquals(RecordType.VIDEO, note.getRecordType());
        assertEquals(folder + seconds + ".png", note.getFile());
        assertEquals(folder + "av/" + seconds + ".mp4", note.getOriginFile());
        assertArrayEquals(mp4(2), download(note.getOriginUrl()));
        byte[] thumbnail = download(note.getUrl());
        assertEquals(64, BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length).getWidth());
        ((SmartRefreshLayout) main.findViewById(R.id.open_refreshLayout)).autoRefresh();
        Phone.run(1000);
        RecyclerView notes = main.findViewById(R.id.rec_note);
        assertTrue(Phone.until(() -> notes.getChildCount() == 1));
        assertEquals(View.VISIBLE, notes.getChildAt(0).findViewById(R.id.video_logo).getVisibility());
    }

    /** A video note's card plays its served video, the progress shown until the first frame. */
    @Test
    public void playVideoNote() throws IOException {
        Phone.boot();
        Activity main = Users.couple("13908000005", "13908000006");
        RecordModel note = Notes.send(1700000000, Color.BLUE, Collections.emptyList(), true);
        ((SmartRefreshLayout) main.findViewById(R.id.open_refreshLayout)).autoRefresh();
        Phone.run(1000);
        RecyclerView notes = main.findViewById(R.id.rec_note);
        assertTrue(Phone.until(() -> notes.getChildCount() == 1));
        notes.getChildAt(0).performClick();
        Activity player = Phone.follow();

        ActionBar bar = ((AppCompatActivity) player).getSupportActionBar();
        assertEquals(player.getString(R.string.play_video_title), bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        VideoView view = player.findViewById(R.id.video_view);
        assertEquals(note.getOriginUrl(), shadowOf(view).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
        assertNotNull(ReflectionHelpers.getField(view, "mMediaController"));
        assertTrue(download(note.getOriginUrl()).length > 0);
        View progress = player.findViewById(R.id.rl_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        MediaPlayer.OnInfoListener firstFrame = ReflectionHelpers.getField(view, "mOnInfoListener");
        firstFrame.onInfo(null, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertEquals(View.GONE, progress.getVisibility());
        shadowOf(player).clickMenuItem(android.R.id.home);
        assertTrue(player.isFinishing());
    }

    /** The widget opens the player with a plain URL rather than a query. */
    @Test
    public void playFromWidget() {
        Phone.boot();
        String url = "http://127.0.0.1:18080/files/a%2Fav%2F1.mp4";
        Activity player = Phone.launch(PlayVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("videoUrl", url));
        assertEquals(url, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
    }

    /** A video picked in the album opens the recording screen, which copies it to its file. */
    @Test
    public void pickVideoFromAlbum() throws IOException {
        Phone.boot();
        ARouter.getInstance().build("/nw/album").navigation();
        Activity album = Phone.follow();
        Media.permit(album, true);
        Media.pick(album, Uri.parse("content://media/external/video/media/8"), mp4(2));

        assertTrue(album.isFinishing());
        Activity video = Phone.follow();
        assertTrue(video instanceof VideoActivity);
        File[] copies = new File(video.getExternalCacheDir(), "dearxy").listFiles();
        assertEquals(1, copies.length);
        assertTrue(copies[0].getName().matches("\\d+Read\\.mp4"));
        assertArrayEquals(mp4(2), Files.readAllBytes(copies[0].toPath()));
        assertEquals(null, shadowOf(video).getLastRequestedPermission());
    }

    /** The screen recreated (a rotation) while the camera records still shows that recording. */
    @Test
    public void recreatedWhileRecording() throws Exception {
        Phone.boot();
        Activity screen = recorder();
        Media.permit(screen, true);
        Uri output = shadowOf(screen).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        decodes(2, new File(screen.getExternalCacheDir(), output.getPath()).getPath(), output.toString());
        ShadowActivity.IntentForResult capture = Media.capture(screen, mp4(2));
        Phone.run(1000);

        Thread.sleep(1000); // files are named by the second: the recreated screen starts in a later one
        Activity turned = Phone.recreate(screen);
        shadowOf(turned).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        ImageView thumbnail = turned.findViewById(R.id.iv_video);
        assertTrue(Phone.until(() -> thumbnail.getDrawable() != null));
    }

    /** A recording that cannot be read fails to send, says so and closes the screen. */
    @Test
    public void unreadableRecordingFails() throws IOException {
        Phone.boot();
        Users.couple("13908000011", "13908000012");
        Activity video = recorder();
        Media.permit(video, true);
        Media.shoot(video, "not a video".getBytes(StandardCharsets.UTF_8));

        Media.tapMenu(video, R.string.title_send);
        assertTrue(Phone.until(video::isFinishing));
        assertEquals(video.getString(R.string.send_fail), ShadowToast.getTextOfLatestToast());
    }

    /** A refused permission closes the recording screen. */
    @Test
    public void permissionDenied() {
        Phone.boot();
        Activity video = recorder();
        Media.permit(video, false);
        assertEquals(video.getString(R.string.need_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(video.isFinishing());
    }

    /** A video longer than 15 s is cut (VideoUtils.clip, through the muxer), and the cut is sent. */
    @Test
    public void longVideoIsCut() throws IOException {
        Phone.boot();
        Users.couple("13908000007", "13908000008");
        Activity video = recorder();
        Media.permit(video, true);
        File recorded = record(video, 20);
        String cut = new File(video.getFilesDir(), "photo/crop" + recorded.getName().replace("Read", "")).getPath();
        ShadowMediaMetadataRetriever.addMetadata(cut, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(cut, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");

        Media.tapMenu(video, R.string.title_send);
        assertTrue(Phone.until(video::isFinishing));
        assertTrue(ShadowToast.showedToast(video.getString(R.string.crop_video_tip)));
        assertArrayEquals(samples(mp4(20)), download(Notes.list(Users.pin()).get(0).getOriginUrl()));
    }

    /** An upload that fails shows send_fail and closes the screen. */
    @Test
    public void uploadFails() throws IOException {
        Phone.boot();
        Users.couple("13908000009", "13908000010");
        Activity video = recorder();
        Media.permit(video, true);
        record(video, 2);

        Phone.offline(() -> {
            Media.tapMenu(video, R.string.title_send);
            assertTrue(Phone.until(video::isFinishing));
        });
        assertEquals(video.getString(R.string.send_fail), ShadowToast.getTextOfLatestToast());
    }
}
