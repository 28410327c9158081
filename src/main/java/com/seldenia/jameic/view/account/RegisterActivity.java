/*
 * First registration screen, where the user types a phone number, an SMS code and a password.
 * Sending a code checks the number and calls VerifyCodeTask, and its success starts a 60-second
 * VerifyCodeTimer on the send link. Registering runs a chain of requests, each started from the
 * previous one's success: RegisterTask, then LoginTask with the same phone and password, which
 * stores the user in MyApplication and posts a login event, then HoppyListsTask, which may open
 * SelectInterestActivity before this screen finishes. A failure at any step shows its error
 * message as a toast and ends the chain there.
 */
package com.seldenia.jameic.view.account;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HoppyBean;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.HoppyListsTask;
import com.seldenia.jameic.http.task.LoginTask;
import com.seldenia.jameic.http.task.RegisterTask;
import com.seldenia.jameic.http.task.VerifyCodeTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.base.BaseActivity;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class RegisterActivity extends BaseActivity {


    @Bind(R.id.register_back)
    ImageView registerBack;
    @Bind(R.id.register_phonenum_et)
    EditText registerPhonenumEt;
    @Bind(R.id.register_sendvalidate_tv)
    TextView registerSendvalidateTv;
    @Bind(R.id.register_phonenum_ll)
    LinearLayout registerPhonenumLl;
    @Bind(R.id.register_password_et)
    EditText registerPasswordEt;
    @Bind(R.id.register_password_ll)
    LinearLayout registerPasswordLl;
    @Bind(R.id.register_validate_et)
    EditText registerValidateEt;
    @Bind(R.id.register_validate_ll)
    LinearLayout registerValidateLl;
    @Bind(R.id.register_toregister_tv)
    TextView registerToregisterTv;
    @Bind(R.id.register_agreement)
    TextView registerAgreement;
    @Bind(R.id.register_agreement_ll)
    LinearLayout registerAgreementTv;

    /**
     * Created once in onCreate and reused for every code request; cancelled in onDestroy.
     */
    private VerifyCodeTimer verifyTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // 60,000 ms with a tick every 1,000 ms.
        verifyTimer = new VerifyCodeTimer(60 * 1000, 1000);
        // Underlines the agreement link by setting its paint flags.
        registerAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops ticks that would write to the views of a closed
        // screen.
        if (verifyTimer != null) {
            verifyTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {

        // The phone is checked for emptiness first, then with Util.isValidMobileNumber; only a
        // number passing both is sent.
        if (TextUtils.isEmpty(registerPhonenumEt.getText().toString())) {

            showToastMsg("请输入手机号");
        } else if (!Util.isValidMobileNumber(registerPhonenumEt.getText().toString())) {

            showToastMsg("手机号格式不正确");
        } else {

            VerifyCodeTask task = new VerifyCodeTask(this, registerPhonenumEt.getText().toString(), "REGISTER");
            task.setCallBack(true, new AbstractHttpResponseHandler() {

                public void handleSuccess(String data) {

                    // The send link becomes unclickable only on the timer's first tick, which
                    // CountDownTimer delivers right after start.
                    verifyTimer.start();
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
    }

    /**
     * 注册接口请求
     */
    private void register() {
        // The three values are read from the fields when the button is pressed; nothing is
        // trimmed.
        RegisterTask task = new RegisterTask(this, registerPhonenumEt.getText().toString(),
                registerPasswordEt.getText().toString(), registerValidateEt.getText().toString(), RegisterTask.REGISTER_TYPE_ORDINARY);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleSuccess(String data) {
                // Registration success does not close the screen; it first logs in with the same
                // phone and password.
                login();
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

    private void login() {
        // Reads the phone and password from the fields again at the moment login starts.
        LoginTask task = new LoginTask(this, registerPhonenumEt.getText().toString(), registerPasswordEt.getText().toString(), LoginTask.TYPE_PWD);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            public void handleSuccess(User data) {
                // Copies the phone and password from the fields as they read when the response
                // arrives, and stores the same phone separately in MyApplication.
                data.setPhone(registerPhonenumEt.getText().toString());
                data.setPwd(registerPasswordEt.getText().toString());
                MyApplication.getInstance().setUser(data);
                MyApplication.getInstance().setPhoneNum(registerPhonenumEt.getText().toString());
                MyApplication.getInstance().bindAccount();
                // The "login_sucess" message is posted on the default EventBus before the interest
                // list is requested.
                EventBus.getDefault().post(new EventMessage("login_sucess"));
                getdata();

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
            }

            @Override
            public void onSuccess(Object result) {
                handleSuccess((User) result);
            }
        });
        task.send();
    }

    public void getdata() {
        HoppyListsTask task = new HoppyListsTask(this);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleSuccess(HoppyBean data) {
                // SelectInterestActivity opens only when isChoosenHoppy equals
                // AccountConstant.LOGIN_TYPE_NOTCHOOSENHOPPY; the list goes under
                // "listhoppylistsbean" and must be Serializable for the cast.
                if (data.isChoosenHoppy == AccountConstant.LOGIN_TYPE_NOTCHOOSENHOPPY) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("listhoppylistsbean", (Serializable) data.hoppyLists);
                    ActivityUtil.next(RegisterActivity.this, SelectInterestActivity.class, bundle, -1);
                }
                // Finishes in both branches, so this screen closes once the whole chain has
                // succeeded.
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failure here leaves the user logged in but keeps this screen open.
                showToastMsg(errorMsg);
            }

            @Override
            public void onSuccess(Object result) {
                handleSuccess((HoppyBean) result);
            }
        });
        task.send();
    }

    /**
     * Has no click annotation; it is reached through onViewClicked for register_toregister_tv.
     */
    public void onBtnRegisterClicked() {
        Log.i("onBtnRegisterClicked", "onBtnRegisterClicked: ");
        // The first failing check shows its toast and returns; the password is only checked for
        // being empty here.
        if (TextUtils.isEmpty(registerPhonenumEt.getText().toString())) {
            showToastMsg("请输入手机号");
            return;
        } else if (!Util.isValidMobileNumber(registerPhonenumEt.getText().toString())) {
            showToastMsg("手机号格式不正确");
            return;
        } else if (TextUtils.isEmpty(registerValidateEt.getText().toString())) {
            showToastMsg("请输入短信验证码");
            return;
        } else if (TextUtils.isEmpty(registerPasswordEt.getText().toString())) {
            showToastMsg("请输入密码");
            return;
        }

        // register runs only when Util.isFastDoubleClick returns false.
        if (!Util.isFastDoubleClick()) {

            register();
        }
    }

    /**
     * Drives the send link's label during the wait; as an inner class it reaches the activity's
     * registerSendvalidateTv field.
     */
    class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // Restores the default label and lets the user request another code.
            registerSendvalidateTv.setText(R.string.txt_validate);
            registerSendvalidateTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            registerSendvalidateTv.setClickable(false);
            // Integer division floors to whole seconds, e.g. 12,900 ms shows 12.
            registerSendvalidateTv.setText(String.format(getResources().getString(R.string.txt_second), (millisUntilFinished / 1000)));
        }
    }

    @OnClick({R.id.register_back, R.id.register_sendvalidate_tv, R.id.register_toregister_tv})
    public void onViewClicked(View view) {
        // Dispatches by id for the three views the binder sends here; any other id does nothing.
        switch (view.getId()) {
            case R.id.register_back:
                finish();
                break;
            case R.id.register_sendvalidate_tv:
                sendVerifyCode();
                break;
            case R.id.register_toregister_tv:
                onBtnRegisterClicked();
                break;
        }
    }

    @OnClick(R.id.register_agreement)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Opens the agreement article in WebActivity; unlike Register1Activity, no "title" extra
        // is set.
        bundle.putString("web_url", "https://app.api.example/app/article/articleDetail?id=5");
        ActivityUtil.next(this, WebActivity.class, bundle, -1);
    }
}
