/*
 * Checks the start screen on a Robolectric host: each of its two buttons must open the login
 * screen in its own mode, and the back key must take two presses within two seconds to close the
 * screen. Each test calls Phone.boot before launching StartActivity.
 */
package com.elvitec.note.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvitec.note.R;
import com.elvitec.note.host.Phone;
import com.elvitec.note.ui.login.LoginActivity;
import com.elvitec.note.ui.login.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start screen: its two buttons and the back key. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void buttonsOpenLoginInTheirMode() {
        Phone.boot();
        Activity start = Phone.launch(StartActivity.class, new Intent());
        // Each row is {button to tap, expected title, button that must show, button that must be
        // gone}: start_login expects the login title with btn_login shown and btn_sign_in gone,
        // and start_register expects the sign-up title with those two swapped.
        int[][] cases = {{R.id.start_login, R.string.login, R.id.btn_login, R.id.btn_sign_in},
                {R.id.start_register, R.string.sign_up, R.id.btn_sign_in, R.id.btn_login}};
        for (int[] c : cases) {
            start.findViewById(c[0]).performClick();
            // Phone.follow yields the activity that the tap started, and it must be a
            // LoginActivity.
            Activity login = Phone.follow();
            assertTrue(login instanceof LoginActivity);
            assertEquals(start.getString(c[1]), ((TextView) login.findViewById(R.id.tv_sign_in_title)).getText().toString());
            assertEquals(View.VISIBLE, login.findViewById(c[2]).getVisibility());
            assertEquals(View.GONE, login.findViewById(c[3]).getVisibility());
            // In both modes the form asks for a phone number, with the verify-code row shown and
            // the password field hidden.
            assertEquals("Phone number", ((EditText) login.findViewById(R.id.et_sign_in_code)).getHint().toString());
            assertEquals(View.VISIBLE, login.findViewById(R.id.cl_sign_in_verify).getVisibility());
            assertEquals(View.GONE, login.findViewById(R.id.et_sign_in_password).getVisibility());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        Phone.boot();
        Activity start = Phone.launch(StartActivity.class, new Intent());
        start.onBackPressed();
        assertEquals(start.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        // The screen times the presses by the wall clock.
        Thread.sleep(2100);
        // Clearing the toast record makes the next assertion prove that this press raised a toast
        // of its own.
        ShadowToast.reset();
        start.onBackPressed();
        // After more than two seconds the press counts as a first press again, so the tip shows
        // and the screen stays.
        assertFalse(start.isFinishing());
        assertEquals(start.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Within two seconds of the previous press, this one finishes the screen and raises no
        // toast.
        start.onBackPressed();
        assertTrue(start.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
