/*
 * Runs the wallet withdrawal screen. Each time it resumes, it loads the bank card and available
 * balance from the server and shows them, or sends the user to add a card when none is bound.
 * Tapping withdraw checks the typed amount against that balance and asks the server whether a pay
 * password exists, then either prompts the user to set one or shows a password dialog. The server
 * checks a confirmed password, and only a passed check sends the withdrawal, which on success
 * posts an EventBus message and closes the screen. withdrawalsInfo and the card id tag on
 * mTvCardNo, both set by fillInfo, carry the loaded data into these later steps.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.PayPassWordIsSetBean;
import com.seldenia.jameic.bean.WithdrawalsInfo;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.PayPassWordCheckTask;
import com.seldenia.jameic.http.task.PayPassWordIsSetTask;
import com.seldenia.jameic.http.task.WithDrawalsTask;
import com.seldenia.jameic.http.task.WithdrawalsInfoTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.mine.activity.IntputPayPasWordDialog;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

import de.greenrobot.event.EventBus;

public class WalletWithdrawalsActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_card_img)
    CircleImageView mIvCardImg;
    @Bind(R.id.m_tv_card_name)
    TextView mTvCardName;
    @Bind(R.id.m_tv_card_no)
    TextView mTvCardNo;
    @Bind(R.id.m_rl_card)
    RelativeLayout mRlCard;
    @Bind(R.id.m_et_money)
    EditText mEtMoney;
    @Bind(R.id.m_tv_available_money)
    TextView mTvAvailableMoney;
    @Bind(R.id.tv_all_withdrawals)
    TextView tvAllWithdrawals;
    @Bind(R.id.m_btn_withdrawals)
    Button mBtnWithdrawals;
    @Bind(R.id.m_tv_min_money)
    TextView mTvMinMoney;
    /**
     * Holds the last successful load and stays null until fillInfo runs. While it is null, the
     * withdraw branch rejects every amount and the all-withdrawals branch fills in "0.00".
     */
    private WithdrawalsInfo withdrawalsInfo;

    private void initActionBar() {
        mActionBar.setActionBarTitle("资金提现");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The data loading layout's reload button retries the same request that onResume makes.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadInfo();
            }
        });
    }

    /**
     * Called only for a load that returned a card number, so the fields shown here describe a
     * bound card.
     */
    private void fillInfo(WithdrawalsInfo info) {
        withdrawalsInfo = info;
        ImageUtil.displayImage(info.getBankIcon(), mIvCardImg);
        mTvCardName.setText(info.getBankName());
        mTvCardNo.setText(info.getBankCardNo());
        // The card id rides on the view as a tag, and withdraw passes its toString to
        // WithDrawalsTask. The withdraw button reaches withdraw only once withdrawalsInfo is
        // non-null, which only this method sets, so the tag is in place by then.
        mTvCardNo.setTag(info.getBankCardId());
        // An empty amount shows as "0.00". Otherwise the raw amount string goes through
        // Util.formatNumber with 2 as its second argument before being put into the
        // available-money format string.
        String amount = TextUtils.isEmpty(info.getAmount()) ? "0.00" : Util.formatNumber(info.getAmount(), 2);
        mTvAvailableMoney.setText(String.format(getResources().getString(R.string.txt_available_money), amount));
        mTvMinMoney.setText(String.format(getResources().getString(R.string.txt_min_withdrawals_money_des), info.getMinAmount()));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_withdrawals);
        // The fields must be bound before initActionBar and initMoneyInput touch mActionBar and
        // mEtMoney.
        ButterKnife.bind(this);
        initActionBar();
        initMoneyInput();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are created lazily and kept in fields, so they are dismissed here and their
        // references dropped when the activity goes away.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (payPasswordDialog != null) {
            payPasswordDialog.dismiss();
            payPasswordDialog = null;
        }
    }

    /**
     * Second server step. It sends the entered password, and success moves straight on to
     * withdraw. Failure shows the server message and leaves the password dialog as it is.
     */
    private void checkPayPassword(String pwdStr) {
        PayPassWordCheckTask payPassWordCheckTask = new PayPassWordCheckTask(this, pwdStr);
        payPassWordCheckTask.setCallBack(true, new AbstractHttpResponseHandler() {
            public void onPasswordVerified(String paypwd) {
                withdraw();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                showToastMsg(strMsg);
            }

            @Override
            public void onSuccess(Object obj) {
                // The result is cast to String, but onPasswordVerified ignores it: reaching
                // onSuccess is what counts as a passed check.
                onPasswordVerified((String) obj);
            }

        });
        payPassWordCheckTask.send();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the card and balance after returning
        // from screens such as card info or set password.
        loadInfo();
    }

    private void initMoneyInput() {
        // amountFilter runs first, then LengthFilter caps the whole text at 12 characters.
        mEtMoney.setFilters(new InputFilter[]{amountFilter,new InputFilter.LengthFilter(12)});
    }

    // Turns a leading "." into "0." and allows at most two decimal places
    private InputFilter amountFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // This applies only when "." is typed into an empty field, and the returned "0." is
            // inserted in its place.
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            // Splits the text already in the field, not the incoming input. Once the first dot has
            // exactly two characters after it, returning "" discards the incoming characters,
            // while returning null keeps them unchanged. For example, with "12.34" in the field,
            // typing 5 gives the parts "12" and "34", so the 5 is dropped.
            String[] str = dest.toString().split("\\.");
            if (str.length > 1 && str[1].length() == 2) {
                return "";
            }
            return null;
        }
    };

    private void loadInfo() {
        WithdrawalsInfoTask task = new WithdrawalsInfoTask(this);
        task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            // onFailure is empty, so a failed load shows no toast here. Retrying goes through the
            // data loading layout's reload button, which calls loadInfo again.
            @Override
            public void onFailure(int errorNo, String strMsg) {
            }

            public void onInfoLoaded(WithdrawalsInfo info) {
                // With no card number, the user is sent to add a card and this screen closes, so
                // backing out of adding a card does not land here and reopen it. A bound card
                // opens a new withdrawals screen.
                if (TextUtils.isEmpty(info.getBankCardNo())) {
                    ActivityUtil.next(WalletWithdrawalsActivity.this, BankCardAddFirstActivity.class, true);
                } else {
                    fillInfo(info);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                onInfoLoaded((WithdrawalsInfo) obj);
            }
        });
        task.send();
    }

    /**
     * First server step after the amount passes validation: it asks whether a pay password exists.
     * If one does, the password dialog opens; if not, an alert offers to open PayPasswordActivity
     * in set mode.
     */
    private void checkPayPasswordSet() {
        PayPassWordIsSetTask payPassWordIsSetTask = new PayPassWordIsSetTask(this);
        payPassWordIsSetTask.setCallBack(true, new AbstractHttpResponseHandler() {
            public void onIsSetLoaded(PayPassWordIsSetBean payPassWordIsSetBean) {
                if (payPassWordIsSetBean.isSetPayPsw) {
                    showPayPasswordDialog();
                } else {
                    // The alert is built once and reused, so its buttons are registered only on
                    // the first tap. Both buttons dismiss it.
                    if (dialog == null) {
                        dialog = new CommonAlertDialog(WalletWithdrawalsActivity.this);
                        dialog.setMessage("您还未设置支付密码\n请立即设置");
                        dialog.setPositiveButton(R.string.txt_set_paypwd_now, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", PayPasswordActivity.ACTIVITY_TYPE_SET);
                                // Nothing here resumes the withdrawal. After setting a password,
                                // the user comes back, onResume reloads the data, and withdraw has
                                // to be tapped again.
                                ActivityUtil.next(WalletWithdrawalsActivity.this, PayPasswordActivity.class, bundle, -1);
                                dialog.dismiss();
                            }
                        });
                        dialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setImg(R.drawable.icon_jg);
                    }
                    dialog.show();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                showToastMsg(strMsg);
            }

            @Override
            public void onSuccess(Object obj) {
                onIsSetLoaded((PayPassWordIsSetBean) obj);
            }
        });
        payPassWordIsSetTask.send();
    }

    /**
     * Lazily created alert for the case where no pay password is set. onDestroy dismisses and
     * clears it.
     */
    CommonAlertDialog dialog;

    @OnClick({R.id.m_btn_withdrawals, R.id.m_rl_card, R.id.tv_all_withdrawals})
    public void onViewClicked(View view) {
        // Shared by the three views that the binder gives click listeners, with the view id
        // choosing the branch.
        switch (view.getId()) {
            case R.id.m_btn_withdrawals:
                // The checks run in this order: empty input, non-positive amount, then an amount
                // above the loaded balance, which counts as 0 before a load returns or when it is
                // empty. The pay password flow starts only when all of them pass.
                if(TextUtils.isEmpty(mEtMoney.getText().toString().trim())){
                    showToastMsg("请输入提现金额");
                    return;
                }
                // Example: "0.00" parses to 0.0 and is rejected at this step.
                if(Double.valueOf(mEtMoney.getText().toString().trim()) <= 0){
                    showToastMsg("提现金额必须大于0");
                    return;
                }
                // Example: with a loaded amount of "100.00", an input of "150" parses to 150.0,
                // which is greater than 100.0, so it stops here. An input of "100" passes because
                // the test is strictly greater.
                if(withdrawalsInfo == null || TextUtils.isEmpty(withdrawalsInfo.getAmount())
                        || Double.valueOf(mEtMoney.getText().toString().trim()) > Double.valueOf(withdrawalsInfo.getAmount())){
                    showToastMsg("提现金额超过可用余额");
                    return;
                }
                // The fast double click check guards only the network step, so the validation
                // toasts above still appear on every tap.
                if (!Util.isFastDoubleClick()) {
                    checkPayPasswordSet();
                }
                break;
            case R.id.m_rl_card:
                Bundle bundle = new Bundle();
                // withdrawalsInfo is passed whole and is null if no load has finished yet.
                bundle.putSerializable("object", withdrawalsInfo);
                ActivityUtil.next(WalletWithdrawalsActivity.this, BankCardInfoActivity.class, bundle, -1);
                break;
            case R.id.tv_all_withdrawals:
                // Fills the input with the full available balance, or "0.00" when the balance is
                // empty or not loaded.
                String amount = withdrawalsInfo == null || TextUtils.isEmpty(withdrawalsInfo.getAmount()) ? "0.00" : Util.formatNumber(withdrawalsInfo.getAmount(), 2);
                mEtMoney.setText(amount);
                break;
        }
    }

    /**
     * Lazily created password dialog, reused for every withdrawal attempt on this screen.
     */
    IntputPayPasWordDialog payPasswordDialog;

    private void showPayPasswordDialog() {
        // The listener is attached once, at creation, and each confirm sends the typed password to
        // checkPayPassword.
        if (payPasswordDialog == null) {
            payPasswordDialog = new IntputPayPasWordDialog(this);
            payPasswordDialog.setLiener(new IntputPayPasWordDialog.IntputLiener() {
                @Override
                public void onComfit(String pwdStr) {
                    checkPayPassword(pwdStr);
                }
            });
        }
        // Each opening updates the shown amount to the current input and clears any password typed
        // before.
        payPasswordDialog.setprice(mEtMoney.getText().toString().trim());
        payPasswordDialog.clearText();
        payPasswordDialog.show();
    }

    /**
     * 提现
     */
    private void withdraw(){
        // Sends the card id taken from the tag set in fillInfo, together with the trimmed text of
        // the amount field.
        WithDrawalsTask withDrawalsTask = new WithDrawalsTask(this, mTvCardNo.getTag().toString(), mEtMoney.getText().toString().trim());
        withDrawalsTask.setCallBack(true, new AbstractHttpResponseHandler() {
            public void onWithdrawSuccess(String msg) {
                if(payPasswordDialog != null)
                    payPasswordDialog.dismiss();
                showToastMsg("提现成功!");
                // Posts an "edit_info_success" EventMessage to any subscribers on the default bus,
                // then finish closes this screen.
                EventBus.getDefault().post(new EventMessage("edit_info_success"));
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // On failure the password dialog and this screen both stay open, with only the
                // server message shown.
                showToastMsg(strMsg);
            }

            @Override
            public void onSuccess(Object obj) {
                onWithdrawSuccess((String) obj);
            }
        });
        withDrawalsTask.send();
    }
}
