/*
 * Drives the app end to end under Robolectric through its start and home journeys: startup with
 * base data and location, home and shop floors opening goods lists and floor pages, a preview
 * message, choosing a city on the doctor tab, search with history, the message centre with unread
 * counts and a received chat message, the version check with its download service, and network
 * broadcasts. Each test launches or opens a screen and taps views found by their visible text or
 * their floor tag. It takes the activity each tap starts with next, and polls with waitFor until
 * loaded text appears before asserting.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.amap.api.location.AMapLocationClient;
import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.receiver.DownLoadService;
import com.seldenia.jameic.receiver.NetChangeObserver;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.chat.MessageListActivity;
import com.seldenia.jameic.view.goods.GoodsListActivity;
import com.seldenia.jameic.view.home.CityListActivity;
import com.seldenia.jameic.view.home.FloorCampaignPageActivity;
import com.seldenia.jameic.view.home.FloorOtherPageActivity;
import com.seldenia.jameic.view.home.FloorPreviewPageActivity;
import com.seldenia.jameic.view.home.MessageActivity;
import com.seldenia.jameic.view.mine.fragment.MineFragment;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Jobs A1-A9: start and home, from the launcher through the app's own screens against the stand-ins. */
public class HomeJobsTest extends HomeTest {

    @Test
    public void a1_startLoadsBaseDataAndLocationAndShowsTheTabThatIndexHomeNames() throws Exception {
        // Set before launch so that the location startup picks up is this one, which the city
        // check below reads back.
        AMapLocationClient.setLocation(23.13, 113.32, "广东省", "广州市");
        // The tab extra picks the first tab, so the checks below expect btn_account checked and
        // MineFragment shown rather than the home tab.
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        // Base data arrives after launch; the province-and-city list being present marks the load
        // as done before the phone number is read.
        waitFor(() -> MyApplication.getInstance().getBaseData().getProvinceAndCity() != null);
        assertEquals("400-000-0000", MyApplication.getInstance().getBaseData().getCustServicePhone());
        assertEquals("广州市", MyApplication.getInstance().getLocation().getCity());
        // texts ends every label with a newline, so this pins both the tab labels and their order.
        assertEquals("首页\n佳美商城\n美丽说\n医生\n我的\n", texts(main.mMbbBottomBar));
        assertEquals(R.id.btn_account, main.mMbbBottomBar.getCheckedRadioButtonId());
        assertTrue(shown(main) instanceof MineFragment);
    }

    @Test
    public void a2_homeFloorsFromTheServerAndAMenuItemOpensItsGoods() throws Exception {
        MainActivity main = launch(BottomBarFragmentType.INDEX_HOME);
        // 推荐医生 is waited for as the sign that the floors have loaded before any floor is looked
        // for.
        waitFor(() -> texts(main).contains("推荐医生"));
        String home = texts(shownTab(main));
        for (String floor : new String[]{"眼部", "领红包", "精选好货", "光子嫩肤单次", "王医生", "美丽日记", "半个月了，基本自然。"}) {
            assertTrue(floor, home.contains(floor));
        }
        // floorItem finds the view tagged with the floor item of that name, not a view showing
        // that text, so the tap goes to the floor's own click target.
        floorItem(shownTab(main), "眼部").performClick();
        Activity list = next(main);
        assertTrue(list instanceof GoodsListActivity);
        ListView goods = list.findViewById(R.id.m_listview);
        // rows asks the adapter for each row between headers and footers, so rows count even when
        // not laid out; the wait covers the goods request.
        waitFor(() -> rows(goods).contains("全切双眼皮"));
        assertTrue(texts(list).startsWith("眼部\n"));
        assertTrue(rows(goods).contains("韩式三点双眼皮"));
        // A goods item from another category being absent shows the list was filtered by the
        // tapped floor item.
        assertFalse(rows(goods).contains("硅胶隆鼻"));
    }

    @Test
    public void a3_shopTabFloorsAndACategoryOpensItsGoods() throws Exception {
        MainActivity main = launch(BottomBarFragmentType.INDEX_JIAMEI_SHOP);
        waitFor(() -> texts(main).contains("水光针补水"));
        assertTrue(texts(shownTab(main)).startsWith("佳美商城\n"));
        assertTrue(texts(shownTab(main)).contains("热门榜单"));
        floorItem(shownTab(main), "水光针").performClick();
        Activity list = next(main);
        ListView goods = list.findViewById(R.id.m_listview);
        waitFor(() -> rows(goods).contains("水光针补水"));
        // An item of the home floors being absent shows the shop category filtered the list.
        assertFalse(rows(goods).contains("光子嫩肤单次"));
    }

    @Test
    public void a4_homeAndShopFloorsOpenTheOtherAndTheCampaignPage() throws Exception {
        MainActivity home = launch(BottomBarFragmentType.INDEX_HOME);
        waitFor(() -> texts(home).contains("推荐医生"));
        // Home and shop floor items open different page kinds: this one an other page, the shop's
        // 美人团 a campaign page.
        floorItem(shownTab(home), "眼部专场").performClick();
        Activity other = next(home);
        assertTrue(other instanceof FloorOtherPageActivity);
        waitFor(() -> texts(other).contains("全切双眼皮"));
        assertTrue(texts(other).startsWith("眼部专场\n"));

        // A second, separate MainActivity, opened on the shop tab; the first one plays no further
        // part.
        MainActivity shop = launch(BottomBarFragmentType.INDEX_JIAMEI_SHOP);
        waitFor(() -> texts(shop).contains("水光针补水"));
        floorItem(shownTab(shop), "美人团").performClick();
        Activity campaign = next(shop);
        assertTrue(campaign instanceof FloorCampaignPageActivity);
        waitFor(() -> texts(campaign).contains("团购秒抢"));
        assertTrue(texts(campaign).contains("开眼角"));
    }

    @Test
    public void a4_aPreviewMessageOpensThePreviewPage() throws Exception {
        // The message centre is read for a logged-in user, so the login comes first.
        login("13900000001");
        MessageActivity centre = open(MessageActivity.class, null);
        ListView types = centre.findViewById(R.id.m_lv_message);
        // position returns the index as a tap reports it, headers counted, which is what
        // performItemClick expects.
        types.performItemClick(null, position(types, "活动消息"), 0);
        Activity messages = next(centre);
        ListView list = messages.findViewById(R.id.xlistview);
        waitFor(() -> rows(list).contains("新版首页预览"));
        list.performItemClick(null, position(list, "新版首页预览"), 0);
        Activity preview = next(messages);
        assertTrue(preview instanceof FloorPreviewPageActivity);
        waitFor(() -> texts(preview).contains("新版首页"));
        assertTrue(texts(preview).startsWith("APP预览页面\n"));
    }

    @Test
    public void a5_aCityChosenOnTheCityListFiltersTheDoctorTab() throws Exception {
        MainActivity main = launch(BottomBarFragmentType.INDEX_DOCTOR);
        waitFor(() -> texts(main).contains("陈医生"));
        // The city container opens the city list, where a province is tapped first and then one of
        // its cities.
        main.findViewById(R.id.lin_city_container).performClick();
        Activity cities = next(main);
        assertTrue(cities instanceof CityListActivity);
        view(cities.getWindow().getDecorView(), "上海").performClick();
        settle();
        view(cities.getWindow().getDecorView(), "上海市").performClick();
        settle();
        // Picking the city ends the list screen and hands the choice back to the doctor tab.
        assertTrue(cities.isFinishing());
        // Waits for the refiltered list: 陈医生 stays and 王医生 goes, showing the doctors follow the
        // chosen city.
        waitFor(() -> texts(main).contains("陈医生") && !texts(main).contains("王医生"));
        assertEquals("上海市", ((android.widget.TextView) main.findViewById(R.id.m_tv_city)).getText().toString());
        // the city's areas come from baseinfo/area
        main.findViewById(R.id.lin_area_container).performClick();
        // Confirming the area picker without changing it keeps the area it opened on, which the
        // check expects to be 徐汇区.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        settle();
        assertEquals("徐汇区", ((android.widget.TextView) main.findViewById(R.id.m_tv_area)).getText().toString());
    }

    @Test
    public void a6_searchShowsHotWordsListsTheGoodsAndKeepsTheWordInHistory() throws Exception {
        MainActivity main = launch(BottomBarFragmentType.INDEX_HOME);
        // The home tab's left bar button opens search; with no word searched yet it shows the
        // empty-history text.
        leftButton(shownTab(main)).performClick();
        Activity search = next(main);
        assertTrue(texts(search).contains("暂无搜索记录"));
        // Position 1 of the hot-word grid is tapped next; the goods checks after it expect that
        // word to be 隆鼻.
        view(search.findViewById(R.id.m_gridView_hot), "隆鼻");
        ((android.widget.GridView) search.findViewById(R.id.m_gridView_hot)).performItemClick(null, 1, 0);
        Activity result = next(search);
        ListView goods = result.findViewById(R.id.m_listview);
        waitFor(() -> rows(goods).contains("硅胶隆鼻"));
        assertFalse(rows(goods).contains("全切双眼皮"));

        // Opening search again, after one search, must now show the word in history.
        leftButton(shownTab(main)).performClick();
        Activity again = next(main);
        assertFalse(texts(again).contains("暂无搜索记录"));
        // The history grid holds that one word and nothing else.
        assertEquals("隆鼻\n", texts(again.findViewById(R.id.m_gridView_his)));
    }

    @Test
    public void a7_messageCentreShowsTypesWithUnreadCountsAndConversationsAndReadsAType() throws Exception {
        login("13900000001");
        MainActivity main = launch(BottomBarFragmentType.INDEX_HOME);
        rightButton(shownTab(main)).performClick();
        Activity centre = next(main);
        waitFor(() -> texts(centre).contains("系统消息"));
        // The type row shows title, date, latest message and an unread count of 1, which the
        // reread check at the end expects to be gone.
        assertEquals("系统消息\n2024-06-01\n欢迎来到美丽商城，新人红包已放入您的账户。\n1\n", texts(row(centre, "系统消息")));

        // A text message is built and handed to TIMManager as received in a C2C conversation with
        // peer 101, as a chat arriving would be.
        TIMMessage message = new TIMMessage();
        TIMTextElem words = new TIMTextElem();
        words.setText("术后记得冰敷");
        message.addElement(words);
        TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, "101", message);
        settle();
        // Child 0 is the first laid-out row, where the new conversation is expected.
        View conversation = ((ListView) centre.findViewById(R.id.m_lv_conversation)).getChildAt(0);
        // Peer id, the 刚刚 time for a message just received, its text, one unread and the delete
        // button.
        assertEquals("101\n刚刚\n术后记得冰敷\n1\n删除\n", texts(conversation));
        // the home tab's message icon counts it too
        assertEquals("首页\n1\n", texts(shownTab(main).findViewById(R.id.m_action_bar)));
        // Deleting the conversation must leave the conversation list's adapter with no entries.
        conversation.findViewById(R.id.conversation_delete).performClick();
        settle();
        assertEquals(0, ((ListView) centre.findViewById(R.id.m_lv_conversation)).getAdapter().getCount());

        ListView types = centre.findViewById(R.id.m_lv_message);
        // Opening the type's list is what counts its messages as read.
        types.performItemClick(null, position(types, "系统消息"), 0);
        Activity messages = next(centre);
        assertTrue(messages instanceof MessageListActivity);
        ListView list = messages.findViewById(R.id.xlistview);
        waitFor(() -> rows(list).contains("欢迎使用"));
        // A fresh MessageActivity loads the counts again, so the unread 1 must no longer end the
        // 系统消息 row.
        Activity reread = open(MessageActivity.class, null);
        waitFor(() -> texts(reread).contains("系统消息"));
        assertFalse(texts(row(reread, "系统消息")).endsWith("\n1\n"));
    }

    @Test
    public void a8_versionCheckOffersTheUpdateAndTheServiceDownloadsTheFile() throws Exception {
        // Storage permission is granted up front so that the update button goes straight to
        // starting the download service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        main.findViewById(R.id.mine_setting_iv).performClick();
        Activity setting = next(main);
        setting.findViewById(R.id.setting_updataversion_ll).performClick();
        // The version check answers after the tap, so this polls until a dialog carrying the
        // update title exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更新提示"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("更新提示\n1. 修复已知问题\n取消\n立即更新\n", texts(dialog));
        view(dialog, "立即更新").performClick();
        // The update button's started-service intent carries the file's URL as the url extra.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        String url = start.getStringExtra("url");
        assertEquals("http://127.0.0.1:8765/img/app.apk", url);

        // Robolectric only records started services, so the service is built from that intent and
        // started by hand, with flags 0 and start id 1.
        Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The finished-download notification title is the signal that the file has been written.
        waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty()
                && "佳美下载完成，点击安装".equals(shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString()));
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ctt_1.0.apk");
        // The same URL is fetched again and its bytes must equal the saved file, byte for byte.
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(readAll(served), Files.readAllBytes(apk.toPath()));
        }
        // When done, the service starts the package installer with the apk type.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the installer gets the private file through the app's provider, allowed to read it
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the content URI back through the resolver shows the provider serves exactly the
        // saved file's bytes.
        try (InputStream given = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(Files.readAllBytes(apk.toPath()), readAll(given));
        }
    }

    @Test
    public void a9_networkChangesReachTheOpenScreens() throws Exception {
        // setup runs create, start and resume, so the watcher is live before any broadcast.
        Watcher screen = Robolectric.buildActivity(Watcher.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is read as disconnected, and the connected Wi-Fi info that follows
        // as a connection of type wifi.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        // Both callbacks arrive in broadcast order; the list prints as disconnect then the type's
        // name.
        assertEquals("[disconnect, wifi]", screen.changes.toString());
    }

    /** A screen of the app's kind that notes what BaseActivity is told. */
    public static class Watcher extends BaseActivity {
        /**
         * Callbacks appended in the order BaseActivity delivers them.
         */
        final List<String> changes = new ArrayList<>();

        @Override
        public void onConnect(NetChangeObserver.NetType type) {
            // name() gives the enum constant's name, which the test expects to be wifi.
            changes.add(type.name());
        }

        @Override
        public void onDisConnect() {
            changes.add("disconnect");
        }
    }

    /** The row of a message type on the message centre. */
    private static View row(Activity centre, String type) {
        // Climbs from the labelled view up until its parent is the list itself, giving the whole
        // row; the label must lie inside the list.
        View list = centre.findViewById(R.id.m_lv_message);
        View row = view(list, type);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the stream, ending the loop; each chunk of up to 4096
        // bytes is appended in order.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
