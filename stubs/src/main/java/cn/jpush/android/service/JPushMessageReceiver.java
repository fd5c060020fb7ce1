// Stand-in for JPush (cn.jpush.android): the app's push receiver base; it turns a push broadcast into the matching callback.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.contentType = intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE);
            message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(context, notification(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, notification(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_DISMISSED.equals(action)) {
            onNotifyMessageDismiss(context, notification(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION.equals(action)) {
            onMultiActionClicked(context, intent);
        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) {
            onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    /**
     * onReceive maps no broadcast to this or to the tag, alias and mobile-number callbacks, so
     * they never run here; the JPush SDK calls them with the results of its commands and
     * operations.
     */
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
