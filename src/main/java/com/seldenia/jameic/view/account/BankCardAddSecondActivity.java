/*
 * Second step of binding a bank card: the card chosen earlier arrives as a serialized BankCard
 * under the intent extra "object", and its bank name and type are shown. The user types the card's
 * reserved phone number and an SMS code and ticks the agreement; every edit or tick re-runs
 * updateSubmitState. Asking for a code sends ZjCodeSendTask and, on success, starts a 60-second
 * countdown that blocks new requests. Confirming validates again and sends BankCardAddTask, whose
 * success closes the first step and opens the withdrawals screen.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.ActivityManager;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.BankCard;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BankCardAddTask;
import com.seldenia.jameic.http.task.ZjCodeSendTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.wheel.CommonSelectTwoPanel;

/**
 * 绑定银行卡
 */

public class BankCardAddSecondActivity extends BaseActivity {


    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_bank_name)
    TextView mTvBankName;
    @Bind(R.id.m_et_card_phone)
    EditText mEtCardPhone;
    @Bind(R.id.m_et_code)
    EditText mEtCode;
    @Bind(R.id.tv_get_vcode)
    TextView mTvGetVcode;
    @Bind(R.id.m_btn_sure)
    Button mBtnSure;
    @Bind(R.id.m_tv_bank_type)
    TextView mTvBankType;
    @Bind(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;

    private BankCard bankCard;
    private CountDownTimer countDownTimer;

    private CommonSelectTwoPanel selectPanel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add_second);
        ButterKnife.bind(this);
        // loadBankCard must run before initViews, which reads bankCard, and initCountDownTimer
        // must run before any code request, because the send success handler starts
        // countDownTimer.
        loadBankCard();
        initActionBar();
        initViews();
        initCountDownTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further onTick and onFinish calls that would write to the
        // views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (selectPanel != null) {
            selectPanel.dismissDialog();
            selectPanel = null;
        }
    }

    /**
     * Leaves bankCard null when the extra is absent; initViews and both network tasks dereference
     * it, so callers must pass the card.
     */
    private void loadBankCard() {
        if (getIntent().getSerializableExtra("object") != null) {
            bankCard = (BankCard) getIntent().getSerializableExtra("object");
        }
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("添加银行卡");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initViews() {
        String cardType = "";
        // Chooses the display label: a card type of "10" shows 储蓄卡, and any other value, null
        // included, shows 信用卡.
        if ("10".equals(bankCard.getCardType())) {
            cardType = "储蓄卡";
        } else {
            cardType = "信用卡";
        }
        mTvBankType.setText(bankCard.getBankName() + "    " + cardType);
        // The bank name view gets the same name-plus-type text as the type view; because the label
        // is never blank, it always passes the bank-name checks in updateSubmitState and
        // checkAndSubmit.
        mTvBankName.setText(bankCard.getBankName() + "    " + cardType);

        // One shared watcher serves both fields, so editing either one re-evaluates the button.
        mEtCardPhone.addTextChangedListener(textWatcher);
        mEtCode.addTextChangedListener(textWatcher);
        // The button stays disabled until a text or checkbox change first runs updateSubmitState.
        mBtnSure.setEnabled(false);
        mBtnSure.setText("确认");
        mCbUserAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSubmitState();
            }
        });

    }

    /**
     * Declared as a field initializer, so it already exists when onCreate calls initViews; only
     * onTextChanged does any work.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 检查提交按钮是否可用，若可用，更新其样式。
     */
    private void updateSubmitState() {
        // Each text is trimmed first, so a phone of "   " counts as empty and keeps the button
        // disabled. The phone format is not checked here, only in checkAndSubmit.
        if (!TextUtils.isEmpty(mTvBankName.getText().toString().trim()) && !TextUtils.isEmpty(mEtCardPhone.getText().toString().trim()) && !TextUtils.isEmpty(mEtCode.getText().toString().trim()) && mCbUserAgreement.isChecked()) {
            mBtnSure.setEnabled(true);
        } else {
            mBtnSure.setEnabled(false);
        }
    }

    /**
     * The checks run in a fixed order and only the first failure is toasted; for example, a
     * malformed phone with an empty code shows only 手机号格式不正确.
     */
    private void checkAndSubmit() {
        if (TextUtils.isEmpty(mTvBankName.getText().toString().trim())) {
            showToastMsg("请选择银行卡类型");
        } else if (TextUtils.isEmpty(mEtCardPhone.getText().toString().trim())) {
            showToastMsg("请输入银行卡预留手机号");
        } else if (!Util.isValidMobileNumber(mEtCardPhone.getText().toString().trim())) {
            showToastMsg("手机号格式不正确");
        } else if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
            showToastMsg("请输入手机短信验证码");
        } else if (!mCbUserAgreement.isChecked()) {
            showToastMsg("请同意用户协议");
        } else {
            bindBankCard();
        }
    }


    @OnClick({R.id.tv_get_vcode, R.id.m_btn_sure, R.id.tv_user_agreement, R.id.m_tv_bank_name})
    public void onViewClicked(View view) {
        // Util.isFastDoubleClick adds a second guard on top of the binder's debouncing, dropping
        // too-quick taps for every id handled below.
        if (Util.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_vcode:
                // Requesting a code needs the same bank-name and phone checks as submitting, but
                // not the code itself or the agreement tick.
                if (TextUtils.isEmpty(mTvBankName.getText().toString().trim())) {
                    showToastMsg("请选择银行卡类型");
                } else if (TextUtils.isEmpty(mEtCardPhone.getText().toString().trim())) {
                    showToastMsg("请输入银行卡预留手机号");
                } else if (!Util.isValidMobileNumber(mEtCardPhone.getText().toString().trim())) {
                    showToastMsg("手机号格式不正确");
                } else {
                    sendVerifyCode();
                }
                break;
            case R.id.m_btn_sure:
                checkAndSubmit();
                break;
            case R.id.tv_user_agreement:
                Bundle bundle = new Bundle();
                // Opens the agreement page in WebActivity by passing its address under the
                // "web_url" key.
                bundle.putString("web_url", "https://app.api.example/app/article/articleDetail?id=11");
                ActivityUtil.next(this, WebActivity.class, bundle, -1);
                break;
            case R.id.m_tv_bank_name:
                // Clicks on the bank name are bound but do nothing.
                break;
        }

    }

    private void sendVerifyCode() {
        // The code request combines the holder's ID number, name and card number from bankCard
        // with the phone as typed, trimmed.
        ZjCodeSendTask task = new ZjCodeSendTask(this, bankCard.getIdNumber(), mEtCardPhone.getText().toString().trim(), bankCard.getName(), bankCard.getCardNo());
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object data) {
                handleSendSuccess((String) data);
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                // A failure only toasts the server text; the code button stays enabled, so the
                // user can retry at once.
                showToastMsg(responseString);
            }

            private void handleSendSuccess(String data) {
                showToastMsg("验证码获取成功!");
                // Disabling the code button until resetVerifyCode re-enables it is what prevents
                // another request during the countdown.
                mTvGetVcode.setEnabled(false);
                countDownTimer.start();
            }
        });
        task.send();
    }


    private void initCountDownTimer() {
        // Runs for 60 000 ms in 1 000 ms ticks; onTick shows whole seconds left by integer
        // division, so 42 500 ms left shows "42s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetVcode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                resetVerifyCode();
            }
        };
    }

    /**
     * Reached from onFinish, it restores the label and lets the user request a new code.
     */
    private void resetVerifyCode() {
        mTvGetVcode.setText("获取验证码");
        mTvGetVcode.setEnabled(true);
        countDownTimer.cancel();
    }


    /**
     * 绑定银行卡
     */
    private void bindBankCard() {
        // Sends the holder name, ID number, card number and bank name from bankCard, together with
        // the trimmed phone and SMS code typed here.
        BankCardAddTask task = new BankCardAddTask(this, bankCard.getName(), bankCard.getIdNumber(), bankCard.getCardNo(), bankCard.getBankName(), mEtCardPhone.getText().toString().trim(), mEtCode.getText().toString().trim());
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object data) {
                handleBindSuccess((String)data);
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                showToastMsg(responseString);
            }

            private void handleBindSuccess(String data) {
                showToastMsg("银行卡绑定成功");
                ActivityManager.getInstance().finishActivity(BankCardAddFirstActivity.class);
                ActivityUtil.next(BankCardAddSecondActivity.this, WalletWithdrawalsActivity.class,true);
            }
        });
        task.send();
    }

}
