/*
 * Runs the wallet jobs end to end, each for a seeded user whose server data it changes. RICH
 * checks the wallet details and makes a 150 withdrawal that the reloaded balance and list reflect.
 * NO_PAY_PASSWORD sets a first pay password from the settings and then deletes its existing card.
 * NEWCOMER adds a card through the two add steps with an SMS code and unbinds it again. Steps
 * whose result comes back from the server later are awaited with waitFor before they are checked.
 */
package com.seldenia.jameic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.account.BankCardAddFirstActivity;
import com.seldenia.jameic.view.account.BankCardDelResultActivity;
import com.seldenia.jameic.view.account.BankCardInfoActivity;
import com.seldenia.jameic.view.account.PayPasswordActivity;
import com.seldenia.jameic.view.account.WalletDetailInfoOtherActivity;
import com.seldenia.jameic.view.account.WalletDetailInvitationActivity;
import com.seldenia.jameic.view.account.WalletDetailWithdrawActivity;
import com.seldenia.jameic.view.account.WalletWithdrawalsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs F8-F10: wallet and withdrawals, pay password, bank cards. */
public class MineWalletTest extends MineTest {

    /** F8: wallet details, then a withdrawal with the pay password that the next list shows. */
    @Test
    public void walletDetailsAndWithdrawal() throws Exception {
        // RICH's wallet starts at 2000.00, and the later balance check depends on that.
        login(RICH);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_wallet_ll);
        final Activity wallet = next(main);
        assertEquals("2000.00", text(wallet, R.id.m_tv_money));
        ListView details = (ListView) wallet.findViewById(R.id.m_list_view);
        assertTrue(texts(details).contains("邀请奖励"));
        // newest first: the refund, then the invite award
        shadowOf(details).performItemClick(1);
        // Each record type opens its own detail screen; the invite award row opens the invitation
        // detail.
        Activity invitation = next(wallet);
        assertTrue(invitation instanceof WalletDetailInvitationActivity);
        assertTrue(texts(invitation).contains("20.00元"));
        shadowOf(details).performItemClick(0);
        Activity refund = next(wallet);
        assertTrue(refund instanceof WalletDetailInfoOtherActivity);
        assertTrue(texts(refund).startsWith("订单退款信息\n订单编号\nJM202406010001"));

        // The withdrawal screen shows RICH's bound card, so no card needs to be added first.
        tap(wallet, R.id.btn_withdraw_cash);
        Activity withdraw = next(wallet);
        assertTrue(withdraw instanceof WalletWithdrawalsActivity);
        assertEquals("6228480012345678901", text(withdraw, R.id.m_tv_card_no));
        ((EditText) withdraw.findViewById(R.id.m_et_money)).setText("150");
        // 150 is above the server's minimum of 10 and below the balance. The pay dialog shows the
        // amount with two decimals, so 150 becomes "150.00".
        tap(withdraw, R.id.m_btn_withdrawals);
        Dialog pad = dialog();
        assertEquals("150.00", ((android.widget.TextView) pad.findViewById(R.id.dialog_inputpay_price)).getText().toString());
        typeKeys(pad.getWindow().getDecorView(), "123456");
        tap(pad.findViewById(R.id.dialog_inputpay_comfit));
        // The success toast comes from the server's reply, so it is awaited, and on success the
        // withdrawal screen finishes.
        waitFor(() -> "提现成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(withdraw.isFinishing());
        // the wallet reloads on the withdrawal's event
        waitFor(() -> "1850.00".equals(text(wallet, R.id.m_tv_money)));
        assertTrue(texts(details).startsWith("提现\n"));
        shadowOf(details).performItemClick(0);
        Activity detail = next(wallet);
        assertTrue(detail instanceof WalletDetailWithdrawActivity);
        assertTrue(texts(detail).contains("农业银行\n银行卡号\n6228480012345678901"));
        assertTrue(texts(detail).contains("150.00元"));
    }

    /** F9: setting a first pay password from the settings, the repeat entry must match. */
    @Test
    public void setPayPasswordFromSettings() throws Exception {
        // NO_PAY_PASSWORD has no pay password, so the settings row opens a prompt dialog instead
        // of the screen.
        login(NO_PAY_PASSWORD);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_setting_iv);
        Activity settings = next(main);
        tap(settings, R.id.setting_setpaypwd_ll);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("您还未设置支付密码"));
        tapDialog("立即设置");
        Activity pay = next(settings);
        assertTrue(pay instanceof PayPasswordActivity);
        assertEquals("为保证您的财产安全，请设置6位数支付密码", text(pay, R.id.paypassword_tip));
        // Six digits move the screen to the repeat entry without a confirm tap.
        typeKeys(pay.findViewById(R.id.paypassword_nkb), "246810");
        assertEquals("请再次输入支付密码，需与第一次输入一致", text(pay, R.id.paypassword_tip));
        // 246811 does not match 246810, so confirm is refused. One delete then swaps the last
        // digit for 0, which makes the two entries match.
        typeKeys(pay.findViewById(R.id.paypassword_nkb), "246811");
        tap(pay, R.id.paypassword_comfit);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        byText(pay.findViewById(R.id.paypassword_nkb), "删除").performClick();
        typeKeys(pay.findViewById(R.id.paypassword_nkb), "0");
        tap(pay, R.id.paypassword_comfit);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isFinishing());
        // set now: the row opens the change, which checks the old password
        tap(settings, R.id.setting_setpaypwd_ll);
        Activity change = next(settings);
        assertEquals("输入旧支付密码，完成身份验证", text(change, R.id.paypassword_tip));
        typeKeys(change.findViewById(R.id.paypassword_nkb), "246810");
        tap(change, R.id.paypassword_comfit);
        assertEquals("请设置新的支付密码", text(change, R.id.paypassword_tip));
    }

    /** F10: a card added with the SMS code, shown for withdrawals, its info and its unbinding. */
    @Test
    public void addBankCardThenUnbindIt() throws Exception {
        // NEWCOMER has no card, so withdrawing goes to the first add-card step.
        login(NEWCOMER);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_wallet_ll);
        Activity wallet = next(main);
        // no card yet: withdrawing asks to add one
        tap(wallet, R.id.btn_withdraw_cash);
        Activity first = next(wallet);
        assertTrue(first instanceof BankCardAddFirstActivity);
        ((EditText) first.findViewById(R.id.m_et_card_name)).setText("新朋友");
        ((EditText) first.findViewById(R.id.m_et_id_number)).setText("11010519491231002X");
        ((EditText) first.findViewById(R.id.m_et_card_no)).setText("6217001234567890123");
        tap(first, R.id.m_btn_sure);
        Activity second = next(first);
        // The bank and the debit card type are shown from the entered card number.
        assertEquals("建设银行    储蓄卡", text(second, R.id.m_tv_bank_type));
        ((EditText) second.findViewById(R.id.m_et_card_phone)).setText(NEWCOMER);
        tap(second, R.id.tv_get_vcode);
        assertEquals("验证码获取成功!", ShadowToast.getTextOfLatestToast());
        ((EditText) second.findViewById(R.id.m_et_code)).setText(smsCode(NEWCOMER));
        tap(second, R.id.cb_user_agreement);
        tap(second, R.id.m_btn_sure);
        assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());
        // Both add steps finish on success, and the withdrawal screen opens next with the new
        // card.
        assertTrue(first.isFinishing() && second.isFinishing());

        Activity withdraw = next(second);
        assertEquals("建设银行", text(withdraw, R.id.m_tv_card_name));
        // NEWCOMER's available amount is 500.00.
        assertEquals("可提现金额：500.00元", text(withdraw, R.id.m_tv_available_money));
        tap(withdraw, R.id.m_rl_card);
        Activity info = next(withdraw);
        assertTrue(info instanceof BankCardInfoActivity);
        assertEquals("新朋友", ((EditText) info.findViewById(R.id.m_et_card_name)).getText().toString());
        assertEquals("6217001234567890123", ((EditText) info.findViewById(R.id.m_et_card_no)).getText().toString());
        // Confirming on the card info screen unbinds the card and opens the result screen.
        tap(info, R.id.m_btn_sure);
        tapDialog("确定");
        Activity result = next(info);
        assertTrue(result instanceof BankCardDelResultActivity);
        assertTrue(info.isFinishing());
        // unbound: the card list is empty again
        tap(wallet, R.id.tv_my_card);
        assertFalse(texts(next(wallet)).contains("6217001234567890123"));
    }

    /** F10: the card list shows the bound card; deleting it unbinds it. */
    @Test
    public void bankCardListShowsAndDeletesTheCard() throws Exception {
        // NO_PAY_PASSWORD already has a bound card, which the list shows.
        login(NO_PAY_PASSWORD);
        MainActivity main = launch(BottomBarFragmentType.INDEX_ACCOUNT);
        tap(main, R.id.mine_wallet_ll);
        Activity wallet = next(main);
        tap(wallet, R.id.tv_my_card);
        Activity cards = next(wallet);
        assertTrue(texts(cards).contains("招商银行"));
        assertTrue(texts(cards).contains("6225880123456789"));
        // The row's delete asks for confirmation, opens the result screen and drops the card from
        // the open list. The reloaded list no longer holds it either.
        tap(cards.findViewById(R.id.item_del));
        tapDialog("确定");
        assertTrue(next(cards) instanceof BankCardDelResultActivity);
        assertFalse(texts(cards).contains("6225880123456789"));
        tap(wallet, R.id.tv_my_card);
        assertFalse(texts(next(wallet)).contains("6225880123456789"));
    }
}
