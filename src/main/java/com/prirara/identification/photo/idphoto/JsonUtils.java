/*
 * Wraps one shared Gson instance, which is thread-safe and reused by every call, and builds the
 * Type objects that generic parsing needs.
 */
package com.prirara.identification.photo.idphoto;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson 封装（也即 GsonHelper）
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }

    /**
     * List&lt;elementClass&gt; 的类型
     */
    public static Type listType(Class<?> elementClass) {
        // Builds List<elementClass> at runtime, so fromJson(json, listType(Item.class)) yields
        // Item elements rather than Gson's untyped maps.
        return TypeToken.getParameterized(List.class, elementClass).getType();
    }

    public static Type objectType(Class<?> objectClass) {
        // A Class already is a Type, so it is returned as it is.
        return objectClass;
    }
}
