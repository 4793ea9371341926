/*
 * Creates a CursorWindow with the richest constructor the running Android version offers.
 */
package com.prirara.identification.photo.idphoto;

import android.database.CursorWindow;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CursorWindowFactory {

    @NonNull
    public static CursorWindow createWindow(@Nullable String name, long windowSize) {
        if (Build.VERSION.SDK_INT >= 28) {
            // Only API 28 and up uses windowSize; versions 15 to 27 ignore it, and below 15 the
            // name is ignored too.
            return new CursorWindow(name, windowSize);
        } else if (Build.VERSION.SDK_INT >= 15) {
            return new CursorWindow(name);
        } else {
            return new CursorWindow(false);
        }
    }
}
