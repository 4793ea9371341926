/*
 * Supplies the fixed yuan sign for price labels and strips the directory part from a path.
 */
package com.prirara.identification.photo.idphoto;

import java.io.File;

/**
 * The currency sign shown before prices, and the file name part of a path.
 */
public class CurrencyHelper {

    public static String getCurrencySymbol() {
        return "¥";
    }

    /**
     * The last part of a path or URL, e.g. "/a/b/c.jpg" gives "c.jpg".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        // Checks '/' as well as the platform separator so URLs split too; "a/b/" gives "" and a
        // bare "c.jpg" comes back whole.
        int index = Math.max(path.lastIndexOf(File.separatorChar), path.lastIndexOf('/'));
        return index < 0 ? path : path.substring(index + 1);
    }
}
