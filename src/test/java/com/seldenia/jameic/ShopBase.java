package com.seldenia.jameic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.seldenia.jameic.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the shop tests (jobs C1-C8): the shopper of stubs/server/data.json (13800000007, with a
 * tail-due order 1011, a finished order 1012, an unpaid order 1013 and a red envelope), so that
 * the carts, orders and payments made here leave the other tests' seed alone; and taps as a user
 * makes them, each followed by the looper and the 500 ms that Util.isFastDoubleClick asks for.
 */
abstract class ShopBase extends AppTest {
    static final String SHOPPER = "13800000007";

    /** The launcher with the tab of BottomBarFragmentType's index. */
    static MainActivity main(int tab) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("index_home", tab);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    static View find(Activity activity, String text) {
        View found = byText(activity.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, found);
        return found;
    }

    /** Taps a view: the nearest one that listens for clicks (or checks), or the list row it sits in. */
    static void tap(View view) throws Exception {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners() || v instanceof CompoundButton) {
                v.performClick();
                break;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
        }
        settle();
    }

    static void tap(Activity activity, String text) throws Exception {
        tap(find(activity, text));
    }

    static void tap(Activity activity, int id) throws Exception {
        tap(activity.findViewById(id));
    }

    /** The row of a list (the child of the AdapterView) that holds this view. */
    static View row(View view) {
        View v = view;
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Hands what the screen finished with back to the one that started it for a result. */
    static void result(Activity caller, Activity finished) throws Exception {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
