/*
 * Puts the single key/value pair of each call into a new map and passes it with the event id to
 * MobclickAgent.onEvent.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a Umeng event that carries one key/value attribute.
 */
public class UmengEventUtil {

    public static void onEvent(Context context, String eventId, String key, String value) {
        Map<String, String> attrs = new HashMap<>();
        attrs.put(key, value);
        MobclickAgent.onEvent(context, eventId, attrs);
    }
}
