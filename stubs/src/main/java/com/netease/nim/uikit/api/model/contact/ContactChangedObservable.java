// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.api.model.contact): the observers of contact changes.
package com.netease.nim.uikit.api.model.contact;

import java.util.ArrayList;
import java.util.List;

/** The IM service here keeps no friend list or blacklist, so no change is ever reported. */
public class ContactChangedObservable {
    private final List<ContactChangedObserver> observers = new ArrayList<>();

    public void registerObserver(ContactChangedObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
