package com.seldenia.jameic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.seldenia.jameic.view.adapter.FragmentViewPagerAdapter;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.server.ApiServer;

/**
 * Base of the mine-area tests (jobs F): tab pages, dialogs, the pay keyboard, and the seeded
 * users these jobs change (stubs/server/data.json):
 * 钱多多 (wallet with a bound card and pay password), 新朋友 (no card yet), 小安 (no pay password).
 */
public abstract class MineTest extends AppTest {
    protected static final String RICH = "13600000021";
    protected static final String NEWCOMER = "13600000022";
    protected static final String NO_PAY_PASSWORD = "13600000023";

    /** The ancestor of a view with this id (the list row that holds it). */
    protected static View row(View view, int id) {
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view of a tab page of the screen's m_view_pager (FragmentViewPagerAdapter). */
    protected static View page(Activity activity, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.m_view_pager);
        return ((FragmentViewPagerAdapter) pager.getAdapter()).getFragments().get(index).getView();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog on screen now. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Taps the dialog's button that shows this text. */
    protected static void tapDialog(String button) throws Exception {
        tap(view(dialog().getWindow().getDecorView(), button));
    }

    /** Types digits on the NumKeyBoard under root. */
    protected static void typeKeys(View root, String digits) {
        for (char digit : digits.toCharArray()) {
            byText(root, String.valueOf(digit)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on (delayed posts and animations). */
    protected static void pass(Duration time) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle();
    }

    /** The SMS code the stand-in sent to the phone. */
    protected static String smsCode(String phone) {
        return ApiServer.start(8765).code(phone);
    }
}
