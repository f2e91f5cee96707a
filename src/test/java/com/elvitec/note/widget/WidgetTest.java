/*
 * Checks the small and medium home-screen widgets on the shadow AppWidgetManager, with WidgetHost
 * installed as an extra shadow. Each test boots the app and binds both widgets with addWidgets,
 * which fills the host and widgets fields that view and shown then read. Users are paired through
 * Users, and notes are sent through Notes. A note shows as a bitmap in note_img, and no note
 * leaves the widget_preview drawable in empty_img. A tap on note_img starts either the app or, for
 * a video note, the video player.
 */
package com.elvitec.note.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.elvitec.note.MainActivity;
import com.elvitec.note.R;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.host.Notes;
import com.elvitec.note.host.Phone;
import com.elvitec.note.host.Users;
import com.elvitec.note.host.WidgetHost;
import com.elvitec.note.ui.playvideo.PlayVideoActivity;
import com.elvitec.note.ui.welcome.WelcomeActivity;
import com.elvitec.note.ui.widget.NoteProviderMedium;
import com.elvitec.note.ui.widget.NoteProviderSmall;
import com.elvitec.note.utils.Dimension;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The home-screen widgets on the host's AppWidgetManager, with notes sent through the app's own
 * upload path. Real graphics, so the shown image can be read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WidgetHost.class)
public class WidgetTest {
    /**
     * Shadow of the application's AppWidgetManager, set by addWidgets; view and shown cannot be
     * used before it is set.
     */
    private ShadowAppWidgetManager host;
    /**
     * Widget ids in the order addWidgets created them: the small widget first, the medium widget
     * second.
     */
    private int[] widgets;

    /** Binds one small and one medium widget, as a user adding them to the home screen. */
    private void addWidgets(Application app) {
        host = shadowOf(AppWidgetManager.getInstance(app));
        widgets = new int[]{host.createWidget(NoteProviderSmall.class, R.layout.widget_layout_small),
                host.createWidget(NoteProviderMedium.class, R.layout.widget_layout_medium)};
    }

    private View view(int widget, int id) {
        return host.getViewFor(widget).findViewById(id);
    }

    /** The image an ImageView of the widget shows; null when none. */
    private Bitmap shown(int widget, int id) {
        Drawable drawable = ((ImageView) view(widget, id)).getDrawable();
        // A drawable that is not a bitmap also gives null here.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** B signs up and links to A, then sends A a note of the colour; A signs in and is returned. */
    private static MainActivity noteFromPartner(String phoneA, String phoneB, int color, boolean video, RecordModel[] sent) throws Exception {
        Users.couple(phoneA, phoneB);
        // The timestamp is the wall clock in whole seconds, and the single recipient is
        // Users.partnerPin(), read while B is signed in. sent[0] hands the sent record back to the
        // caller.
        sent[0] = Notes.send((int) (System.currentTimeMillis() / 1000), color, Collections.singletonList(Users.partnerPin()), video);
        Users.signOut();
        return (MainActivity) Users.signUp(phoneA);
    }

    @Test
    public void theMainScreenShowsTheLatestNoteOnBothWidgetsAndATapOpensTheApp() throws Exception {
        Application app = Phone.boot();
        addWidgets(app);
        noteFromPartner("13909100001", "13909100002", Color.RED, false, new RecordModel[1]);
        for (int widget : widgets) {
            // Phone.until returns whether the condition came true, so a widget that never gets an
            // image fails here.
            assertTrue(Phone.until(() -> shown(widget, R.id.note_img) != null));
            Bitmap shown = shown(widget, R.id.note_img);
            // The image is 230 dp square; its centre pixel holds the note colour and its corner
            // pixel is fully transparent.
            assertEquals(Dimension.dp2px(230), shown.getWidth());
            assertEquals(Dimension.dp2px(230), shown.getHeight());
            assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
            assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
            assertNull(shown(widget, R.id.empty_img));
            assertEquals(View.GONE, view(widget, R.id.video_logo).getVisibility());
        }
        // Tapping the small widget's image opens the app at WelcomeActivity.
        view(widgets[0], R.id.note_img).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSystemUpdateShowsAVideoNoteAndATapPlaysTheNewest() throws Exception {
        Application app = Phone.boot();
        RecordModel[] video = new RecordModel[1];
        noteFromPartner("13909100011", "13909100012", Color.BLUE, true, video);
        // The widgets are bound only after the note was sent, yet the medium widget must still
        // come to show the video logo.
        addWidgets(app);
        assertTrue(Phone.until(() -> view(widgets[1], R.id.video_logo).getVisibility() == View.VISIBLE));
        view(widgets[1], R.id.note_img).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video[0].getOriginUrl(), play.getStringExtra("videoUrl"));

        // The partner sends a second video note; A's main screen puts it on both widgets.
        String a = Users.pin();
        Users.signOut();
        Users.signUp("13909100012");
        RecordModel second = Notes.send(video[0].getTimestamp() + 1, Color.GREEN, Collections.singletonList(a), true);
        Users.signOut();
        Users.signUp("13909100011");
        for (int widget : widgets) {
            // The null check comes first because the image may not be there yet. 115 dp is the
            // centre of the 230 dp image, and the loop waits until that pixel turns green.
            assertTrue(Phone.until(() -> shown(widget, R.id.note_img) != null
                    && shown(widget, R.id.note_img).getPixel(Dimension.dp2px(115), Dimension.dp2px(115)) == Color.GREEN));
            view(widget, R.id.note_img).performClick();
            // Each widget's tap must now carry the second note's URL.
            assertEquals(second.getOriginUrl(), shadowOf(app).getNextStartedActivity().getStringExtra("videoUrl"));
        }
    }

    private void assertPlaceholders() {
        for (int widget : widgets) {
            assertNull(shown(widget, R.id.note_img));
            // The placeholder is identified by the resource its drawable was created from.
            assertEquals(R.drawable.widget_preview, shadowOf(((ImageView) view(widget, R.id.empty_img)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aPartnerWithoutNotesLeavesThePlaceholder() {
        Application app = Phone.boot();
        addWidgets(app);
        // The pair is linked, but no note is sent.
        Users.couple("13909100031", "13909100032");
        assertPlaceholders();
    }

    @Test
    public void logOutResetsBothWidgetsToThePlaceholder() throws Exception {
        Application app = Phone.boot();
        addWidgets(app);
        MainActivity main = noteFromPartner("13909100021", "13909100022", Color.RED, false, new RecordModel[1]);
        assertTrue(Phone.until(() -> shown(widgets[0], R.id.note_img) != null));
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.menu_log_out, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The log-out menu item and the positive button of its confirm dialog must end the main
        // screen. The host then runs 200 ms more before both widgets must be back to the
        // placeholder.
        assertTrue(Phone.until(main::isFinishing));
        Phone.run(200);
        assertPlaceholders();
    }
}
