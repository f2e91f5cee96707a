/*
 * Works on videos without re-encoding them. One method takes the frame at time 0 of a video URI
 * and passes it to BitmapUtils.bitmap2Uri to get a PNG URI. The other cuts a time range out of an
 * MP4 by moving compressed samples from a MediaExtractor straight into a MediaMuxer. Both release
 * their media objects in finally blocks, whether the work succeeds or throws.
 */
package com.elvitec.note.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoUtils {

    /**
     * Saves the video's first frame as a PNG named name (see BitmapUtils.bitmap2Uri) and returns
     * its URI; null when the video gives no frame.
     */
    public static Uri getVideoThumbnailUri(Context context, Uri videoUri, String name) {
        // Created outside the try so that the finally block can release it even when setDataSource
        // throws.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, videoUri);
            Bitmap frame = retriever.getFrameAtTime(0);
            return frame == null ? null : BitmapUtils.bitmap2Uri(context, frame, name);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            // release is declared to throw IOException; it is swallowed so that a failed release
            // cannot replace the value already being returned.
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies the audio and video samples from startSec to endSec of the MP4 at srcPath into a new
     * MP4 at dstPath, without re-encoding (the cut starts at the key frame before startSec).
     * Returns false, writing nothing, when the video is not longer than endSec.
     */
    public static boolean clip(String srcPath, String dstPath, long startSec, long endSec) throws IOException {
        // MediaExtractor and MediaFormat count time in microseconds, e.g. 3 s becomes 3,000,000.
        long startUs = startSec * 1000000L;
        long endUs = endSec * 1000000L;
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            int count = extractor.getTrackCount();
            // The longest track duration stands for the video's length. Tracks without
            // KEY_DURATION are skipped, and if no track has one the value stays 0 and the clip is
            // refused.
            long durationUs = 0;
            for (int i = 0; i < count; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                }
            }
            // E.g. a 10 s video with endSec 10 gives 10,000,000 <= 10,000,000, so it is refused;
            // endSec 9 goes on.
            if (durationUs <= endUs) {
                return false;
            }
            // The muxer is only created after the length check, so a refused clip leaves no file
            // at dstPath.
            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps extractor track index to muxer track index. Entries for tracks that are neither
            // audio nor video stay 0, but those tracks are never selected, so their samples are
            // never read.
            int[] tracks = new int[count];
            for (int i = 0; i < count; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/") || mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    tracks[i] = muxer.addTrack(format);
                    // The orientation hint and every addTrack call must come before muxer.start.
                    if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                        muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                    }
                }
            }
            muxer.start();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // Each sample must fit into this 1 MiB buffer, since readSampleData writes a whole
            // sample at offset 0.
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Samples come interleaved from all selected tracks in time order. The loop stops at
            // the end of the data, where readSampleData returns a negative size, or at the first
            // sample later than endUs.
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() <= endUs) {
                info.offset = 0;
                // Shifts times so that the clip starts at 0. Samples between the earlier key frame
                // and startUs are clamped, e.g. start 5 s with a key frame at 4.2 s gives
                // 4,200,000 - 5,000,000 < 0, so 0.
                info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - startUs);
                // Only the key-frame bit of the extractor's flags is passed on to the muxer.
                info.flags = extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC;
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return true;
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
