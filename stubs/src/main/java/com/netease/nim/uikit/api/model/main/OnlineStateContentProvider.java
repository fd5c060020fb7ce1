// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.api.model.main): how an account's online state is shown.
package com.netease.nim.uikit.api.model.main;

public interface OnlineStateContentProvider {
    String getDetailDisplay(String account);
}
