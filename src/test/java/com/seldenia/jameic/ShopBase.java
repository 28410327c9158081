package com.seldenia.jameic;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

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

    /**
     * Taps a view: the nearest one that listens for clicks (or checks), or the list row it sits in
     * (hides AppTest's tap(View), which tap(Activity, id) still uses).
     */
    protected static void tap(View view) throws Exception {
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
        tap(view(activity, text));
    }

    /** The row of a list (the child of the AdapterView) that holds this view. */
    static View row(View view) {
        View v = view;
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
