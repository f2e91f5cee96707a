/*
 * Checks the web page screen on a Robolectric host. The first test taps the terms and privacy
 * phrases of the consent dialog on the welcome screen and checks the address each one passes in
 * its "URL" extra. It then follows the privacy one into WebViewActivity and drives the web
 * engine's callbacks by hand through the WebView's shadow. The second test checks that back steps
 * through page history before it closes the screen.
 */
package com.elvitec.note.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elvitec.note.R;
import com.elvitec.note.host.Phone;
import com.elvitec.note.ui.web.WebFragment;
import com.elvitec.note.ui.web.WebViewActivity;
import com.elvitec.note.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The terms and privacy pages opened from the consent dialog. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * The WebView is looked up as the first child of the web_frame layout, so the screen must
     * place it there.
     */
    private static WebView page(Activity web) {
        return (WebView) ((FrameLayout) web.findViewById(R.id.web_frame)).getChildAt(0);
    }

    @Test
    public void consentPhrasesOpenTheirPages() {
        Application app = Phone.boot();
        Phone.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        // Runs the host for 2100 ms before the consent dialog is looked up.
        Phone.run(2100);
        ConsentTest.tapPhrase(ConsentTest.consent(), R.string.boot_condition_terms);
        // The terms tap is only checked through the "URL" extra of the intent it started; that
        // intent is never opened.
        assertEquals(app.getString(R.string.terms), shadowOf(app).getNextStartedActivity().getStringExtra("URL"));
        ConsentTest.tapPhrase(ConsentTest.consent(), R.string.boot_condition_privacy);
        Activity web = Phone.follow();
        assertTrue(web instanceof WebViewActivity);
        // The page sits in a navigation host whose current destination must be the WebFragment.
        Fragment host = ((FragmentActivity) web).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof WebFragment);

        WebView webView = page(web);
        ShadowWebView shadow = shadowOf(webView);
        String url = app.getString(R.string.privacy);
        assertEquals(url, shadow.getLastLoadedUrl());
        // The host plays the web engine: the page loads and reports its title.
        ProgressBar bar = web.findViewById(R.id.awv_progressBar);
        // onPageStarted followed by a progress of 60 must put 60 on the progress bar;
        // onPageFinished must then hide the bar and copy the page title to the activity.
        shadow.getWebViewClient().onPageStarted(webView, url, null);
        shadow.getWebChromeClient().onProgressChanged(webView, 60);
        assertEquals(60, bar.getProgress());
        shadow.getWebViewClient().onPageFinished(webView, url);
        // Robolectric's WebView reports the page's address as its title.
        assertEquals(url, webView.getTitle());
        assertEquals(url, web.getTitle().toString());
        assertEquals(View.GONE, bar.getVisibility());
    }

    private static void back(Activity web) {
        // Both the down and the up event are sent, because a real key press produces both.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backWalksPageHistoryThenCloses() {
        Application app = Phone.boot();
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("URL", app.getString(R.string.terms));
        Activity web = Phone.launch(WebViewActivity.class, intent);
        WebView webView = page(web);
        // With history to go back to, back calls goBack once and the screen stays open; with no
        // history, the same key finishes the screen.
        shadowOf(webView).setCanGoBack(true);
        back(web);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        back(web);
        assertTrue(web.isFinishing());
    }
}
