/*
 * Pays the shopper's orders (C8) from the mine tab's order lists: the deposit of the unpaid 全切双眼皮
 * order and the tail money of the 水光针补水 order. page and near find one order's button within the
 * list page on screen. payWithBalance works the number-pad dialog that the balance payment opens.
 * After each payment the order list is opened again to check that the order has moved on.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.adapter.FragmentViewPagerAdapter;
import com.seldenia.jameic.view.order.OrderCouponActivity;
import com.seldenia.jameic.view.order.OrderListActivity;
import com.seldenia.jameic.view.order.OrderPayActivity;
import com.seldenia.jameic.view.order.OrderPayResultActivity;
import com.seldenia.jameic.view.order.OrderPayTailMoneyActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job C8 (on a screen tall enough for the shopper's three orders): paying the deposit (Alipay answers unpaid, WeChat is not installed, the balance pays) and the tail money. */
@Config(qualifiers = "h1600dp")
public class ShopPayTest extends ShopBase {

    /** The shown page of the order list's tabs. */
    static View page(Activity orders) {
        ViewPager pager = (ViewPager) orders.findViewById(R.id.m_view_pager);
        // The adapter keeps its fragments in tab order, so the pager's current index picks the
        // fragment whose view is on screen.
        return ((FragmentViewPagerAdapter) pager.getAdapter()).getFragments().get(pager.getCurrentItem()).getView();
    }

    /** The text nearest to a view: searched in its parents, from the closest out. */
    static View near(View from, String text) {
        View found = null;
        // Widening the search by one parent at a time returns the match in the smallest ancestor
        // that holds one, such as the 去支付 of the same order card rather than of another order.
        for (View v = from; found == null; v = (View) v.getParent()) {
            found = byText(v, text);
        }
        return found;
    }

    /** Pays with the balance: picks it, taps 去支付 and types the password on the number pad. */
    static void payWithBalance(Activity pay, String password) throws Exception {
        tap(pay, "余额支付");
        tap(pay, R.id.btn_pay);
        Dialog keys = dialog();
        // Each digit key is found by its text in the dialog's window and tapped in turn, so
        // "123456" takes six taps.
        for (char digit : password.toCharArray()) {
            tap(byText(keys.getWindow().getDecorView(), String.valueOf(digit)));
        }
        // The confirm key is looked up on the dialog itself, not on the pay screen.
        tap(keys.findViewById(R.id.dialog_inputpay_comfit));
    }

    @Test
    public void depositIsPaidWithTheBalanceOnly() throws Exception {
        login(SHOPPER);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_order_wattingpay_rl);
        Activity orders = next(main);
        // near keeps the tap on the 全切双眼皮 order's own 去支付 when several unpaid orders each show
        // one.
        tap(near(byText(page(orders), "全切双眼皮"), "去支付"));
        Activity pay = next(orders);
        assertTrue(pay instanceof OrderPayActivity);
        assertTrue(texts(pay).contains("¥800.00"));

        tap(pay, "支付宝支付");
        tap(pay, R.id.btn_pay);
        // A second settle, on top of the one in tap, runs before the Alipay answer's toast is
        // read.
        settle();
        assertEquals("支付取消", toast());
        // WeChat pay goes to the WeChat app, which is not installed here: nothing is paid
        tap(pay, "微信支付");
        tap(pay, R.id.btn_pay);
        assertEquals("请安装微信客户端", toast());
        // The wrong password "654321" gives an error toast and leaves the pay screen open, and
        // "123456" then pays.
        payWithBalance(pay, "654321");
        assertEquals("支付密码错误", toast());
        assertFalse(pay.isFinishing());

        payWithBalance(pay, "123456");
        Activity done = next(pay);
        assertTrue(done instanceof OrderPayResultActivity);
        assertTrue(texts(done).contains("支付方式：余额支付"));
        Bundle unpaid = new Bundle();
        unpaid.putInt("type", 1);
        // Type 1 opens the unpaid list, from which the paid order must now be gone.
        assertFalse(texts(page(open(OrderListActivity.class, unpaid))).contains("全切双眼皮"));
    }

    @Test
    public void tailMoneyTakesTheRedEnvelopeAndIntegral() throws Exception {
        login(SHOPPER);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_allorder_ll);
        Activity orders = next(main);
        tap(near(byText(page(orders), "水光针补水"), "支付尾款"));
        Activity tail = next(orders);
        assertTrue(tail instanceof OrderPayTailMoneyActivity);
        TextView total = (TextView) tail.findViewById(R.id.m_tv_pay_money);
        assertEquals("¥1180.00", total.getText().toString());

        // 3010 integral (the seeded 3000 and today's login) take ¥30.10
        tap(tail, R.id.m_cb_integral);
        // 1180.00 − 30.10 = 1149.90.
        assertEquals("¥1149.90", total.getText().toString());
        tap(tail, R.id.m_lin_red_envelopes_container);
        Activity coupons = next(tail);
        assertTrue(coupons instanceof OrderCouponActivity);
        tap(coupons, "全场通用红包");
        tap(coupons, R.id.m_btn_sure);
        result(tail, coupons);
        // The red envelope takes ¥100.00 more: 1149.90 − 100.00 = 1049.90.
        assertEquals("¥1049.90", total.getText().toString());

        tap(tail, R.id.tv_submit);
        Activity pay = next(tail);
        assertTrue(texts(pay).contains("需支付尾款"));
        payWithBalance(pay, "123456");
        assertTrue(next(pay) instanceof OrderPayResultActivity);
        Bundle all = new Bundle();
        all.putInt("type", 0);
        String shown = texts(page(open(OrderListActivity.class, all)));
        // Once paid, the order no longer offers 支付尾款 anywhere in the full list.
        assertTrue(shown, shown.contains("1249.90") && !shown.contains("支付尾款"));
    }
}
