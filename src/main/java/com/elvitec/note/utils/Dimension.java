package com.elvitec.note.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.elvitec.note.MainApplication;

/**
 * Screen sizes and dp conversions.
 */
public class Dimension {
    /**
     * Width of one note card and of one colour swatch, in dp.
     */
    private static final float NOTE_WIDTH_DP = 160f;
    private static final float COLOR_WIDTH_DP = 50f;

    public static int dp2px(float dp) {
        return dp2px(MainApplication.getContext(), dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthDP() {
        DisplayMetrics metrics = MainApplication.getContext().getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }

    /**
     * How many note cards fit across the screen, e.g. 360dp gives 2.25.
     */
    public static float getMaxNoteSpanCount() {
        return getScreenWidthDP() / NOTE_WIDTH_DP;
    }

    /**
     * How many colour swatches fit across the screen, e.g. 360dp gives 7.2.
     */
    public static float getMaxSpanCount() {
        return getScreenWidthDP() / COLOR_WIDTH_DP;
    }
}
