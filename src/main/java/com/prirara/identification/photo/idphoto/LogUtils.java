/*
 * Sends each message at debug level under one fixed tag; a null message prints as null.
 */
package com.prirara.identification.photo.idphoto;

import android.util.Log;

/**
 * Writes the app's debug messages to the log.
 */
public class LogUtils {

    public static final String TAG = "IdPhoto";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
