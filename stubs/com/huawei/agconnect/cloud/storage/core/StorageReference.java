// Small working replacement for the AppGallery Connect cloud storage reference: putFile posts the
// file to the server replacement at files/<URL-encoded path>, getFile downloads it from there.
package com.huawei.agconnect.cloud.storage.core;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.cloud.storage.core.net.connection.HttpURLConnectionFactoryImpl;
import com.huawei.hmf.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class StorageReference {
    private final String filesUrl;
    private final String path;

    StorageReference(String filesUrl, String path) {
        this.filesUrl = filesUrl;
        this.path = path;
    }

    public StorageReference child(String name) {
        return new StorageReference(filesUrl, path.isEmpty() ? name : path + "/" + name);
    }

    /**
     * The POST runs to completion on the calling thread before this method returns, unlike the
     * AppGallery Connect SDK, whose putFile hands back an UploadTask that uploads in the
     * background.
     */
    public Task<UploadResult> putFile(File file) {
        return new Task<>(() -> {
            HttpURLConnection connection = connect();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                copy(in, out);
            }
            check(connection);
            return new UploadResult();
        });
    }

    /**
     * The download also runs at once on the calling thread, where the SDK's getFile returns a
     * DownloadTask that runs in the background.
     */
    public Task<DownloadResult> getFile(File file) {
        return new Task<>(() -> {
            HttpURLConnection connection = connect();
            check(connection);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
            return new DownloadResult();
        });
    }

    private HttpURLConnection connect() throws Exception {
        URL url = new URL(filesUrl + URLEncoder.encode(path, "UTF-8"));
        return new HttpURLConnectionFactoryImpl().createConnection(url, AGConnectInstance.getInstance());
    }

    private void check(HttpURLConnection connection) throws IOException {
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            throw new IOException("storage " + path + ": HTTP " + status);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Result of a finished upload (no field is read).
     */
    public static class UploadResult {
    }

    /**
     * Result of a finished download (no field is read).
     */
    public static class DownloadResult {
    }
}
