package com.seldenia.jameic;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the doctor and hospital tests (jobs E): finds views by their text.
 */
public abstract class DoctorTest extends AppTest {

    /** The first TextView under root that shows exactly this text. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(Activity screen, String text) throws Exception {
        withText(screen.getWindow().getDecorView(), text).performClick();
        settle();
    }

    /** The action bar's left (0) or right image (1) button. */
    static View barButton(Activity screen, int which) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.m_action_bar)).getChildAt(0);
        return which == 0 ? bar.getChildAt(0) : ((ViewGroup) ((ViewGroup) bar.getChildAt(2)).getChildAt(1)).getChildAt(0);
    }

    static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
