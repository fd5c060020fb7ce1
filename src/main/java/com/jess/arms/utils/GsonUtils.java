/*
 * Turns JSON text into objects with one shared Gson, by class for plain types or by Type for
 * generic ones.
 */
package com.jess.arms.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    /**
     * Gson is thread-safe, so this one instance serves every call.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    /**
     * For generic types, e.g. {@code new TypeToken<List<String>>(){}.getType()}.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }
}
