/*
 * Robolectric tests of the sign-up, sign-in and first-link screens. boot, run before each test,
 * keeps the application that Phone.boot returns. open launches the start screen and follows one of
 * its buttons to LoginActivity, and fill enters a phone number, a six-digit code and the agreement
 * tick. stored reads the InitCodeBean the app saves under start_sp_name, so tests can check what
 * sign-in left behind, and nextScreen takes the last activity the app asked to start. Two tests
 * put their own KHAccountManager in place of the real one so that the token check reports a
 * refusal.
 */
package com.elvitec.note.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elvitec.note.MainActivity;
import com.elvitec.note.R;
import com.elvitec.note.bean.RecordModel;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.host.Phone;
import com.elvitec.note.host.Users;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.ui.login.LoginActivity;
import com.elvitec.note.ui.login.StartActivity;
import com.elvitec.note.ui.login.link.LinkActivity;
import com.elvitec.note.ui.web.WebViewActivity;
import com.elvitec.note.utils.sp.ListDataSave;
import com.huawei.agconnect.auth.AGConnectAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ConnectException;
import java.time.Duration;
import java.util.Collections;

import io.reactivex.Observable;

/**
 * Signing up and in by phone and SMS code, and linking the first partner, through the
 * app's screens against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Application from the current test's boot, used for started intents, strings and stored data.
     */
    private Application app;

    @Before
    public void boot() {
        app = Phone.boot();
    }

    @Test
    public void verifyCodeLocksButtonForCountdown() {
        Activity login = open(R.id.start_register);
        ((EditText) login.findViewById(R.id.et_sign_in_code)).setText("13903000001");
        Button verify = login.findViewById(R.id.btn_sign_in_verify);
        verify.performClick();
        // The countdown starts only after the send succeeds, so the test waits for the toast
        // before reading the button.
        assertTrue(Phone.until(() -> "Verification code sent".equals(ShadowToast.getTextOfLatestToast())));
        // Right after sending, the button shows one second less than Constant.VERIFY_TIME,
        // followed by s, and cannot be tapped.
        assertEquals((Constant.VERIFY_TIME - 1) + "s", verify.getText().toString());
        assertFalse(verify.isClickable());

        // Moves the main looper's clock forward by the whole countdown, so the button offers a
        // resend and becomes tappable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Constant.VERIFY_TIME));
        assertEquals("Resend", verify.getText().toString());
        assertTrue(verify.isClickable());
    }

    /** Each check stops the request with its own reason, in the order the screen checks them. */
    @Test
    public void missingInputIsRefusedWithItsReason() {
        Activity login = open(R.id.start_register);
        Button verify = login.findViewById(R.id.btn_sign_in_verify);
        verify.performClick();
        Phone.run(300);
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());
        // The label is unchanged, so no countdown started for an empty number.
        assertEquals("Get code", verify.getText().toString());

        // The agreement is checked before the phone number, so an empty form first asks for
        // agreement.
        login.findViewById(R.id.btn_sign_in).performClick();
        assertEquals("Please agree to the Terms of Service and Privacy Policy", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.check_sign_in_check)).setChecked(true);
        login.findViewById(R.id.btn_sign_in).performClick();
        // Once agreed, the phone number is checked next, and after that the verification code.
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_sign_in_code)).setText("13903000002");
        login.findViewById(R.id.btn_sign_in).performClick();
        assertEquals("Please enter the verification code", ShadowToast.getTextOfLatestToast());

        Phone.run(300);
        // None of the refused taps closed the screen, signed anyone in or stored a sign-in result.
        assertFalse(login.isFinishing());
        assertNull(AGConnectAuth.getInstance().getCurrentUser());
        assertNull(stored());
    }

    /** A new user goes to link; once linked, signing in goes to main with the partner stored. */
    @Test
    public void signUpGoesToLinkAndLinkedSignInToMain() {
        Activity link = Users.signUp("13903000003");
        assertTrue(link instanceof LinkActivity);
        // A new user has its own code stored but no partner codes yet.
        InitCodeBean bean = stored();
        String pinA = bean.getCode();
        assertTrue(bean.getOtherCode().isEmpty());
        // A one-element array lets the success listener write the token from inside its lambda.
        String[] token = new String[1];
        AGConnectAuth.getInstance().getCurrentUser().getToken(false).addOnSuccessListener(t -> token[0] = t.getToken());
        // The stored idToken is the current user's token.
        assertEquals(token[0], bean.idToken);
        Users.signOut();

        // The second user links to the first pin and lands on the main screen instead of the link
        // screen.
        Activity main = Users.link(Users.signUp("13903000004"), pinA);
        assertTrue(main instanceof MainActivity);
        String pinB = Users.pin();
        // The linking user stores the first pin as its only partner.
        assertEquals(Collections.singletonList(pinA), stored().getOtherCode());
        Users.signOut();

        Activity login = open(R.id.start_login);
        fill(login, "13903000003");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(Phone.until(login::isFinishing));
        // The first user signs in again and goes straight to main, and the link shows on that side
        // too, with the second user's pin stored.
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals(pinA, Users.pin());
        assertEquals(Collections.singletonList(pinB), stored().getOtherCode());
    }

    /** A token the server does not accept: its message is shown and the user is signed out. */
    @Test
    public void refusedTokenShowsServerMessageAndSignsOut() throws Exception {
        Activity login = open(R.id.start_register);
        // The private accountManager field is swapped through reflection so that the login check
        // returns the fixed string "expired".
        Field manager = LoginActivity.class.getDeclaredField("accountManager");
        manager.setAccessible(true);
        manager.set(login, new KHAccountManager() {
            @Override
            public Observable<String> checkLogin() {
                return Observable.just("expired");
            }
        });
        fill(login, "13903000005");
        login.findViewById(R.id.btn_sign_in).performClick();
        // The server's refusal message is shown, and the user is signed out without any sign-in
        // result being stored.
        assertTrue(Phone.until(() -> "Invalid token".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(AGConnectAuth.getInstance().getCurrentUser());
        assertFalse(login.isFinishing());
        assertNull(stored());
        // The verify button offers a resend afterwards.
        assertEquals("Resend", text(login, R.id.btn_sign_in_verify));
    }

    /** The callback forms hand a refused token's reply and a failed upload on to their callers. */
    @Test
    public void callbacksGetRefusalsAndFailures() {
        Users.signUp("13903000007");
        // Slot 0 takes the reply to initCode and slot 1 the reply to the upload; each callback
        // stores either the bean's message or the throwable, so the assertions show which path
        // ran.
        Object[] got = new Object[2];
        new KHAccountManager() {
            @Override
            public void checkLogin(JWTListener listener) {
                // The callback form of the check hands back the same "expired" value as the
                // Observable form overridden above.
                listener.success("expired");
            }
        }.initCode(new KHAccountManager.ApiCallBack<ResponseBean<InitCodeBean>>() {
            @Override
            public void next(ResponseBean<InitCodeBean> bean) {
                got[0] = bean.getMessage();
            }

            @Override
            public void error(Throwable t) {
                got[0] = t;
            }
        });
        assertTrue(Phone.until(() -> got[0] != null));
        // next, not error, receives the refusal, with the server's message in the bean.
        assertEquals("Invalid token", got[0]);

        Phone.offline(() -> {
            // Upload sent while offline, with the current pin and an empty list.
            KHAccountManager.getInstance().uploadNote(1, "f.png", Users.pin(), 1, null, Collections.emptyList(),
                    new KHAccountManager.ApiCallBack<ResponseBean<RecordModel>>() {
                        @Override
                        public void next(ResponseBean<RecordModel> bean) {
                            got[1] = bean;
                        }

                        @Override
                        public void error(Throwable t) {
                            got[1] = t;
                        }
                    });
            assertTrue(Phone.until(() -> got[1] != null));
        });
        // The failure reaches error as a ConnectException; the value is printed as the message if
        // it is something else.
        assertTrue(String.valueOf(got[1]), got[1] instanceof ConnectException);
    }

    @Test
    public void linkScreenSharesPinRefusesUnknownPinAndLogsOut() {
        Activity link = Users.signUp("13903000006");
        String pin = Users.pin();
        assertEquals(pin, text(link, R.id.tv_link_my_code));

        link.findViewById(R.id.btn_link_share).performClick();
        // Sharing starts a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("My Note code: " + pin, share.getStringExtra(Intent.EXTRA_TEXT));

        ((EditText) link.findViewById(R.id.et_link_partner)).setText("NOPIN0");
        link.findViewById(R.id.btn_link_now).performClick();
        // An unknown pin gets the server's message, leaves the screen open and stores no partner.
        assertTrue(Phone.until(() -> "Code NOPIN0 does not exist".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(link.isFinishing());
        assertTrue(stored().getOtherCode().isEmpty());

        link.findViewById(R.id.btn_link_log_out).performClick();
        // Logging out asks first; the dialog text is found among all the texts in its window.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Phone.texts(dialog.getWindow().getDecorView()).contains("Log out of Note?"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming signs out, clears the stored result and asks for the start screen.
        assertTrue(Phone.until(link::isFinishing));
        assertNull(AGConnectAuth.getInstance().getCurrentUser());
        assertNull(stored());
        assertEquals(StartActivity.class.getName(), nextScreen());
    }

    @Test
    public void termsLineOpensTermsAndPrivacyPages() {
        Activity login = open(R.id.start_register);
        TextView span = login.findViewById(R.id.tv_sign_in_span);
        Spanned text = (Spanned) span.getText();
        assertEquals("I have read and agree to the Terms of Service and Privacy Policy", text.toString());
        // The two clickable spans come back in text order, terms first and privacy second.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("Terms of Service", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // The privacy link is followed into the web screen, and its first child WebView must have
        // loaded the privacy url.
        links[1].onClick(span);
        Activity web = Phone.follow();
        assertTrue(web instanceof WebViewActivity);
        WebView page = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.web_frame)).getChildAt(0);
        assertEquals(app.getString(R.string.privacy), shadowOf(page).getLastLoadedUrl());
        links[0].onClick(span);
        // The terms link is checked only by the URL extra of the intent it started, without
        // opening it.
        assertEquals(app.getString(R.string.terms), shadowOf(app).getNextStartedActivity().getStringExtra("URL"));
    }

    /** Opens LoginActivity from the start screen's button. */
    private static Activity open(int button) {
        Activity start = Phone.launch(StartActivity.class, new Intent());
        start.findViewById(button).performClick();
        return Phone.follow();
    }

    private static void fill(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.et_sign_in_code)).setText(phone);
        ((EditText) login.findViewById(R.id.et_sign_in_verify)).setText("123456");
        ((CheckBox) login.findViewById(R.id.check_sign_in_check)).setChecked(true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sign-in result under the same store and key the app uses; the tests expect null when nothing
     * has been saved.
     */
    private InitCodeBean stored() {
        return new ListDataSave(app, "start_sp_name").getBean("start_sp_key", InitCodeBean.class);
    }

    /** The activity the app asked for last, without starting it. */
    private String nextScreen() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}
