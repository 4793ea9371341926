/*
 * Caches the server's colour list in a static field backed by a preference. On the first lookup
 * after a restart it reloads the list lazily from that preference, and it maps a colour id to a
 * colour string that starts with "#".
 */
package com.prirara.identification.photo.idphoto;

import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoColorBean;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The background colours the server offers, kept so screens can turn a colour id into the
 * "#RRGGBB" value their colour lists draw.
 */
public class ColorUtils {

    public static final String KEY_PHOTO_COLORS = "photo_colors";

    /**
     * Null until a save or the first read; after that it is never null, because both paths replace
     * null with an empty list.
     */
    public static List<PhotoColorBean> colors;

    /**
     * Keeps the list in memory and in the preferences, so it outlives the process.
     */
    public static void saveColors(List<PhotoColorBean> photoColors) {
        colors = photoColors == null ? new ArrayList<>() : photoColors;
        SpUtil.putPreference(KEY_PHOTO_COLORS, JsonUtils.toJson(colors));
    }

    /**
     * The "#RRGGBB" value of the colour with this id; "#ffffff" when the id is unknown.
     */
    public static String getColorValue(String colorId) {
        for (PhotoColorBean bean : getColors()) {
            // Ids are compared as strings: an id of 3 matches "3" but not "03". An entry with an
            // empty colour is skipped even when its id matches.
            if (String.valueOf(bean.getId()).equals(colorId) && !TextUtils.isEmpty(bean.getColor())) {
                String color = bean.getColor().trim();
                // A stored " ff0000" comes back as "#ff0000": spaces are trimmed first, and a "#"
                // is added only when missing.
                return color.startsWith("#") ? color : "#" + color;
            }
        }
        return "#ffffff";
    }

    private static List<PhotoColorBean> getColors() {
        if (colors == null) {
            String json = (String) SpUtil.getPreference(KEY_PHOTO_COLORS, "");
            List<PhotoColorBean> saved = TextUtils.isEmpty(json) ? null
                    : JsonUtils.fromJson(json, new TypeToken<List<PhotoColorBean>>() {}.getType());
            colors = saved == null ? new ArrayList<>() : saved;
        }
        return colors;
    }
}
