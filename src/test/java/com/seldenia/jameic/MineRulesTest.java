/*
 * Drives the error branches and edge cases under the mine-area features, in the same way as the
 * job tests. Each test logs in as one seeded user from MineTest: RICH has a card and a pay
 * password, NEWCOMER has no card, NO_PAY_PASSWORD has none set, and a plain login() is used
 * otherwise. It then walks to a screen through the shared helpers. The tests check toasts, tips
 * and finishing state after each step, and each reads the latest toast right after the tap that
 * should raise it. Some tests change what the server keeps for a user, such as the IM messages and
 * the sign reminder. Those tests put the data back before they end, by deleting the conversation
 * or by switching the reminder twice.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.account.BankCardAddFirstActivity;
import com.seldenia.jameic.view.account.PayPasswordActivity;
import com.seldenia.jameic.view.account.SignActivity;
import com.seldenia.jameic.view.account.WalletWithdrawalsActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/** The checks, branches and error paths that the mine jobs rest on. */
public class MineRulesTest extends MineTest {

    /** The amount field's filter, the screen's own checks, then the server's pay password and minimum. */
    @Test
    public void withdrawalChecksAmountAndPayPassword() throws Exception {
        // RICH has a bound card and a pay password, so the withdrawal screen opens and gets as far
        // as the amount and password checks.
        login(RICH);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_wallet_ll);
        Activity wallet = next(main);
        tap(wallet, R.id.btn_withdraw_cash);
        Activity withdraw = next(wallet);
        EditText money = (EditText) withdraw.findViewById(R.id.m_et_money);
        // The amount field's filter turns a lone decimal point into "0.". It also refuses a third
        // decimal place, so appending "5" to "12.34" leaves it unchanged.
        money.setText(".");
        assertEquals("0.", money.getText().toString());
        money.setText("12.34");
        money.append("5");
        assertEquals("12.34", money.getText().toString());

        // The screen checks the amount in this order: empty, then not above 0, then above the
        // available balance. Each case stops before any dialog opens.
        money.setText("");
        tap(withdraw, R.id.m_btn_withdrawals);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        money.setText("0");
        tap(withdraw, R.id.m_btn_withdrawals);
        assertEquals("提现金额必须大于0", ShadowToast.getTextOfLatestToast());
        money.setText("99999");
        tap(withdraw, R.id.m_btn_withdrawals);
        assertEquals("提现金额超过可用余额", ShadowToast.getTextOfLatestToast());

        // An amount of 5 passes all local checks, so the pay password dialog opens. The server
        // checks the password first and the minimum only after that. A wrong password gives the
        // password error, and the right one then fails on 5 being below 10.
        money.setText("5");
        tap(withdraw, R.id.m_btn_withdrawals);
        Dialog pad = dialog();
        typeKeys(pad.getWindow().getDecorView(), "654321");
        tap(pad.findViewById(R.id.dialog_inputpay_comfit));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // dialog() is called again rather than reusing pad, because the second tap opens a fresh
        // dialog.
        tap(withdraw, R.id.m_btn_withdrawals);
        typeKeys(dialog().getWindow().getDecorView(), "123456");
        tap(dialog().findViewById(R.id.dialog_inputpay_comfit));
        assertEquals("提现金额不能低于10元", ShadowToast.getTextOfLatestToast());
        // A refusal from the server leaves the withdrawal screen open for another try.
        assertFalse(withdraw.isFinishing());
    }

    /** Without a card the withdrawal screen gives way to adding one, so backing out does not reopen it. */
    @Test
    public void withdrawalGivesWayWithoutACard() throws Exception {
        // NEWCOMER has no card. Opening the withdrawal screen directly starts the add-card screen,
        // and the withdrawal screen finishes itself.
        login(NEWCOMER);
        Activity withdraw = open(WalletWithdrawalsActivity.class, null);
        assertTrue(next(withdraw) instanceof BankCardAddFirstActivity);
        assertTrue(withdraw.isFinishing());
    }

    /** Adding a card: the button waits for all fields, the ID is checked, then bank, phone and code. */
    @Test
    public void addBankCardChecks() throws Exception {
        login(NEWCOMER);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_wallet_ll);
        Activity wallet = next(main);
        tap(wallet, R.id.tv_my_card);
        Activity cards = next(wallet);
        tap(cards, R.id.lin_add_card);
        Activity first = next(cards);
        // The sure button is enabled only when name, ID number and card number are all filled.
        // This is checked once with the card number still empty, then again after it is set.
        View sure = first.findViewById(R.id.m_btn_sure);
        ((EditText) first.findViewById(R.id.m_et_card_name)).setText("新朋友");
        ((EditText) first.findViewById(R.id.m_et_id_number)).setText("1101051949123100");
        assertFalse(sure.isEnabled());
        ((EditText) first.findViewById(R.id.m_et_card_no)).setText("6200001234567890");
        assertTrue(sure.isEnabled());
        // A 16-digit ID number fails the format check before the card is looked at.
        tap(sure);
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        // a 13th month is no birthday
        ((EditText) first.findViewById(R.id.m_et_id_number)).setText("11010519491331002X");
        tap(sure);
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) first.findViewById(R.id.m_et_id_number)).setText("11010519491231002X");
        // With a valid 18-digit ID the check moves on to the card number, and this card is refused
        // as coming from an unsupported bank.
        tap(sure);
        assertEquals("暂不支持该银行的银行卡", ShadowToast.getTextOfLatestToast());
        ((EditText) first.findViewById(R.id.m_et_card_no)).setText("6225881234567890");
        // A recognised card number opens the second step, which shows the bank and card type
        // worked out from that number.
        tap(sure);
        Activity second = next(first);
        assertEquals("招商银行    信用卡", text(second, R.id.m_tv_bank_type));

        // A seven-digit phone number is refused before any code is requested.
        EditText phone = (EditText) second.findViewById(R.id.m_et_card_phone);
        phone.setText("1380000");
        tap(second, R.id.tv_get_vcode);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        phone.setText(NEWCOMER);
        ((EditText) second.findViewById(R.id.m_et_code)).setText("000000");
        // Even with phone and code filled, the button stays disabled until the agreement box is
        // ticked.
        assertFalse(second.findViewById(R.id.m_btn_sure).isEnabled());
        tap(second, R.id.cb_user_agreement);
        tap(second, R.id.m_btn_sure);
        // The server refuses the wrong code, and the second step stays open.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
    }

    /** Changing the pay password: a wrong old one stops there; back walks the steps back. */
    @Test
    public void payPasswordChangeChecksTheOldOneAndStepsBack() throws Exception {
        login();
        Bundle type = new Bundle();
        // ACTIVITY_TYPE_EDIT_OLD starts the screen at the old-password step.
        type.putInt("type", PayPasswordActivity.ACTIVITY_TYPE_EDIT_OLD);
        Activity pay = open(PayPasswordActivity.class, type);
        View keys = pay.findViewById(R.id.paypassword_nkb);
        // A wrong old password raises a toast and keeps the tip at the old-password step.
        typeKeys(keys, "000000");
        tap(pay, R.id.paypassword_comfit);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("输入旧支付密码，完成身份验证", text(pay, R.id.paypassword_tip));
        // confirm waits for six digits
        for (int i = 0; i < 6; i++) {
            // Six deletes clear the six digits still held after the failed try, so the next digits
            // start from an empty entry.
            byText(keys, "删除").performClick();
        }
        typeKeys(keys, "12345");
        // With only five digits entered, confirm is not clickable.
        assertFalse(pay.findViewById(R.id.paypassword_comfit).isClickable());
        // the seeded pay password is 123456
        typeKeys(keys, "6");
        // The correct old password moves the screen on to the new-password step.
        tap(pay, R.id.paypassword_comfit);
        assertEquals("请设置新的支付密码", text(pay, R.id.paypassword_tip));
        typeKeys(keys, "111111");
        tap(pay, R.id.paypassword_comfit);
        assertEquals("请再次输入支付密码，需与第一次输入一致", text(pay, R.id.paypassword_tip));
        // Back walks the steps in reverse: from the repeat entry to the new password, then to the
        // old password, and a third back finishes the screen.
        tap(pay, R.id.paypassword_back);
        assertEquals("请设置新的支付密码", text(pay, R.id.paypassword_tip));
        tap(pay, R.id.paypassword_back);
        assertEquals("输入旧支付密码，完成身份验证", text(pay, R.id.paypassword_tip));
        tap(pay, R.id.paypassword_back);
        assertTrue(pay.isFinishing());
    }

    /** Without enough integral the draw does not start, and the server refuses the exchange. */
    @Test
    public void integralShopRefusesWithoutIntegral() throws Exception {
        // NEWCOMER holds 10 integral, which is below the draw's 50 and below every coupon's price.
        login(NEWCOMER);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_order_integral);
        Activity shop = next(main);
        // the newcomer's only integral is today's daily login task
        assertEquals("10", text(shop, R.id.m_tv_integral));
        // The draw is refused on the screen itself, and the start button stays enabled, so no spin
        // began.
        tap(shop, R.id.tvStart);
        assertEquals("积分不足，先去获取积分吧", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.findViewById(R.id.tvStart).isEnabled());
        AdapterView<?> coupons = (AdapterView<?>) shop.findViewById(R.id.m_coupon_grid_view);
        // The exchange goes to the server after the confirm dialog, and the server refuses it.
        coupons.performItemClick(coupons.getChildAt(0), 0, 0);
        settle();
        tapDialog("确定");
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        tap(shop, R.id.m_tv_integral);
        // The detail lists the +10 daily login entry, which shows neither refused attempt took any
        // integral.
        assertTrue(texts(next(shop)).contains("每日登录\n+10"));
    }

    /** The mine tab's unread badge: hidden at 0, the count up to 99, then 99+. */
    @Test
    public void unreadBadgeCapsAt99() throws Exception {
        login();
        // as LoginActivity does after the login: IM login, then new messages are observed
        MyApplication.getInstance().bindAccount();
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        View badge = main.findViewById(R.id.tv_msg_unread_count);
        // Every message goes to one fixed peer, whose conversation is deleted in the finally block
        // so no unread messages are left for later tests.
        String peer = "mine-badge";
        try {
            // After the first message the badge is visible with a plain number. Once all 100 have
            // arrived the count is above 99, so the badge shows "99+".
            for (int i = 0; i < 100; i++) {
                TIMMessage message = new TIMMessage();
                TIMTextElem elem = new TIMTextElem();
                elem.setText("消息" + i);
                message.addElement(elem);
                TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, peer, message);
                // The looper is settled only after the first message, to check the state in
                // between; the other 99 are settled once at the end.
                if (i == 0) {
                    settle();
                    assertEquals(View.VISIBLE, badge.getVisibility());
                    assertTrue(text(main, R.id.tv_msg_unread_count).matches("\\d+"));
                }
            }
            settle();
            assertEquals("99+", text(main, R.id.tv_msg_unread_count));
        } finally {
            TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, peer);
        }
        // The change event makes the badge recount after the deletion. GONE is asserted only when
        // the app's unread count is 0.
        EventBus.getDefault().post(new EventMessage(EventMessage.EVENT_MESSAGE_CHANGE));
        settle();
        if (MyApplication.getInstance().getUnReadMsgCount() == 0) {
            assertEquals(View.GONE, badge.getVisibility());
        }
    }

    /** Browse records of a doctor: the doctor tab lists the doctor viewed and deletes the record. */
    @Test
    public void browseRecordsDoctorTab() throws Exception {
        login();
        Bundle doctor = new Bundle();
        doctor.putString("id", "101");
        // Opening doctor 101 creates the browse record that the doctor tab then lists.
        open(DoctorMainActivity.class, doctor);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_browse_ll);
        Activity records = next(main);
        // Tapping the tab title selects the doctor tab, which is page index 3 of the records
        // pager.
        tap(byText(records.getWindow().getDecorView(), "医生"));
        assertTrue(texts(page(records, 3)).contains("王医生\n"));
        tap(row(byText(page(records, 3), "王医生"), R.id.m_swml).findViewById(R.id.btn_delete));
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(page(records, 3)).contains("王医生"));
    }

    /** The sign reminder: the first load only shows it; the user's switch reaches the server. */
    @Test
    public void signReminderIsKept() throws Exception {
        login(NO_PAY_PASSWORD);
        Activity sign = open(SignActivity.class, null);
        CheckBox remind = (CheckBox) sign.findViewById(R.id.m_cb_sign_tip);
        // The starting state comes from the server's stored setting, so it is read first rather
        // than assumed.
        boolean was = remind.isChecked();
        tap(remind);
        // A fresh SignActivity loads the state again. Seeing the flipped value shows the tap was
        // stored and that loading alone did not switch it.
        Activity again = open(SignActivity.class, null);
        assertEquals(!was, ((CheckBox) again.findViewById(R.id.m_cb_sign_tip)).isChecked());
        tap(again, R.id.m_cb_sign_tip);
        // Switching back and loading again returns the original value, which leaves the user's
        // setting as it was found.
        assertEquals(was, ((CheckBox) open(SignActivity.class, null).findViewById(R.id.m_cb_sign_tip)).isChecked());
    }
}
