/*
 * Device and text helpers for pages: an MD5 hex digest of a string, a readable description of the
 * phone from Build, and the Android id from secure settings.
 */
package com.test.hybirdweblibrary.Utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HbcUtils {
    /**
     * The MD5 of the string as 32 lower-case hex digits.
     */
    public static String stringToMD5(String string) {
        try {
            // getBytes uses the platform default charset, so the same text gives the same hash
            // only under the same charset.
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
            // A BigInteger with signum 1 reads the 16 bytes as a positive number, and %032x
            // restores the leading zeros it drops; a digest starting with byte 0x0f would
            // otherwise print only 31 digits.
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Maker, model and Android version of the phone.
     */
    public static String getHandSetInfo(Context context) {
        // Produces text of the form "MANUFACTURER MODEL, Android RELEASE".
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }

    /**
     * The device's Android id.
     */
    public static String getUniquelyIdentifies(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
