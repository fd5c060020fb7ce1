/*
 * Reads the library's page script from a raw resource into one string, or gives an empty string
 * when it cannot be read.
 */
package com.test.hybirdweblibrary.Utils;

import android.content.Context;

import com.test.hybirdweblibrary.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class HbcFileUtils {
    /**
     * The page-side script of the library (res/raw/hbc_hbsdk.js), injected into every page.
     */
    public static String getHbsdk(Context context) {
        // try-with-resources closes the Scanner and the stream on every path.
        try (InputStream in = context.getResources().openRawResource(R.raw.hbc_hbsdk);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            // A read failure gives "", and HbcWebClientNew then skips injecting the empty script.
            return "";
        }
    }
}
