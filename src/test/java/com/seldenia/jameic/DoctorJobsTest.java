package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.doctor.DoctorRankingsActivity;
import com.seldenia.jameic.view.doctor.DoctorRankingsSearchActivity;
import com.seldenia.jameic.widget.wheel.WheelVerticalView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs E1-E6: doctors and hospitals, from the doctor tab and the screens the app opens for them. */
public class DoctorJobsTest extends AppTest {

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

    @Test
    public void doctorTabRanksDoctorsByTypeCityAndArea() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index_home", 3);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        waitFor(() -> texts(main).contains("陈医生") && texts(main).contains("隆鼻"));
        assertTrue(texts(main).contains("王医生") && texts(main).contains("李医生"));

        click(main, "隆鼻");
        waitFor(() -> !texts(main).contains("王医生"));
        assertTrue(texts(main).contains("李医生") && !texts(main).contains("陈医生"));
        click(main, "全部");

        main.findViewById(R.id.lin_city_container).performClick();
        settle();
        Activity cities = next(main);
        click(cities, "上海");
        click(cities, "上海市");
        assertTrue(cities.isFinishing());
        waitFor(() -> !texts(main).contains("王医生"));
        assertTrue(texts(main).contains("陈医生") && !texts(main).contains("李医生"));

        main.findViewById(R.id.lin_area_container).performClick();
        settle();
        Dialog areas = ShadowDialog.getLatestDialog();
        ((WheelVerticalView) areas.findViewById(R.id.year)).setCurrentItem(1);
        areas.findViewById(R.id.btn_ensure).performClick();
        waitFor(() -> !texts(main).contains("陈医生"));
        assertEquals("浦东新区", ((TextView) main.findViewById(R.id.m_tv_area)).getText().toString());
    }

    /** The action bar's left (0) or right image (1) button. */
    static View barButton(Activity screen, int which) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.m_action_bar)).getChildAt(0);
        return which == 0 ? bar.getChildAt(0) : ((ViewGroup) ((ViewGroup) bar.getChildAt(2)).getChildAt(1)).getChildAt(0);
    }

    @Test
    public void rankingsSearchNarrowsTheListAndIsKeptInHistory() throws Exception {
        final DoctorRankingsActivity rankings = open(DoctorRankingsActivity.class, null);
        waitFor(() -> texts(rankings).contains("陈医生"));
        barButton(rankings, 1).performClick();
        Intent request = shadowOf(rankings).getNextStartedActivityForResult().intent;
        DoctorRankingsSearchActivity search = Robolectric.buildActivity(DoctorRankingsSearchActivity.class, request).setup().get();
        EditText content = (EditText) search.findViewById(R.id.m_et_content);
        content.setText("陈 ");
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        shadowOf(rankings).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitFor(() -> !texts(rankings).contains("王医生"));
        assertTrue(texts(rankings).contains("陈医生") && !texts(rankings).contains("李医生"));

        DoctorRankingsSearchActivity again = open(DoctorRankingsSearchActivity.class, null);
        assertTrue(texts(again.findViewById(R.id.m_gridView_his)).contains("陈"));
    }
}
