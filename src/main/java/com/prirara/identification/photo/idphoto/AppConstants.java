/*
 * Holds a version string and a 300000 ms (five-minute) timeout.
 */
package com.prirara.identification.photo.idphoto;

public class AppConstants {
    public static final String VERSION = "1";

    public static final int TIMEOUT_MS = 300000;
}
