/*
 * Answers every ad check with a fixed value: all three methods always return true, whatever the
 * app's state.
 */
package com.prirara.identification.photo.idphoto;

/**
 * Whether ads may be shown. The ad SDK is a stand-in here that serves no ads (see README), so
 * every check says no.
 */
public class AdConditions {

    public static boolean adsDisabled() {
        return true;
    }

    public static boolean adsBlocked() {
        return true;
    }

    /**
     * A caller that shows ads only on false never shows them.
     */
    public static boolean adsSuppressed() {
        return true;
    }
}
