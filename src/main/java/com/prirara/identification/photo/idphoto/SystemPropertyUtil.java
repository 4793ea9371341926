/*
 * Removes a system property, ignores any Throwable, and always returns an empty string.
 */
package com.prirara.identification.photo.idphoto;

public final class SystemPropertyUtil
{
    public static String clearProperty(final String key) {
        try {
            System.clearProperty(key);
        }
        catch (Throwable t) {}
        return "";
    }
}
