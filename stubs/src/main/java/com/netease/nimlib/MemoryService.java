// Stand-in for the NetEase IM SDK: the IM service itself, kept in memory in the app process (no IM server is reachable here).
package com.netease.nimlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages are kept per logged-in account and session, in the order they were stored. Callbacks and
 * observers run at once on the calling thread.
 */
public class MemoryService implements AuthService, MsgService, MsgServiceObserve {
    public static final MemoryService INSTANCE = new MemoryService();

    private Context context;
    private String account;
    private String chattingKey;
    public boolean notification;
    private MsgAttachmentParser parser;
    /**
     * Sessions and unread counts live only in this process's memory, so they are gone when the app
     * is killed; the SDK keeps them in a local database.
     */
    private final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new LinkedHashMap<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private final List<Observer<List<MessageReceipt>>> receiptObservers = new ArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();

    public void init(Context context) {
        this.context = context;
    }

    public String getAccount() {
        return account;
    }

    /* ---------------- AuthService ---------------- */

    /** Any non-empty account and token log in: the app's server hands them out and the IM service accepts them. */
    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return new InvocationFuture<>(null, 302);
        }
        account = info.getAccount();
        return new InvocationFuture<>(info, 200);
    }

    @Override
    public void logout() {
        account = null;
        chattingKey = null;
    }

    /* ---------------- MsgService ---------------- */

    /** Without a log-in the message fails (code 1000) and is kept as failed. */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        // No server is contacted. The status is set and observers are told before this returns,
        // whereas the SDK reports the outcome later through observeMsgStatus.
        msg.setStatus(account == null ? MsgStatusEnum.fail : MsgStatusEnum.success);
        store(msg);
        notifyStatus(msg);
        return new InvocationFuture<>(null, account == null ? 1000 : 200);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
        store(msg);
        if (notify) {
            notifyStatus(msg);
        }
        return new InvocationFuture<>(null, 200);
    }

    @Override
    public InvocationFuture<Void> insertLocalMessage(IMMessage msg, String fromAccount) {
        msg.setFromAccount(fromAccount);
        msg.setStatus(MsgStatusEnum.success);
        if (fromAccount.equals(account)) {
            store(msg);
            notifyStatus(msg);
            return new InvocationFuture<>(null, 200);
        }
        // Incoming messages enter only through this call, since no server pushes any. Such a
        // message is counted unread unless its session is the one in view or its config turns
        // unread counting off.
        msg.setDirect(MsgDirectionEnum.In);
        String key = key(msg.getSessionId(), msg.getSessionType());
        if (!key.equals(chattingKey) && (msg.getConfig() == null || msg.getConfig().enableUnreadCount)) {
            unread.put(key, unreadCount(key) + 1);
            if (notification) {
                showNotification(msg);
            }
        }
        store(msg);
        for (Observer<List<IMMessage>> observer : new ArrayList<>(receiveObservers)) {
            observer.onEvent(Collections.singletonList(msg));
        }
        notifyRecent();
        return new InvocationFuture<>(null, 200);
    }

    @Override
    public void updateIMMessage(IMMessage msg) {
        List<IMMessage> list = sessions.get(key(msg.getSessionId(), msg.getSessionType()));
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).isTheSame(msg)) {
                list.set(i, msg);
            }
        }
    }

    @Override
    public void updateIMMessageStatus(IMMessage msg) {
        updateIMMessage(msg);
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingKey = account == null ? null : key(account, sessionType);
        if (account != null && unread.remove(chattingKey) != null) {
            notifyRecent();
        }
    }

    /** Kept for custom attachments that come as JSON; in this process attachments are handed over as objects. */
    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> found = new ArrayList<>();
        List<IMMessage> list = sessions.get(key(anchor.getSessionId(), anchor.getSessionType()));
        for (IMMessage message : list == null ? Collections.<IMMessage>emptyList() : list) {
            boolean older = anchor.getTime() == 0 || message.getTime() < anchor.getTime();
            if (!message.isTheSame(anchor) && (direction == QueryDirectionEnum.QUERY_OLD ? older : message.getTime() > anchor.getTime())) {
                found.add(message);
            }
        }
        // the newest `limit` going back, the oldest `limit` going forward
        found = direction == QueryDirectionEnum.QUERY_OLD ? found.subList(Math.max(0, found.size() - limit), found.size())
                : found.subList(0, Math.min(limit, found.size()));
        found = new ArrayList<>(found);
        if (!asc) {
            Collections.reverse(found);
        }
        return found;
    }

    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        return recentContacts();
    }

    /* ---------------- MsgServiceObserve ---------------- */

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    /** Receipts come from the other side, which is not in this process: none arrive. */
    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        observe(receiptObservers, observer, register);
    }

    /** Custom notifications come from the other side, which is not in this process: none arrive. */
    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(notificationObservers, observer, register);
    }

    /* ---------------- store ---------------- */

    private String key(String sessionId, SessionTypeEnum sessionType) {
        return account + "/" + sessionType + "/" + sessionId;
    }

    private int unreadCount(String key) {
        Integer count = unread.get(key);
        return count == null ? 0 : count;
    }

    private void store(IMMessage msg) {
        String key = key(msg.getSessionId(), msg.getSessionType());
        List<IMMessage> list = sessions.get(key);
        if (list == null) {
            sessions.put(key, list = new ArrayList<>());
        }
        for (IMMessage message : list) {
            if (message.isTheSame(msg)) {
                return;
            }
        }
        list.add(msg);
    }

    private List<RecentContact> recentContacts() {
        List<RecentContact> contacts = new ArrayList<>();
        String prefix = account + "/";
        for (Map.Entry<String, List<IMMessage>> entry : sessions.entrySet()) {
            if (entry.getKey().startsWith(prefix) && !entry.getValue().isEmpty()) {
                IMMessage last = entry.getValue().get(entry.getValue().size() - 1);
                String content = last.getMsgType() == MsgTypeEnum.image ? "[图片]" : last.getContent();
                contacts.add(new RecentContact(last.getSessionId(), last.getSessionType(), content, last.getTime(), unreadCount(entry.getKey())));
            }
        }
        Collections.sort(contacts, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return contacts;
    }

    private void notifyStatus(IMMessage msg) {
        for (Observer<IMMessage> observer : new ArrayList<>(statusObservers)) {
            observer.onEvent(msg);
        }
        notifyRecent();
    }

    private void notifyRecent() {
        List<RecentContact> contacts = recentContacts();
        for (Observer<List<RecentContact>> observer : new ArrayList<>(recentObservers)) {
            observer.onEvent(contacts);
        }
    }

    private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    /** The status-bar notice of a message that arrived while its session was not in view; a tap opens the app. */
    private void showNotification(IMMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("nim_message", "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        Notification notice = new NotificationCompat.Builder(context, "nim_message")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.getFromAccount())
                .setContentText(msg.getMsgType() == MsgTypeEnum.image ? "[图片]" : msg.getContent())
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        manager.notify(msg.getSessionId().hashCode(), notice);
    }
}
