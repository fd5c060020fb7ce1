// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.business.preference): the UIKit's settings of the logged-in account.
package com.netease.nim.uikit.business.preference;

import android.content.Context;

import com.netease.nim.uikit.impl.NimUIKitImpl;

public class UserPreferences {
    /** Whether voice plays through the earpiece; on unless the account turned it off. */
    public static boolean isEarPhoneModeEnable() {
        return NimUIKitImpl.getContext().getSharedPreferences("UIKit." + NimUIKitImpl.getAccount(), Context.MODE_PRIVATE)
                .getBoolean("KEY_EAR_PHONE_MODE", true);
    }
}
