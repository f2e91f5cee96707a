/*
 * Stand-in for the video compressor's progress callback (com.hw.videoprocessor, not served):
 * progress from 0 to 1.
 */
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
