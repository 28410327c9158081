package com.seldenia.jameic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.LoginTask;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import standin.server.ApiServer;

/**
 * Base of the job tests: the app (MyApplication from the manifest) against the API stand-in on this
 * machine, with helpers to open screens as the app opens them and to wait for their requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded user of stubs/server/data.json. */
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";

    @BeforeClass
    public static void startServer() {
        ApiServer.start(8765);
    }

    /** A bound click re-enables clicks by a post that is lost if its test's looper ends first. */
    @Before
    public void enableBoundClicks() throws Exception {
        Field again = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("ENABLE_AGAIN");
        again.setAccessible(true);
        ((Runnable) again.get(null)).run();
    }

    /** The stand-in's device location is static: each test starts without one. */
    @After
    public void forgetLocation() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field location = AMapLocationClient.class.getDeclaredField("deviceLocation");
        location.setAccessible(true);
        location.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds: the app's requests answer on background
     * threads and post their results to the main thread.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Lets the requests that are under way answer (for screens where nothing else tells). */
    protected static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen with these extras (null for none) through its whole start. */
    protected static <T extends Activity> T open(Class<T> screen, Bundle extras) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen that the given one started last, as the system would. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Logs the seeded user in through the app's own LoginTask and keeps it, as LoginActivity does. */
    protected static User login() throws Exception {
        final User[] user = new User[1];
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginTask task = new LoginTask(host, PHONE, PASSWORD, LoginTask.TYPE_PWD);
        task.setCallBack(false, new AbstractHttpResponseHandler<User>() {
            @Override
            public void onSuccess(User data) {
                user[0] = data;
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        task.send();
        waitFor(() -> user[0] != null);
        MyApplication.getInstance().setUser(user[0]);
        return user[0];
    }

    /** The texts shown under a view, a line each. */
    protected static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        Start.collectTexts(root, texts);
        return texts.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
