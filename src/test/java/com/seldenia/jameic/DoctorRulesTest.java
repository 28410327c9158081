/*
 * Checks the edge cases under the doctor and hospital flows. These are distance formatting and the
 * city-before-area rule on the rankings screen, screens whose load failed, input checks and the
 * blank search, guest access, and the buy-now branch of the doctor picker. They also cover map app
 * detection and the hospital select screen's view-only mode and back steps. Each test builds its
 * own state before opening the screen it checks: a fixed location, installed map packages, a
 * granted permission or a login.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.view.doctor.DoctorRadioListActivity;
import com.seldenia.jameic.view.doctor.DoctorRankingsActivity;
import com.seldenia.jameic.view.doctor.DoctorRankingsSearchActivity;
import com.seldenia.jameic.view.hospital.HospitalMainActivity;
import com.seldenia.jameic.view.hospital.HospitalMapActivity;
import com.seldenia.jameic.view.hospital.MapSelectActivity;
import com.seldenia.jameic.view.hospitalselect.HospitalSelectActivity;
import com.seldenia.jameic.view.order.CaseDetailsActivity;
import com.seldenia.jameic.view.order.OrderConfirmActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules, branches and error paths that the doctor and hospital jobs rest on. */
public class DoctorRulesTest extends DoctorTest {

    @Test
    public void rankingsShowTheHospitalsDistanceAndNeedACityBeforeAnArea() throws Exception {
        // The location is fixed before the list loads, so each row carries a distance from that
        // point.
        AMapLocationClient.setLocation(39.91, 116.46, "北京", "北京市");
        settle();
        final DoctorRankingsActivity rankings = open(DoctorRankingsActivity.class, null);
        waitFor(() -> texts(rankings).contains("陈医生"));
        // under 1 km in metres, else in km as the server gives it
        assertTrue(texts(rankings).contains("200.0m\n") && texts(rankings).contains("1068.2km\n"));

        rankings.findViewById(R.id.lin_area_container).performClick();
        settle();
        // Asking for an area with no city chosen must toast 请选择城市.
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCaseOrHospitalThatFailedToLoadLeavesItsButtonsIdle() throws Exception {
        login();
        // With id 0 the case and the hospital fail to load, so their buttons must start nothing.
        Activity caseDetails = open(CaseDetailsActivity.class, extras("id", "0"));
        tap(caseDetails, R.id.casedetails_goods_rl);
        assertNull(shadowOf(caseDetails).getNextStartedActivity());
        // The call permission is granted first, so the phone button's inaction comes from the
        // missing hospital data and not from a denied permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        Activity hospital = open(HospitalMainActivity.class, extras("id", "0"));
        tap(hospital, R.id.btn_phone_zx);
        assertNull(shadowOf(hospital).getNextStartedActivity());
    }

    @Test
    public void searchRejectsSymbolsAndABlankSearchClearsTheWord() throws Exception {
        // The screen opens with the preset word 王, so the blank search below has a word to clear.
        DoctorRankingsSearchActivity search = open(DoctorRankingsSearchActivity.class, extras("content", "王"));
        EditText content = (EditText) search.findViewById(R.id.m_et_content);
        // A # in the query is rejected with a toast, and the screen stays open.
        content.setText("王#");
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请勿输入特殊字符!", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());

        // A query of only spaces still finishes with RESULT_OK but returns an empty content. The
        // next search screen shows its none label, so neither query was stored in the history.
        content.setText("  ");
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("", shadowOf(search).getResultIntent().getStringExtra("content"));
        DoctorRankingsSearchActivity again = open(DoctorRankingsSearchActivity.class, null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.m_tv_none).getVisibility());
    }

    @Test
    public void doctorPageSendsAGuestToLoginToFollowOrConsult() throws Exception {
        // No login is done here, so the page is viewed as a guest.
        final DoctorMainActivity page = open(DoctorMainActivity.class, extras("id", "101"));
        waitFor(() -> texts(page).contains("眼部整形咨询"));
        // Following and then consulting each start the login screen. Both intents are popped, so
        // the final null check proves nothing else was started, and the follow button stays
        // visible.
        page.findViewById(R.id.lin_gz).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        settle();
        page.findViewById(R.id.btn_online_zx).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        settle();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lin_gz).getVisibility());
    }

    @Test
    public void pickingADoctorToBuyNowGoesToTheOrder() throws Exception {
        login();
        // to_order set to true together with a hospital id sends the confirmed pick on to order
        // confirmation, and the picker still finishes.
        Bundle extras = extras("id", "303");
        extras.putString("hospital_id", "201");
        extras.putBoolean("to_order", true);
        final DoctorRadioListActivity picker = open(DoctorRadioListActivity.class, extras);
        waitFor(() -> texts(picker).contains("李医生"));
        picker.findViewById(R.id.rb_check_doctor).performClick();
        settle();
        picker.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Intent order = shadowOf(picker).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("id") != null && picker.isFinishing());
    }

    @Test
    public void mapNavigationNeedsAMapAppAndBaiduGetsItsOwnCoordinates() throws Exception {
        // No map package is installed yet, so navigation only toasts and starts nothing.
        final HospitalMapActivity map = open(HospitalMapActivity.class, extras("id", "202"));
        waitFor(() -> texts(map).contains("上海华美医疗美容医院"));
        ((MapView) map.findViewById(R.id.m_map_view)).getChildAt(0).performClick();
        assertEquals("该手机没有地图应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());

        // Both the Baidu and the AMap packages are installed in the shadow package manager, so the
        // chooser shows both options.
        for (String app : new String[]{"com.baidu.BaiduMap", "com.autonavi.minimap"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        ((MapView) map.findViewById(R.id.m_map_view)).getChildAt(0).performClick();
        Intent choose = shadowOf(map).getNextStartedActivity();
        MapSelectActivity chooser = Robolectric.buildActivity(MapSelectActivity.class, choose).setup().get();
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.merchantmap_select_gaode).getVisibility());
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.merchantmap_select_baidu).getVisibility());
        chooser.findViewById(R.id.merchantmap_select_baidu).performClick();
        String baidu = shadowOf(chooser).getNextStartedActivity().getDataString();
        // GCJ-02 (31.1945, 121.4398) is about (31.2003, 121.4464) in Baidu's BD-09
        assertTrue(baidu, baidu.startsWith("baidumap://map/geocoder?location=31.200") && baidu.contains(",121.446"));
    }

    @Test
    public void hospitalSelectShownOnlyForViewingHidesTheChoiceAndBackStepsThroughStages() throws Exception {
        AMapLocationClient.setLocation(39.91, 116.46, "北京", "北京市");
        settle();
        // Opening with type true means viewing only, and the confirm button is hidden.
        Bundle viewOnly = extras("id", "201");
        viewOnly.putBoolean("type", true);
        final HospitalSelectActivity shown = open(HospitalSelectActivity.class, viewOnly);
        waitFor(() -> texts(shown).contains("北京市朝阳区建国路88号"));
        assertEquals(View.GONE, shown.findViewById(R.id.hospitalselect_confim_tv).getVisibility());

        // Without type the screen allows choosing, and 更换地址 switches it to the hospital list
        // stage.
        final HospitalSelectActivity choose = open(HospitalSelectActivity.class, extras("id", "201"));
        waitFor(() -> texts(choose).contains("更换地址"));
        click(choose, "更换地址");
        waitFor(() -> texts(choose).contains("广州紫馨整形医院"));
        // a pull on the list reloads it and ends the refresh
        View pull = choose.findViewById(R.id.hospitalselect_ptrsv);
        // Each touch is {action, y} at x 100. A press at y 100 with moves to 200 and then 800
        // makes a 700-pixel downward drag before the release, which starts the refresh.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 800}, {MotionEvent.ACTION_UP, 800}}) {
            pull.onTouchEvent(MotionEvent.obtain(0, 0, touch[0], 100, touch[1], 0));
        }
        assertTrue(texts(choose).contains("正在刷新…"));
        waitFor(() -> !texts(choose).contains("正在刷新…"));
        assertEquals(View.VISIBLE, choose.findViewById(R.id.hospitalselect_lv).getVisibility());
        // The left title button steps back one stage. The first press hides the list and keeps the
        // screen open, and the second press finishes it.
        leftButton(choose.getWindow().getDecorView()).performClick();
        settle();
        assertEquals(View.GONE, choose.findViewById(R.id.hospitalselect_lv).getVisibility());
        assertFalse(choose.isFinishing());
        leftButton(choose.getWindow().getDecorView()).performClick();
        assertTrue(choose.isFinishing());
    }
}
