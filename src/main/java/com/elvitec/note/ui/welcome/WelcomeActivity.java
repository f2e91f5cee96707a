/*
 * Runs the splash screen: after showing the logo it waits two seconds, then either shows a consent
 * dialog or goes straight to SDK setup. The dialog appears only on the first launch of the CN
 * package. Agreeing stores a false flag in shared preferences so later launches skip it, and
 * declining ends the process. The dialog text embeds two clickable phrases that open
 * WebViewActivity with an address taken from string resources.
 */
package com.elvitec.note.ui.welcome;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.elvitec.note.R;
import com.elvitec.note.base.BaseActivity;
import com.elvitec.note.bean.enums.PackageEnum;
import com.elvitec.note.databinding.ActivityWelcomeBinding;
import com.elvitec.note.manager.LauncherManager;
import com.elvitec.note.ui.web.WebViewActivity;
import com.elvitec.note.utils.SpanString;
import com.elvitec.note.utils.StringUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> {

    private static final String TAG = WelcomeActivity.class.getSimpleName();

    private Dialog dialog;
    /**
     * Created with the thread that builds the activity, so it is bound to the main looper and the
     * delayed task runs on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Used both as the preferences file name and as the key inside it.
     */
    private static final String SP_IS_FIRST_ENTER_APP = "SP_IS_FIRST_ENTER_APP";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView ivWelcome = getViewBinding().ivWelcome;

        // On API 29 and up the logo is set directly; older versions load it through Glide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ivWelcome.setImageResource(R.drawable.background_logo);
        } else {
            Glide.with(this).load(R.drawable.background_logo).into(ivWelcome);
        }

        // After 2000 ms, decides between the consent dialog and direct SDK setup.
        handler.postDelayed(() -> {
            PackageEnum pe = PackageEnum.getPackage();
            boolean isFirst = isFirstEnterApp();
            if (isFirst && pe == PackageEnum.CN) {
                startDialog();
            } else {
                initSDK();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // A splash left or recreated within the two seconds neither shows the dialog nor routes.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public boolean isFirstEnterApp() {
        SharedPreferences sharedPreferences = getSharedPreferences(SP_IS_FIRST_ENTER_APP, MODE_PRIVATE);
        // Defaults to true, so a fresh install with no stored value counts as a first launch.
        return sharedPreferences.getBoolean(SP_IS_FIRST_ENTER_APP, true);
    }

    public void saveFirstEnterApp(Boolean isFirstEnterApp) {
        SharedPreferences preferences = getSharedPreferences(SP_IS_FIRST_ENTER_APP, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SP_IS_FIRST_ENTER_APP, isFirstEnterApp);
        // apply writes in the background, so the call returns before the value reaches disk.
        editor.apply();
    }

    private void startDialog() {
        dialog = new MaterialAlertDialogBuilder(this, R.style.Theme_App).create();
        dialog.show();
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_intimate);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Dims what lies behind to half; assigning flags replaces every other window flag with
            // just FLAG_DIM_BEHIND.
            attr.dimAmount = 0.5f;
            attr.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(attr);

            TextView tvContent = window.findViewById(R.id.tv_1);
            Rect rect = new Rect();
            getWindowManager().getDefaultDisplay().getRectSize(rect);
            // Caps the text at two thirds of the screen height, e.g. 2400 * 2 / 3 = 1600 px on a
            // 2400 px display.
            tvContent.setMaxHeight(rect.height() * 2 / 3);
            TextView tvCancel = window.findViewById(R.id.tv_cancel);
            TextView tvAgree = window.findViewById(R.id.tv_agree);

            tvCancel.setOnClickListener(v -> startFinish());

            tvAgree.setOnClickListener(v -> enterApp());

            String strText = StringUtil.getString(R.string.boot_condition_content);
            List<SpanString> strings = new ArrayList<>();
            // Each SpanString pairs a phrase from the resources with a click action that opens the
            // matching page in WebViewActivity.
            strings.add(new SpanString(getString(R.string.boot_condition_privacy), () -> {
                Logger.t(TAG).d("click privacy");
                enterWebView(StringUtil.getString(R.string.privacy));
            }));
            strings.add(new SpanString(getString(R.string.boot_condition_terms), () -> {
                Logger.t(TAG).d("click terms");
                enterWebView(StringUtil.getString(R.string.terms));
            }));

            SpannableString spannedContent = SpanString.makeSpanStr(strText, strings, R.color.app_primary);
            tvContent.setClickable(true);
            // LinkMovementMethod is what lets clickable spans in the text receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(spannedContent);
        }
    }

    private void enterWebView(String url) {
        Bundle bundle = new Bundle();
        // The key must be "URL", the exact key WebViewActivity reads in initView.
        bundle.putString("URL", url);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent, bundle);
    }

    private void enterApp() {
        // The flag is saved before the dialog closes and setup starts, so agreeing once is enough
        // for all later launches.
        saveFirstEnterApp(false);
        dialog.cancel();
        initSDK();
    }

    private void startFinish() {
        // Declining ends the whole process, not only this activity.
        System.exit(0);
    }

    private void initSDK() {
        LauncherManager.getInstance().initSDK(this);
        // initUserData, not defined in this class, runs right after SDK setup on both the dialog
        // and the direct path.
        initUserData();
    }

}
