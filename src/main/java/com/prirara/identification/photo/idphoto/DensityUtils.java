/*
 * Converts dp to pixels and formats byte counts, leaving the formatting to ConvertUtils.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.res.Resources;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * dp to px conversion and readable file sizes.
 */
public class DensityUtils {

    /**
     * dp to px at the screen's density, rounded: 10dp at density 2.75 gives 28.
     */
    public static int dp2px(float dp) {
        // Uses the system display metrics, so no Context is needed; adding 0.5 before the int cast
        // rounds positive values to the nearest pixel.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        // Same rounding, but with the density from the given context's resources.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A byte count in the largest fitting unit, e.g. 1536 with precision 1 gives "1.5KB".
     */
    public static String formatFileSize(long size, int precision) {
        return ConvertUtils.byte2FitMemorySize(size, precision);
    }

    public static String formatFileSize(long size) {
        return ConvertUtils.byte2FitMemorySize(size);
    }
}
