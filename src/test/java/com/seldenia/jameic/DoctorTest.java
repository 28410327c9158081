package com.seldenia.jameic;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the doctor and hospital tests (jobs E): finds views by their text.
 */
public abstract class DoctorTest extends AppTest {

    static void click(Activity screen, String text) throws Exception {
        byText(screen.getWindow().getDecorView(), text).performClick();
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
