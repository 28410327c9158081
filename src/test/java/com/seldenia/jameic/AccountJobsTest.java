package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.AbstractHttpTask;
import com.seldenia.jameic.http.task.HoppyListsTask;
import com.seldenia.jameic.http.task.LoginOutTask;
import com.seldenia.jameic.http.task.LoginTask;
import com.seldenia.jameic.http.task.RegisterTask;
import com.seldenia.jameic.http.task.UserDataTask;
import com.seldenia.jameic.http.task.VerifyCodeTask;
import com.seldenia.jameic.bean.UserDataBean;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.CustomerManagement.CustomerHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.MineHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.UserDataActivity;
import com.seldenia.jameic.view.account.BindingPhoneActivity;
import com.seldenia.jameic.view.account.BlackUserListActivity;
import com.seldenia.jameic.view.account.DoctorVerifyActivity;
import com.seldenia.jameic.view.account.EditPwdActivity;
import com.seldenia.jameic.view.account.ForgePwdActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.account.PwdVerificationActivity;
import com.seldenia.jameic.view.account.RegisterActivity;
import com.seldenia.jameic.view.account.SelectInterestActivity;
import com.seldenia.jameic.view.account.SetPhoneNumAcitivity;
import com.seldenia.jameic.view.chat.ChatActivity;
import com.seldenia.jameic.view.image.ImageSelectActivity;
import com.seldenia.jameic.view.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import cn.sharesdk.framework.ShareSDK;

/** Jobs B1-B13: the account screens from the mine tab, against the API and SDK stand-ins. */
public class AccountJobsTest extends AppTest {
    private static final Pattern CODE = Pattern.compile("\"resultMap\":\"(\\d{6})\"");
    private static int nextPhone = 10000000 + new Random().nextInt(80000000);

    /** An unused 11-digit phone number. */
    static String newPhone() {
        return "135" + (nextPhone++);
    }

    /** The app as it starts on the mine tab (index_home 4). */
    static MainActivity mineTab() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("index_home", 4);
        return open(MainActivity.class, extras);
    }

    static void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Clicks the shown view that carries this text (action-bar buttons, dialog buttons, rows). */
    static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        click(view);
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The screen of this class that the given one started (others it started are skipped). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T started(Activity from, Class<T> screen) throws Exception {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                T activity = Robolectric.buildActivity(screen, intent).setup().get();
                settle();
                return activity;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    static void waitToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The code that the stand-in sent for the screen's last code request, as the SMS would bring it. */
    static String smsCode() {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            Matcher m = CODE.matcher(item.msg);
            if (m.find()) {
                code = m.group(1);
            }
        }
        assertNotNull("no code was sent", code);
        return code;
    }

    /** Sends one of the app's tasks from a plain host and returns its result. */
    static <T> T call(AbstractHttpTask<T> task) throws Exception {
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

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Registers a new user through the app's tasks and keeps it logged in, as RegisterActivity does. */
    static User newUser(String password) throws Exception {
        String phone = newPhone();
        String code = call(new VerifyCodeTask(host(), phone, VerifyCodeTask.TYPE_REGISTER));
        call(new RegisterTask(host(), phone, password, code, RegisterTask.REGISTER_TYPE_ORDINARY));
        User user = call(new LoginTask(host(), phone, password, LoginTask.TYPE_PWD));
        user.setPhone(phone);
        MyApplication.getInstance().setUser(user);
        return user;
    }

    static LoginActivity loginFromMineTab() throws Exception {
        MyApplication.getInstance().setUser(null);
        return started(mineTab(), LoginActivity.class);
    }

    static SettingActivity settings() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.mine_setting_iv);
        return started(main, SettingActivity.class);
    }

    // B2: a guest on the mine tab is sent to login (code 1000); the password login fills the tab.
    @Test
    public void passwordLoginFromTheMineTab() throws Exception {
        MyApplication.getInstance().setUser(null);
        MainActivity main = mineTab();
        LoginActivity login = started(main, LoginActivity.class);
        type(login, R.id.login_phonenum_et, PHONE);
        type(login, R.id.login_password_et, PASSWORD);
        click(login, R.id.login_tologin_tv);
        waitToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals(PHONE, MyApplication.getInstance().getUser_2().getPhone());
        waitFor(() -> texts(main).contains("美丽新人"));
    }

    // B2: login by code: switch to the code tab, send the code, log in with it.
    @Test
    public void codeLogin() throws Exception {
        LoginActivity login = loginFromMineTab();
        click(login, R.id.login_tophone);
        type(login, R.id.login_phonenum_et, PHONE);
        click(login, R.id.login_sendvalidate_tv);
        waitFor(() -> !login.getString(R.string.txt_validate).equals(((TextView) login.findViewById(R.id.login_sendvalidate_tv)).getText().toString()));
        type(login, R.id.login_validate_et, smsCode());
        click(login, R.id.login_tologin_tv);
        waitToast("登录成功");
        assertEquals("1", MyApplication.getInstance().getUser_2().getUid());
    }

    // B1 and B7: register with a code and a password, then pick interests as the app asks.
    @Test
    public void registerThenPickInterests() throws Exception {
        LoginActivity login = loginFromMineTab();
        click(login, R.id.login_regster);
        RegisterActivity register = started(login, RegisterActivity.class);
        click(register, R.id.register_agreement);
        assertNotNull(started(register, WebActivity.class).getIntent().getStringExtra("web_url"));

        String phone = newPhone();
        type(register, R.id.register_phonenum_et, phone);
        click(register, R.id.register_sendvalidate_tv);
        waitFor(() -> !((TextView) register.findViewById(R.id.register_sendvalidate_tv)).isClickable());
        type(register, R.id.register_validate_et, smsCode());
        type(register, R.id.register_password_et, "abc123");
        settle();
        click(register, R.id.register_toregister_tv);
        waitFor(register::isFinishing);
        assertEquals(phone, MyApplication.getInstance().getUser_2().getPhone());

        SelectInterestActivity interests = started(register, SelectInterestActivity.class);
        android.support.v7.widget.RecyclerView grid = interests.findViewById(R.id.selectinterest_rv);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        String picked = texts(grid).split("\n")[0];
        clickText(grid, picked);
        click(interests, R.id.selectinterest_submint_tv);
        waitFor(interests::isFinishing);
        // the next login asks no more
        assertEquals(1, call(new HoppyListsTask(host())).isChoosenHoppy);
    }
}
