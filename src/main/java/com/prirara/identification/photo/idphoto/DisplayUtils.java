/*
 * Reads screen width and converts dp to pixels using the context's display metrics.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

public final class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, double dps) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.625 gives 26.75, so 26
        // pixels.
        return (int) (dps * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
