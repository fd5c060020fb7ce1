// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.api.model.main): told which accounts' online state changed.
package com.netease.nim.uikit.api.model.main;

import java.util.Set;

public interface OnlineStateChangeObserver {
    void onlineStateChange(Set<String> accounts);
}
