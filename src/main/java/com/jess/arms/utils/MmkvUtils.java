/*
 * Wraps one lazily created default MMKV key-value store behind static methods. encode writes a
 * value by choosing the store's overload from the value's runtime type, and each typed decode
 * method reads a key back with a fixed fallback when it is absent. Every call goes through
 * getMmkv, so the store is created on first use and then shared.
 */
package com.jess.arms.utils;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

/**
 * eg: MMKV支持String, 基本类型, byte[], 还支持set<string>
 */
public class MmkvUtils {
    /**
     * Set once by getMmkv and then reused by every method.
     */
    private static MMKV mmkv;

    /**
     * Throws so that the class is used only through its static methods.
     */
    public MmkvUtils() {
        throw new IllegalStateException("不允许实例化");
    }

    /**
     * 获取要操作的本地储存的实例对象
     *
     * @return 本地储存对象
     */
    private static MMKV getMmkv() {
        // The outer check skips locking once the store exists, and the inner check stops two
        // threads that both saw null from each creating a store.
        if (mmkv == null) {
            synchronized (MmkvUtils.class) {
                if (mmkv == null) {
                    mmkv = MMKV.defaultMMKV();
                }
            }
        }
        return mmkv;
    }

    /**
     * The store overload is picked by runtime type, so encode("n", 5) boxes to Integer and stores
     * an int. Any other type, such as a Character, is stored as its toString text and must be read
     * back with decodeString. A null value reaches the last branch, where toString throws
     * NullPointerException.
     */
    public static void encode(String key, Object value) {
        if (value instanceof String) {
            getMmkv().encode(key, (String) value);
        } else if (value instanceof Integer) {
            getMmkv().encode(key, (int) value);
        } else if (value instanceof Boolean) {
            getMmkv().encode(key, (boolean) value);
        } else if (value instanceof Float) {
            getMmkv().encode(key, (float) value);
        } else if (value instanceof Long) {
            getMmkv().encode(key, (long) value);
        } else if (value instanceof Double) {
            getMmkv().encode(key, (double) value);
        } else if (value instanceof byte[]) {
            getMmkv().encode(key, (byte[]) value);
        } else {
            getMmkv().encode(key, value.toString());
        }
    }


    public static void encodeSet(String key, Set<String> value) {
        getMmkv().encode(key, value);
    }


    public static void encodeParcelable(String key, Parcelable value) {
        getMmkv().encode(key, value);
    }


    /**
     * Missing keys yield 0, so a stored 0 and an absent key look the same to callers.
     */
    public static Integer decodeInt(String key) {
        return getMmkv().decodeInt(key, 0);
    }

    public static Double decodeDouble(String key) {
        return getMmkv().decodeDouble(key, 0.0);
    }

    public static Long decodeLong(String key) {
        return getMmkv().decodeLong(key, 0);
    }

    public static Boolean decodeBoolean(String key) {
        return getMmkv().decodeBool(key, false);
    }

    public static Float decodeFloat(String key) {
        return getMmkv().decodeFloat(key, 0f);
    }

    public static byte[] decodeBytes(String key) {
        return getMmkv().decodeBytes(key);
    }

    public static String decodeString(String key) {
        // An absent key gives an empty string rather than null.
        return getMmkv().decodeString(key, "");
    }

    public static Set<String> decodeStringSet(String key) {
        return getMmkv().decodeStringSet(key, Collections.<String>emptySet());
    }

    public static <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return getMmkv().decodeParcelable(key, tClass);
    }

    public static void removeKey(String key) {
        getMmkv().removeValueForKey(key);
    }

    public static void clearAll() {
        getMmkv().clearAll();
    }

}
