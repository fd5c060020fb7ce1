/*
 * Every MMKV instance shares one static map, so values written through one are read through any
 * other. defaultMMKV just builds an instance by reflection. The static initialiser and initialize
 * are replaced so none of MMKV's own set-up runs, and the resetter empties the map between tests.
 * Each encode stores the boxed value under its key and returns true, and each decode returns the
 * stored value or the given default.
 */
package au.com.symevel.torvonex;

import android.content.Context;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Test-host replacement of MMKV's native store (its .so can't load on the JVM): the values live in memory. */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Keys of every type share one namespace: an int written under a key replaces a string stored
     * under the same key.
     */
    private static final Map<String, Object> values = new HashMap<>();

    /**
     * Robolectric calls this resetter between tests, so one test's values are not seen by the
     * next.
     */
    @Resetter
    public static void reset() { values.clear(); }

    @Implementation
    protected static void __staticInitializer__() {}

    @Implementation
    protected static String initialize(Context context) { return context.getFilesDir() + "/mmkv"; }

    @Implementation
    protected static MMKV defaultMMKV() {
        // The instance is built with 0 as its constructor argument; the shadowed methods below
        // never read it.
        return ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 0L));
    }

    private static boolean put(String key, Object value) { values.put(key, value); return true; }

    @SuppressWarnings("unchecked")
    private static <T> T get(String key, T defaultValue) {
        // containsKey rather than a null check keeps a stored null instead of swapping in the
        // default; a value of another type is cast unchecked.
        return values.containsKey(key) ? (T) values.get(key) : defaultValue;
    }

    @Implementation protected boolean encode(String key, String value) { return put(key, value); }
    @Implementation protected boolean encode(String key, int value) { return put(key, value); }
    @Implementation protected boolean encode(String key, boolean value) { return put(key, value); }
    @Implementation protected boolean encode(String key, float value) { return put(key, value); }
    @Implementation protected boolean encode(String key, long value) { return put(key, value); }
    @Implementation protected boolean encode(String key, double value) { return put(key, value); }
    @Implementation protected boolean encode(String key, byte[] value) { return put(key, value); }
    @Implementation protected boolean encode(String key, Set<String> value) { return put(key, value); }
    @Implementation protected boolean encode(String key, Parcelable value) { return put(key, value); }
    @Implementation protected String decodeString(String key, String defaultValue) { return get(key, defaultValue); }
    @Implementation protected int decodeInt(String key, int defaultValue) { return get(key, defaultValue); }
    @Implementation protected boolean decodeBool(String key, boolean defaultValue) { return get(key, defaultValue); }
    @Implementation protected float decodeFloat(String key, float defaultValue) { return get(key, defaultValue); }
    @Implementation protected long decodeLong(String key, long defaultValue) { return get(key, defaultValue); }
    @Implementation protected double decodeDouble(String key, double defaultValue) { return get(key, defaultValue); }
    /**
     * decodeBytes takes no default, so a missing key gives null.
     */
    @Implementation protected byte[] decodeBytes(String key) { return get(key, null); }
    @Implementation protected Set<String> decodeStringSet(String key, Set<String> defaultValue) { return get(key, defaultValue); }
    /**
     * The Class argument is not used: the object comes back as it was stored, not rebuilt from a
     * parcel, so callers get the same instance.
     */
    @Implementation protected <T extends Parcelable> T decodeParcelable(String key, Class<T> type, T defaultValue) { return get(key, defaultValue); }
    @Implementation protected void removeValueForKey(String key) { values.remove(key); }
    /**
     * Since the map is shared, this empties the keys of every MMKV instance, not only of this one.
     */
    @Implementation protected void clearAll() { values.clear(); }
}
