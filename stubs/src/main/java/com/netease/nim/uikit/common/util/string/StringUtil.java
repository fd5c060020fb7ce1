// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.common.util.string): string helpers.
package com.netease.nim.uikit.common.util.string;

public class StringUtil {
    /** The length with every character outside ASCII (such as CJK) counted twice. */
    public static int counterChars(String str) {
        int count = 0;
        for (int i = 0; str != null && i < str.length(); i++) {
            char c = str.charAt(i);
            count += c > 0 && c < 127 ? 1 : 2;
        }
        return count;
    }
}
