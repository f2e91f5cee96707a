/*
 * Robolectric tests for the partner screen that the main screen's add_partner menu item opens.
 * Each test starts from pair, which boots the phone host, signs up a partner and then a user
 * linked to it, keeps the partner's pin, opens the screen and waits until the partner list shows a
 * row. The tests then tap through copying, sharing, linking another code and removing the partner.
 * They check the toasts, the visibility of views and the partners that UserModels.getLocalModels
 * returns. remove is shared by the two removal tests and hands back the open confirmation dialog
 * so each can answer it its own way.
 */
package com.elvitec.note.partners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.note.R;
import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.host.Phone;
import com.elvitec.note.host.Users;
import com.elvitec.note.ui.login.add.AddPartnerActivity;
import com.elvitec.note.ui.login.add.LinkPartnerActivity;
import com.elvitec.note.ui.login.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** My code and partners, adding and removing partners, from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class PartnersTest {
    /**
     * Pin of the partner signed up in pair, set on each call to pair; the assertions and remove
     * read it, so pair has to run before them.
     */
    private String partner;

    /** Signs up a partner, then the user linked to it; returns the user's screen "My code and partners". */
    private Activity pair(String partnerPhone, String phone) {
        Phone.boot();
        Activity main = Users.couple(partnerPhone, phone);
        // Users.pin is read right after Users.couple, so this holds the partner's pin while the
        // signed-in user is the second one.
        partner = Users.partnerPin();
        shadowOf(main).clickMenuItem(R.id.add_partner);
        Activity add = Phone.follow();
        // The list is filled after the screen opens, so reading row 0 before this wait would find
        // no child.
        Phone.until(() -> ((RecyclerView) add.findViewById(R.id.rv_add_partner)).getChildCount() > 0);
        return add;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the text of the first item in the application's primary clip; if nothing was copied
     * there is no clip to read, so a missing copy fails the test here.
     */
    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void showsMyCodeAndPartners() {
        Activity add = pair("13904000001", "13904000002");
        // Read after pair, so this is the pin of the second, linked user whose screen is open.
        String me = Users.pin();
        assertEquals(me, text(add, R.id.tv_add_info_code));
        assertEquals(me, text(add, R.id.tv_add_my_code));
        assertEquals(me, text(add, R.id.tv_add_info_code_name));
        assertEquals("13904000002", text(add, R.id.tv_add_email));
        View row = ((RecyclerView) add.findViewById(R.id.rv_add_partner)).getChildAt(0);
        assertEquals(partner, ((TextView) row.findViewById(R.id.tv_partner_code)).getText().toString());
        // The round icon shows only the first two characters of the partner's pin.
        assertEquals(partner.substring(0, 2), ((TextView) row.findViewById(R.id.tv_partner_icon)).getText().toString());
        assertEquals(partner, UserModels.getLocalModels(add).get(0).getCode());

        // Tapping my code copies it, which clip then reads back.
        add.findViewById(R.id.tv_add_my_code).performClick();
        assertEquals(me, clip());
        add.findViewById(R.id.btn_add_share).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent wraps the shared one in EXTRA_INTENT, and its text is the fixed
        // prefix followed by the user's pin.
        assertEquals("My Note code: " + me, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        add.findViewById(R.id.cl_add_friends).performClick();
        // Phone.follow returns the screen the tap started, so each tap can be checked by its type.
        assertTrue(Phone.follow() instanceof LinkPartnerActivity);
        add.findViewById(R.id.cl_add_info).performClick();
        assertTrue(Phone.follow() instanceof SettingActivity);
    }

    @Test
    public void addsAnotherPartner() {
        Phone.boot();
        // A separate user is signed up and signed out first, only to get a pin that the linked
        // user can then add as a second partner.
        Users.signUp("13904000011");
        String other = Users.pin();
        Users.signOut();
        Activity add = pair("13904000012", "13904000013");
        add.findViewById(R.id.cl_add_friends).performClick();
        Activity link = Phone.follow();
        ((EditText) link.findViewById(R.id.et_link_partner)).setText(other);
        link.findViewById(R.id.btn_link_now).performClick();
        // The link screen closes itself once the server accepts the code.
        assertTrue(Phone.until(link::isFinishing));
        assertEquals("Linked with " + other + " successfully", ShadowToast.getTextOfLatestToast());
        List<UserModels.UserModel> list = UserModels.getLocalModels(link);
        // The new code is added after the existing partner, so the list grows from one to two and
        // the new pin sits at index 1.
        assertEquals(2, list.size());
        assertEquals(other, list.get(1).getCode());
    }

    @Test
    public void unknownCodeShowsServerMessage() {
        Activity add = pair("13904000021", "13904000022");
        add.findViewById(R.id.cl_add_friends).performClick();
        Activity link = Phone.follow();
        ((EditText) link.findViewById(R.id.et_link_partner)).setText("NOPE!!");
        // Clears earlier toasts so that the wait below is ended only by the reply to this click.
        ShadowToast.reset();
        link.findViewById(R.id.btn_link_now).performClick();
        assertTrue(Phone.until(() -> ShadowToast.getTextOfLatestToast() != null));
        // Gives any later toast time to replace the first, so the assertion sees the final
        // message.
        Phone.run(100);
        assertEquals("Code NOPE!! does not exist", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the screen open, with the blur overlay hidden again.
        assertFalse(link.isFinishing());
        assertEquals(View.GONE, link.findViewById(R.id.view_blur).getVisibility());
    }

    /** Confirms the removal asked for on the partner's row. */
    private AlertDialog remove(Activity add) {
        View row = ((RecyclerView) add.findViewById(R.id.rv_add_partner)).getChildAt(0);
        // Tapping the row body copies the partner's pin, so the clipboard is checked before the
        // delete tap.
        row.findViewById(R.id.cl_partner_body).performClick();
        assertEquals(partner, clip());
        row.findViewById(R.id.cl_partner_delete).performClick();
        // The confirmation is the latest dialog shown, and its title names the partner being
        // removed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Remove partner " + partner + "?", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void copiesAndRemovesPartner() {
        Activity add = pair("13904000031", "13904000032");
        AlertDialog dialog = remove(add);
        // Cleared so that only the toast from the removal ends the wait.
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Phone.until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Removed " + partner + " successfully", ShadowToast.getTextOfLatestToast());
        Phone.run(100);
        // After a removal the partner section and the blur overlay are hidden, and no partner is
        // left in local storage.
        assertEquals(View.GONE, add.findViewById(R.id.cl_add_my_partner).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.view_blur).getVisibility());
        assertTrue(UserModels.getLocalModels(add).isEmpty());
    }

    @Test
    public void removeFailsWhenServerDown() {
        Activity add = pair("13904000041", "13904000042");
        AlertDialog dialog = remove(add);
        ShadowToast.reset();
        // The click and the wait both run inside the offline block, so the removal request is sent
        // while the host is offline.
        Phone.offline(() -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(Phone.until(() -> ShadowToast.getTextOfLatestToast() != null));
        });
        // The toast shows the connection failure's message as it is.
        assertEquals("Failed to connect to /127.0.0.1:18080", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.findViewById(R.id.view_blur).getVisibility());
        // A failed removal keeps the partner section on screen and the partner in local storage.
        assertEquals(View.VISIBLE, add.findViewById(R.id.cl_add_my_partner).getVisibility());
        assertEquals(partner, UserModels.getLocalModels(add).get(0).getCode());
    }

    /** The server restarted without the user: its error reply is shown, and the stored partners stay. */
    @Test
    public void unknownUserKeepsStoredPartners() {
        Activity add = pair("13904000051", "13904000052");
        Phone.offline(() -> {
        });
        // An error left uncaught on the main thread would end the app.
        List<Throwable> crashes = new ArrayList<>();
        // Errors thrown on this thread are collected here instead; the handler is set back to null
        // below so later tests get the default behaviour.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        ((BaseActivity<?>) add).initFriendList();
        Activity again = Phone.launch(AddPartnerActivity.class, new Intent());
        Phone.run(1000);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // An empty list shows that neither reload threw an uncaught error.
        assertEquals(Collections.emptyList(), crashes);
        assertEquals("Unknown user, sign in again", ShadowToast.getTextOfLatestToast());
        // The fresh screen still shows the partner section, and the stored partner is still the
        // one from pair.
        assertEquals(View.VISIBLE, again.findViewById(R.id.cl_add_my_partner).getVisibility());
        assertEquals(partner, UserModels.getLocalModels(add).get(0).getCode());
    }
}
