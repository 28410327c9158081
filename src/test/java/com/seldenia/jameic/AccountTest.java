package com.seldenia.jameic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.http.task.LoginTask;
import com.seldenia.jameic.http.task.RegisterTask;
import com.seldenia.jameic.http.task.VerifyCodeTask;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.CustomerManagement.CustomerHomepageActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.account.RegisterActivity;
import com.seldenia.jameic.view.mine.activity.SettingActivity;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** Helpers of the account job and rule tests: screens from the mine tab, codes, fresh users. */
public abstract class AccountTest extends AppTest {
    private static final Pattern CODE = Pattern.compile("\"resultMap\":\"(\\d{6})\"");

    private static int nextPhone = 10000000 + new Random().nextInt(80000000);

    /** An unused 11-digit phone number. */
    static String newPhone() {
        return "135" + (nextPhone++);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Clicks the shown view that carries this text (action-bar buttons, dialog buttons, rows). */
    static void clickText(View root, String text) {
        click(view(root, text));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The screen of this class that the given one starts (others it started are skipped). */
    static <T extends Activity> T started(Activity from, Class<T> screen) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (screen.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        T activity = Robolectric.buildActivity(screen, found[0]).setup().get();
        settle();
        return activity;
    }

    /** Lets the screens lay out (lists build their rows on a frame). */
    static void frames() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits until the screen shows this text. */
    static void waitText(Activity screen, String text) throws Exception {
        waitFor(() -> {
            frames();
            return texts(screen).contains(text);
        });
    }

    /** The text of the app's icon toast (CustomToast). */
    static String iconToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_message)).getText().toString();
    }

    /** The content of the last shown dialog of this type, once it shows (loading dialogs are skipped). */
    static View dialog(Class<? extends Dialog> type) throws Exception {
        final Dialog[] shown = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    shown[0] = dialog;
                }
            }
            return shown[0] != null;
        });
        return shown[0].getWindow().getDecorView();
    }

    static View alert() throws Exception {
        return dialog(CommonAlertDialog.class);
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
        return started(launch(BottomBarFragmentType.INDEX_ACCOUNT), LoginActivity.class);
    }

    static SettingActivity settings() throws Exception {
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        click(main, R.id.mine_setting_iv);
        return started(main, SettingActivity.class);
    }

    /** A gallery with one photo, as the picker reads it from the media store. */
    static void galleryWithOnePhoto() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{photo.getAbsolutePath()});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /** Another user's homepage, opened as the lists open it (the user's id in "id"). */
    static CustomerHomepageActivity homepage(String uid, String name) throws Exception {
        CustomerHomepageActivity home = open(CustomerHomepageActivity.class, extras("id", uid));
        waitText(home, name);
        return home;
    }
}
