/*
 * Robolectric tests of the splash screen, its first-launch consent dialog and the screen that
 * opens after it. welcome launches WelcomeActivity as a launcher would, consent returns the latest
 * dialog only while it is showing, and the tests move time with Phone.run to catch the dialog
 * around its two-second delay. The SP_IS_FIRST_ENTER_APP preference and the InitCodeBean stored
 * under start_sp_name decide whether consent is asked and whether StartActivity, MainActivity or
 * LinkActivity follows.
 */
package com.elvitec.note.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvitec.note.MainActivity;
import com.elvitec.note.R;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.host.Phone;
import com.elvitec.note.ui.login.StartActivity;
import com.elvitec.note.ui.login.link.LinkActivity;
import com.elvitec.note.ui.welcome.WelcomeActivity;
import com.elvitec.note.utils.sp.ListDataSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Splash and consent on the first launch, and the routing that follows it. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private static Activity welcome() {
        return Phone.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /** The consent dialog WelcomeActivity shows, or null. */
    static Dialog consent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and then closed counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the clickable phrase of the consent text. */
    static void tapPhrase(Dialog dialog, int phrase) {
        TextView text = dialog.findViewById(R.id.tv_1);
        Spanned spanned = (Spanned) text.getText();
        // Finds where the phrase starts in the consent text and clicks the first clickable span
        // that covers its first character.
        int at = spanned.toString().indexOf(text.getContext().getString(phrase));
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void firstLaunchAsksConsentThenOpensStartScreen() {
        Application app = Phone.boot();
        Activity welcome = welcome();
        ImageView logo = welcome.findViewById(R.id.iv_welcome);
        assertEquals(R.drawable.background_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // No dialog yet after 1800 ms but one after 2100 ms, so the consent appears between those
        // two times.
        Phone.run(1800);
        assertNull(consent());
        Phone.run(300);
        Dialog dialog = consent();
        TextView text = dialog.findViewById(R.id.tv_1);
        assertEquals(app.getString(R.string.boot_condition_content), text.getText().toString());
        // The consent text holds exactly two clickable phrases.
        assertEquals(2, ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class).length);

        dialog.findViewById(R.id.tv_agree).performClick();
        Phone.run(100);
        assertFalse(dialog.isShowing());
        // Agreeing stores false under the first-launch key; true is the default read here, so a
        // missing key would count as a first launch.
        assertFalse(app.getSharedPreferences("SP_IS_FIRST_ENTER_APP", 0).getBoolean("SP_IS_FIRST_ENTER_APP", true));
        assertTrue(welcome.isFinishing());
        Activity start = Phone.follow();
        assertTrue(start instanceof StartActivity);
        ImageView image = start.findViewById(R.id.iv_start);
        assertEquals(R.drawable.background_start, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(Phone.texts(start.getWindow().getDecorView())
                .containsAll(Arrays.asList(app.getString(R.string.login), app.getString(R.string.sign_up))));
    }

    @Test
    public void consentIsAskedOnceAndOnlyItsButtonsCloseIt() {
        Phone.boot();
        welcome();
        Phone.run(2100);
        Dialog dialog = consent();
        // Back does not close the dialog; only its buttons do.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        Phone.follow();

        // Clears the dialogs seen so far, so the null check below covers only the second launch.
        ShadowDialog.reset();
        Activity again = welcome();
        Phone.run(2100);
        assertNull(ShadowDialog.getLatestDialog());
        // With consent given, the second splash finishes on its own and opens the start screen.
        assertTrue(again.isFinishing());
        assertTrue(Phone.follow() instanceof StartActivity);
    }

    @Test
    public void cancelEndsTheProcess() {
        Phone.boot();
        welcome();
        Phone.run(2100);
        // Starts at -1, so reading 0 afterwards proves an exit with status 0 was asked for.
        int[] status = {-1};
        // The security manager records the exit status and throws to stop the JVM from exiting;
        // checkPermission allows everything else, including removing the manager again in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            consent().findViewById(R.id.tv_cancel).performClick();
        } catch (SecurityException expected) {
            // System.exit was asked for.
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void storedInitResultChoosesTheFirstScreen() {
        Application app = Phone.boot();
        // Marks consent as already given, so each launch below goes straight to routing.
        app.getSharedPreferences("SP_IS_FIRST_ENTER_APP", 0).edit().putBoolean("SP_IS_FIRST_ENTER_APP", false).commit();
        ListDataSave save = new ListDataSave(app, "start_sp_name");
        // An empty own code leads to StartActivity, a code with a partner to MainActivity, and a
        // code with no partners to LinkActivity.
        Object[][] cases = {
                {"", Collections.singletonList("246810"), StartActivity.class},
                {"135790", Collections.singletonList("246810"), MainActivity.class},
                {"135790", Collections.emptyList(), LinkActivity.class}};
        for (Object[] c : cases) {
            InitCodeBean bean = new InitCodeBean();
            bean.setCode((String) c[0]);
            bean.setOtherCode((List<String>) c[1]);
            // Each case overwrites the stored bean before its own launch.
            save.setDataObject("start_sp_key", bean);
            welcome();
            Phone.run(2100);
            assertNull(consent());
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) c[2]).getName(), next.getComponent().getClassName());
        }
    }

    /** A splash left or turned within its two seconds shows the consent dialog once, from the screen that stays. */
    @Test
    public void splashLeftOrTurnedEarlyAsksOnce() {
        Phone.boot();
        // Two splash screens start together: one is left and destroyed after a second, while the
        // other is recreated as on a turn.
        ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ActivityController<WelcomeActivity> turned = Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Phone.run(1000);
        left.pause().stop().destroy();
        turned.recreate();
        Phone.run(2100);
        // Only one consent dialog is shown in total across both screens and the recreation.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
