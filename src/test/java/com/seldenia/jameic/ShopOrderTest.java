/*
 * Follows a buy-now order (C7) from the goods detail through the confirm screen, the contact
 * phone, the insurance and the payment, then back to the unpaid order's policy. It also checks the
 * diary book's order picker. The edit helper handles every row that opens an EditViewActivity: tap
 * the row, type, save and hand the result back. On the confirm screen the total moves from the
 * ¥500.00 deposit to ¥550.00 once the ¥50.00 premium is added. Submitting is refused until the
 * insured person is filled in, so the insurance form is completed between the two submits.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenia.jameic.view.diary.activity.CreatDiarysBookActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.order.EditViewActivity;
import com.seldenia.jameic.view.order.OrderCheckListActivity;
import com.seldenia.jameic.view.order.OrderConfirmActivity;
import com.seldenia.jameic.view.order.OrderDetailWaitPayActivity;
import com.seldenia.jameic.view.order.OrderInsuranceActivity;
import com.seldenia.jameic.view.order.OrderInsuranceReadActivity;
import com.seldenia.jameic.view.order.OrderPayActivity;

import org.junit.Test;

/** Job C7: buy now, order confirm with the phone, the insurance and its insured person; the order picker. */
public class ShopOrderTest extends ShopBase {

    /** Types into the EditViewActivity that a row opens and saves it back to the row's screen. */
    private static void edit(Activity screen, int row, String text) throws Exception {
        tap(screen, row);
        Activity edit = next(screen);
        assertTrue(edit instanceof EditViewActivity);
        ((EditText) edit.findViewById(R.id.m_et_content)).setText(text);
        tap(edit, "保存");
        // result passes the editor's answer back to the row's screen, where the asserts then read
        // the typed value.
        result(screen, edit);
    }

    @Test
    public void buyNowConfirmsTheOrderWithItsInsurance() throws Exception {
        login(SHOPPER);
        Bundle extras = new Bundle();
        extras.putString("id", "301");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, extras);
        tap(detail, R.id.btn_now_by);
        Activity picker = next(detail);
        tap(picker, R.id.rb_check_doctor);
        tap(picker, R.id.btn_sure);
        Activity confirm = next(picker);
        assertTrue(confirm instanceof OrderConfirmActivity);
        assertTrue(texts(confirm).contains("王医生"));
        TextView pay = (TextView) confirm.findViewById(R.id.m_tv_pay_money);
        assertEquals("¥500.00", pay.getText().toString());

        edit(confirm, R.id.lin_contact_phone_container, "13900000000");
        assertEquals("13900000000", ((TextView) confirm.findViewById(R.id.m_tv_contact_phone)).getText().toString());
        tap(confirm, R.id.cb_insurance);
        assertTrue(texts(confirm).contains("已投保，保费¥50.00"));
        assertEquals("¥550.00", pay.getText().toString());
        // With the insurance checked but no insured person, submitting stops on a toast and opens
        // no payment screen.
        tap(confirm, R.id.tv_submit);
        assertEquals("请填写保单被保人姓名", toast());

        tap(confirm, R.id.lin_insurance_container);
        Activity insurance = next(confirm);
        assertTrue(insurance instanceof OrderInsuranceActivity);
        assertTrue(texts(insurance).contains("医美意外保障险"));
        edit(insurance, R.id.lin_person_name, "张三");
        edit(insurance, R.id.lin_person_card_no, "11010519491231002X");
        edit(insurance, R.id.lin_person_phone, "13900000001");
        ((CheckBox) insurance.findViewById(R.id.m_cb_agreement)).setChecked(true);
        tap(insurance, R.id.btn_sure);
        // The person saved in the form reaches the confirm screen only through result, and the 投保人
        // line then shows it.
        result(confirm, insurance);
        assertTrue(texts(confirm).contains("投保人：张三"));

        tap(confirm, R.id.tv_submit);
        Activity payment = next(confirm);
        assertTrue(payment instanceof OrderPayActivity);
        assertTrue(texts(payment).contains("¥550.00"));

        // back from paying: the unpaid order's detail, whose policy shows the insured person
        payment.onBackPressed();
        Activity waiting = next(payment);
        // Leaving payment can start more than one screen, so next is called until the unpaid
        // order's detail turns up.
        while (!(waiting instanceof OrderDetailWaitPayActivity)) {
            waiting = next(payment);
        }
        tap(waiting, R.id.lin_insurance_container);
        Activity policy = next(waiting);
        assertTrue(policy instanceof OrderInsuranceReadActivity);
        String shown = texts(policy);
        assertTrue(shown, shown.contains("张三") && shown.contains("11010519491231002X") && shown.contains("医美意外保障险"));
    }

    /** C7's order picker: creating a diary book lists the finished orders; the one picked is shown. */
    @Test
    public void orderPickerListsFinishedOrders() throws Exception {
        login(SHOPPER);
        Bundle extras = new Bundle();
        // The book screen is opened with an empty products list as its extra.
        extras.putSerializable("products", new java.util.ArrayList<>());
        CreatDiarysBookActivity book = open(CreatDiarysBookActivity.class, extras);
        tap(book, R.id.creatdiarybook_select_order_ll);
        Activity orders = next(book);
        assertTrue(orders instanceof OrderCheckListActivity);
        // 光子嫩肤单次 is the item of a finished order, and picking it and confirming shows that order's
        // number on the book.
        tap(orders, "光子嫩肤单次");
        tap(orders, R.id.btn_sure);
        result(book, orders);
        assertTrue(texts(book).contains("JM202405020012"));
    }
}
