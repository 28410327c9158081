/*
 * Runs the order jobs end to end through the screens of the orders user. Each test starts from the
 * mine tab or opens a screen directly, taps rows found by their visible texts, and follows the
 * activity each tap starts. It then asserts on the toast and on what the lists show afterwards.
 * Several tests keep a ListView from an earlier screen and read it again after acting in a later
 * activity. Those checks pass only if that list shows the change. A vanished row is checked as
 * row(...) returning null, so a wrong text part would also read as "gone".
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
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.order.OrderDetailActivity;
import com.seldenia.jameic.view.order.OrderDetailIntegralActivity;
import com.seldenia.jameic.view.order.OrderDetailWaitPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs C9-C16: orders, their details, QR code, refund, evaluation, case, integral order, red envelopes. */
public class OrderJobsTest extends OrderAppTest {

    /**
     * Cancelling from the wait-pay tab: the row's cancel button asks for confirmation, and only
     * after confirm() does the success toast show.
     */
    @Test
    public void c9WaitPayTabCancelsAnOrder() throws Exception {
        // Index 1 is the wait-pay tab, the same index this entry opens on.
        FragmentActivity list = orders(mineTab(), R.id.mine_order_wattingpay_rl);
        ListView waitPay = tab(list, 1);
        tap(row(waitPay, "等待付款", "水光针补水").findViewById(R.id.btn_cancel_order));
        confirm();
        assertEquals("取消成功!", toast());
        // Matching on the product name alone shows the cancelled order left the list, rather than
        // only changing its status text.
        assertNull(row(waitPay, "水光针补水"));
        assertNotNull(row(waitPay, "等待付款", "光子嫩肤单次"));
    }

    /**
     * One list, three kinds of order, each opening a different detail activity: wait-pay, general
     * detail with the QR hint, and integral detail with the consignee.
     */
    @Test
    public void c10RowsOpenTheDetailOfTheirKind() throws Exception {
        FragmentActivity list = orders(mineTab(), R.id.mine_allorder_ll);
        ListView all = tab(list, 0);
        tap(row(all, "等待付款", "光子嫩肤单次").findViewById(R.id.lin_parent_container));
        Activity waitPay = next(list);
        assertTrue(waitPay instanceof OrderDetailWaitPayActivity);
        // The trailing newline means the order number must end right there, so a longer number
        // that starts with the same characters does not match.
        assertTrue(texts(waitPay).contains("JM202406240007\n"));
        tap(row(all, "硅胶隆鼻").findViewById(R.id.lin_parent_container));
        Activity detail = next(list);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(texts(detail).contains("JM202406210004\n"));
        assertTrue(texts(detail).contains("请到店出示右侧二维码消费"));
        tap(row(all, "积分兑换：补水面膜套装").findViewById(R.id.lin_parent_container));
        Activity integral = next(list);
        assertTrue(integral instanceof OrderDetailIntegralActivity);
        assertTrue(texts(integral).contains("收货人：林小美"));
    }

    @Test
    public void c11NotUsedOrderShowsItsQrCode() throws Exception {
        // Index 2 is the not-used tab; the consumption button on the row, not the row body, opens
        // the code screen.
        FragmentActivity list = orders(mineTab(), R.id.mine_order_notuse_rl);
        tap(row(tab(list, 2), "硅胶隆鼻").findViewById(R.id.lin_click_consumption));
        Activity qr = next(list);
        assertEquals("JM202406210004", ((TextView) qr.findViewById(R.id.m_tv_order_no)).getText().toString());
        // The countdown is days, then two-digit hours, minutes and seconds, e.g. 3天05时09分07秒; the
        // day count may have any number of digits.
        assertTrue(((TextView) qr.findViewById(R.id.m_tv_timer)).getText().toString().matches("\\d+天\\d\\d时\\d\\d分\\d\\d秒"));
        // Only the presence of a drawable is checked, not the code it shows.
        assertNotNull(((ImageView) qr.findViewById(R.id.m_iv_code)).getDrawable());
    }

    @Test
    public void c12RefundIsAppliedListedAndCancelled() throws Exception {
        MainActivity main = mineTab();
        FragmentActivity list = orders(main, R.id.mine_order_notuse_rl);
        ListView notUsed = tab(list, 2);
        tap(row(notUsed, "全切双眼皮").findViewById(R.id.lin_parent_container));
        Activity detail = next(list);
        // Unlike 硅胶隆鼻 in c11, this not-used order has no consumption code on its detail.
        assertFalse(texts(detail).contains("到院消费码"));
        tap(view(detail, "申请退款"));
        Activity apply = next(detail);
        // The empty explanation is refused first; the same form is then filled in and submitted
        // again.
        tap(apply.findViewById(R.id.m_btn_submit));
        assertEquals("请填写退款说明", toast());
        ((EditText) apply.findViewById(R.id.m_et_content)).setText("时间安排不开");
        tap(apply.findViewById(R.id.m_btn_submit));
        assertEquals("提交成功!", toast());
        // The not-used list, read after submitting in another activity, no longer holds the order.
        assertNull(row(notUsed, "全切双眼皮"));

        // The refund list is reached from the mine tab, not from the order pager, which is why
        // main is kept from the start.
        tap(main.findViewById(R.id.mine_order_wattingrefund_rl));
        Activity refunds = next(main);
        ListView refundList = (ListView) refunds.findViewById(R.id.m_listview);
        // The refund row must show the name, the refunded amount and the under-review status
        // together.
        tap(row(refundList, "全切双眼皮", "¥800.00", "退款审核中").findViewById(R.id.lin_parent_container));
        Activity refund = next(refunds);
        assertTrue(texts(refund).contains("时间安排不开"));
        tap(refund.findViewById(R.id.m_btn_cancel_refund));
        confirm();
        assertEquals("取消成功!", toast());
        assertNull(row(refundList, "全切双眼皮"));
        // After cancelling the refund, the order is back on the not-used tab, so the order moves
        // between the two lists in both directions.
        assertNotNull(row(notUsed, "全切双眼皮"));
    }

    @Test
    public void c13EvaluationTakesTheOrderOffTheTab() throws Exception {
        FragmentActivity list = orders(mineTab(), R.id.mine_order_wattingevaluate_rl);
        ListView waitEvaluate = tab(list, 3);
        // The evaluate button sits on the row, and the evaluation screen shows the order's doctor.
        tap(row(waitEvaluate, "水光针补水").findViewById(R.id.btn_to_evaluated));
        Activity evaluate = next(list);
        assertTrue(texts(evaluate).contains("陈医生"));
        ((EditText) evaluate.findViewById(R.id.m_et_content)).setText("效果很自然");
        tap(view(evaluate, "提交"));
        assertEquals("评价成功!", toast());
        assertNull(row(waitEvaluate, "水光针补水"));
        // Only the evaluated order leaves the wait-evaluate tab; the other order stays listed.
        assertNotNull(row(waitEvaluate, "韩式三点双眼皮"));
    }

    @Test
    public void c14CaseOfADoneOrder() throws Exception {
        FragmentActivity list = orders(mineTab(), R.id.mine_allorder_ll);
        tap(row(tab(list, 0), "韩式三点双眼皮").findViewById(R.id.lin_case_container));
        Activity caseDetails = next(list);
        assertTrue(texts(caseDetails).contains("使用方法：全切双眼皮，术后十天拆线，恢复良好。"));
        assertTrue(texts(caseDetails).contains("手术医院：北京美芮医疗美容医院"));
        // The case image layout must hold exactly two child views.
        assertEquals(2, ((ViewGroup) caseDetails.findViewById(R.id.addcase_image_llwl)).getChildCount());
    }

    @Test
    public void c15IntegralGoodsAreOrderedToAnAddress() throws Exception {
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.mine_order_integral));
        Activity shop = next(main);
        // The goods grid takes item clicks, not taps, so its first item is clicked through
        // performItemClick and settle() runs before the started activity is read.
        AdapterView<?> goods = (AdapterView<?>) shop.findViewById(R.id.m_goods_grid_view);
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        settle();
        Activity goodsDetail = next(shop);
        tap(goodsDetail.findViewById(R.id.btn_integral_buy));
        Activity confirm = next(goodsDetail);
        // Submit stays disabled until an address is chosen.
        assertFalse(confirm.findViewById(R.id.btn_submit).isEnabled());

        tap(confirm.findViewById(R.id.lin_address_container));
        // The address screen is started for a result, so it is built from the captured intent, and
        // result(...) hands its answer back to confirm.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        Activity address = Robolectric.buildActivity(com.seldenia.jameic.view.order.AddressAddActivity.class, pick).setup().get();
        ((EditText) address.findViewById(R.id.m_et_user_name)).setText("林小美");
        ((EditText) address.findViewById(R.id.m_et_user_phone)).setText(ORDERS_PHONE);
        ((EditText) address.findViewById(R.id.m_et_address_detail)).setText("建国路1号");
        tap(address.findViewById(R.id.m_tv_address));
        Activity cities = next(address);
        // Picking the city fills the region that the save check requires.
        tap(view(cities, "北京市"));
        tap(view(address, "保存"));
        result(confirm, address);
        // The confirm screen runs region and detail together: 北京, 北京市, 建国路1号.
        assertTrue(texts(confirm).contains("收货地址：北京北京市建国路1号"));

        tap(confirm.findViewById(R.id.btn_submit));
        Activity result = next(confirm);
        assertTrue(texts(result).contains("兑换成功"));
        // The order opened from the success screen must carry the same address and the goods name.
        tap(result.findViewById(R.id.m_btn_to_order));
        Activity order = next(result);
        assertTrue(texts(order).contains("收货地址：北京北京市建国路1号\n"));
        assertTrue(texts(order).contains("积分兑换：补水面膜套装"));
    }

    @Test
    public void c16RedEnvelopeFoundBySearchIsReceivedOnce() throws Exception {
        login(ORDERS_PHONE);
        final MainActivity main = launch(BottomBarFragmentType.INDEX_HOME);
        // The text is waited for because it is not there right after launch.
        waitFor(() -> byText(main.getWindow().getDecorView(), "领红包") != null);
        // the home floor's menu item: its icon takes the tap
        tap(((View) view(main, "领红包").getParent()).findViewById(R.id.civ_head_item));
        Activity envelopes = next(main);
        assertNotNull(row((ListView) envelopes.findViewById(R.id.receiveredenvelopes_lv), "眼部项目红包", "满3000可用"));
        tap(envelopes.findViewById(R.id.redenvelopes_sreach_iv));
        // The search entry is in the popup that the search icon opens, so it is found through the
        // application's latest popup window.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popu_receiverred_sreach_tv));
        Activity search = next(envelopes);
        EditText words = (EditText) search.findViewById(R.id.m_et_content);
        words.setText("水光针");
        // The search runs from the keyboard's search action, and the results open in a further
        // activity.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        Activity found = next(search);
        ListView results = (ListView) found.findViewById(R.id.receiveredsreach_xlv);
        // The eye envelope, listed before the search, does not match the word.
        assertNull(row(results, "眼部项目红包"));
        tap(row(results, "水光针专享红包").findViewById(R.id.item_mineredenvelopes_receive_tv));
        assertEquals("领取成功", toast());
        // A second receive on the same row is refused with the already-received toast.
        tap(row(results, "水光针专享红包").findViewById(R.id.item_mineredenvelopes_receive_tv));
        assertEquals("您已领取过该红包", toast());
    }

    @Test
    public void c16GoodsCouponIsReceivedFromTheGoodsDetail() throws Exception {
        login(ORDERS_PHONE);
        // Goods 305 is opened directly with its id as an extra, skipping the lists.
        Activity goods = open(GoodsDetailActivity.class, extras("id", "305"));
        tap(goods.findViewById(R.id.m_lin_voucher_container));
        Activity coupons = next(goods);
        ListView list = (ListView) coupons.findViewById(R.id.receiveredsreach_xlv);
        tap(row(list, "全场通用红包").findViewById(R.id.item_mineredenvelopes_receive_tv));
        assertEquals("领取成功", toast());
        // After receiving, the row stays in the list and only its receive button is disabled.
        assertFalse(row(list, "全场通用红包").findViewById(R.id.item_mineredenvelopes_receive_tv).isEnabled());
    }
}
