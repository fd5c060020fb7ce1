// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.api.model.main): the observers of online-state changes.
package com.netease.nim.uikit.api.model.main;

import java.util.ArrayList;
import java.util.List;

/** The IM service here publishes no online-state events, so no change is ever reported. */
public class OnlineStateChangeObservable {
    private final List<OnlineStateChangeObserver> observers = new ArrayList<>();

    public void registerOnlineStateChangeListeners(OnlineStateChangeObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
