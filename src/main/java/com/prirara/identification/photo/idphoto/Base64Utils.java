/*
 * Static wrappers over android.util.Base64 in three variants, standard, URL-safe, and URL-safe
 * without padding, for both directions; each method returns null for a null argument.
 */
package com.prirara.identification.photo.idphoto;

import android.util.Base64;

import androidx.annotation.Keep;
import androidx.annotation.RecentlyNonNull;

@Keep
public final class Base64Utils {
    @RecentlyNonNull
    @Keep
    public static String encode(@RecentlyNonNull byte[] data) {
        if (data == null) {
            return null;
        }
        // Flag 0 is Base64.DEFAULT, whose output is wrapped with newlines.
        return Base64.encodeToString(data, 0);
    }

    @RecentlyNonNull
    @Keep
    public static String encodeUrlSafe(@RecentlyNonNull byte[] data) {
        if (data == null) {
            return null;
        }
        // Flag 10 combines URL_SAFE (8) and NO_WRAP (2): '-' and '_' replace '+' and '/', on one
        // line.
        return Base64.encodeToString(data, 10);
    }

    @RecentlyNonNull
    @Keep
    public static String encodeUrlSafeNoPadding(@RecentlyNonNull byte[] data) {
        if (data == null) {
            return null;
        }
        // Flag 11 adds NO_PADDING (1), so no trailing pad characters are written.
        return Base64.encodeToString(data, 11);
    }

    @RecentlyNonNull
    @Keep
    public static byte[] decodeUrlSafe(@RecentlyNonNull String str) {
        if (str == null) {
            return null;
        }
        // Decoding must use the same flags so the URL-safe alphabet is accepted.
        return Base64.decode(str, 10);
    }

    @RecentlyNonNull
    @Keep
    public static byte[] decode(@RecentlyNonNull String str) {
        if (str == null) {
            return null;
        }
        return Base64.decode(str, 0);
    }

    @RecentlyNonNull
    @Keep
    public static byte[] decodeUrlSafeNoPadding(@RecentlyNonNull String str) {
        if (str == null) {
            return null;
        }
        return Base64.decode(str, 11);
    }
}
