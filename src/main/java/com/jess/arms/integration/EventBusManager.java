/*
 * Thin singleton over EventBus.getDefault(), so every caller shares one bus. register and
 * unregister both accept objects that have no subscriber methods.
 */
package com.jess.arms.integration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The app's EventBus (greenrobot's default bus).
 */
public final class EventBusManager {
    private static final EventBusManager sInstance = new EventBusManager();

    public static EventBusManager getInstance() {
        return sInstance;
    }

    /**
     * Registers the subscriber; objects without @Subscribe methods are left out.
     */
    public void register(Object subscriber) {
        // EventBus rejects an object without @Subscribe methods by throwing EventBusException.
        // Catching it lets AppDelegate register every flagged activity and fragment without
        // checking first.
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            // no @Subscribe method: nothing to deliver to
        }
    }

    public void unregister(Object subscriber) {
        // The isRegistered check makes unregister a no-op for objects that register skipped.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
