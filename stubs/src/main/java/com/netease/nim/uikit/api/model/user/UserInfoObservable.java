// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.api.model.user): the observers of profile changes.
package com.netease.nim.uikit.api.model.user;

import java.util.ArrayList;
import java.util.List;

/** Profiles here do not change once read (NimUIKitImpl), so no change is ever reported. */
public class UserInfoObservable {
    private final List<UserInfoObserver> observers = new ArrayList<>();

    public void registerObserver(UserInfoObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
