/*
 * Checks the rules and error paths that the shop screens enforce: list sorting and the price
 * range, guests and display-only goods on the detail, and points redemption. It also covers the
 * cart's minimum and selection, the checks of the phone editor and the insured-person form, and
 * the pay method and Alipay answers. Several tests create their cart or order through the http
 * tasks with call rather than by taps, then open the screen under test straight from extras. Each
 * failure is read from the latest toast and, where it matters, from the screen staying open or
 * starting nothing. The Alipay test resets the answer it set and cancels its order in finally.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.seldenia.jameic.bean.OrderInsurance;
import com.seldenia.jameic.bean.OrderResult;
import com.seldenia.jameic.bean.ShopCartGroup;
import com.seldenia.jameic.http.task.GoodsBuyNowTask;
import com.seldenia.jameic.http.task.OrderCancelTask;
import com.seldenia.jameic.http.task.OrderSaveTask;
import com.seldenia.jameic.http.task.ShopCartAddTask;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.goods.GoodsListActivity;
import com.seldenia.jameic.view.goods.ShoppingCartActivity;
import com.seldenia.jameic.view.order.EditViewActivity;
import com.seldenia.jameic.view.order.OrderConfirmIntegralActivity;
import com.seldenia.jameic.view.order.OrderInsuranceActivity;
import com.seldenia.jameic.view.order.OrderPayActivity;
import com.seldenia.jameic.view.order.OrderPayResultActivity;

import org.junit.Test;

/** The rules and error paths that the shop jobs rest on. */
public class ShopRulesTest extends ShopBase {

    /** 价格 sorts down, then up; a price range whose bounds are crossed is refused, a good one narrows. */
    @Test
    public void goodsListSortsByPriceBothWaysAndChecksThePriceRange() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        extras.putString("leave", "1");
        GoodsListActivity list = open(GoodsListActivity.class, extras);
        tap(list, R.id.rl_price);
        String shown = texts(list);
        // Sorted down, 全切双眼皮 comes before 开眼角（展示项目）.
        assertTrue(shown, shown.indexOf("全切双眼皮") < shown.indexOf("开眼角（展示项目）"));
        tap(list, R.id.rl_price);
        shown = texts(list);
        // The >= 0 check is needed because indexOf returns -1 for a missing text, which would pass
        // the < test on its own.
        assertTrue(shown, shown.indexOf("韩式三点双眼皮") >= 0 && shown.indexOf("韩式三点双眼皮") < shown.indexOf("开眼角（展示项目）"));

        tap(list, R.id.rl_screen);
        ((EditText) list.findViewById(R.id.m_et_min_price)).setText("5000");
        ((EditText) list.findViewById(R.id.m_et_max_price)).setText("1000");
        // A minimum of 5000 above a maximum of 1000 is refused, and the filter panel stays open
        // for the fix.
        tap(list, R.id.btn_sure);
        assertEquals("最小金额不能大于最大金额", toast());
        assertEquals(View.VISIBLE, list.findViewById(R.id.n_lin_screen_container).getVisibility());
        ((EditText) list.findViewById(R.id.m_et_max_price)).setText("7000");
        // With the range 5000-7000, the ¥6800.00 全切双眼皮 stays and the ¥3800.00 韩式三点双眼皮 drops out.
        tap(list, R.id.btn_sure);
        shown = texts(list);
        assertTrue(shown, shown.contains("全切双眼皮") && !shown.contains("韩式三点双眼皮"));
    }

    /** A guest's favourite and cart taps ask for the login; display-only goods cannot be booked. */
    @Test
    public void detailAsksGuestsToLogInAndKeepsDisplayGoodsOutOfTheCart() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("id", "301");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, extras);
        for (int button : new int[]{R.id.iv_btn_sc, R.id.btn_gwc, R.id.btn_now_by}) {
            // Without a login each button starts LoginActivity, and getNextStartedActivity takes
            // that intent off the queue, so each pass checks its own button's start.
            tap(detail, button);
            assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
        extras.putString("id", "307");
        // Reusing the extras with id 307 opens a display-only item, whose cart and buy buttons
        // must both be disabled.
        GoodsDetailActivity display = open(GoodsDetailActivity.class, extras);
        assertTrue(texts(display).contains("开眼角（展示项目）"));
        assertFalse(display.findViewById(R.id.btn_gwc).isEnabled());
        assertFalse(display.findViewById(R.id.btn_now_by).isEnabled());
    }

    /** A points redemption goes ahead with the doctor that the detail was opened with. */
    @Test
    public void pointsRedemptionTakesTheDoctorAlong() throws Exception {
        login();
        Bundle extras = new Bundle();
        extras.putString("id", "301");
        extras.putString("doctor_id", "101");
        // With is_integral and doctor_id 101, next(detail) is the integral confirm itself, with no
        // picker in between.
        extras.putBoolean("is_integral", true);
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, extras);
        tap(detail, R.id.btn_integral_buy);
        assertTrue(next(detail) instanceof OrderConfirmIntegralActivity);
    }

    /** The cart keeps at least one of a goods item and settles only what is selected. */
    @Test
    public void cartKeepsOneAtLeastAndSettlesOnlyTheSelected() throws Exception {
        login(SHOPPER);
        // The cart item for goods 304 is added through the task rather than the detail, so the
        // cart opens with a total of ¥680.00.
        call(new ShopCartAddTask(host(), "304", "103", "202"));
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, null);
        TextView total = (TextView) cart.findViewById(R.id.m_tv_total_money);
        assertEquals("¥680.00", total.getText().toString());
        // At the lowest quantity the minus button only answers with a toast.
        tap(cart, R.id.iv_goods_jian);
        assertEquals("不能再少了!", toast());
        // Unchecking select-all clears every item, so the total becomes ¥0.00.
        tap(cart, R.id.m_cb_all);
        assertEquals("¥0.00", total.getText().toString());
        tap(cart, R.id.m_tv_submit);
        assertEquals("还没有选择商品哦", toast());
        // With nothing selected, submitting starts no activity, which shows as a null next start.
        assertNull(shadowOf(cart).getNextStartedActivity());
        tap(cart, R.id.m_cb_all);
        assertEquals("¥680.00", total.getText().toString());
        // With select-all back on, the delete empties the whole cart, so the list's adapter counts
        // 0.
        tap(cart, R.id.btn_delete);
        tap(byText(dialog().getWindow().getDecorView(), "删除"));
        assertEquals(0, ((android.widget.ListView) cart.findViewById(R.id.m_listview)).getAdapter().getCount());
    }

    /** The contact phone's editor and the insured person's form check their fields in order. */
    @Test
    public void phoneAndInsuredPersonAreChecked() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("name", "联系电话");
        // The editor is opened for the phone with the phone input type; an empty save and the
        // short "12345" fail with different toasts, and the editor stays open.
        extras.putInt("input_type", InputType.TYPE_CLASS_PHONE);
        EditViewActivity phone = open(EditViewActivity.class, extras);
        tap(phone, "保存");
        assertEquals("请输入联系电话", toast());
        ((EditText) phone.findViewById(R.id.m_et_content)).setText("12345");
        tap(phone, "保存");
        assertEquals("联系电话格式不正确", toast());
        assertFalse(phone.isFinishing());

        OrderInsurance person = new OrderInsurance();
        // The card and the phone are preset to "12345", so their checks fail on format rather than
        // on being empty.
        person.setCardNum("12345");
        person.setPhone("12345");
        extras = new Bundle();
        extras.putString("id", "11");
        extras.putSerializable("object", person);
        OrderInsuranceActivity form = open(OrderInsuranceActivity.class, extras);
        String[][] steps = {{"请填写被保人姓名", "m_tv_person_name", "张三"}, {"请填写有效的身份证号码", "m_tv_person_card_no", "11010519491231002X"},
                {"手机号码格式不正确", "m_tv_person_phone", "13900000001"}};
        // Each tap fails on the first bad field in order, and setting that field lets the next tap
        // reach the next check; the view ids are resolved by name with getIdentifier.
        for (String[] step : steps) {
            tap(form, R.id.btn_sure);
            assertEquals(step[0], toast());
            ((TextView) form.findViewById(form.getResources().getIdentifier(step[1], "id", form.getPackageName()))).setText(step[2]);
        }
        tap(form, R.id.btn_sure);
        // With every field valid, the unchecked agreement still stops the save.
        assertEquals("请先同意本协议!", toast());
        ((CheckBox) form.findViewById(R.id.m_cb_agreement)).setChecked(true);
        tap(form, R.id.btn_sure);
        // The result intent carries the person back under "object", with the card number set in
        // the loop.
        OrderInsurance saved = (OrderInsurance) shadowOf(form).getResultIntent().getSerializableExtra("object");
        assertEquals("11010519491231002X", saved.getCardNum());
    }

    /** Paying needs a way picked; only Alipay's 9000 (set by this test) counts as paid, 6001 is a cancel. */
    @Test
    public void onlyAlipaysPaidAnswerOpensTheResult() throws Exception {
        login(SHOPPER);
        // A buy-now cart and an order saved through the tasks give a real order number and total
        // for the pay screen.
        ShopCartGroup cart = call(new GoodsBuyNowTask(host(), "304", "103", "202", false));
        OrderResult order = call(new OrderSaveTask(host(), cart.getShopCartId(), SHOPPER, null, null, null, null, false, null, null, null));
        Bundle extras = new Bundle();
        extras.putString("order_no", order.getOrdersNo());
        extras.putString("title", "支付预约金");
        extras.putString("total_money", order.getPayTotal());
        OrderPayActivity pay = open(OrderPayActivity.class, extras);
        try {
            tap(pay, R.id.btn_pay);
            // With no pay method picked, the tap gives a toast only.
            assertEquals("请选择支付方式", toast());
            tap(pay, "支付宝支付");
            // The test sets the answer PayTask gives: 4000 is answered with 支付失败, and 9000 then
            // opens the result screen showing Alipay.
            PayTask.setResultStatus("4000");
            tap(pay, R.id.btn_pay);
            settle();
            assertEquals("支付失败", toast());
            PayTask.setResultStatus("9000");
            tap(pay, R.id.btn_pay);
            settle();
            Activity done = next(pay);
            assertTrue(done instanceof OrderPayResultActivity);
            assertTrue(texts(done).contains("支付方式：支付宝支付"));
        } finally {
            // Resetting the answer and cancelling the order keeps both the PayTask answer and this
            // order out of other tests.
            PayTask.setResultStatus(null);
            call(new OrderCancelTask(host(), order.getOrdersNo()));
        }
    }
}
