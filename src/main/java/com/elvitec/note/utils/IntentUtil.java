package com.elvitec.note.utils;

import android.content.Context;
import android.content.Intent;

import com.elvitec.note.ui.web.WebViewActivity;

public class IntentUtil {
    /**
     * Offers the text to other apps through the share chooser.
     */
    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens the page in WebViewActivity, which reads the address from the "URL" extra.
     */
    public static void openWeb(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }
}
