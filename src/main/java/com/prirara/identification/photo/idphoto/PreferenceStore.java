/*
 * Wraps one private SharedPreferences file as a process-wide singleton for string values.
 * getInstance creates the store on the first call, and putString and remove write each change
 * synchronously with commit.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public SharedPreferences preferences;
    public static PreferenceStore instance = null;

    // 本地持久化文件的文件名
    private static final String LOCAL_KEY = "oss_android_sdk_sp";

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(LOCAL_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's Context is used, and later calls return the existing store whatever
     * Context they pass.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore(context);
                }
            }
        }
        return instance;
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key) {
        // An absent key reads as an empty string, so contains is needed to tell a missing key from
        // a stored empty value.
        return preferences.getString(key, "");
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }
}
