/*
 * Checks, one at a time, the rules the order jobs rest on. These are the tab each mine entry opens
 * and the orders it shows or hides, the buttons and targets each order status gives a row, and the
 * order in which the address and evaluation forms refuse input. Some tests go through the mine
 * tab; others open a screen directly with its extras. Where a tap starts a screen, most tests read
 * the started intent from shadowOf(...).getNextStartedActivity() rather than building that
 * activity.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.seldenia.jameic.bean.Location;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.diary.activity.DiarysBookActivity;
import com.seldenia.jameic.view.order.AddressAddActivity;
import com.seldenia.jameic.view.order.OrderDetailWaitPayActivity;
import com.seldenia.jameic.view.order.OrderEvaluateActivity;
import com.seldenia.jameic.view.order.OrderPayActivity;
import com.seldenia.jameic.view.order.OrderPayTailMoneyActivity;
import com.seldenia.jameic.view.receivered.ReceiveRedEnvelopesActivity;

import org.junit.Test;

/** The rules that the order jobs rest on: tabs and their filters, row actions by status, form checks. */
public class OrderRulesTest extends OrderAppTest {

    @Test
    public void eachMineEntryOpensItsTabWithItsOrders() throws Exception {
        MainActivity main = mineTab();
        // The three arrays run in step: entry i must open on tab i, show shown[i] and, where
        // notShown[i] is not null, hide it. For example, the wait-pay entry (i = 1) shows 光子嫩肤单次
        // but not the not-used 硅胶隆鼻.
        int[] entries = {R.id.mine_allorder_ll, R.id.mine_order_wattingpay_rl, R.id.mine_order_notuse_rl,
                R.id.mine_order_wattingevaluate_rl, R.id.mine_order_wattingdiary_rl};
        String[] shown = {"积分兑换：补水面膜套装", "光子嫩肤单次", "硅胶隆鼻", "韩式三点双眼皮", "韩式三点双眼皮"};
        String[] notShown = {null, "硅胶隆鼻", "等待付款", "硅胶隆鼻", "等待付款"};
        for (int i = 0; i < entries.length; i++) {
            FragmentActivity list = orders(main, entries[i]);
            // The pager is read before tab() moves it, so this checks the index the entry itself
            // chose.
            assertEquals(i, ((ViewPager) list.findViewById(R.id.m_view_pager)).getCurrentItem());
            ListView orders = tab(list, i);
            assertNotNull(shown[i], row(orders, shown[i]));
            // null stands for the all tab, which hides nothing.
            assertTrue(notShown[i] == null || row(orders, notShown[i]) == null);
        }
    }

    @Test
    public void anOrderThatFailedToLoadLeavesItsButtonsIdle() throws Exception {
        login(ORDERS_PHONE);
        // Order JM000 and tail id 0 load no order, and then copy, pay and submit must start
        // nothing.
        Activity waitPay = open(OrderDetailWaitPayActivity.class, extras("order_no", "JM000"));
        tap(waitPay, R.id.btn_copy);
        tap(waitPay, R.id.btn_pay);
        Activity tail = open(OrderPayTailMoneyActivity.class, extras("id", "0"));
        tap(tail, R.id.tv_submit);
        // Null means that none of the taps on that activity started one.
        assertNull(shadowOf(waitPay).getNextStartedActivity());
        assertNull(shadowOf(tail).getNextStartedActivity());
    }

    @Test
    public void orderRowsOfferTheActionsOfTheirStatus() throws Exception {
        FragmentActivity list = orders(mineTab(), R.id.mine_allorder_ll);
        ListView all = tab(list, 0);
        // Adding 需付款:¥ ties the match to the unpaid row's amount label.
        View unpaid = row(all, "等待付款", "光子嫩肤单次", "需付款:¥");
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.btn_cancel_order).getVisibility());
        tap(unpaid.findViewById(R.id.btn_to_pay));
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("JM202406240007", pay.getStringExtra("order_no"));
        // The pay intent carries the order number and the amount as strings, the amount with two
        // decimals.
        assertEquals("100.00", pay.getStringExtra("total_money"));

        tap(row(all, "医生已确认订单，请支付尾款", "还需付尾款:¥").findViewById(R.id.btn_to_pay_tail_money));
        Intent tail = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderPayTailMoneyActivity.class.getName(), tail.getComponent().getClassName());
        // The tail-payment screen gets the order's id under the extra id, not its number.
        assertEquals("1010", tail.getStringExtra("id"));

        // awaiting appointment: no status line, no buttons, no consumption code yet
        View toAppoint = row(all, "全切双眼皮", "已付款:¥");
        // The whole button container is gone, not just its buttons.
        assertEquals(View.GONE, toAppoint.findViewById(R.id.lin_btn_container).getVisibility());
        assertFalse(texts(toAppoint).contains("消费码"));

        View done = row(all, "订单已完成", "韩式三点双眼皮");
        // A done order shows its case entry, and its diary button starts the diary book.
        assertEquals(View.VISIBLE, done.findViewById(R.id.lin_case_container).getVisibility());
        tap(done.findViewById(R.id.btn_to_diary));
        assertEquals(DiarysBookActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        View integral = row(all, "积分兑换：补水面膜套装", "兑换积分:");
        // The points, 1000, must be a text of their own right after the label.
        assertTrue(texts(integral).contains("兑换积分:\n1000\n"));
        // Integral orders offer no evaluation.
        assertEquals(View.GONE, integral.findViewById(R.id.btn_to_evaluated).getVisibility());
    }

    @Test
    public void addressFormChecksEachFieldInTurn() throws Exception {
        // Opened with no extras; every check below is answered by a toast.
        Activity address = open(AddressAddActivity.class, null);
        tap(view(address, "保存"));
        assertEquals("请输入收货人姓名", toast());
        ((EditText) address.findViewById(R.id.m_et_user_name)).setText("林小美");
        ((EditText) address.findViewById(R.id.m_et_user_phone)).setText("1360000");
        tap(view(address, "保存"));
        assertEquals("电话号码格式不正确", toast());
        ((EditText) address.findViewById(R.id.m_et_user_phone)).setText(ORDERS_PHONE);
        tap(view(address, "保存"));
        assertEquals("请选择所在地区", toast());
        Location here = new Location();
        here.setCity("北京市");
        // The region comes from the application's location, which tapping the locate container
        // copies into the region text.
        MyApplication.getInstance().setLocation(here);
        tap(address.findViewById(R.id.lin_dw_container));
        assertEquals("北京市", ((TextView) address.findViewById(R.id.m_tv_address)).getText().toString());
        tap(view(address, "保存"));
        assertEquals("请输入详细地址", toast());
        // After four refused saves the form is still open.
        assertFalse(address.isFinishing());
    }

    @Test
    public void evaluationRatesInWordsAndNeedsAText() throws Exception {
        login(ORDERS_PHONE);
        Bundle extras = new Bundle();
        extras.putString("order_id", "1009");
        extras.putString("id", "301");
        Activity evaluate = open(OrderEvaluateActivity.class, extras);
        ((RatingBar) evaluate.findViewById(R.id.m_ratingbar_effect)).setRating(0.5f);
        ((RatingBar) evaluate.findViewById(R.id.m_ratingbar_major)).setRating(3f);
        ((RatingBar) evaluate.findViewById(R.id.m_ratingbar_service)).setRating(3.5f);
        // 0.5 reads 极差, 3 reads 一般 and 3.5 reads 非常好, so the word changes within half a star.
        assertEquals("极差", ((TextView) evaluate.findViewById(R.id.m_tv_effect_des)).getText().toString());
        assertEquals("一般", ((TextView) evaluate.findViewById(R.id.m_tv_major_des)).getText().toString());
        assertEquals("非常好", ((TextView) evaluate.findViewById(R.id.m_tv_service_des)).getText().toString());
        tap(view(evaluate, "提交"));
        // Ratings alone don't pass: an empty text is refused and the screen stays open.
        assertEquals("请输入评价内容", toast());
        assertFalse(evaluate.isFinishing());
    }

    @Test
    public void redEnvelopeTabsFilterByProductType() throws Exception {
        login(ORDERS_PHONE);
        Activity envelopes = open(ReceiveRedEnvelopesActivity.class, null);
        ListView list = (ListView) envelopes.findViewById(R.id.receiveredenvelopes_lv);
        assertNotNull(row(list, "水光针专享红包"));
        // The tab's text sits in a parent that takes the tap, hence getParent().
        tap((View) view(envelopes, "鼻部").getParent());
        // On the nose tab the general envelope stays, while the eye and 水光针 envelopes are hidden.
        assertNotNull(row(list, "全场通用红包"));
        assertNull(row(list, "眼部项目红包"));
        assertNull(row(list, "水光针专享红包"));
        tap((View) view(envelopes, "眼部").getParent());
        assertNotNull(row(list, "眼部项目红包", "满3000可用"));
    }
}
