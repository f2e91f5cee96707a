package com.elvitec.note.utils;

import com.elvitec.note.BuildConfig;

/**
 * Marks a path that should not be reached: fails in debug builds, does nothing in release.
 */
public class DebugAssertUtil {
    public static void debugAssert() {
        if (BuildConfig.DEBUG) {
            throw new AssertionError();
        }
    }
}
