/*
 * Changes the signed-in user's phone number in two server calls: first request a code for the new
 * number, then submit the old number, the new number and the code. A successful code request
 * starts a 60-second countdown that blocks further requests from the code view. A successful
 * change signs the user out on the server and locally, then opens the login flow. Both taps reach
 * onViewClicked, which dispatches by view id. The timer is created in onCreate and cancelled in
 * onDestroy.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.SetPhoneNumTask;
import com.seldenia.jameic.http.task.VerifyCodeTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

public class SetPhoneNumAcitivity extends BaseActivity {
    private CountDownTimer countDownTimer;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.setphonenum_old_phone_tv)
    TextView setphonenumOldPhoneTv;
    @Bind(R.id.setphonenum_new_phone_et)
    EditText setphonenumNewPhoneEt;
    @Bind(R.id.setphonenum_validate_et)
    EditText setphonenumValidateEt;
    @Bind(R.id.setphonenum_validate_tv)
    TextView setphonenumValidateTv;
    @Bind(R.id.setphonenum_submit_tv)
    TextView setphonenumSubmitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setphonenum);
        ButterKnife.bind(this);

        // The old number shown here is read back from this view and sent when the change is
        // submitted.
        setphonenumOldPhoneTv.setText(MyApplication.getInstance().getCurrentUser().getPhone());
        initCountDownTimer();
        initActionBar();

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not touch the views of a destroyed activity. It relies on
        // onCreate having created the timer.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("修改手机号");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 请求验证码
     */
    private void sendVerifyCode() {
        // The code goes to whatever the new-number field holds at tap time, and "PHONE" is passed
        // as the third argument.
        VerifyCodeTask verifyCodeTask = new VerifyCodeTask(this, setphonenumNewPhoneEt.getText().toString(), "PHONE");
        verifyCodeTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((String) response);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                showToastMsg(strMsg);
            }

            public void handleSuccess(String data) {
                showToastMsg("验证码获取成功!");
                // The countdown starts only after the server confirms, so a failed request leaves
                // the code view clickable.
                countDownTimer.start();
            }

        });
        verifyCodeTask.send();
    }

    private void initCountDownTimer() {
        // 60,000 ms in total with 1,000 ms ticks, so the label counts down in whole seconds.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                setphonenumValidateTv.setClickable(false);
                // Remaining milliseconds become seconds by integer division, so 42,500 ms shows
                // 42, formatted into the txt_second string.
                setphonenumValidateTv.setText(String.format(getResources().getString(R.string.txt_second), millisUntilFinished / 1000));
                setphonenumValidateTv.setTextColor(getResources().getColor(R.color.color_dcdcdc));
            }

            @Override
            public void onFinish() {
                setphonenumValidateTv.setText(R.string.txt_validate);
                setphonenumValidateTv.setTextColor(getResources().getColor(R.color.color_1d7dd1));
                // Makes the code view clickable again after onTick disabled it for the length of
                // the countdown.
                setphonenumValidateTv.setClickable(true);
                countDownTimer.cancel();
            }
        };
    }

    @OnClick({R.id.setphonenum_validate_tv, R.id.setphonenum_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setphonenum_validate_tv:
                onTvGetVcodeClicked();
                break;
            case R.id.setphonenum_submit_tv:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        // The checks run in order and stop at the first empty field, so only one prompt shows per
        // tap.
        if (TextUtils.isEmpty(setphonenumNewPhoneEt.getText().toString())) {
            showToastMsg("请输入新手机号");
        } else if (TextUtils.isEmpty(setphonenumValidateEt.getText().toString())) {
            showToastMsg("请输入验证码");
        } else {
            submitPhoneChange();
        }
    }

    private void submitPhoneChange() {
        SetPhoneNumTask setPhoneNumTask = new SetPhoneNumTask(this, setphonenumOldPhoneTv.getText().toString(),
                setphonenumNewPhoneEt.getText().toString(), setphonenumValidateEt.getText().toString(), null);
        setPhoneNumTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((String) response);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                showToastMsg(strMsg);
            }

            public void handleSuccess(String data) {
                showToastMsg("修改成功");
                // The steps run in order: server logout, clearing the current user and the account
                // binding, posting "login_out" to EventBus subscribers, opening MainActivity and
                // then LoginActivity, and finally closing this screen.
                HttpUtil.httpRequestLoginOut(SetPhoneNumAcitivity.this);
                MyApplication.getInstance().setUser(null);
                MyApplication.getInstance().unBindAccount();
                EventBus.getDefault().post( new EventMessage( "login_out" ) );
                ActivityUtil.next(SetPhoneNumAcitivity.this, MainActivity.class);
                ActivityUtil.next( SetPhoneNumAcitivity.this, LoginActivity.class, true );
                finish();
            }
        });
        setPhoneNumTask.send();
    }


    public void onTvGetVcodeClicked() {
        // Skips the request when Util.isFastDoubleClick reports true, so taps it judges too quick
        // send nothing.
        if (!Util.isFastDoubleClick()) {
            sendVerifyCode();
        }
    }

}
