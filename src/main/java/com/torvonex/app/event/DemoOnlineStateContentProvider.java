/*
 * Gives the UIKit the online-state text it shows for an account in a chat title; this app reports
 * no state for any account.
 */
package com.torvonex.app.event;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/**
 * How an account's online state is shown in the chat title.
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {

    /**
     * Online states come from subscribed presence events, which this IM service does not publish, so
     * no state is known (null) and the UIKit never reports a change that would ask for one.
     */
    @Override
    public String getDetailDisplay(String account) {
        return null;
    }
}
