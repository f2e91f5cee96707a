/*
 * Shows a single web page whose address arrives in the launching intent's "URL" extra. onCreate
 * ties the action bar to the navigation controller and stores the extras; onPostCreate then finds
 * the frame and progress bar and builds the WebView, so the extras must already be stored by then.
 * The WebView's clients drive the progress bar and the activity title. The back key steps back
 * through page history, and onDestroy tears the WebView down before the activity goes.
 */
package com.elvitec.note.ui.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.elvitec.note.MainApplication;
import com.elvitec.note.R;
import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.databinding.ActivityWebBinding;

import java.util.Objects;

public class WebViewActivity extends BaseActivity<ActivityWebBinding> {

    public static final String TAG = WebViewActivity.class.getSimpleName();

    private FrameLayout layout;
    private ProgressBar bar;
    private WebView webView;
    /**
     * Intent extras captured in onCreate and read by initView for the page address.
     */
    private Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the layout to contain a nav host with this id; the lookup throws otherwise.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        NavigationUI.setupActionBarWithNavController(this, navController);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        bundle = getIntent().getExtras();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        layout = findViewById(R.id.web_frame);
        bar = findViewById(R.id.awv_progressBar);
        // A max of 100 matches the 0–100 progress that WebChromeClient reports; starting at 1
        // shows a sliver before the first callback arrives.
        bar.setMax(100);
        bar.setProgress(1);

        initView();

        super.onPostCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    private void initView() {
        webView = new WebView(MainApplication.getContext());

        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                bar.setProgress(newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("webview", "url: " + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                bar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // Keeps the previous activity title when the page reports none, for example an
                // empty title string.
                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
                bar.setVisibility(View.GONE);
            }
        });

        layout.addView(webView);

        // Reads the "URL" extra, the exact key WelcomeActivity puts the address under.
        String url = bundle.getString("URL");
        Log.d("activity_web", "url: " + url);
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first; only when there is none does the key go to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loads an empty page to stop running content, then clears history and detaches the
            // view from its frame before destroying it, since a WebView is destroyed only after
            // removal from the view tree.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.setTag(null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like back, which here just finishes the activity.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity outright; page history is walked only when onKeyDown catches the
        // back key first.
        finish();
    }
}
