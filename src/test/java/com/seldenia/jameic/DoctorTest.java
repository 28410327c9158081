package com.seldenia.jameic;

import android.app.Activity;

/**
 * Base of the doctor and hospital tests (jobs E): finds views by their text.
 */
public abstract class DoctorTest extends AppTest {

    static void click(Activity screen, String text) throws Exception {
        view(screen, text).performClick();
        settle();
    }
}
