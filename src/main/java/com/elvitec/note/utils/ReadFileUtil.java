/*
 * Loads a whole file from the app's assets into one string, gathering every byte in memory before
 * decoding it.
 */
package com.elvitec.note.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ReadFileUtil {
    /**
     * The asset file's text as UTF-8; empty when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            // Decoding only after all chunks are collected keeps a multi-byte UTF-8 character that
            // spans two 4096-byte reads intact.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
