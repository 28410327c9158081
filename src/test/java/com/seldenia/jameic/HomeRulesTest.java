/*
 * Checks the rules and error paths under the start-and-home journeys: MainActivity switching tab
 * on a new intent and a floor's more cell, the diary floor's tabs, a city chosen by search or by
 * location with its code, search input checks and history, message deletion, the version check's
 * up-to-date, denied-storage and failed-download branches, and the logout notice. Tests use
 * HomeTest's helpers to find floor items and list rows. They drive screens as a user would and
 * then read texts, toasts, dialogs and started intents.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.receiver.DownLoadService;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.SearchActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.home.DialogActivity;
import com.seldenia.jameic.view.home.DoctorFragment;
import com.seldenia.jameic.view.home.MessageActivity;
import com.seldenia.jameic.view.home.SearchCityListActivity;
import com.seldenia.jameic.view.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The rules, branches and error paths that the start-and-home jobs rest on. */
public class HomeRulesTest extends HomeTest {

    @Test
    public void aNewIntentSwitchesTheTabAndAFloorsMoreCellOpensItsList() throws Exception {
        // The controller is kept so a new intent can be delivered to this same activity later;
        // with no tab extra the home floors are what load.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // the page and then the goods of its floors arrive
        waitFor(() -> texts(main).contains("推荐医生") && texts(main).contains("韩式三点双眼皮"));
        // the goods pager of 精选好货 keeps its first page_size goods and ends with a "more" cell
        View cell = view(shownTab(main), "韩式三点双眼皮");
        // Climbs from a goods cell to the ViewPager that holds it.
        while (!(cell instanceof ViewPager)) {
            cell = (View) cell.getParent();
        }
        ViewPager pager = (ViewPager) cell;
        // The more cell closes the last page, so the pager is moved there before tapping it.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle();
        view(pager, "查看更多\nView More").performClick();
        Activity list = next(main);
        ListView goods = list.findViewById(R.id.m_listview);
        waitFor(() -> rows(goods).contains("水光针补水"));
        assertTrue(texts(list).startsWith("精选好货\n"));
        // The more cell opens that floor's goods only, without goods from other categories.
        assertFalse(rows(goods).contains("硅胶隆鼻"));

        // The tab travels in the index_home extra; newIntent hands it to the running activity,
        // which must switch tab without being recreated.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("index_home", BottomBarFragmentType.INDEX_DOCTOR));
        settle();
        assertEquals(R.id.btn_doctor, main.mMbbBottomBar.getCheckedRadioButtonId());
        assertTrue(shown(main) instanceof DoctorFragment);
    }

    @Test
    public void theDiaryFloorsTabsPickWhichDiariesShow() throws Exception {
        MainActivity main = launch(BottomBarFragmentType.INDEX_HOME);
        waitFor(() -> texts(main).contains("半个月了，基本自然。"));
        // 推荐 (refined diaries) is the first choice
        assertFalse(texts(shownTab(main)).contains("打完水光针第一天，皮肤水润。"));
        // 全部 shows every diary, so both diaries appear.
        view(shownTab(main), "全部").performClick();
        waitFor(() -> texts(main).contains("打完水光针第一天，皮肤水润。"));
        assertTrue(texts(shownTab(main)).contains("半个月了，基本自然。"));
        // A project tab narrows the diaries to that project and becomes the checked tab.
        view(shownTab(main), "水光针").performClick();
        waitFor(() -> !texts(main).contains("半个月了，基本自然。"));
        assertTrue(texts(shownTab(main)).contains("打完水光针第一天，皮肤水润。"));
        assertTrue(((android.widget.CheckedTextView) view(shownTab(main), "水光针")).isChecked());
    }

    @Test
    public void aCityFoundBySearchOrByLocationReachesTheDoctorTab() throws Exception {
        // The located city is set before launch so the city list can offer it later.
        AMapLocationClient.setLocation(31.19, 121.44, "上海", "上海市");
        MainActivity main = launch(BottomBarFragmentType.INDEX_DOCTOR);
        main.findViewById(R.id.lin_city_container).performClick();
        Activity cities = next(main);
        cities.findViewById(R.id.lin_search).performClick();
        Activity search = next(cities);
        assertTrue(search instanceof SearchCityListActivity);
        EditText words = search.findViewById(R.id.m_et_content);
        // The list filters as the text changes, with no search key; a letter query and a character
        // query each leave one row.
        words.setText("SHEN");
        ListView found = search.findViewById(R.id.m_listview);
        assertEquals("深圳市\n", rows(found));
        words.setText("广");
        assertEquals("广州市\n", rows(found));
        // Tapping the found city ends both the search and the city list and returns the city to
        // the doctor tab.
        found.performItemClick(null, 0, 0);
        settle();
        assertTrue(search.isFinishing() && cities.isFinishing());
        assertEquals("广州市", ((TextView) main.findViewById(R.id.m_tv_city)).getText().toString());
        // The city's name goes in the text and its code in the view's tag.
        assertEquals("440100", main.findViewById(R.id.m_tv_city).getTag());

        // the located city is offered on the list and taking it names its code
        main.findViewById(R.id.lin_city_container).performClick();
        Activity again = next(main);
        TextView located = again.findViewById(R.id.m_tv_city);
        assertEquals("上海市", located.getText().toString());
        // The located city on the list can be taken directly, giving both name and code.
        located.performClick();
        settle();
        assertEquals("上海市", ((TextView) main.findViewById(R.id.m_tv_city)).getText().toString());
        assertEquals("310100", main.findViewById(R.id.m_tv_city).getTag());
    }

    @Test
    public void searchChecksTheWordsStripsSpacesKeepsAWordOnceAndClearsHistory() throws Exception {
        SearchActivity search = open(SearchActivity.class, null);
        // the hot searches fill one page, so 换一批 shows that page again
        assertTrue(texts(search.findViewById(R.id.m_gridView_hot)).contains("双眼皮"));
        // 换一批 shows the next page of hot words; with one page it is the same page again.
        tap(search, R.id.lin_switch);
        assertTrue(texts(search.findViewById(R.id.m_gridView_hot)).contains("双眼皮"));
        EditText words = search.findViewById(R.id.m_et_content);
        // Input of spaces counts as empty, so a toast is shown and nothing is started.
        words.setText("   ");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容!", ShadowToast.getTextOfLatestToast());
        // A special character is refused with its own toast.
        words.setText("隆鼻#");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请勿输入特殊字符!", ShadowToast.getTextOfLatestToast());
        // Neither refused query started an activity.
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        // Spaces inside the words are stripped as well as at the ends.
        words.setText(" 水光 针 ");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("水光针", shadowOf(search).getNextStartedActivity().getStringExtra("content"));
        // 水光针 is searched twice but kept once, and the history lists the latest word first.
        words.setText("隆鼻");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        words.setText("水光针");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchActivity again = open(SearchActivity.class, null);
        assertEquals("水光针\n隆鼻\n", texts(again.findViewById(R.id.m_gridView_his)));

        // Clearing asks for confirmation; afterwards a fresh search screen hides the history grid,
        // so the clearing was stored.
        again.findViewById(R.id.iv_del).performClick();
        settle();
        view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(texts(again).contains("暂无搜索记录"));
        assertTrue(open(SearchActivity.class, null).findViewById(R.id.m_gridView_his).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aDeletedMessageLeavesTheListAndStaysGone() throws Exception {
        login("13900000002");
        MessageActivity centre = open(MessageActivity.class, null);
        ListView types = centre.findViewById(R.id.m_lv_message);
        types.performItemClick(null, position(types, "系统消息"), 0);
        Activity messages = next(centre);
        ListView list = messages.findViewById(R.id.xlistview);
        waitFor(() -> rows(list).contains("欢迎使用"));
        // The long-press listener is called directly with the row's position, the view argument
        // null as with performItemClick.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position(list, "欢迎使用"), 0);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(confirm).contains("是否确定删除当前消息？"));
        view(confirm, "确定").performClick();
        // The delete request answers after the confirm, so the wait is on the success toast.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rows(list).contains("欢迎使用"));

        // The list is opened afresh with the type's id and title as extras, so its empty text
        // proves the message was deleted beyond the adapter.
        Bundle type = new Bundle();
        type.putString("id", "901");
        type.putString("title", "系统消息");
        Activity reopened = open(com.seldenia.jameic.view.chat.MessageListActivity.class, type);
        waitFor(() -> texts(reopened).contains("你还没有消息哦~"));
    }

    @Test
    public void upToDateVersionDeniedStorageAndAFailedDownloadEachTellTheUser() throws Exception {
        // With versionCode 2 nothing newer is offered, with 1 an update is; so the offered version
        // is above 1 and not above 2.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        SettingActivity setting = open(SettingActivity.class, null);
        setting.findViewById(R.id.setting_updataversion_ll).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("温馨提示"));
        assertEquals("温馨提示\n当前版本已是最新版本\n确定\n", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 1;
        SettingActivity other = open(SettingActivity.class, null);
        other.findViewById(R.id.setting_updataversion_ll).performClick();
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更新提示"));
        view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新").performClick();
        // Storage is not granted in this test, so the permission answer is delivered by hand as
        // denied with request code 2, giving the toast and no service.
        other.onRequestPermissionsResult(2, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您已拒绝读写存储空间权限，为了您更好的体验，请到应用权限管理中心设置相关权限", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // nothing answers on this loopback port
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DownLoadService.class).putExtra("url", "http://127.0.0.1:9/app.apk");
        // The connection fails, giving the failure toast and a failure notification title.
        Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
        waitFor(() -> "下载失败，网络不稳定!".equals(ShadowToast.getTextOfLatestToast()));
        android.app.NotificationManager notifications = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("佳美下载失败,请重新下载", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void theLogoutNoticeShowsItsTextIgnoresBackAndOffersLoginOrLeaving() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("content", "您的账号已在其他设备登录");
        // The content extra is the text the notice shows.
        DialogActivity notice = open(DialogActivity.class, extras);
        assertEquals("下线通知\n您的账号已在其他设备登录\n退出\n重新登录\n", texts(notice));
        // Back is ignored, so the notice stays open.
        notice.onBackPressed();
        assertFalse(notice.isFinishing());
        // Re-login starts the login screen and leaves the notice open; leaving starts MainActivity
        // and finishes it.
        notice.findViewById(R.id.btn_dialog_positive).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
        assertFalse(notice.isFinishing());
        notice.findViewById(R.id.btn_dialog_negative).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(notice.isFinishing());
    }
}
