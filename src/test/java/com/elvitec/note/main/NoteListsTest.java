/*
 * Each test boots the host phone, builds a linked couple, and sends notes through Notes.send, the
 * app's own upload path. It then checks how the main screen's Home and Receive lists show them.
 * refresh reloads a list by pulling it down with real touch events and running 1.5 s of virtual
 * time; hint reads the visible texts of the empty-or-error hint area. Other tests cover deleting
 * by long press, a failed refresh over a cached list, answers that arrive after the screen is
 * destroyed, and the pixels of masked and rounded images.
 */
package com.elvitec.note.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.note.MainActivity;
import com.elvitec.note.R;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.custome.MaskImageView;
import com.elvitec.note.host.Notes;
import com.elvitec.note.host.Phone;
import com.elvitec.note.host.Users;
import com.elvitec.note.ui.playvideo.PlayVideoActivity;
import com.elvitec.note.ui.playvideo.PlayVideoQuery;
import com.elvitec.note.utils.LoadImageUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.PhoneAuthProvider;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Sent notes (Home) and received notes (Receive) on the main screen, with notes sent through the
 * app's own upload path.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteListsTest {
    /** Pulls the list down with a finger, as far as a third of the screen, and lets go. */
    private static void refresh(MainActivity main) {
        // The gesture is a down at y 20, fourteen moves from y 40 to 300 in 20 px steps, and an up
        // at 300. The finger travels 280 px over 320 ms of event time.
        View list = main.findViewById(R.id.open_refreshLayout);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // Each move's event time is t plus its y, so times grow with the finger and the up at t +
        // 320 comes last.
        for (int y = 40; y <= 300; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 320, MotionEvent.ACTION_UP, 100, 300, 0));
        // 1.5 s of virtual time lets the request go out, its answer come back and the list redraw.
        Phone.run(1500);
    }

    private static List<String> hint(MainActivity main) {
        // Views that are not visible, together with their children, and empty texts are left out.
        return Phone.texts(main.findViewById(R.id.rl_note_hint));
    }

    @Test
    public void sentNotesShowInAGridAndAVideoNoteOpensThePlayer() throws Exception {
        Application app = Phone.boot();
        MainActivity main = (MainActivity) Users.couple("13905200001", "13905200002");
        // With no notes yet, the hint shows the create title and its hint text.
        assertEquals(List.of(app.getString(R.string.create_your_note), app.getString(R.string.send_create_note_hint)), hint(main));
        Notes.send(1700000000, Color.RED, Collections.singletonList(Users.partnerPin()), false);
        // Sent 3600 s after the image note, so it is the newer of the two.
        RecordModel video = Notes.send(1700003600, Color.BLUE, Collections.singletonList(Users.partnerPin()), true);
        refresh(main);
        RecyclerView grid = main.findViewById(R.id.rec_note);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Newest first: the video note at 1700003600 is cell 0 and the image note cell 1.
        assertEquals(2, grid.getChildCount());
        View videoCard = grid.getChildAt(0);
        View imageCard = grid.getChildAt(1);
        // Converts seconds to milliseconds in long arithmetic: 1700003600 * 1000 is about 1.7e12,
        // far past the int limit near 2.1e9.
        Date time = new Date(1700003600 * 1000L);
        // The card must show the same strings these formats give with Locale.CHINA in the JVM's
        // default time zone.
        assertEquals(new SimpleDateFormat("MM-dd, EEE", Locale.CHINA).format(time), ((TextView) videoCard.findViewById(R.id.note_date)).getText().toString());
        assertEquals(new SimpleDateFormat("HH:mm", Locale.CHINA).format(time), ((TextView) videoCard.findViewById(R.id.note_time)).getText().toString());
        assertEquals(View.VISIBLE, videoCard.findViewById(R.id.video_logo).getVisibility());
        assertEquals(View.GONE, imageCard.findViewById(R.id.video_logo).getVisibility());
        // The picture loads in the background, so its drawable is awaited.
        assertTrue(Phone.until(() -> ((ImageView) imageCard.findViewById(R.id.image_logo)).getDrawable() != null));

        imageCard.performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        videoCard.performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the note as JSON under videoUrl. Its url must equal the origin url of
        // the record the server returned for the video note.
        assertEquals(video.getOriginUrl(), new Gson().fromJson(play.getStringExtra("videoUrl"), PlayVideoQuery.class).getUrl());
    }

    @Test
    public void longPressingANoteDeletesItOnTheServer() throws Exception {
        Application app = Phone.boot();
        MainActivity main = (MainActivity) Users.couple("13905200011", "13905200012");
        Notes.send(1700000000, Color.RED, Collections.singletonList(Users.partnerPin()), false);
        refresh(main);
        RecyclerView grid = main.findViewById(R.id.rec_note);
        assertEquals(1, grid.getChildCount());
        // A long press starts an animation on the card and opens a popup holding the delete
        // action.
        grid.getChildAt(0).performLongClick();
        assertTrue(grid.getChildAt(0).getAnimation() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.text_delete).performClick();
        // Once the server answers, a toast confirms, the now empty grid is hidden and the create
        // hint comes back.
        Phone.run(1500);
        assertEquals(app.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(app.getString(R.string.create_your_note), hint(main).get(0));
    }

    @Test
    public void receivedNotesShowTheirSenderAndAnEmptyListInvitesThePartner() throws Exception {
        Application app = Phone.boot();
        MainActivity main = (MainActivity) Users.couple("13905200021", "13905200022");
        // couple leaves the second number signed in, so sender is that user's pin.
        String sender = Users.pin();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_receive);
        Phone.run(1500);
        assertEquals(List.of(app.getString(R.string.receive_empty_title), app.getString(R.string.receive_invite_partner)), hint(main));
        // Sent from the second user to the first number's pin.
        Notes.send(1700000000, Color.RED, Collections.singletonList(Users.partnerPin()), false);

        Users.signOut();
        // Signing the first number up again through the start screen lands on its main screen, as
        // the cast requires.
        MainActivity partner = (MainActivity) Users.signUp("13905200021");
        ((BottomNavigationView) partner.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_receive);
        Phone.run(1500);
        RecyclerView grid = partner.findViewById(R.id.rec_note);
        assertEquals(1, grid.getChildCount());
        View card = grid.getChildAt(0);
        assertEquals(sender, ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // The card shows the sender pin's first two characters as text in place of the icon image.
        assertEquals(sender.substring(0, 2), ((TextView) card.findViewById(R.id.tv_icon)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.iv_icon).getVisibility());
    }

    @Test
    public void aFailedRefreshShowsTheNetworkHintOrKeepsTheCachedNotesAndATapRetries() throws Exception {
        Application app = Phone.boot();
        MainActivity main = (MainActivity) Users.couple("13905200031", "13905200032");
        // With no signed-in user the refresh fails, and the hint shows only the network message
        // with the failure picture.
        AGConnectAuth.getInstance().signOut();
        refresh(main);
        assertEquals(List.of(app.getString(R.string.network_hint)), hint(main));
        assertEquals(R.drawable.pic_network_fail, shadowOf(((ImageView) main.findViewById(R.id.iv_loading_hint)).getDrawable()).getCreatedFromResId());

        // Signs the second number back in with the same code Users.signUp types, so the following
        // requests succeed.
        AGConnectAuth.getInstance().signIn(PhoneAuthProvider.credentialWithVerifyCode("86", "13905200032", null, "123456"));
        Notes.send(1700000000, Color.RED, Collections.singletonList(Users.partnerPin()), false);
        // A tap on the hint retries the load.
        main.findViewById(R.id.rl_note_hint).performClick();
        Phone.run(1500);
        RecyclerView grid = main.findViewById(R.id.rec_note);
        assertEquals(1, grid.getChildCount());

        AGConnectAuth.getInstance().signOut();
        // A new main screen, again with no signed-in user, shows the one note from the cache
        // before any refresh.
        MainActivity again = Phone.launch(MainActivity.class, new Intent());
        RecyclerView cached = again.findViewById(R.id.rec_note);
        assertEquals(1, cached.getAdapter().getItemCount());
        // The refresh fails again, but the cached grid stays visible and the hint stays hidden.
        refresh(again);
        assertEquals(View.VISIBLE, cached.getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.rl_note_hint).getVisibility());
    }

    /**
     * Closes the main screen while the server has not answered yet (the io work held back), then
     * lets the answers come: a crash on the main thread would reach its uncaught handler.
     */
    private static void closeBeforeTheAnswer(ActivityController<MainActivity> screen, TestScheduler io) {
        // Destroyed while its io work is still held in the TestScheduler, so no answer has reached
        // it.
        screen.pause().stop().destroy();
        // Later Schedulers.io calls get the real scheduler again; work already queued stays in the
        // TestScheduler.
        RxJavaPlugins.reset();
        // Runs the held requests now that the screen is gone; the looper run then delivers their
        // results to the main thread.
        io.triggerActions();
        Phone.run(1500);
    }

    @Test
    public void answersThatArriveAfterTheScreenClosedAreDropped() throws Exception {
        Phone.boot();
        Users.couple("13905200041", "13905200042");
        Notes.send(1700000000, Color.RED, Collections.singletonList(Users.partnerPin()), false);
        List<Throwable> crashes = new ArrayList<>();
        // Crashes on this thread go into the list instead of failing at once, so the single assert
        // at the end covers both parts.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            TestScheduler io = new TestScheduler();
            // Every io scheduler asked for from here on runs its work only when io.triggerActions
            // is called.
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
            ActivityController<MainActivity> lists = Robolectric.buildActivity(MainActivity.class).setup();
            // The first list load is queued but not run; switching to Receive queues that tab's
            // load too.
            Phone.run(1000);
            ((BottomNavigationView) lists.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_receive);
            Phone.run(1000);
            closeBeforeTheAnswer(lists, io);

            // Built after the reset, so its load and refresh use real io threads and the note
            // appears.
            ActivityController<MainActivity> delete = Robolectric.buildActivity(MainActivity.class).setup();
            refresh(delete.get());
            // Holds io work again just before the delete, so only the delete request is kept back.
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
            ((RecyclerView) delete.get().findViewById(R.id.rec_note)).getChildAt(0).performLongClick();
            shadowOf(delete.get().getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text_delete).performClick();
            closeBeforeTheAnswer(delete, io);
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // Restores the schedulers and the handler even when an assertion failed, so later
            // tests start from the normal setup.
            RxJavaPlugins.reset();
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /** An image view laid out at 40 x 40 px, as a list cell would size it. */
    private static <T extends ImageView> T cell(T view) {
        // Without a layout the view is 0 x 0; at 40 x 40 px, (0, 0) and (20, 20) are real pixels
        // of it.
        view.layout(0, 0, 40, 40);
        return view;
    }

    /** The corner pixel that a plain load of a bundled (opaque) picture shows. */
    private static int plainCorner(Application app) {
        ImageView plain = cell(new ImageView(app));
        LoadImageUtil.setImageView(app, "hub_color", plain);
        assertTrue(Phone.until(() -> plain.getDrawable() instanceof BitmapDrawable));
        // The top-left pixel stays opaque unless rounding was applied to this load.
        return ((BitmapDrawable) plain.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /**
     * Native graphics draw real pixels, so getPixel reads what the views actually drew.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMaskIsDrawnInItsColourAndRoundedImagesLeaveLaterPlainOnesSquare() {
        Application app = Phone.boot();
        MaskImageView mask = cell(new MaskImageView(app));
        mask.setMaskColor(Color.BLUE).showMask();
        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        mask.draw(new Canvas(drawn));
        // The centre pixel of the 40 x 40 drawing carries the mask colour.
        assertEquals(Color.BLUE, drawn.getPixel(20, 20));

        ImageView rounded = cell(new ImageView(app));
        LoadImageUtil.setImageView(app, "pic_create_note", rounded, 10);
        assertTrue(Phone.until(() -> rounded.getDrawable() instanceof BitmapDrawable));
        // A 10 px corner radius cuts the corner away, so pixel (0, 0) is fully transparent.
        assertEquals(0, Color.alpha(((BitmapDrawable) rounded.getDrawable()).getBitmap().getPixel(0, 0)));
        // A plain load after the rounded one stays square: the rounding does not carry over to
        // later loads.
        assertEquals(255, Color.alpha(plainCorner(app)));
        // The same check after a rounded load by resource URI instead of by name.
        LoadImageUtil.setImageViewUri(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + R.drawable.widget_preview), cell(new ImageView(app)), 10);
        Phone.run(300);
        assertEquals(255, Color.alpha(plainCorner(app)));
    }
}
