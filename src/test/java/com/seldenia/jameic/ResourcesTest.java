package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource apk that aapt links is the one the app reads its texts from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void appStringsComeFromTheLinkedResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("佳美", context.getString(R.string.app_name));
        assertEquals("http://127.0.0.1:8765/app/", context.getString(R.string.api_base_url));
    }
}
