/*
 * Stand-in for the Xiaomi push SDK's receiver base. No push service runs here; a push is a
 * broadcast to the app's receiver whose "content" extra becomes an arrived notification message.
 * As the SDK does, it is shown in the status bar ("title", "description") before
 * onNotificationMessageArrived; tapping it comes back here as ACTION_CLICKED, calls
 * onNotificationMessageClicked and opens the app (the SDK's default). The callbacks are the
 * base's empty defaults, for the app to override.
 */
package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    /** The tap on a notification that this base showed. */
    public static final String ACTION_CLICKED = "com.xiaomi.mipush.NOTIFICATION_CLICKED";
    private static final String CHANNEL = "mipush";
    /** Counts from 1000, apart from the Aliyun stand-in's ids, so neither replaces the other's. */
    private static int notificationId = 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(intent.getStringExtra("content"));
        if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, message);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
            return;
        }
        showNotification(context, intent);
        onNotificationMessageArrived(context, message);
    }

    private void showNotification(Context context, Intent push) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int id = ++notificationId;
        Intent clicked = new Intent(push).setClass(context, getClass()).setAction(ACTION_CLICKED);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(push.getStringExtra("title"))
                .setContentText(push.getStringExtra("description"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, clicked,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(id, builder.build());
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
