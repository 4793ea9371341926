/*
 * Sets and reads the asynchronous flag of an android.os.Message across Android versions. From API
 * 22 it calls the Message methods directly. From API 16 to 21 it attempts the call and, on
 * NoSuchMethodError, clears a static flag so later calls skip the attempt. Below API 16 setting
 * does nothing and reading gives false.
 */
package com.prirara.identification.photo.idphoto;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Message;
import androidx.annotation.NonNull;

public final class MessageCompat {
    /**
     * Process-wide switches shared by all callers; once cleared they stay false, since only the
     * catch blocks write them.
     */
    public static boolean sTryIsAsynchronous = true;
    public static boolean sTrySetAsynchronous = true;

    @SuppressLint("NewApi")
    public static void setAsynchronous(@NonNull Message message, boolean async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            message.setAsynchronous(async);
        } else if (sTrySetAsynchronous && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                message.setAsynchronous(async);
            } catch (NoSuchMethodError e) {
                sTrySetAsynchronous = false;
            }
        }
    }

    @SuppressLint("NewApi")
    public static boolean isAsynchronous(@NonNull Message message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return message.isAsynchronous();
        } else if (sTryIsAsynchronous && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                return message.isAsynchronous();
            } catch (NoSuchMethodError e) {
                sTryIsAsynchronous = false;
                return false;
            }
        } else {
            return false;
        }
    }
}
