package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.account.PayPasswordActivity;
import com.seldenia.jameic.view.account.SignActivity;
import com.seldenia.jameic.view.account.WalletActivity;
import com.seldenia.jameic.view.diary.ReadNoteActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.mine.activity.TaskCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs F1-F7: the mine tab and the screens it opens, for the seeded user. */
public class MineJobsTest extends MineTest {

    /** F1: the tab shows the user's data and counts from user/personalMy and recommended goods. */
    @Test
    public void mineTabShowsUserCountsAndRecommendations() throws Exception {
        User user = login();
        final MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        waitFor(() -> texts(main).contains(user.getName()));
        assertTrue(text(main, R.id.mine_wallet_num_tv).startsWith("¥"));
        assertTrue(text(main, R.id.mine_envelopes_num_tv).endsWith("个"));
        assertTrue(text(main, R.id.mine_follow_tv).startsWith("关注"));
        // recommendations of product/recommendList fill the strip
        assertTrue(texts(main).contains("韩式三点双眼皮"));
        tap(main, R.id.mine_wallet_ll);
        assertEquals(WalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** F2: settings show and clear the cache, switch IM notices, open pay password and help pages. */
    @Test
    public void settingsClearCacheSwitchImAndOpenPages() throws Exception {
        login();
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        for (File file : main.getCacheDir().listFiles()) {
            file.delete();
        }
        File cached = new File(main.getCacheDir(), "mine-cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        tap(main, R.id.mine_setting_iv);
        Activity settings = next(main);
        assertEquals("3.00K", text(settings, R.id.setting_cleancache_tv));
        tap(settings, R.id.setting_cleancache_ll);
        tapDialog("确定");
        assertEquals("0K", text(settings, R.id.setting_cleancache_tv));
        assertFalse(cached.exists());

        CheckBox im = (CheckBox) settings.findViewById(R.id.m_cb_tx);
        final boolean was = MyApplication.getInstance().getCurrentUser().isUserTimNoticeOpen();
        tap(im);
        waitFor(() -> MyApplication.getInstance().getCurrentUser().isUserTimNoticeOpen() != was);
        tap(im);
        waitFor(() -> MyApplication.getInstance().getCurrentUser().isUserTimNoticeOpen() == was);

        // the seeded user has a pay password: the row opens its change (type 3)
        tap(settings, R.id.setting_setpaypwd_ll);
        Activity payPassword = next(settings);
        assertTrue(payPassword instanceof PayPasswordActivity);
        assertEquals("修改支付密码", text(payPassword, R.id.paypassword_title));

        tap(settings, R.id.setting_help_ll);
        Activity help = next(settings);
        assertTrue(help instanceof WebActivity);
        String url = shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(help.getIntent().getStringExtra("web_url"), url);
        assertTrue(url.contains("article/index"));
        tap(settings, R.id.setting_about_ll);
        assertTrue(shadowOf((WebView) next(settings).findViewById(R.id.web_view)).getLastLoadedUrl().contains("page/about"));
    }

    /** F3: a goods item the user viewed is in the browse records and its record can be deleted. */
    @Test
    public void browseRecordsListAndDelete() throws Exception {
        login();
        Bundle goods = new Bundle();
        goods.putString("id", "302");
        open(GoodsDetailActivity.class, goods);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_browse_ll);
        Activity records = next(main);
        // the goods tab
        assertTrue(texts(page(records, 0)).contains("全切双眼皮\n"));
        tap(row(byText(page(records, 0), "全切双眼皮"), R.id.m_swml).findViewById(R.id.btn_delete));
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(page(records, 0)).contains("全切双眼皮"));
        // the next list from the server no longer holds it
        tap(main, R.id.mine_browse_ll);
        assertFalse(texts(page(next(main), 0)).contains("全切双眼皮"));
    }

    /** F4: a favourite goods item is in the collections and cancelling it removes it. */
    @Test
    public void collectionsListAndCancel() throws Exception {
        login();
        Bundle goods = new Bundle();
        goods.putString("id", "303");
        Activity detail = open(GoodsDetailActivity.class, goods);
        tap(detail, R.id.iv_btn_sc);
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_collection_ll);
        Activity collections = next(main);
        assertTrue(texts(collections).contains("商品\n日记\n帖子"));
        tap(row(byText(page(collections, 0), "硅胶隆鼻"), R.id.m_swml).findViewById(R.id.btn_delete));
        assertEquals("取消收藏成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(page(collections, 0)).contains("硅胶隆鼻"));
        tap(main, R.id.mine_collection_ll);
        assertFalse(texts(page(next(main), 0)).contains("硅胶隆鼻"));
    }

    /** F5: the levels of user/userLevel, a level's privileges and experience, its privilege page. */
    @Test
    public void levelShowsLevelsPrivilegesAndTasks() throws Exception {
        login();
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_vip_ll);
        Activity level = next(main);
        // the seeded user (320 experience and today's login 5) has reached the first level only
        assertEquals("当前经验值325", text(level, R.id.minelevel_exp_tv));
        assertTrue(texts(level).contains("生日礼包"));
        assertFalse(texts(level).contains("专属客服"));
        tap(row(byText(level.getWindow().getDecorView(), "中级美学家"), R.id.item_mine_level_rl));
        assertEquals("当前经验值325，距离中级美学家还需175经验值", text(level, R.id.minelevel_exp_tv));
        assertTrue(texts(level).contains("专属客服"));
        AdapterView<?> privileges = (AdapterView<?>) level.findViewById(R.id.minelevel_privilege_mgv);
        privileges.performItemClick(privileges.getChildAt(1), 1, 1);
        settle();
        Activity page = next(level);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("detailsPrivileges?id=2"));
        // the level's task list, and all tasks in the task centre
        assertTrue(texts(level).contains("每日登录"));
        tap(level, R.id.minelevel_alltask_tv);
        assertTrue(next(level) instanceof TaskCenterActivity);
    }

    /** F6: the task centre shows today's tasks and opens sign-in and the integral shop. */
    @Test
    public void taskCentreShowsTasksAndOpensSignAndShop() throws Exception {
        User user = login();
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_order_task);
        Activity tasks = next(main);
        assertEquals(user.getName(), text(tasks, R.id.taskcenter_name_tv));
        assertEquals("初级美学家", text(tasks, R.id.taskcenter_grade_tv));
        assertTrue(text(tasks, R.id.taskcenter_todaytask_tv).startsWith("今日任务共180积分"));
        // logging in today did the daily login task
        String list = texts(tasks.findViewById(R.id.taskcenter_task_lv));
        assertTrue(list.startsWith("每日登录\n积分+10\n经验+5\n1/1\n已完成"));
        assertTrue(list.contains("发表日记"));
        // the note-comment task opens the notes to read
        AdapterView<?> rows = (AdapterView<?>) tasks.findViewById(R.id.taskcenter_task_lv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).startsWith("评论帖子")) {
                tap(rows.getChildAt(i).findViewById(R.id.item_task_complete_tv));
            }
        }
        assertTrue(next(tasks) instanceof ReadNoteActivity);
        tap(tasks, R.id.taskcenter_luckdraw_ll);
        assertTrue(next(tasks) instanceof SignActivity);
        tap(tasks, R.id.taskcenter_tointegral_ll);
        assertTrue(texts(next(tasks)).contains("积分商城"));
    }

    /** F7: the red envelopes in three tabs with their counts, from coupon/couponList. */
    @Test
    public void redEnvelopesInThreeTabs() throws Exception {
        login();
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_envelopes_ll);
        Activity envelopes = next(main);
        String shown = texts(envelopes);
        assertTrue(shown, shown.matches("(?s).*未使用\\(\\d+\\)\n已使用\\(\\d+\\)\n已过期\\(0\\).*"));
        assertTrue(shown.contains("全场通用红包\n全部项目可用"));
    }
}
