/*
 * Shows short toasts for an error or a plain message, using the application context when the
 * caller passes null.
 */
package com.elvitec.note.utils;

import android.content.Context;
import android.widget.Toast;

import com.elvitec.note.MainApplication;
import com.elvitec.note.R;

public class ToastUtil {
    public static void errorToast(Context context, Throwable e) {
        if (context == null) context = MainApplication.getContext();

        String text;

        if (e != null) {
            text = e.getMessage();

            // An exception with no message, such as new RuntimeException(), shows the generic
            // unknown_error string instead.
            if (text == null) {
                text = context.getString(R.string.unknown_error);
            }
        } else {
            text = context.getString(R.string.unknown_error);
        }

        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void messageToast(Context context, String msg) {
        if (context == null) context = MainApplication.getContext();

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
