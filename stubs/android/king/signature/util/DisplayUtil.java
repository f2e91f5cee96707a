/*
 * Small working replacement for the drawing library's display helper (android.king.signature,
 * not served): dp to pixels.
 */
package android.king.signature.util;

import android.content.Context;

public class DisplayUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
