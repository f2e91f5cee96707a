package com.elvitec.note.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.elvitec.note.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class FileUtils {

    /**
     * The file name's extension with its dot, e.g. ".jpg"; null when there is none.
     */
    public static String getSuffix(String path) {
        if (path == null) return null;
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : name.substring(dot);
    }

    /**
     * Copies the content behind uri into the cache folder and returns the copy's path, named with
     * the content's extension when known; null when it cannot be read.
     */
    public static String getUriFromRemote(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + (ext == null ? "" : "." + ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * The local file behind uri: file URIs and the app's FileProvider URIs (external cache
     * "dearxy/", files "photo/") map to their file, other content is copied to the cache first.
     */
    public static File uriToFile(Uri uri) {
        Context context = MainApplication.getContext();
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if ((context.getPackageName() + ".provider").equals(uri.getAuthority())) {
            List<String> segments = uri.getPathSegments();
            String root = segments.get(0);
            File dir = root.equals("dearxy") ? new File(context.getExternalCacheDir(), "dearxy") : new File(context.getFilesDir(), "photo");
            return new File(dir, uri.getPath().substring(root.length() + 2));
        }
        String path = getUriFromRemote(context, uri);
        return path == null ? null : new File(path);
    }
}
