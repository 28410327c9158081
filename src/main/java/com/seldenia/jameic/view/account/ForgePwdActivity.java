/*
 * Runs a two-step password reset. In step one the user enters a phone number and a verification
 * code. Step two hides those rows, shows the new-password row, and submits all three values in one
 * request. `resetStep` and the phone row's visibility are switched together in `goToResetStep` and
 * `navigateBack`, so both mark the current step. A 60-second countdown locks the "send code"
 * button after each successful code request. A successful reset shows a dialog whose button closes
 * the screen.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.ActivityManager;
import com.seldenia.jameic.R;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.ResetPwdTask;
import com.seldenia.jameic.http.task.VerifyCodeTask;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

/**
 * 忘记密码
 */

public class ForgePwdActivity extends BaseActivity {

    @Bind(R.id.forgetpwd_back)
    ImageView forgetpwdBack;
    @Bind(R.id.forgetpwd_title_tv)
    TextView forgetpwdTitleTv;
    @Bind(R.id.forgetpwd_phonenum_et)
    EditText forgetpwdPhonenumEt;
    @Bind(R.id.forgetpwd_sendvalidate_tv)
    TextView forgetpwdSendvalidateTv;
    @Bind(R.id.forgetpwd_phonenum_ll)
    LinearLayout forgetpwdPhonenumLl;

    @Bind(R.id.forgetpwd_password_et)
    EditText forgetpwdPasswordEt;
    @Bind(R.id.forgetpwd_password_ll)
    LinearLayout forgetpwdPasswordLl;
    @Bind(R.id.forgetpwd_validate_et)
    EditText forgetpwdValidateEt;
    @Bind(R.id.forgetpwd_validate_ll)
    LinearLayout forgetpwdValidateLl;
    @Bind(R.id.forgetpwd_toforgetpwd_tv)
    TextView forgetpwdToforgetpwdTv;

    /**
     * This is true while the new-password step is shown; `navigateBack` reads it to return to step
     * one instead of finishing. `onViewClicked` checks the phone row's visibility instead.
     */
    private boolean resetStep = false;

    /**
     * The timer is built once in `onCreate` and started only when a code request succeeds.
     * `onDestroy` cancels it unconditionally, so it must never be null.
     */
    private CountDownTimer countDownTimer;
    /**
     * The dialog is created lazily on the first successful reset, reused afterwards, and released
     * in `onDestroy`.
     */
    private CommonAlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Binding must follow `setContentView`, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        forgetpwdTitleTv.setText("找回密码");
        // The timer has to exist before any click can start it, and before `onDestroy` calls
        // `cancel` on it.
        initCountDownTimer();
    }

    @Override
    public void onBackPressed() {
        // The hardware back key gets the same two-level behaviour as the toolbar back arrow.
        navigateBack();
    }

    private void navigateBack() {
        // This returns from step two to step one. The edit texts keep their contents, so the
        // entered phone number and code are still there when moving forward again.
        if (resetStep) {
            resetStep = false;
            forgetpwdTitleTv.setText("找回密码");
            forgetpwdToforgetpwdTv.setText("找回密码");

            forgetpwdValidateLl.setVisibility(View.VISIBLE);
            forgetpwdPhonenumLl.setVisibility(View.VISIBLE);
            forgetpwdPasswordLl.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    private void goToResetStep() {
        // Checks run in order: empty phone, bad phone format, then empty code. Only the first
        // failure is shown. The code is just checked for non-emptiness here; it reaches the server
        // only with the reset request.
        if (TextUtils.isEmpty(forgetpwdPhonenumEt.getText().toString())) {
            showToastMsg("请输入手机号");
        } else {
            if (!Util.isValidMobileNumber(forgetpwdPhonenumEt.getText().toString())) {
                showToastMsg("手机号格式不正确");
            } else {
                if (TextUtils.isEmpty(forgetpwdValidateEt.getText().toString())) {
                    showToastMsg("请输入验证码");
                } else {
                    // The flag, the title, the button label and the three row visibilities must
                    // change together, because later clicks and back presses depend on them
                    // matching.
                    resetStep = true;
                    forgetpwdTitleTv.setText("重置密码");
                    forgetpwdToforgetpwdTv.setText("完成");

                    forgetpwdValidateLl.setVisibility(View.GONE);
                    forgetpwdPhonenumLl.setVisibility(View.GONE);
                    forgetpwdPasswordLl.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initCountDownTimer() {
        // The countdown runs for 60 s with 1 s ticks. Each tick shows `millisUntilFinished /
        // 1000`, truncated, so 59,400 ms remaining displays as 59.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The view is made non-clickable on every tick, so no new code request can start
                // until `onFinish` restores it.
                forgetpwdSendvalidateTv.setClickable(false);
                forgetpwdSendvalidateTv.setText(String.format(getResources().getString(R.string.txt_second), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                forgetpwdSendvalidateTv.setText(R.string.txt_validate);
                forgetpwdSendvalidateTv.setClickable(true);
                countDownTimer.cancel();
            }
        };
    }

    private void requestVerifyCode() {
        // The request carries the phone number and the fixed type string "PASSWORD".
        VerifyCodeTask task = new VerifyCodeTask(this,
                forgetpwdPhonenumEt.getText().toString(), "PASSWORD");
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            public void handleSuccess(String s) {
                showToastMsg("验证码获取成功!");
                // The countdown starts only on success, so a failed request leaves the button
                // usable for an immediate retry.
                countDownTimer.start();
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                showToastMsg(errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                // The response body is cast to `String`; `handleSuccess` then ignores its content.
                handleSuccess((String) o);
            }

        });
        task.send();
    }

    private void resetPassword() {
        // Phone, new password and code are all read from the fields at send time, so step one's
        // values must still be in their edit texts.
        ResetPwdTask task = new ResetPwdTask(this,
                forgetpwdPhonenumEt.getText().toString(),
                forgetpwdPasswordEt.getText().toString(),
                forgetpwdValidateEt.getText().toString(),
                ResetPwdTask.TYPE_PASSWORD);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            public void handleSuccess(String s) {
                showResetSuccessDialog();
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                showToastMsg(errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                handleSuccess((String) o);
            }

        });
        task.send();

    }

    private void showResetSuccessDialog() {
        // The existing dialog is reused, and its title, message and button are re-applied on every
        // show.
        if (alertDialog == null) {
            alertDialog = new CommonAlertDialog(this);
        }
        alertDialog.setTitle(R.string.txt_tip);
        alertDialog.setMessage(R.string.txt_reset_pwd_success_des);
        alertDialog.setLongButton(R.string.btn_i_know, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // The dialog button closes any `ForgePwdActivity` tracked by `ActivityManager` and
                // then this instance.
                ActivityManager.getInstance().finishActivity(ForgePwdActivity.class);
                finish();
            }
        });
        alertDialog.show();
    }

    @OnClick({R.id.forgetpwd_back, R.id.forgetpwd_sendvalidate_tv, R.id.forgetpwd_toforgetpwd_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgetpwd_back:
                navigateBack();
                break;
            case R.id.forgetpwd_sendvalidate_tv: {
                onTvGetVcodeClicked();
                break;
            }
            case R.id.forgetpwd_toforgetpwd_tv: {
                // A visible phone row means step one, so the tap validates and advances. Otherwise
                // it is step two and the tap submits the reset.
                if (forgetpwdPhonenumLl.getVisibility() == View.VISIBLE) {
                    goToResetStep();
                } else {
                    onBtnConfirmClicked();
                }
                break;
            }
        }
    }

    /**
     * 点击“验证码”触发事件
     */
    public void onTvGetVcodeClicked() {
        if (TextUtils.isEmpty(forgetpwdPhonenumEt.getText().toString())) {
            showToastMsg("请输入手机号");
        } else {
            if (!Util.isValidMobileNumber(forgetpwdPhonenumEt.getText().toString())) {
                showToastMsg("手机号格式不正确");
            } else if (!Util.isFastDoubleClick()) {
                requestVerifyCode();
            }
        }
    }

    /**
     * The phone and code are validated again even though step one already checked them, because
     * both are still sent with the reset.
     */
    public void onBtnConfirmClicked() {
        if (TextUtils.isEmpty(forgetpwdPhonenumEt.getText().toString())) {
            showToastMsg("请输入手机号");
        } else {
            if (!Util.isValidMobileNumber(forgetpwdPhonenumEt.getText().toString())) {
                showToastMsg("手机号格式不正确");
            } else {
                if (TextUtils.isEmpty(forgetpwdValidateEt.getText().toString())) {
                    showToastMsg("请输入验证码");
                } else {
                    if (TextUtils.isEmpty(forgetpwdPasswordEt.getText().toString())) {
                        showToastMsg("请输入新密码");
                    } else if (forgetpwdPasswordEt.getText().toString().trim().length() < 6) {
                        showToastMsg("密码只能为6-20位数字/字母");
                    } else if (!Util.isFastDoubleClick()){
                        resetPassword();
                    }

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the text view after the activity is gone.
        countDownTimer.cancel();
        if (alertDialog != null) {
            // Dismissing on destroy keeps a showing dialog from outliving its activity's window.
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
}
