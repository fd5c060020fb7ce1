package com.torvonex.app.mangger;

import com.jess.arms.bean.BaseEventBusBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.torvonex.app.bean.OrderStatus;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The IM observers that live as long as the app.
 */
public class NIMInitManager {
    private static final NIMInitManager INSTANCE = new NIMInitManager();

    /**
     * Event 1001 carries the total unread count of the IM sessions to the Messages tab's badge
     * (MainActivity).
     */
    private final Observer<List<RecentContact>> unreadObserver = contacts -> {
        int unread = 0;
        for (RecentContact contact : contacts) {
            unread += contact.getUnreadCount();
        }
        BaseEventBusBean<OrderStatus> event = new BaseEventBusBean<>(1001);
        event.setData(new OrderStatus(unread));
        EventBus.getDefault().post(event);
    };

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(unreadObserver, register);
    }
}
