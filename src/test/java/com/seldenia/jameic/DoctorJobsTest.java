package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.bean.ProductTypeListBean;
import com.seldenia.jameic.bean.Share;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.chat.ChatActivity;
import com.seldenia.jameic.view.diary.activity.CreatDiarysBookActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.view.doctor.DoctorRadioListActivity;
import com.seldenia.jameic.view.doctor.SelectDoctorListActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.hospital.HospitalMainActivity;
import com.seldenia.jameic.view.doctor.DoctorRankingsActivity;
import com.seldenia.jameic.view.doctor.DoctorRankingsSearchActivity;
import com.seldenia.jameic.widget.wheel.WheelVerticalView;

import org.junit.Test;

import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void hospitalsDoctorListOpensTheDoctorsPage() throws Exception {
        final HospitalMainActivity hospital = open(HospitalMainActivity.class, bundle("id", "202"));
        waitFor(() -> texts(hospital).contains("全部医生（1）"));
        hospital.findViewById(R.id.tv_hospital_all_doctors).performClick();
        final Activity doctors = next(hospital);
        waitFor(() -> texts(doctors).contains("陈医生"));
        assertFalse(texts(doctors).contains("王医生") || texts(doctors).contains("李医生"));
        ListView list = (ListView) doctors.findViewById(R.id.m_listview);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent page = shadowOf(doctors).getNextStartedActivity();
        assertEquals(DoctorMainActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("103", page.getStringExtra("id"));
    }

    @Test
    public void goodsDoctorPickerReturnsTheChosenDoctor() throws Exception {
        login();
        final GoodsDetailActivity goods = open(GoodsDetailActivity.class, bundle("id", "303"));
        goods.findViewById(R.id.lin_doctor_info).performClick();
        settle();
        Intent request = shadowOf(goods).getNextStartedActivityForResult().intent;
        final DoctorRadioListActivity picker = Robolectric.buildActivity(DoctorRadioListActivity.class, request).setup().get();
        waitFor(() -> texts(picker).contains("李医生"));
        assertFalse(picker.findViewById(R.id.btn_sure).isEnabled());
        picker.findViewById(R.id.rb_check_doctor).performClick();
        settle();
        assertTrue(picker.findViewById(R.id.btn_sure).isEnabled());
        picker.findViewById(R.id.btn_sure).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("102", ((DoctorInfo) result.getSerializableExtra("object")).getId());
        shadowOf(goods).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("李医生", ((TextView) goods.findViewById(R.id.m_tv_doctor_name)).getText().toString());
    }

    @Test
    public void diaryBookDoctorIsPickedBySearchingTheName() throws Exception {
        login();
        Bundle products = new Bundle();
        products.putSerializable("products", new ArrayList<ProductTypeListBean>());
        CreatDiarysBookActivity book = open(CreatDiarysBookActivity.class, products);
        book.findViewById(R.id.creatdiarybook_select_doctor_ll).performClick();
        settle();
        Intent request = shadowOf(book).getNextStartedActivityForResult().intent;
        final SelectDoctorListActivity picker = Robolectric.buildActivity(SelectDoctorListActivity.class, request).setup().get();
        waitFor(() -> texts(picker).contains("王医生"));
        settle();
        picker.findViewById(R.id.m_et_content).performClick();
        ((EditText) picker.findViewById(R.id.m_et_content)).setText("陈");
        ListView found = (ListView) picker.findViewById(R.id.m_listview);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(book).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("陈医生", ((TextView) book.findViewById(R.id.creatdiarybook_select_doctor_tv)).getText().toString());
    }

    @Test
    public void doctorPageFollowsSharesConsultsAndShowsCertificates() throws Exception {
        login();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index_home", 3);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        waitFor(() -> texts(main).contains("陈医生"));
        View row = withText(main.getWindow().getDecorView(), "陈医生");
        while (row.getId() != R.id.lin_parent_container) {
            row = (View) row.getParent();
        }
        row.performClick();
        final Activity page = next(main);
        waitFor(() -> texts(page).contains("皮肤美容咨询"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lin_gz).getVisibility());

        page.findViewById(R.id.lin_gz).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.findViewById(R.id.lin_gz).getVisibility());

        settle();
        page.findViewById(R.id.iv_share).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Share share = (Share) shadowOf(page).getNextStartedActivity().getSerializableExtra("share");
        assertEquals("陈医生 主治医师", share.getTitle());

        settle();
        page.findViewById(R.id.btn_online_zx).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("103", chat.getStringExtra("id"));

        settle();
        page.findViewById(R.id.lin_doctor_certificate).performClick();
        Activity web = next(page);
        assertTrue(texts(web).contains("医生证件"));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("type=0&doctorUserId=103"));

        final Activity again = open(DoctorMainActivity.class, bundle("id", "103"));
        waitFor(() -> texts(again).contains("皮肤美容咨询"));
        assertEquals(View.GONE, again.findViewById(R.id.lin_gz).getVisibility());
    }

    static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
