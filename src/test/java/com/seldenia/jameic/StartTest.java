/*
 * Runs two Robolectric checks through helpers that come from AppTest (open, waitFor, texts). The
 * first checks that the package's launch intent opens MainActivity, which fills its home floors
 * from the test server's data with the home tab checked. The second checks that a login with a
 * wrong password shows the server's message as a toast and leaves the current user without a
 * token.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.account.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start command's path: the manifest's launcher against the API stand-in. */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsTheHomeFloorsFromTheServer() throws Exception {
        // Resolving the launcher through the package manager makes the check follow the manifest's
        // launcher entry instead of naming the activity directly.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so the home page starts its
        // request before waitFor begins polling.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // a goods name of the home page's floors in stubs/server/data.json
        waitFor(() -> texts(main).contains("韩式三点双眼皮"));
        // This is checked after the floors are on screen, so the home tab is still the checked one
        // once loading has finished.
        assertEquals(R.id.btn_home, main.mMbbBottomBar.getCheckedRadioButtonId());
    }

    @Test
    public void wrongPasswordShowsTheServersDescription() throws Exception {
        final LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.login_phonenum_et)).setText(PHONE);
        ((EditText) login.findViewById(R.id.login_password_et)).setText("654321");
        login.findViewById(R.id.login_tologin_tv).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must leave the token unset, not just show the toast.
        assertTrue(MyApplication.getInstance().getCurrentUser().getToken() == null);
    }
}
