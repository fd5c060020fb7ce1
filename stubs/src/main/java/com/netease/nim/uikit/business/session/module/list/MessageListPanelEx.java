// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.business.session.module.list): the message list of a chat window.
package com.netease.nim.uikit.business.session.module.list;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the session's stored messages (the latest LOAD_LIMIT) in the RecyclerView R.id.messageListView of
 * rootView, adds those sent or received while it is open, and redraws one whose status changes.
 */
public class MessageListPanelEx {
    private static final int LOAD_LIMIT = 100;
    private Container container;
    private final boolean recordOnly;
    private final boolean remote;
    private final RecyclerView messageListView;
    private final List<IMMessage> items = new ArrayList<>();
    private MsgAdapter adapter;
    private OnMessageListSizeListener listSizeListener;

    private final Observer<IMMessage> messageStatusObserver = message -> {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isTheSame(message)) {
                items.set(i, message);
                adapter.notifyItemChanged(i);
            }
        }
    };

    public MessageListPanelEx(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote,
                              OnItemChildClickListener onItemChildClickListener) {
        this.recordOnly = recordOnly;
        this.remote = remote;
        messageListView = rootView.findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        adapter = new MsgAdapter(messageListView, items);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
        messageListView.setAdapter(adapter);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, true);
        reload(container, anchor);
    }

    /** Loads the session of container again; with an anchor, the messages up to it. */
    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        IMMessage from = anchor == null ? MessageBuilder.createEmptyMessage(container.account, container.sessionType, 0) : anchor;
        items.clear();
        // One batch is read from the local store even when remote is set, and scrolling up fetches
        // nothing older; the UIKit's list pulls server history in remote mode and loads more as
        // the top is reached.
        items.addAll(NIMClient.getService(MsgService.class).queryMessageListExBlock(from, QueryDirectionEnum.QUERY_OLD, LOAD_LIMIT, true));
        if (anchor != null) {
            items.add(anchor);
        }
        adapter.notifyDataSetChanged();
        onListChanged();
    }

    public void onMsgSend(IMMessage message) {
        onIncomingMessage(Collections.singletonList(message));
    }

    /** Messages of other sessions are left out. */
    public void onIncomingMessage(List<IMMessage> messages) {
        for (IMMessage message : messages) {
            if (container.account.equals(message.getSessionId()) && container.sessionType == message.getSessionType()) {
                items.add(message);
                adapter.notifyItemInserted(items.size() - 1);
            }
        }
        onListChanged();
    }

    /** Read receipts would tell the other side; it is not in this process, so none goes out. */
    public void sendReceipt() {
    }

    /** A receipt marks messages read: the list is drawn again. */
    public void receiveReceipt() {
        refreshMessageList();
    }

    public void refreshMessageList() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToBottom() {
        if (!items.isEmpty()) {
            messageListView.scrollToPosition(items.size() - 1);
        }
    }

    /** A live session, as opposed to a read-only record or history fetched from the server. */
    public boolean isSessionMode() {
        return !recordOnly && !remote;
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        adapter.setOnItemChildClickListener(listener);
    }

    public void setOnOrderItemListener(OnOrderItemListener listener) {
        adapter.setOnOrderItemListener(listener);
    }

    public void setListSizeListener(OnMessageListSizeListener listener) {
        listSizeListener = listener;
        onListChanged();
    }

    /** The list starts no activity of its own (no forwarding here), so no result is for it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The list plays no audio, so there is nothing to stop or resume. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, false);
    }

    private void onListChanged() {
        scrollToBottom();
        if (listSizeListener != null && !items.isEmpty()) {
            listSizeListener.onSizeLintener();
        }
    }

    /** A tap on a child view a message's holder registered with BaseViewHolder.addOnClickListener. */
    public interface OnItemChildClickListener {
        void onItemChildClick(MsgAdapter adapter, View view, int position);
    }

    /** A holder asks for the order behind an order card. */
    public interface OnOrderItemListener {
        void onOrderItem(IMMessage message, MsgAdapter adapter, int position);
    }

    /** The list has messages. */
    public interface OnMessageListSizeListener {
        void onSizeLintener();
    }
}
