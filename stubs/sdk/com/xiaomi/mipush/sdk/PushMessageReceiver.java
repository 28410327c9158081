/*
 * Stand-in for the Xiaomi push SDK's receiver base. No push service runs here; a push is a
 * broadcast to the app's receiver whose "content" extra becomes an arrived notification message.
 * As the SDK does, it is shown in the status bar ("title", "description", through the Aliyun
 * stand-in's notifier) before onNotificationMessageArrived; tapping it comes back here as
 * ACTION_CLICKED, calls onNotificationMessageClicked and opens the app (the SDK's default, through
 * the Aliyun stand-in's openApp). The callbacks are the base's empty defaults, for the app to
 * override.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    /** The tap on a notification that this base showed. */
    public static final String ACTION_CLICKED = "com.xiaomi.mipush.NOTIFICATION_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(intent.getStringExtra("content"));
        if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, message);
            MessageReceiver.openApp(context);
            return;
        }
        MessageReceiver.showNotification(context, new Intent(intent).setClass(context, getClass()).setAction(ACTION_CLICKED),
                intent.getStringExtra("title"), intent.getStringExtra("description"));
        onNotificationMessageArrived(context, message);
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
