/*
 * Stand-in for the Aliyun push SDK's receiver base. No push service runs here; a push is a
 * broadcast to the app's receiver: with a "title" extra it is a notification (title, "summary",
 * "extraMap" as JSON text), otherwise a message whose content is the "content" extra. As the SDK
 * does, a notification is shown in the status bar before onNotification; tapping it comes back
 * here as ACTION_OPENED, calls onNotificationOpened and opens the app (the SDK's default open
 * type). The other callbacks are the base's empty defaults, for the app to override.
 */
package com.alibaba.sdk.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    /** The tap on a notification that this base showed. */
    public static final String ACTION_OPENED = "com.alibaba.sdk.android.push.NOTIFICATION_OPENED";
    private static final String CHANNEL = "push";
    private static int notificationId;

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        if (ACTION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, title, intent.getStringExtra("summary"), intent.getStringExtra("extraMap"));
            openApp(context);
        } else if (title != null) {
            showNotification(context, new Intent(intent).setClass(context, getClass()).setAction(ACTION_OPENED), title,
                    intent.getStringExtra("summary"));
            onNotification(context, title, intent.getStringExtra("summary"), new HashMap<String, String>());
        } else {
            CPushMessage message = new CPushMessage();
            message.setContent(intent.getStringExtra("content"));
            onMessage(context, message);
        }
    }

    /**
     * Shows a push in the status bar; tapping it sends the opened intent (the Xiaomi stand-in
     * shows its pushes here too).
     */
    public static void showNotification(Context context, Intent opened, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int id = ++notificationId;
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, opened,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(id, builder.build());
    }

    /** Opens the app, as a tap on a push does by default (the Xiaomi stand-in opens it here too). */
    public static void openApp(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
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
