/*
 * Stand-in for the video compressor (com.hw.videoprocessor): no served package transcodes video
 * here, so process() copies the input video to the output file unchanged (the requested size is
 * kept but not applied) and reports progress up to 1.
 */
package com.hw.videoprocessor;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context context;
        private Uri input;
        private String output;
        private int outWidth;
        private int outHeight;
        private VideoProgressListener listener;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(Uri input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor outWidth(int outWidth) {
            this.outWidth = outWidth;
            return this;
        }

        public Processor outHeight(int outHeight) {
            this.outHeight = outHeight;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Blocks until the output is written. A URI without a scheme is read as a file path.
         */
        public void process() throws IOException {
            String scheme = input.getScheme();
            try (InputStream in = scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)
                    ? new FileInputStream(new File(input.getPath()))
                    : context.getContentResolver().openInputStream(input);
                 OutputStream out = new FileOutputStream(output)) {
                long total = in.available();
                long done = 0;
                byte[] buf = new byte[64 * 1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                    done += len;
                    if (listener != null && total > 0 && done < total) {
                        listener.onProgress((float) done / total);
                    }
                }
            }
            if (listener != null) {
                listener.onProgress(1);
            }
        }
    }
}
