/*
 * Supplies the IM SDK's start-up options and picks the directory for the IM module's files.
 */
package com.torvonex.app.config;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

import java.io.File;

/**
 * Options of the IM SDK and where the IM module keeps its files.
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        // Plain default options, with nothing changed from what the SDK sets itself.
        return new SDKOptions();
    }

    /**
     * The app's external cache directory, or its internal one when there is no external storage.
     */
    public static File getAppCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
