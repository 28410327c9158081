/*
 * Drives the doctor and hospital flows end to end under Robolectric. Each test opens a screen
 * through the shared test helpers, waits for the served data to appear, acts on views, then checks
 * the text shown, the intent started next or the result returned. A screen started for a result is
 * built by hand from the intent read off its opener's shadow. Its result is then handed back with
 * result(), so the opener's return handling runs. Some tests first call login() or fix the device
 * location with AMapLocationClient.setLocation, because the checked behaviour depends on that
 * state.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.bean.HospitalListBean;
import com.seldenia.jameic.bean.ProductTypeListBean;
import com.seldenia.jameic.bean.Share;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.chat.ChatActivity;
import com.seldenia.jameic.view.diary.activity.CreatDiarysBookActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.view.doctor.DoctorRadioListActivity;
import com.seldenia.jameic.view.doctor.SelectDoctorListActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.hospital.HospitalListMapActivity;
import com.seldenia.jameic.view.hospital.HospitalMainActivity;
import com.seldenia.jameic.view.hospital.HospitalSureMapActivity;
import com.seldenia.jameic.view.hospitalselect.HospitalSelectActivity;
import com.seldenia.jameic.view.doctor.DoctorRankingsActivity;
import com.seldenia.jameic.view.doctor.DoctorRankingsSearchActivity;
import com.seldenia.jameic.widget.wheel.WheelVerticalView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs E1-E6: doctors and hospitals, from the doctor tab and the screens the app opens for them. */
public class DoctorJobsTest extends DoctorTest {

    @Test
    public void doctorTabRanksDoctorsByTypeCityAndArea() throws Exception {
        // The tab fills in asynchronously, so waitFor polls until both a doctor row and a type tab
        // are shown before the other doctors are checked.
        final MainActivity main = launch(BottomBarFragmentType.INDEX_DOCTOR);
        waitFor(() -> texts(main).contains("陈医生") && texts(main).contains("隆鼻"));
        assertTrue(texts(main).contains("王医生") && texts(main).contains("李医生"));

        // Picking a type filters the list. The wait is on a doctor disappearing, because the rows
        // that stay were already on screen before the filtered answer came back.
        click(main, "隆鼻");
        waitFor(() -> !texts(main).contains("王医生"));
        assertTrue(texts(main).contains("李医生") && !texts(main).contains("陈医生"));
        // 全部 is tapped to clear the type filter, so the city step starts again from the full list.
        click(main, "全部");

        main.findViewById(R.id.lin_city_container).performClick();
        settle();
        // The city picker is a separate screen. Choosing a province and then a city closes it,
        // which the isFinishing check confirms before the main list is read again.
        Activity cities = next(main);
        click(cities, "上海");
        click(cities, "上海市");
        assertTrue(cities.isFinishing());
        waitFor(() -> !texts(main).contains("王医生"));
        assertTrue(texts(main).contains("陈医生") && !texts(main).contains("李医生"));

        main.findViewById(R.id.lin_area_container).performClick();
        settle();
        // The area picker is a dialog holding a wheel. Item 1 is set on the wheel directly instead
        // of by scrolling, and confirming it must put 浦东新区 in the area label.
        Dialog areas = ShadowDialog.getLatestDialog();
        ((WheelVerticalView) areas.findViewById(R.id.year)).setCurrentItem(1);
        areas.findViewById(R.id.btn_ensure).performClick();
        waitFor(() -> !texts(main).contains("陈医生"));
        assertEquals("浦东新区", ((TextView) main.findViewById(R.id.m_tv_area)).getText().toString());
    }

    @Test
    public void rankingsSearchNarrowsTheListAndIsKeptInHistory() throws Exception {
        // With null extras the rankings screen opens with no preset search word.
        final DoctorRankingsActivity rankings = open(DoctorRankingsActivity.class, null);
        waitFor(() -> texts(rankings).contains("陈医生"));
        rightButton(rankings.getWindow().getDecorView()).performClick();
        // The search screen is started for a result, so it is built from that exact intent, and
        // its result can later be delivered back to the rankings screen.
        Intent request = shadowOf(rankings).getNextStartedActivityForResult().intent;
        DoctorRankingsSearchActivity search = Robolectric.buildActivity(DoctorRankingsSearchActivity.class, request).setup().get();
        EditText content = (EditText) search.findViewById(R.id.m_et_content);
        // The query carries a trailing space. The IME search action alone, with no button tap,
        // must end the search screen.
        content.setText("陈 ");
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        result(rankings, search);
        waitFor(() -> !texts(rankings).contains("王医生"));
        assertTrue(texts(rankings).contains("陈医生") && !texts(rankings).contains("李医生"));

        // A fresh search screen reads back the stored history, so the earlier query must appear in
        // its history grid.
        DoctorRankingsSearchActivity again = open(DoctorRankingsSearchActivity.class, null);
        assertTrue(texts(again.findViewById(R.id.m_gridView_his)).contains("陈"));
    }

    @Test
    public void hospitalsDoctorListOpensTheDoctorsPage() throws Exception {
        // Hospital 202 lists one doctor, as its 全部医生（1） label says, and its doctor list must hold
        // only that doctor.
        final HospitalMainActivity hospital = open(HospitalMainActivity.class, extras("id", "202"));
        waitFor(() -> texts(hospital).contains("全部医生（1）"));
        hospital.findViewById(R.id.tv_hospital_all_doctors).performClick();
        final Activity doctors = next(hospital);
        waitFor(() -> texts(doctors).contains("陈医生"));
        assertFalse(texts(doctors).contains("王医生") || texts(doctors).contains("李医生"));
        ListView list = (ListView) doctors.findViewById(R.id.m_listview);
        // ListView positions count header views first, so clicking at the position equal to the
        // header count selects the first data row.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // The doctor page is checked only as an intent: its target class and the doctor id 103 it
        // carries.
        Intent page = shadowOf(doctors).getNextStartedActivity();
        assertEquals(DoctorMainActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("103", page.getStringExtra("id"));
    }

    @Test
    public void goodsDoctorPickerReturnsTheChosenDoctor() throws Exception {
        login();
        final GoodsDetailActivity goods = open(GoodsDetailActivity.class, extras("id", "303"));
        goods.findViewById(R.id.lin_doctor_info).performClick();
        settle();
        Intent request = shadowOf(goods).getNextStartedActivityForResult().intent;
        final DoctorRadioListActivity picker = Robolectric.buildActivity(DoctorRadioListActivity.class, request).setup().get();
        waitFor(() -> texts(picker).contains("李医生"));
        // The confirm button starts disabled and is enabled only after a doctor's radio button is
        // checked.
        assertFalse(picker.findViewById(R.id.btn_sure).isEnabled());
        picker.findViewById(R.id.rb_check_doctor).performClick();
        settle();
        assertTrue(picker.findViewById(R.id.btn_sure).isEnabled());
        picker.findViewById(R.id.btn_sure).performClick();
        assertTrue(picker.isFinishing());
        // The result carries the picked doctor as a serialized DoctorInfo under "object". Its id,
        // 102, is the doctor of the checked row.
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("102", ((DoctorInfo) result.getSerializableExtra("object")).getId());
        // Delivering the picker's result to the goods screen must fill in the doctor name shown
        // there.
        result(goods, picker);
        assertEquals("李医生", ((TextView) goods.findViewById(R.id.m_tv_doctor_name)).getText().toString());
    }

    @Test
    public void diaryBookDoctorIsPickedBySearchingTheName() throws Exception {
        login();
        Bundle products = new Bundle();
        // An empty serialized product list fills the "products" extra that the diary book screen
        // is opened with, so only the doctor choice is exercised.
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
        result(book, picker);
        assertEquals("陈医生", ((TextView) book.findViewById(R.id.creatdiarybook_select_doctor_tv)).getText().toString());
    }

    @Test
    public void doctorPageFollowsSharesConsultsAndShowsCertificates() throws Exception {
        login();
        final MainActivity main = launch(BottomBarFragmentType.INDEX_DOCTOR);
        waitFor(() -> texts(main).contains("陈医生"));
        // The found view is the name text inside a row. The loop climbs parents until it reaches
        // the view with id lin_parent_container, which is the one clicked.
        View row = byText(main.getWindow().getDecorView(), "陈医生");
        while (row.getId() != R.id.lin_parent_container) {
            row = (View) row.getParent();
        }
        row.performClick();
        final Activity page = next(main);
        waitFor(() -> texts(page).contains("皮肤美容咨询"));
        // The follow button shows for a doctor not yet followed. A successful follow toasts 关注成功
        // and hides the button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.lin_gz).getVisibility());

        page.findViewById(R.id.lin_gz).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.findViewById(R.id.lin_gz).getVisibility());

        settle();
        page.findViewById(R.id.iv_share).performClick();
        // Each step waits until peekNextStartedActivity is non-null, then pops that intent with
        // getNextStartedActivity, so the next step starts from an empty queue.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Share share = (Share) shadowOf(page).getNextStartedActivity().getSerializableExtra("share");
        // The expected share title is the doctor's name and title joined by one space.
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
        // The certificate page is a web view. Only the tail of the loaded URL is checked: type=0
        // with the doctor's user id 103.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("type=0&doctorUserId=103"));

        // Reopening the page for doctor 103 must still hide the follow button, so the follow made
        // above outlives the first page.
        final Activity again = open(DoctorMainActivity.class, extras("id", "103"));
        waitFor(() -> texts(again).contains("皮肤美容咨询"));
        assertEquals(View.GONE, again.findViewById(R.id.lin_gz).getVisibility());
    }

    @Test
    public void hospitalPageListsItsGoodsByTypeAndItsBrands() throws Exception {
        final HospitalMainActivity hospital = open(HospitalMainActivity.class, extras("id", "201"));
        // Once loaded, hospital 201 shows its name, a count of 3 projects and 2 doctors. Both
        // waits check text because loading is asynchronous.
        waitFor(() -> texts(hospital).contains("北京美芮医疗美容医院") && texts(hospital).contains("查看全部3个项目"));
        assertTrue(texts(hospital).contains("免费面诊") && texts(hospital).contains("全切双眼皮") && texts(hospital).contains("全部医生（2）"));

        // Tapping the 鼻部 category opens a goods list filtered to it. Switching to 全部 in that list
        // then shows items of the other category as well.
        click(hospital, "鼻部");
        final Activity goods = next(hospital);
        waitFor(() -> texts(goods).contains("硅胶隆鼻"));
        assertFalse(texts(goods).contains("全切双眼皮"));
        byText(goods.getWindow().getDecorView(), "全部").performClick();
        waitFor(() -> texts(goods).contains("全切双眼皮") && texts(goods).contains("韩式三点双眼皮"));

        settle();
        hospital.findViewById(R.id.lin_brand_cooperation).performClick();
        final Activity brands = next(hospital);
        waitFor(() -> texts(brands).contains("北京美芮医疗美容有限公司"));
        // The brand list shows only this hospital's partner companies, so a name belonging to the
        // other hospital must be absent.
        assertFalse(texts(brands).contains("华美"));
    }

    @Test
    public void hospitalMapNavigatesAndSwitchesHospital() throws Exception {
        // The user is fixed at (39.91, 116.46), near the hospital at (39.9087, 116.4605). The
        // 0.2km label and the camera target on the hospital's latitude both come from these two
        // points.
        AMapLocationClient.setLocation(39.91, 116.46, "北京", "北京市");
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        gaode.applicationInfo = new ApplicationInfo();
        gaode.applicationInfo.packageName = gaode.packageName;
        // Only the AMap navigation package is installed in the shadow package manager, so the
        // chooser must hide its Baidu option.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        final HospitalMainActivity hospital = open(HospitalMainActivity.class, extras("id", "201"));
        hospital.findViewById(R.id.m_tv_hospital_address).performClick();
        final Activity map = next(hospital);
        waitFor(() -> texts(map).contains("0.2km"));
        MapView mapView = (MapView) map.findViewById(R.id.m_map_view);
        assertEquals(39.9087, mapView.getMap().getCameraPosition().target.latitude, 1e-6);

        // Clicking the map view's first child starts navigation, which opens the app chooser.
        mapView.getChildAt(0).performClick();
        Activity chooser = next(map);
        assertEquals(View.GONE, chooser.findViewById(R.id.merchantmap_select_baidu).getVisibility());
        chooser.findViewById(R.id.merchantmap_select_gaode).performClick();
        // The AMap URI carries the hospital's name and the same coordinates that the map is
        // centred on.
        assertTrue(shadowOf(chooser).getNextStartedActivity().getDataString().startsWith("androidamap://viewMap?sourceApplication=ytt&poiname=北京美芮医疗美容医院&lat=39.9087&lon=116.4605"));
        settle();

        // Switching hospitals goes through two result screens: the list, then a confirm screen for
        // the picked row. Results are passed back innermost first, from the confirm screen to the
        // list and then from the list to the map, after which the map screen finishes.
        map.findViewById(R.id.m_tv_switch).performClick();
        settle();
        Intent listRequest = shadowOf(map).getNextStartedActivityForResult().intent;
        final Activity list = Robolectric.buildActivity(HospitalListMapActivity.class, listRequest).setup().get();
        waitFor(() -> texts(list).contains("上海华美医疗美容医院"));
        ListView rows = (ListView) list.findViewById(R.id.m_list_view);
        rows.performItemClick(null, 1, 1);
        Intent sureRequest = shadowOf(list).getNextStartedActivityForResult().intent;
        final Activity sure = Robolectric.buildActivity(HospitalSureMapActivity.class, sureRequest).setup().get();
        waitFor(() -> texts(sure).contains("免费面诊"));
        sure.findViewById(R.id.m_tv_switch).performClick();
        result(list, sure);
        result(map, list);
        assertTrue(map.isFinishing());
        // The chosen hospital comes back as a serialized HospitalListBean under "Storefront", with
        // id 202.
        assertEquals("202", ((HospitalListBean) shadowOf(map).getResultIntent().getSerializableExtra("Storefront")).id);
    }

    @Test
    public void diaryBookHospitalIsChosenOnTheMap() throws Exception {
        AMapLocationClient.setLocation(39.91, 116.46, "北京", "北京市");
        login();
        Bundle products = new Bundle();
        products.putSerializable("products", new ArrayList<ProductTypeListBean>());
        CreatDiarysBookActivity book = open(CreatDiarysBookActivity.class, products);
        book.findViewById(R.id.creatdiarybook_select_hospital_ll).performClick();
        settle();
        Intent request = shadowOf(book).getNextStartedActivityForResult().intent;
        final Activity select = Robolectric.buildActivity(HospitalSelectActivity.class, request).setup().get();
        final AMap map = ((MapView) select.findViewById(R.id.hospitalselect_map)).getMap();
        // The select map must hold three markers before the one whose title contains 华美 is
        // clicked.
        waitFor(() -> map.getMapScreenMarkers().size() == 3);
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getTitle().contains("华美")) {
                map.performMarkerClick(marker);
            }
        }
        // Once a hospital is picked, its project types show and the confirm label reads 确定.
        waitFor(() -> texts(select).contains("皮肤"));
        TextView confirm = (TextView) select.findViewById(R.id.hospitalselect_confim_tv);
        assertEquals("确定", confirm.getText().toString());

        ((MapView) select.findViewById(R.id.hospitalselect_map)).getChildAt(0).performClick();
        // Clicking the map's first child requests a route. The latest request in AmapNaviPage must
        // end at the picked hospital's latitude, 31.1945, within 1e-6.
        List<AmapNaviParams> routes = AmapNaviPage.getInstance().getRouteRequests();
        assertEquals(31.1945, routes.get(routes.size() - 1).getEnd().getCoordinate().latitude, 1e-6);

        confirm.performClick();
        assertTrue(select.isFinishing());
        result(book, select);
        // Confirming finishes the select screen, and delivering its result fills in the hospital
        // name on the diary book screen.
        assertEquals("上海华美医疗美容医院", ((TextView) book.findViewById(R.id.creatdiarybook_select_hospital_tv)).getText().toString());
    }
}
