package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.account.IntegralShopActivity;
import com.seldenia.jameic.view.account.SignActivity;
import com.seldenia.jameic.widget.dialog.LuckDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs F11-F12: the integral shop (coupon exchange, lucky draw, details, records) and sign-in. */
public class MineIntegralTest extends MineTest {

    /** F11: exchanging a coupon and drawing cost integral that the integral detail lists. */
    @Test
    public void integralShopExchangeDrawAndDetail() throws Exception {
        login(RICH);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_order_integral);
        // built here to be destroyed at the end: the draw's wheel runs on its own threads
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<IntegralShopActivity> controller = Robolectric.buildActivity(IntegralShopActivity.class, intent).setup();
        final IntegralShopActivity shop = controller.get();
        try {
            settle();
            final int integral = Integer.parseInt(text(shop, R.id.m_tv_integral));
            assertEquals("5", text(shop, R.id.m_tv_integral_count));
            assertEquals("50", text(shop, R.id.m_tv_integral_consume));

            // the coupons that integral buys: 眼部项目红包 (500), 水光针专享红包 (200)
            AdapterView<?> coupons = (AdapterView<?>) shop.findViewById(R.id.m_coupon_grid_view);
            assertEquals(2, coupons.getAdapter().getCount());
            coupons.performItemClick(coupons.getChildAt(1), 1, 1);
            settle();
            tapDialog("确定");
            assertEquals("兑换成功，请在我的->红包里面查看!", ShadowToast.getTextOfLatestToast());

            tap(shop, R.id.tvStart);
            pass(Duration.ofSeconds(2));
            waitFor(() -> "4".equals(text(shop, R.id.m_tv_integral_count)));

            tap(shop, R.id.m_tv_integral);
            String detail = texts(next(shop));
            assertTrue(detail, detail.contains("积分抽奖\n-50\n兑换水光针专享红包\n-200"));
            assertTrue(detail.contains("我的积分\n" + (integral - 250 + prizeIntegral(detail)) + "\n"));

            tap(shop, R.id.lin_coupon_more);
            assertEquals(2, ((AdapterView<?>) next(shop).findViewById(R.id.m_grid_view)).getAdapter().getCount());
        } finally {
            controller.pause().stop().destroy();
        }
        // the exchanged coupon is among the user's red envelopes
        tap(main, R.id.mine_envelopes_ll);
        assertTrue(texts(next(main)).contains("水光针专享红包"));
    }

    /** Integral that the draw itself won, read from the detail's "积分抽奖奖励" line (0 when none). */
    private static int prizeIntegral(String detail) {
        int at = detail.indexOf("积分抽奖奖励\n");
        return at < 0 ? 0 : Integer.parseInt(detail.substring(at + 7).split("\n")[0]);
    }

    /** F12: signing in turns the wheel to the prize the server drew, shown in the luck dialog. */
    @Test
    public void signInDrawsAPrize() throws Exception {
        login(RICH);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_order_task);
        Activity tasks = next(main);
        tap(tasks, R.id.taskcenter_luckdraw_ll);
        Activity sign = next(tasks);
        assertTrue(sign instanceof SignActivity);
        assertEquals("签到", text(sign, R.id.m_btn_sign));
        assertEquals("每日签到送10积分", text(sign, R.id.m_tv_zp1_des));
        int integral = Integer.parseInt(text(sign, R.id.m_tv_inegral));

        tap(sign, R.id.m_btn_sign);
        // three seconds of spin, then two of slowing down onto the prize
        pass(Duration.ofSeconds(6));
        assertEquals("已签到", text(sign, R.id.m_btn_sign));
        assertEquals("已连续签到1天", text(sign, R.id.m_tv_sign_day));
        assertTrue(Integer.parseInt(text(sign, R.id.m_tv_inegral)) >= integral + 10);
        assertTrue(dialog() instanceof LuckDialog && dialog().isShowing());
        String shown = texts(dialog().getWindow().getDecorView());
        String prize = shown.split("\n")[1];
        assertTrue(shown, "5积分 10积分 20积分 全场通用红包 水光针专享红包 谢谢参与".contains(prize));
        tapDialog("我知道了");

        // a prize won is in the prize records of the integral shop
        if (!"谢谢参与".equals(prize)) {
            tap(tasks, R.id.taskcenter_tointegral_ll);
            Intent intent = shadowOf(tasks).getNextStartedActivity();
            ActivityController<IntegralShopActivity> shop = Robolectric.buildActivity(IntegralShopActivity.class, intent).setup();
            settle();
            tap(shop.get(), R.id.btn_record);
            assertTrue(texts(next(shop.get())).contains(prize));
            shop.pause().stop().destroy();
        }
    }
}
