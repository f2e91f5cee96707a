/*
 * Each test boots the host phone, builds two linked users through the app's own sign-up and link
 * screens, then drives the resulting main screen as a person would: tabs, the create menu, drawer
 * pages, sharing, log-out, back, and the refresh of code and partners on resume. The server
 * replacement lives for the whole JVM run and keeps its accounts between tests, so every test
 * signs up its own pair of phone numbers. Screens the app asks for are either inspected through
 * the recorded intent or launched with Phone.follow. getNextStartedActivity removes the intent it
 * returns, so the order of those calls matters.
 */
package com.elvitec.note.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.Navigation;

import com.elvitec.note.MainActivity;
import com.elvitec.note.R;
import com.elvitec.note.bean.UserModels;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.host.Phone;
import com.elvitec.note.host.Users;
import com.elvitec.note.ui.dialog.createnote.CreateNoteDialogFragment;
import com.elvitec.note.ui.login.StartActivity;
import com.elvitec.note.ui.login.add.AddPartnerActivity;
import com.elvitec.note.ui.web.WebViewActivity;
import com.elvitec.note.utils.sp.ListDataSave;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.huawei.agconnect.auth.AGConnectAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The main screen's shell (tabs, create menu, drawer, log-out, back, refresh on resume), run by
 * two users linked through the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Test
    public void shellSwitchesTabsOpensTheCreateMenuAndAddPartnerAndExitsOnSecondBack() {
        // Must come before any screen: it starts the server if this JVM has none, forgets
        // activities from earlier tests, and points ARouter and the file provider at this test's
        // application.
        Phone.boot();
        // couple returns the second number's main screen only after its partner list has been
        // stored.
        MainActivity main = (MainActivity) Users.couple("13905100001", "13905100002");
        assertEquals("Sent", main.getSupportActionBar().getTitle().toString());
        // A one-element array lets the anonymous listener record the last drawer state, since a
        // captured local must be effectively final.
        int[] drawerState = {DrawerLayout.STATE_IDLE};
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        // Opening the drawer from the up button starts an animation. No looper time passes before
        // the check, so the last state seen is SETTLING, not OPEN.
        assertTrue(main.onSupportNavigateUp());
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_receive);
        // Gives the navigation controller 300 ms of virtual time to switch destinations and update
        // the title.
        Phone.run(300);
        assertEquals(R.id.navigation_receive, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("Received", main.getSupportActionBar().getTitle().toString());

        main.findViewById(R.id.fb_add_draw).performClick();
        Phone.run(300);
        // The create menu is a dialog fragment added under the tag "MainActivity".
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MainActivity") instanceof CreateNoteDialogFragment);

        shadowOf(main).clickMenuItem(R.id.add_partner);
        // Only the recorded intent is checked; AddPartnerActivity itself is never launched here.
        assertEquals(AddPartnerActivity.class.getName(), shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The first back only shows the exit tip and keeps the screen. The second one, with no
        // looper time run in between, finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void refreshesCodeAndPartnersOnResumeAndOnReturnToForeground() {
        Application app = Phone.boot();
        Users.couple("13905100011", "13905100012");
        String partnerPin = Users.partnerPin();
        // This is the same stored entry that Users.signOut clears under start_sp_key.
        ListDataSave start = new ListDataSave(app, "start_sp_name");
        // Built straight with Robolectric, not through Phone.launch, so Phone.home below does not
        // stop it; it is paused and stopped by hand instead.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Phone.run(500);
        main.pause();
        // With both the stored entry and the partner models cleared while paused, only work done
        // on resume can make the checks below pass.
        start.setDataObject("start_sp_key", null);
        UserModels.setLocalModels(app, new ArrayList<>());
        main.resume();
        // until gives up after 10 s of real time and returns false, which assertTrue turns into a
        // failure.
        assertTrue(Phone.until(() -> !InitCodeBean.getOtherCodePin(app).isEmpty()));
        assertEquals(partnerPin, InitCodeBean.getOtherCodePin(app).get(0));
        assertTrue(Phone.until(() -> UserModels.getLocalModels(app).size() == 1));

        // Phone.home stops every activity it launched. Once the hand-built screen is stopped too,
        // no activity is started, as with the app in the background.
        Phone.home();
        main.pause().stop();
        Phone.run(500);
        // Emptied again so that only a new fetch can fill it.
        UserModels.setLocalModels(app, new ArrayList<>());
        // No MainActivity is resumed here. Launching an unrelated screen brings the app back to
        // the foreground, and that alone has to refetch the partner.
        Phone.launch(WebViewActivity.class, new Intent().putExtra("URL", app.getString(R.string.terms)));
        assertTrue(Phone.until(() -> UserModels.getLocalModels(app).size() == 1));
        assertEquals(partnerPin, UserModels.getLocalModels(app).get(0).getCode());
    }

    @Test
    public void drawerShowsMyCodeSharesItOpensPagesAndShowsTheVersion() {
        Application app = Phone.boot();
        MainActivity main = (MainActivity) Users.couple("13905100021", "13905100022");
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        View header = drawer.getHeaderView(0);
        // The header shows the signed-in user's own pin, which belongs to the couple's second
        // number.
        assertEquals(Users.pin(), ((TextView) header.findViewById(R.id.tv_header_code)).getText().toString());
        header.findViewById(R.id.cl_header_code).performClick();
        // The click starts a chooser. Its EXTRA_INTENT holds the share intent, whose text is the
        // share title followed by the pin.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.share_code_title) + Users.pin(), share.getStringExtra(Intent.EXTRA_TEXT));

        // getNextStartedActivity consumes the terms intent here, so Phone.follow below launches
        // the privacy page, not this one.
        drawer.getMenu().performIdentifierAction(R.id.menu_term, 0);
        assertEquals(main.getString(R.string.terms), shadowOf(app).getNextStartedActivity().getStringExtra("URL"));
        drawer.getMenu().performIdentifierAction(R.id.menu_privacy, 0);
        Activity web = Phone.follow();
        assertEquals(main.getString(R.string.privacy), web.getIntent().getStringExtra("URL"));

        // The version text sits in the menu item's action view, not in its title.
        View version = drawer.getMenu().findItem(R.id.menu_version).getActionView();
        assertEquals("1.0 (2)", ((TextView) version.findViewById(R.id.tv_version_code)).getText().toString());
        // The share entry exists in the menu but stays hidden.
        assertFalse(drawer.getMenu().findItem(R.id.menu_share).isVisible());
    }

    @Test
    public void logOutAsksThenSignsOutClearsTheUserAndGoesToStart() {
        Application app = Phone.boot();
        MainActivity main = (MainActivity) Users.couple("13905100031", "13905100032");
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // Log-out first asks in an AlertDialog; its title is read through appcompat's alertTitle
        // id, and nothing happens until the positive button is clicked.
        drawer.getMenu().performIdentifierAction(R.id.menu_log_out, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.log_out_title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Sign-out ends asynchronously, so the screen's finishing is awaited rather than checked
        // at once.
        assertTrue(Phone.until(main::isFinishing));
        assertNull(AGConnectAuth.getInstance().getCurrentUser());
        assertEquals(InitCodeBean.NO_LOGIN, InitCodeBean.getMyCodePin(app));
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutWithoutATokenClosesTheIndicatorAndKeepsTheUser() {
        Application app = Phone.boot();
        MainActivity main = (MainActivity) Users.couple("13905100041", "13905100042");
        String pin = Users.pin();
        // Signing out of the auth service directly leaves the app's stored pin and screens in
        // place, so the log-out below runs with no current user.
        AGConnectAuth.getInstance().signOut();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.menu_log_out, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.run(500);
        assertFalse(main.isFinishing());
        assertFalse(main.findViewById(R.id.indicator_main).isShown());
        // ANDing the window flags with FLAG_NOT_TOUCHABLE gives zero only when that flag is
        // cleared, so touches reach the screen again after the failed attempt.
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The stored pin is unchanged: the user stays signed in to the app.
        assertEquals(pin, InitCodeBean.getMyCodePin(app));
    }
}
