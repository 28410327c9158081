package com.seldenia.jameic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/**
 * The start command (see README): starts the API stand-in on this machine, then does the host's part
 * under Robolectric: the manifest's application, then its launcher activity, and prints the texts
 * that the first screen shows once its requests have answered.
 */
public class Start {

    public static void main(String[] args) {
        ApiServer.start(8765);
        boolean ok = true;
        for (Failure failure : JUnitCore.runClasses(Launcher.class).getFailures()) {
            System.err.println(failure.getTrace());
            ok = false;
        }
        System.exit(ok ? 0 : 1);
    }

    /** Runs the app: Robolectric creates the manifest's application before the activity. */
    @RunWith(RobolectricTestRunner.class)
    public static class Launcher {
        @Test
        public void run() throws Exception {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(30);
            }
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println(texts);
        }
    }

    /** The texts of the visible TextViews under a view, one a line. */
    static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
