/*
 * Second registration screen: it shows a phone number passed in the intent extra "phone", takes an
 * SMS code and a password, and sends them with RegisterTask. A 60-second CountDownTimer starts as
 * soon as the screen is created and keeps the get-code text unclickable until it finishes; after
 * that a new code can be requested through VerifyCodeTask. A shared TextWatcher enables the
 * register button only while both inputs pass the same checks that onBtnRegisterClicked repeats
 * with toasts. A successful registration closes RegisterActivity through ActivityManager and then
 * this screen.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.ActivityManager;
import com.seldenia.jameic.R;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.RegisterTask;
import com.seldenia.jameic.http.task.VerifyCodeTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * 注册
 */
public class Register1Activity extends BaseActivity {

    /**
     * Read from the intent in loadPhone, shown in mTvPhone and sent with both the code request and
     * the registration; null if the extra is absent.
     */
    private String phone;
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_et_pwd)
    EditText mEtPwd;
    @Bind(R.id.m_et_phone_code)
    EditText mEtPhoneCode;
    @Bind(R.id.tv_get_vcode)
    TextView mTvGetVcode;
    @Bind(R.id.m_tv_phone)
    TextView mTvPhone;
    @Bind(R.id.iv_pwd_show)
    ImageView mIvPwdShow;
    @Bind(R.id.btn_register)
    Button mBtnRegister;

    /**
     * Created in onCreate and set to null in onDestroy; the code-request callback checks for null
     * before using it.
     */
    private CountDownTimer countDownTimer;

    @OnClick(R.id.tv_register_agreement)
    public void onTvRegisterAgreementClicked() {
        // Opens the registration agreement in WebActivity, passing its address and title as the
        // "web_url" and "title" extras.
        Bundle bundle = new Bundle();
        bundle.putString("web_url", "https://app.api.example/app/user/showProtocol");
        bundle.putString("title", "注册协议");
        ActivityUtil.next(Register1Activity.this, WebActivity.class, bundle, -1);
    }

    @OnClick(R.id.iv_pwd_show)
    public void onViewClicked() {
        // The tag is "1" while the else branch's masked state applies and "0" while the text is
        // shown; it is parsed as an integer, so initViews must have set it before any click.
        if (Integer.valueOf(mIvPwdShow.getTag().toString()) == 1) {

            mIvPwdShow.setTag("0");
            mIvPwdShow.setImageResource(R.drawable.icon_xsmm);
            // HideReturnsTransformationMethod displays the characters as typed, revealing the
            // password.
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            if (!TextUtils.isEmpty(mEtPwd.getText().toString().trim())) {

                // The full length is always a valid index, so the cursor goes after any trailing
                // spaces.
                mEtPwd.setSelection(mEtPwd.getText().length());
            }
        } else {

            mIvPwdShow.setTag("1");
            mIvPwdShow.setImageResource(R.drawable.icon_bxsmm);
            // Masks the password again.
            mEtPwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            if (!TextUtils.isEmpty(mEtPwd.getText().toString().trim())) {

                mEtPwd.setSelection(mEtPwd.getText().length());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register1);
        // Must follow setContentView, since the views are looked up in the inflated layout.
        ButterKnife.bind(this);

        // loadPhone runs before initViews because initViews puts the phone into mTvPhone, and the
        // timer is created before it is started below.
        loadPhone();
        initActionBar();
        initViews();
        createCountDownTimer();
        // Starting the countdown at once keeps the get-code text unclickable for the first 60
        // seconds after the screen opens.
        mTvGetVcode.setClickable(false);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls that would touch the views; clearing
        // the field makes a late code-request response skip restarting it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 加载手机号数据
     */
    private void loadPhone() {
        phone = getIntent().getStringExtra("phone");
    }

    /**
     * 初始化ActionBar
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle(getResources().getString(R.string.btn_register));
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Turns off the long-press text menu on both inputs.
        mEtPhoneCode.setLongClickable(false);
        mEtPwd.setLongClickable(false);
        mTvPhone.setText(phone);
        // Starting value for the toggle in onViewClicked; only "0" or "1" may be stored because
        // that method parses the tag as an integer.
        mIvPwdShow.setTag("1");

        // One watcher serves both inputs, so a change in either re-checks both.
        mEtPhoneCode.addTextChangedListener(textWatcher);
        mEtPwd.addTextChangedListener(textWatcher);
    }

    /**
     * 更新注册button
     */
    private void updateRegisterButton() {
        // Enabled only when the code is non-empty and the trimmed password has at least 8
        // characters; e.g. "abc 1234" keeps its inner space, trims to 8 and passes, while "
        // abc123  " trims to 6 and fails.
        if (TextUtils.isEmpty(mEtPhoneCode.getText().toString())) {
            mBtnRegister.setEnabled(false);
        } else if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
            mBtnRegister.setEnabled(false);
        } else if (mEtPwd.getText().toString().trim().length() < 8) {
            mBtnRegister.setEnabled(false);
        } else {
            mBtnRegister.setEnabled(true);
        }
    }

    /**
     * 创建倒计时
     */
    private void createCountDownTimer() {
        // 60,000 ms in steps of 1,000 ms.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time to whole seconds, e.g. 42,700 ms
                // shows 42; appending "" turns the number into a string for the format.
                mTvGetVcode.setText(String.format(getString(R.string.txt_regist_verify_reget), millisUntilFinished / 1000 + ""));
            }

            @Override
            public void onFinish() {
                // When the minute runs out, the text changes to the retry label and becomes
                // clickable again.
                resetVerifyCode();
            }
        };
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // Requests a code for the stored phone with the purpose "REGISTER".
        VerifyCodeTask task = new VerifyCodeTask(this, phone, "REGISTER");
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleSuccess(String data) {
                showToastMsg("验证码获取成功!");
                // The activity may be destroyed before the response arrives; onDestroy nulled the
                // timer, so nothing is restarted then.
                if (countDownTimer == null) {
                    return;
                }
                mTvGetVcode.setClickable(false);
                // Restarting begins a fresh 60-second wait counted from this success.
                countDownTimer.start();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
            }

            @Override
            public void onSuccess(Object result) {
                // The result is cast to String and passed to handleSuccess, which does not read
                // it.
                handleSuccess((String) result);
            }
        });
        task.send();
    }

    /**
     * 重置验证码
     */
    private void resetVerifyCode() {
        mTvGetVcode.setText(getString(R.string.txt_again_get_vcode));
        mTvGetVcode.setClickable(true);
        countDownTimer.cancel();
    }

    /**
     * 注册
     */
    private void register() {
        // Sends the password and code exactly as typed; only the length checks trim.
        RegisterTask task = new RegisterTask(this, phone,
                mEtPwd.getText().toString(), mEtPhoneCode.getText().toString(), RegisterTask.REGISTER_TYPE_ORDINARY);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleSuccess(String data) {
                showToastMsg("注册成功");
                // Closes the earlier RegisterActivity through the app's ActivityManager, then this
                // screen.
                ActivityManager.getInstance().finishActivity(RegisterActivity.class);
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
            }

            @Override
            public void onSuccess(Object result) {
                handleSuccess((String) result);
            }
        });
        task.send();
    }

    /**
     * 输入变化时更新注册button
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged acts; the other two callbacks are required by the interface.
            updateRegisterButton();
        }
    };

    @OnClick(R.id.btn_register)
    public void onBtnRegisterClicked() {
        // Same three checks in the same order as updateRegisterButton; the first one that fails
        // shows its toast and returns.
        if (TextUtils.isEmpty(mEtPhoneCode.getText().toString())) {
            showToastMsg("请输入验证码");
            return;
        } else if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
            showToastMsg("请输入登录密码");
            return;
        } else if (mEtPwd.getText().toString().trim().length() < 8) {
            showToastMsg("密码只能为8-32位数字/字母/标点");
            return;
        }
        // register runs only when Util.isFastDoubleClick returns false, on top of the debounced
        // click listener.
        if (!Util.isFastDoubleClick()) {
            register();
        }
    }

    @OnClick(R.id.tv_get_vcode)
    public void onTvGetVcodeClicked() {
        // Same guard as the register button before requesting a code.
        if (!Util.isFastDoubleClick()) {
            requestVerifyCode();
        }
    }
}
