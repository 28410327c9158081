/*
 * Stand-in for the Aliyun push SDK's receiver base. No push service runs here; a push is a
 * broadcast to the app's receiver: with a "title" extra it is a notification (title, "summary"),
 * otherwise a message whose content is the "content" extra. The other callbacks are the base's
 * empty defaults, for the app to override.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        if (title != null) {
            onNotification(context, title, intent.getStringExtra("summary"), new HashMap<String, String>());
        } else {
            CPushMessage message = new CPushMessage();
            message.setContent(intent.getStringExtra("content"));
            onMessage(context, message);
        }
    }

    public void onMessage(Context context, CPushMessage message) {
    }

    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    public void onNotificationRemoved(Context context, String messageId) {
    }

    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }
}
