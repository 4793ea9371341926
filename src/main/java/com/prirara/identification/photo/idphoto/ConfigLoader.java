/*
 * Looks up a setting by key, returning a non-empty JVM system property if one exists and otherwise
 * PathUtils.resolve of .SystemConfig/key.
 */
package com.prirara.identification.photo.idphoto;

import java.io.File;

public final class ConfigLoader {

    public static String loadConfig(String key) {
        String prop = "";
        try {
            prop = System.getProperty(key);
        } catch (Throwable ignore) {

        }

        if (!TextUtils2.isEmpty(prop)) {
            return prop;
        }

        return PathUtils.resolve(".SystemConfig" + File.separator + key);
    }
}
