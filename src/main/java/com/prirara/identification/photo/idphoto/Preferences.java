/*
 * Stores and reads typed settings in one private SharedPreferences file named SP_CONFIG_NAME,
 * fetched from the application on each call. The value's runtime type picks the typed accessor, so
 * a key must be read with the same type it was written with.
 */
package com.prirara.identification.photo.idphoto;

import android.content.SharedPreferences;

public class Preferences {
    public static final String SP_CONFIG_NAME = "sp_set_config_name";
    public static final String KEY_SCANNER_DEF_FILTERS = "scanner_def_filters";
    public static final String KEY_SCANNER_AUTO_CUT = "scanner_auto_cut";
    public static final String KEY_CAMERA_FLASHLIGHT = "camera_flashlight";
    public static final String KEY_CAMERA_LEVEL_VIAL = "camera_level_vial";
    public static final String KEY_CAMERA_GRIDLINES = "camera_gridlines";
    public static final String KEY_SCAN_LANGUAGE_INDEX = "scan_language_index";
    public static final String KEY_TRANS_FROM_LANGUAGE_INDEX = "trans_from_language_index";
    public static final String KEY_TRANS_TO_LANGUAGE_INDEX = "trans_to_language_index";

    /**
     * A value of any other type, such as Double or null, matches no branch, so nothing is stored
     * though apply still runs; apply writes in the background.
     */
    public static void putPreference(String key, Object value) {
        SharedPreferences.Editor edit = AppInitializer.getApplication().getSharedPreferences(SP_CONFIG_NAME, 0).edit();
        if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else if (value instanceof String) {
            edit.putString(key, (String) value);
        }
        edit.apply();
    }

    /**
     * The default value also selects the type, e.g. getPreference(KEY_SCANNER_AUTO_CUT, false)
     * returns a Boolean the caller must cast. A null or unsupported default returns null. Reading
     * a key stored with another type throws ClassCastException.
     */
    public static Object getPreference(String key, Object value) {
        SharedPreferences sp = AppInitializer.getApplication().getSharedPreferences(SP_CONFIG_NAME, 0);
        if (value instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            return sp.getInt(key, (Integer) value);
        } else if (value instanceof Float) {
            return sp.getFloat(key, (Float) value);
        } else if (value instanceof Long) {
            return sp.getLong(key, (Long) value);
        } else if (value instanceof String) {
            return sp.getString(key, (String) value);
        }
        return null;
    }
}
