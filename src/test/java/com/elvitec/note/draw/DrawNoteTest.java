/*
 * Robolectric tests that drive the note screens through their views the way a user would. Every
 * test first boots users with Phone and Users and then works from the main screen's create-note
 * menu. Results are checked through the pixels the board renders or saves, the intents and dialogs
 * it starts, its toasts and the notes that Notes lists. Strokes are synthetic touch events and
 * board pixels come from drawing the view into a bitmap, so every coordinate in the asserts is a
 * view coordinate. Several tests sign in as another user afterwards to see what a send left
 * behind.
 */
package com.elvitec.note.draw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.note.R;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.bean.RecordType;
import com.elvitec.note.host.Notes;
import com.elvitec.note.host.Phone;
import com.elvitec.note.host.Users;
import com.elvitec.note.ui.login.add.AddPartnerActivity;
import com.elvitec.note.ui.note.album.AlbumActivity;
import com.elvitec.note.ui.note.draw.NoteActivity;
import com.elvitec.note.ui.note.draw.hub.frontlayer.color.HubColorTabFragment;
import com.elvitec.note.ui.note.picture.PictureActivity;
import com.elvitec.note.ui.note.video.VideoActivity;
import com.google.android.material.slider.Slider;
import com.huawei.agconnect.auth.AGConnectAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/** Making a note: the create-note menu, the drawing board and its hub, sharing and sending. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawNoteTest {
    /**
     * The opaque ARGB pen colour the board is expected to draw with after the third swatch of the
     * colour picker is chosen; without a choice the pen draws black.
     */
    private static final int RED = 0xFFF44336;

    @Test
    public void createNoteMenuOpensEachKindOfNoteAndCloses() {
        // Each test uses its own pair of phone numbers for the partner and the user.
        Activity main = linkedUser("13906000001", "13906000002");
        // Parallel arrays indexed by menu row: row i should open screens[i], carry extra extras[i]
        // and show icon icons[i]; the album row has no extra to check.
        Class<?>[] screens = {NoteActivity.class, PictureActivity.class, VideoActivity.class, AlbumActivity.class};
        String[] extras = {"mNoteSaveData", "picUri", "videoUri", null};
        int[] icons = {R.drawable.ca_pic_hand, R.drawable.ca_pic_camera, R.drawable.ca_pic_video, R.drawable.ca_pic_album};
        // The menu is opened again on every pass because clicking a row closes it, as asserted
        // below.
        for (int i = 0; i < 4; i++) {
            main.findViewById(R.id.fb_add_draw).performClick();
            Phone.run(100);
            Dialog menu = ShadowDialog.getLatestDialog();
            // The dialog text is the title followed by the four entries in row order, so child i
            // of rv_list is entry i.
            assertEquals(Arrays.asList(main.getString(R.string.create_new_note), main.getString(R.string.action_menu_draw),
                    main.getString(R.string.action_menu_camera), main.getString(R.string.action_menu_video),
                    main.getString(R.string.action_menu_album)), Phone.texts(menu.getWindow().getDecorView()));
            View row = ((RecyclerView) menu.findViewById(R.id.rv_list)).getChildAt(i);
            ImageView icon = row.findViewById(R.id.iv_create_icon);
            // Robolectric's drawable shadow records the resource a drawable was created from, so
            // each icon is checked by its id rather than by its pixels.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            row.performClick();
            Phone.run(100);
            assertFalse(menu.isShowing());
            // getNextStartedActivity takes the oldest intent not yet read, so each pass sees only
            // the intent its own row started.
            Intent opened = shadowOf(main.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // A null extra name short-circuits the check, which covers the album row.
            assertTrue(extras[i] == null || opened.hasExtra(extras[i]));
        }
    }

    @Test
    public void hubSetsColourWidthAndEraserAndBoardUndoesAndRedoes() {
        AppCompatActivity note = openBoard(linkedUser("13906000011", "13906000012"));
        View board = note.findViewById(R.id.pv_hand_draw);
        RecyclerView hub = note.findViewById(R.id.rec_hub);
        // The hub's three tools in order; children 0, 1 and 2 below are colour, width and eraser.
        assertEquals(Arrays.asList("Color", "Width", "Eraser"), Phone.texts(hub));

        hub.getChildAt(0).performClick();
        Phone.run(500);
        assertTrue(Phone.texts(note.findViewById(R.id.tab_hub_color)).containsAll(Arrays.asList("Basic", "Soft")));
        RecyclerView swatches = note.findViewById(R.id.rec_color);
        swatches.getChildAt(2).findViewById(R.id.iv_color_item).performClick();
        Phone.run(500);
        // A null result means the backdrop's front layer has been removed from the view tree, not
        // merely made invisible.
        assertNull("a swatch closes the backdrop", note.findViewById(R.id.mcv_front_layer));
        assertTrue("the colour pages go with the picker",
                note.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof HubColorTabFragment));

        hub.getChildAt(1).performClick();
        Phone.run(500);
        Slider slider = note.findViewById(R.id.slider_hub);
        // The width slider runs from 1 to 50 and starts at 10.
        assertEquals(1f, slider.getValueFrom(), 0);
        assertEquals(50f, slider.getValueTo(), 0);
        assertEquals(10f, slider.getValue(), 0);
        slider.setValue(30f);
        stroke(board, 20, 60, 250, 60);
        // y 72 is 12 below the line at y 60. Half of 30 is 15, so the pixel falls inside the
        // stroke, while the default width of 10 would reach only 5 from the line.
        assertEquals(RED, shot(board).getPixel(100, 72));

        hub.getChildAt(2).performClick();
        // With the eraser on, this vertical stroke at x 100 crosses the red line at (100, 60) and
        // turns that point white, while (60, 60) lies off the stroke and stays red.
        stroke(board, 100, 10, 100, 150);
        assertEquals(Color.WHITE, shot(board).getPixel(100, 60));
        assertEquals(RED, shot(board).getPixel(60, 60));

        // Undo removes only the erasing stroke, so the red underneath returns; redo applies the
        // erasing again.
        note.findViewById(R.id.draw_undo).performClick();
        assertEquals(RED, shot(board).getPixel(100, 60));
        note.findViewById(R.id.draw_redo).performClick();
        assertEquals(Color.WHITE, shot(board).getPixel(100, 60));

        // A second click on the eraser switches it off, and the next stroke is drawn with the
        // colour chosen before the eraser was used.
        hub.getChildAt(2).performClick();
        stroke(board, 20, 120, 250, 120);
        assertEquals("the eraser is off again, with the pen colour", RED, shot(board).getPixel(100, 120));
    }

    @Test
    public void shareSavesTheBoardAsPngAndOpensTheChooser() throws IOException {
        AppCompatActivity note = openBoard(linkedUser("13906000021", "13906000022"));
        stroke(note.findViewById(R.id.pv_hand_draw), 20, 60, 250, 60);
        // Storage that cannot be written: nothing to share.
        File folder = new File(note.getExternalCacheDir(), "dearxy");
        // A plain file now sits where bitmap2Uri makes its dearxy folder, so mkdirs fails and
        // opening the PNG for writing throws, bitmap2Uri returns null, and no chooser may start.
        assertTrue(folder.createNewFile());
        note.findViewById(R.id.draw_share).performClick();
        assertNull(shadowOf(note.getApplication()).getNextStartedActivity());
        // Removing the file lets the second share create the folder and write the PNG.
        assertTrue(folder.delete());

        note.findViewById(R.id.draw_share).performClick();

        Intent chooser = shadowOf(note.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Uri png = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // bitmap2Uri builds its FileProvider URI with this same authority, the package name plus
        // ".provider".
        assertEquals(note.getPackageName() + ".provider", png.getAuthority());
        try (InputStream in = note.getContentResolver().openInputStream(png)) {
            // No colour was chosen, so the saved stroke at (100, 60) is expected in the default
            // black.
            assertEquals(Color.BLACK, BitmapFactory.decodeStream(in).getPixel(100, 60));
        }
    }

    @Test
    public void sentDrawingIsStoredAndListedForSenderAndPartner() throws IOException {
        Activity main = linkedUser("13906000031", "13906000032");
        String me = Users.pin();
        AppCompatActivity note = openBoard(main);
        View board = note.findViewById(R.id.pv_hand_draw);
        stroke(board, 20, 60, 250, 60);
        // The second stroke at y 120 is undone next, so the sent image should contain only the
        // first.
        stroke(board, 20, 120, 250, 120);
        note.findViewById(R.id.draw_undo).performClick();
        sendButton(note).performClick();
        // The progress bar is checked right after the click, while the upload is still under way.
        assertEquals(View.VISIBLE, note.findViewById(R.id.progressBar1).getVisibility());
        assertTrue(Phone.until(note::isFinishing));
        assertEquals(note.getString(R.string.send_success), ShadowToast.getTextOfLatestToast());

        assertTrue(Phone.until(() -> Notes.list(me).size() == 1));
        RecordModel sent = Notes.list(me).get(0);
        assertEquals(RecordType.ANDROID_DRAW, sent.getRecordType());
        String uid = AGConnectAuth.getInstance().getCurrentUser().getUid();
        // The stored file path is built from the signed-in account's uid, the sender's pin and the
        // note's timestamp, e.g. uid/pin/1700.png for a timestamp of 1700.
        assertEquals(uid + "/" + me + "/" + sent.getTimestamp() + ".png", sent.getFile());
        Bitmap png;
        // The PNG is fetched from the record's download URL, so the pixel checks look at what was
        // uploaded and not at the board.
        try (InputStream in = new URL(sent.getUrl()).openStream()) {
            png = BitmapFactory.decodeStream(in);
        }
        assertEquals(Color.BLACK, png.getPixel(100, 60));
        assertEquals("the undone stroke is not sent", Color.WHITE, png.getPixel(100, 120));

        // After signing out and back in as the sender, the same note, matched by timestamp, is
        // still listed.
        Users.signOut();
        Users.signUp("13906000031");
        assertEquals(sent.getTimestamp(), Notes.list(me).get(0).getTimestamp());
    }

    @Test
    public void withSeveralPartnersTheChosenOnesGetTheNote() {
        Phone.boot();
        Users.signUp("13906000041");
        String a = Users.pin();
        Users.signOut();
        Users.signUp("13906000042");
        String c = Users.pin();
        Users.signOut();
        // Three accounts, where the last (me) is linked to a and then adds c through the
        // add-partner screen, so me has two partners.
        Activity main = Users.link(Users.signUp("13906000043"), a);
        String me = Users.pin();
        shadowOf(main).clickMenuItem(R.id.add_partner);
        Phone.follow().findViewById(R.id.cl_add_friends).performClick();
        Activity link = Phone.follow();
        ((android.widget.EditText) link.findViewById(R.id.et_link_partner)).setText(c);
        link.findViewById(R.id.btn_link_now).performClick();
        assertTrue(Phone.until(link::isFinishing));

        AppCompatActivity note = openBoard(main);
        stroke(note.findViewById(R.id.pv_hand_draw), 20, 60, 250, 60);
        sendButton(note).performClick();
        Phone.run(100);
        // With more than one partner, send opens a dialog to pick the receivers instead of
        // uploading at once.
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> shown = Phone.texts(pick.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList(note.getString(R.string.pick_friends), a, c)));
        // Cancelling sends nothing: the dialog closes and the progress bar stays gone.
        pick.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Phone.run(100);
        assertFalse(pick.isShowing());
        assertEquals(View.GONE, note.findViewById(R.id.progressBar1).getVisibility());

        sendButton(note).performClick();
        Phone.run(100);
        pick = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with no partner ticked shows the least_one toast and keeps the board open.
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.run(100);
        assertEquals(note.getString(R.string.least_one), ShadowToast.getTextOfLatestToast());
        assertFalse(note.isFinishing());

        sendButton(note).performClick();
        Phone.run(100);
        pick = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RecyclerView) pick.findViewById(R.id.rv_list)).getChildAt(1).findViewById(R.id.cb_checked).performClick();
        Phone.run(100);
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Phone.until(note::isFinishing));
        assertTrue(Phone.until(() -> Notes.list(me).size() == 1));

        // The note is seen from each partner's account in turn: c, who was ticked, lists it and a
        // does not.
        Users.signOut();
        Users.signUp("13906000042");
        assertEquals(1, Notes.list(me).size());
        Users.signOut();
        Users.signUp("13906000041");
        assertEquals(0, Notes.list(me).size());
    }

    @Test
    public void withNoPartnerSendAsksToAddOne() {
        Activity main = linkedUser("13906000051", "13906000052");
        shadowOf(main).clickMenuItem(R.id.add_partner);
        Activity add = Phone.follow();
        RecyclerView partners = add.findViewById(R.id.rv_add_partner);
        // Deletes the only partner through its row's delete control and then confirms the prompt.
        partners.getChildAt(0).findViewById(R.id.cl_partner_delete).performClick();
        Phone.run(100);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Phone.until(() -> add.findViewById(R.id.cl_add_my_partner).getVisibility() == View.GONE));

        AppCompatActivity note = openBoard(main);
        sendButton(note).performClick();
        Phone.run(100);
        // With no partner, send shows the no_friend toast, starts AddPartnerActivity and leaves
        // the board open.
        assertEquals(note.getString(R.string.no_friend), ShadowToast.getTextOfLatestToast());
        assertEquals(AddPartnerActivity.class.getName(),
                shadowOf(note.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(note.isFinishing());
    }

    @Test
    public void failedUploadSaysSoAndStaysAndSendsOnceAgain() {
        Activity main = linkedUser("13906000061", "13906000062");
        AppCompatActivity note = openBoard(main);
        stroke(note.findViewById(R.id.pv_hand_draw), 20, 60, 250, 60);
        // The send inside Phone.offline is expected to end with the send_fail toast.
        Phone.offline(() -> {
            sendButton(note).performClick();
            assertTrue(Phone.until(() -> note.getString(R.string.send_fail).equals(ShadowToast.getTextOfLatestToast())));
        });
        // After a failure the board stays open with its progress bar gone, so the same drawing can
        // be sent again.
        assertFalse(note.isFinishing());
        assertEquals(View.GONE, note.findViewById(R.id.progressBar1).getVisibility());

        // Resetting the toast record lets the count below see only the second send.
        ShadowToast.reset();
        sendButton(note).performClick();
        assertTrue(Phone.until(note::isFinishing));
        Phone.run(100);
        // The successful retry must show exactly one toast.
        assertEquals("the second send shows one toast", 1, ShadowToast.shownToastCount());
    }

    /** Signs up a partner and then a user linked to it; returns the user's main screen. */
    private static Activity linkedUser(String partnerPhone, String phone) {
        // Phone.boot comes before Users.couple, which signs up both numbers and links them.
        Phone.boot();
        return Users.couple(partnerPhone, phone);
    }

    /** Opens the drawing board through the main screen's create-note menu. */
    private static AppCompatActivity openBoard(Activity main) {
        main.findViewById(R.id.fb_add_draw).performClick();
        Phone.run(100);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)).getChildAt(0).performClick();
        AppCompatActivity note = (AppCompatActivity) Phone.follow();
        Phone.run(300);
        return note;
    }

    private static View sendButton(AppCompatActivity note) {
        // The send button sits in the action bar's custom view, not in the activity's content
        // view.
        return note.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_send);
    }

    /** A finger stroke on the view, from one point to another. */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        // All three events share one timestamp, with a single move at the midpoint, so the board
        // gets a straight line, e.g. (20, 60), (135, 60), (250, 60).
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** What the view shows, as the screen would. */
    private static Bitmap shot(View view) {
        // The bitmap matches the view's size, so pixel coordinates read from it are view
        // coordinates.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
