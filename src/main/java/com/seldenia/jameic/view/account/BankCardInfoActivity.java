/*
 * Shows the user's bound bank card, passed as a serialized WithdrawalsInfo under the intent extra
 * "object", in read-only fields and lets the user unbind it. The confirm button, relabelled 解除绑定,
 * opens a confirmation dialog. Confirming sends BankCardDelTask with the displayed card number. On
 * success the wallet detail screen is closed and the unbind result screen is opened.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.ActivityManager;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.WithdrawalsInfo;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.BankCardDelTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

/**
 * 银行卡信息
 */

public class BankCardInfoActivity extends BaseActivity {


    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_et_card_name)
    EditText mEtCardName;
    @Bind(R.id.m_et_card_no)
    EditText mEtCardNo;
    @Bind(R.id.m_et_bank_name)
    EditText mEtBankName;
    @Bind(R.id.m_et_card_phone)
    EditText mEtCardPhone;
    @Bind(R.id.m_btn_sure)
    Button mBtnSure;

    private CountDownTimer countDownTimer;
    private CommonAlertDialog dialog;
    @Bind(R.id.m_et_id_number)
    EditText mEtIdNumber;

    private WithdrawalsInfo withdrawalsInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_info);
        ButterKnife.bind(this);
        // loadInfo must run before fillInfo, which dereferences withdrawalsInfo; with no "object"
        // extra that field stays null.
        loadInfo();
        initActionBar();
        fillInfo();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here, before super.onDestroy, keeps it from outliving the
        // activity's window.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void loadInfo() {
        if (getIntent().getSerializableExtra("object") != null) {
            withdrawalsInfo = (WithdrawalsInfo) getIntent().getSerializableExtra("object");
        }
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("银行卡信息");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void fillInfo() {
        mEtCardName.setText(withdrawalsInfo.getUsername());
        mEtIdNumber.setText(withdrawalsInfo.getIdCard());
        mEtCardNo.setText(withdrawalsInfo.getBankCardNo());
        mEtBankName.setText(withdrawalsInfo.getBankName());
        mEtCardPhone.setText(withdrawalsInfo.getTelephone());
        // All five fields are disabled so the card data can only be viewed; the button is enabled
        // regardless, since its only job is to start unbinding.
        mEtCardName.setEnabled(false);
        mEtIdNumber.setEnabled(false);
        mEtCardNo.setEnabled(false);
        mEtBankName.setEnabled(false);
        mEtCardPhone.setEnabled(false);
        mBtnSure.setEnabled(true);
        mBtnSure.setText("解除绑定");
    }

    private void showUnbindDialog() {
        // The dialog is created once and reused; its title, message and both listeners are set
        // again on every call, replacing the earlier ones.
        if (dialog == null) {
            dialog = new CommonAlertDialog(this);
        }
        dialog.setTitle(R.string.txt_tip);
        dialog.setMessage("是否解除绑定银行卡?");
        dialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is started before the dialog is dismissed; its callback does not
                // depend on the dialog.
                unbindCard();
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void unbindCard() {
        // The card number is read back from the disabled field, so it is withdrawalsInfo's bank
        // card number as filled in by fillInfo, trimmed.
        BankCardDelTask task = new BankCardDelTask(this, mEtCardNo.getText().toString().trim());
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object data) {
                handleUnbindSuccess((String)data);
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                // On failure the server's message is toasted and the info screen stays open, so
                // unbinding can be retried.
                showToastMsg(responseString);
            }

            private void handleUnbindSuccess(String data) {
                // Success ignores the response string, closes WalletDetailWithdrawActivity through
                // ActivityManager, and then opens BankCardDelResultActivity.
                ActivityManager.getInstance().finishActivity(WalletDetailWithdrawActivity.class);
                ActivityUtil.next(BankCardInfoActivity.this, BankCardDelResultActivity.class,true);
            }
        });
        task.send();
    }

    @OnClick({R.id.m_btn_sure})
    public void onViewClicked(View view) {
        // Util.isFastDoubleClick drops taps that come too quickly, on top of the binder's own
        // debouncing, before the dialog is shown.
        if (Util.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.m_btn_sure:
                showUnbindDialog();
                break;
        }

    }

}
