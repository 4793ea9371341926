/*
 * Two global boolean switches, both false until other code assigns them.
 */
package com.prirara.identification.photo.idphoto;

public class FeatureFlags {
    public static boolean enabledFirst = false;

    public static boolean enabledSecond = false;
}
