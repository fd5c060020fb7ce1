/*
 * Gets a device location without waiting for a new fix by comparing the cached last-known location
 * of every enabled provider.
 */
package com.test.hybirdweblibrary.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class HbcLocationUtil {
    /**
     * The newest last-known location of any enabled provider, or null (none, or no permission).
     */
    @SuppressLint("MissingPermission")
    public static Location initLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers; with none, the loop is skipped and
            // null comes back.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // The newest fix wins by getTime; when two have the same time, the one from the
                // earlier provider is kept.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // A missing permission shows up as SecurityException, and then null is returned even
            // if an earlier provider already gave a location.
            return null;
        }
        return best;
    }
}
