/*
 * Reads UMENG_CHANNEL from the manifest once and caches it in a static field. Missing meta-data,
 * an empty value or a failed lookup all fall back to the default, and that default is cached as
 * well.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 渠道号：取清单 meta-data UMENG_CHANNEL，没有时为 "official"。
 */
public class ChannelUtils {

    private static final String DEFAULT_CHANNEL = "official";
    /**
     * The lazy cache has no lock, so simultaneous first calls may both read the manifest; both
     * store the same value.
     */
    private static String channel;

    public static String getChannel(Context context) {
        if (channel == null) {
            String value = null;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    // getString returns null when the key is absent or holds a non-string value
                    // such as a number, and that leads to the default.
                    value = info.metaData.getString("UMENG_CHANNEL");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            channel = TextUtils.isEmpty(value) ? DEFAULT_CHANNEL : value;
        }
        return channel;
    }
}
