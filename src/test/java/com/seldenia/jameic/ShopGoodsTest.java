/*
 * Walks the shop's goods screens (C1-C5) from the tabs, the goods list and the detail, and asserts
 * on the texts each screen shows. Each test opens the screen it needs, taps as a user would and
 * takes the screen each tap opens through next. A wrong screen fails on its instanceof check
 * before any text is read. C2 and C4 log in as the shopper, while the others run as a guest. Texts
 * that must be absent are checked in the same assert as the present ones, so a failure prints the
 * whole screen.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.view.goods.GoodsAppointmentListActivity;
import com.seldenia.jameic.view.goods.GoodsCampainListActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.goods.GoodsListActivity;
import com.seldenia.jameic.view.goods.ScoreListActivity;

import org.junit.Test;

/** Jobs C1-C5: goods lists, the goods detail and its comments, from the app's tabs. */
public class ShopGoodsTest extends ShopBase {

    /** C1: the shop tab's 双眼皮 menu lists that type's goods; a service filter narrows the list. */
    @Test
    public void shopTabMenuListsGoodsAndTheFilterNarrowsThem() throws Exception {
        MainActivity main = launch(BottomBarFragmentType.INDEX_JIAMEI_SHOP);
        // The 双眼皮 label only locates the menu's row in its AdapterView, and the tap goes to that
        // row's head image.
        tap(row(view(main, "双眼皮")).findViewById(R.id.civ_head_item));
        Activity list = next(main);
        assertTrue(list instanceof GoodsListActivity);
        String shown = texts(list);
        assertTrue(shown, shown.contains("韩式三点双眼皮") && shown.contains("全切双眼皮") && !shown.contains("硅胶隆鼻"));

        tap(list, R.id.rl_screen);
        // Picks the 术后复查 service in the open filter panel, and btn_sure then applies it to the
        // list.
        tap(list, "术后复查");
        tap(list, R.id.btn_sure);
        shown = texts(list);
        assertTrue(shown, shown.contains("韩式三点双眼皮") && !shown.contains("全切双眼皮"));
    }

    /** C2: the detail of the goods picked, its coupon, comments and diaries; favourite; web detail. */
    @Test
    public void detailShowsTheGoodsAndKeepsTheFavourite() throws Exception {
        login(SHOPPER);
        Bundle extras = new Bundle();
        extras.putString("id", "11");
        extras.putString("name", "双眼皮");
        // The list is opened straight from type id 11 and its name, without going through the shop
        // tab.
        GoodsListActivity list = open(GoodsListActivity.class, extras);
        tap(list, "韩式三点双眼皮");
        Activity detail = next(list);
        assertTrue(detail instanceof GoodsDetailActivity);
        String shown = texts(detail);
        for (String text : new String[]{"¥3800.00", "全场通用红包", "王医生", "北京美芮医疗美容医院", "医生很专业，效果很自然。", "相关日记（2）"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }

        tap(detail, R.id.iv_btn_sc);
        assertEquals("收藏成功!", toast());
        // A fresh detail with the same extras loads the favourite state again, and its tag of 1
        // marks the goods as kept.
        Activity again = open(GoodsDetailActivity.class, detail.getIntent().getExtras());
        assertEquals(1, again.findViewById(R.id.iv_btn_sc).getTag());
        // Taking the favourite off again on the second screen leaves the shopper's favourites as
        // they were.
        tap(again, R.id.iv_btn_sc);
        assertEquals("取消收藏成功!", toast());

        // The pull-up shows the web detail on the first screen, and its URL ends with the id of
        // the goods picked, 301.
        tap(detail, R.id.ll_pull_up);
        WebView web = (WebView) detail.findViewById(R.id.wv_detail);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("productId=301"));
    }

    /** C3: a comment tag of the detail opens the comments with that tag; another tag lists its comment. */
    @Test
    public void scoreListFiltersTheCommentsByTag() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "301");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, extras);
        // 环境好 has a count of 0, so the list it opens shows the 4.8 score but not the comment text.
        tap(detail, "环境好(0)");
        Activity scores = next(detail);
        assertTrue(scores instanceof ScoreListActivity);
        assertTrue(texts(scores).contains("4.8"));
        assertFalse(texts(scores).contains("医生很专业，效果很自然。"));
        // Switching to 效果好, which has one comment, brings that comment into the list.
        tap(scores, "效果好(1)");
        assertTrue(texts(scores).contains("医生很专业，效果很自然。"));
    }

    /** C4: the home page's doctor, 预约: the doctor's goods; the one picked opens with that doctor. */
    @Test
    public void doctorAppointmentListsTheDoctorsGoods() throws Exception {
        login(SHOPPER);
        MainActivity main = launch(BottomBarFragmentType.INDEX_HOME);
        tap(main, "王医生");
        Activity doctor = next(main);
        assertTrue(doctor instanceof DoctorMainActivity);
        tap(doctor, R.id.btn_appointment);
        Activity goods = next(doctor);
        assertTrue(goods instanceof GoodsAppointmentListActivity);
        String shown = texts(goods);
        // Only this doctor's goods are listed: both eyelid items, but not 光子嫩肤单次.
        assertTrue(shown, shown.contains("韩式三点双眼皮") && shown.contains("全切双眼皮") && !shown.contains("光子嫩肤单次"));
        tap(goods, "全切双眼皮");
        Activity detail = next(goods);
        // The doctor's id 101 is passed on to the detail, which then shows the picked item's
        // ¥6800.00.
        assertEquals("101", detail.getIntent().getStringExtra("doctor_id"));
        assertTrue(texts(detail).contains("¥6800.00"));
    }

    /** C5: the home page's campaign picture lists the campaign's goods; 价格 sorts them. */
    @Test
    public void campaignPictureListsItsGoods() throws Exception {
        MainActivity main = launch(BottomBarFragmentType.INDEX_HOME);
        tap(main, R.id.m_item_img);
        Activity campaign = next(main);
        assertTrue(campaign instanceof GoodsCampainListActivity);
        String shown = texts(campaign);
        assertTrue(shown, shown.contains("夏日团购") && shown.contains("韩式三点双眼皮") && shown.contains("硅胶隆鼻") && !shown.contains("全切双眼皮"));
        // In the default order 韩式三点双眼皮 comes before 硅胶隆鼻, and the price tap must reverse them.
        assertTrue(shown.indexOf("韩式三点双眼皮") < shown.indexOf("硅胶隆鼻"));
        tap(campaign, R.id.rl_price);
        shown = texts(campaign);
        assertTrue(shown, shown.indexOf("硅胶隆鼻") < shown.indexOf("韩式三点双眼皮"));
    }
}
