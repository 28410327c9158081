/*
 * Stand-in for MobTools' FakeActivity (used by ShareSDK's one-key-share pages): a page that runs
 * inside the activity that shows it, not as an activity of its own. show() keeps that activity
 * and calls onCreate.
 */
package com.mob.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

public class FakeActivity {
    private Activity activity;

    public void show(Context context, Intent intent) {
        activity = (Activity) context;
        onCreate();
    }

    public void onCreate() {
    }

    public void requestSensorPortraitOrientation() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
}
