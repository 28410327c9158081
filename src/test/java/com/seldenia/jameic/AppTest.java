package com.seldenia.jameic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.AbstractHttpTask;
import com.seldenia.jameic.http.task.LoginTask;
import com.seldenia.jameic.view.MainActivity;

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

    private static long lastTap;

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

    /** MainActivity on the tab of BottomBarFragmentType's index ("index_home"), with its requests answered. */
    protected static MainActivity launch(int tab) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("index_home", tab);
        return open(MainActivity.class, extras);
    }

    /** String extras from key, value pairs. */
    protected static Bundle extras(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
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

    /** Hands the result that a picked screen set when it finished back to the screen that started it. */
    protected static void result(Activity caller, Activity picked) throws Exception {
        shadowOf(caller).receiveResult(picked.getIntent(), shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        settle();
    }

    /** A user's tap: at least 500 ms after the last one (Util.isFastDoubleClick), then settles. */
    protected static void tap(View view) throws Exception {
        assertNotNull("no view to tap", view);
        long wait = lastTap + 520 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        lastTap = System.currentTimeMillis();
        view.performClick();
        settle();
    }

    protected static void tap(Activity activity, int id) throws Exception {
        tap(activity.findViewById(id));
    }

    /** A screen to hand the app's tasks as their context. */
    protected static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Sends one of the app's tasks and returns its answer; a failure fails the test. */
    protected static <T> T call(AbstractHttpTask<T> task) throws Exception {
        final Object[] result = new Object[1];
        task.setCallBack(false, new AbstractHttpResponseHandler<T>() {
            @Override
            public void onSuccess(T data) {
                result[0] = data == null ? "" : data;
            }

            @Override
            public void onFailure(int code, String msg) {
                result[0] = new AssertionError(code + " " + msg);
            }
        });
        task.send();
        waitFor(() -> result[0] != null);
        if (result[0] instanceof AssertionError) {
            throw (AssertionError) result[0];
        }
        @SuppressWarnings("unchecked")
        T data = (T) result[0];
        return data;
    }

    /** Logs the seeded user in through the app's own LoginTask and keeps it, as LoginActivity does. */
    protected static User login() throws Exception {
        return login(PHONE);
    }

    /** Logs one of the seeded users in, as login() does for the first one. */
    protected static User login(String phone) throws Exception {
        User user = call(new LoginTask(host(), phone, PASSWORD, LoginTask.TYPE_PWD));
        MyApplication.getInstance().setUser(user);
        return user;
    }

    /** The shown view under root whose text is exactly this, or null. */
    protected static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view under root whose text is exactly this; fails if there is none. */
    protected static View view(View root, String text) {
        View found = byText(root, text);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    protected static View view(Activity activity, String text) {
        return view(activity.getWindow().getDecorView(), text);
    }

    /** The action bar's left button (R.id.m_action_bar, a CommonActionBar, has no ids inside). */
    protected static View leftButton(View screen) {
        return ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.m_action_bar)).getChildAt(0)).getChildAt(0);
    }

    /** The action bar's right icon button. */
    protected static View rightButton(View screen) {
        ViewGroup right = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.m_action_bar)).getChildAt(0)).getChildAt(2);
        return ((ViewGroup) right.getChildAt(1)).getChildAt(0);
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
