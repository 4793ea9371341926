/*
 * Formats millisecond times into Chinese-locale text for display and file names: the fixed
 * patterns all go through format, and formatRemainingTime builds a countdown of at most units
 * parts. All formatting uses the device's default time zone.
 */
package com.prirara.identification.photo.idphoto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化（也即 DateUtils / DateUtil / TimeFormatter）。时间均为毫秒。
 */
public class TimeUtils {

    /**
     * 例：2024-05-01 13:45:10
     */
    public static String formatTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 例：20240501134510
     */
    public static String formatTimestamp(long millis) {
        return format(millis, "yyyyMMddHHmmss");
    }

    public static String formatDateTime(Date date) {
        return formatTime(date.getTime());
    }

    /**
     * 例：2024-05-01
     */
    public static String formatDate(Date date) {
        return format(date.getTime(), "yyyy-MM-dd");
    }

    public static String format(long millis, String pattern) {
        // A new SimpleDateFormat each call, since one instance must not be shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 从 now 到 end 还剩的时间，最多 units 个单位，从最大的非零单位起，例：2天3小时5分钟。已过期为 0秒。
     */
    public static String formatRemainingTime(long endMillis, long nowMillis, int units) {
        // Integer division drops leftover milliseconds, e.g. 1999 ms counts as 1 second; a past
        // end clamps to 0.
        long seconds = Math.max(0, (endMillis - nowMillis) / 1000);
        // E.g. 183907 seconds gives {2, 3, 5, 7}: 2 days, 3 hours, 5 minutes, 7 seconds, which
        // with units 3 prints 2天3小时5分钟.
        long[] values = {seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
        String[] names = {"天", "小时", "分钟", "秒"};
        StringBuilder sb = new StringBuilder();
        int used = 0;
        for (int i = 0; i < values.length && used < units; i++) {
            // Once the first non-zero unit is written, later zeros are written too, e.g. 86700
            // seconds with units 3 gives 1天0小时5分钟.
            if (used > 0 || values[i] > 0) {
                sb.append(values[i]).append(names[i]);
                used++;
            }
        }
        // Also "0秒" when units is 0 or less, since then nothing is written.
        return sb.length() == 0 ? "0秒" : sb.toString();
    }
}
