/*
 * Resolves the IdPhoto folder under the shared DCIM directory, where saved photos are written, and
 * creates it on first use.
 */
package com.prirara.identification.photo.idphoto;

import android.os.Environment;

import java.io.File;

/**
 * Where saved photos go: a folder of the public camera album, so they show in the gallery.
 */
public class ConfigHolder {

    /**
     * The album folder, ending with a separator; created when missing.
     */
    public static String getSavePath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "IdPhoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }
}
