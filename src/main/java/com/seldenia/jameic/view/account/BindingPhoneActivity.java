/*
 * Binds a phone number to a third-party login and then completes that login. Asking for a code
 * starts a 60-second countdown on the send-code text; confirming sends the phone, the code and the
 * third-party extras from the launching intent. A successful bind triggers a third-party login,
 * which stores the user, binds the account and posts a login event. An interest-list fetch then
 * decides whether to open interest selection before the screen closes. Each step starts only on
 * the previous step's success, and a failure shows the server message and ends the chain.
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

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HoppyBean;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.HoppyListsTask;
import com.seldenia.jameic.http.task.LoginThirdTask;
import com.seldenia.jameic.http.task.ThirdLoginBindPhoneTask;
import com.seldenia.jameic.http.task.VerifyCodeTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

/***
 * 绑定手机号界面
 */

public class BindingPhoneActivity extends BaseActivity {
    @Bind(R.id.bindingphone_back)
    ImageView bindingphoneBack;
    @Bind(R.id.bindingphone_title_tv)
    TextView bindingphoneTitleTv;
    @Bind(R.id.bindingphone_phonenum_et)
    EditText bindingphonePhonenumEt;
    @Bind(R.id.bindingphone_sendvalidate_tv)
    TextView bindingphoneSendvalidateTv;
    @Bind(R.id.bindingphone_phonenum_ll)
    LinearLayout bindingphonePhonenumLl;
    @Bind(R.id.bindingphone_validate_et)
    EditText bindingphoneValidateEt;
    @Bind(R.id.bindingphone_validate_ll)
    LinearLayout bindingphoneValidateLl;
    @Bind(R.id.bindingphone_tobindingphone_tv)
    TextView bindingphoneTobindingphoneTv;


    /**
     * Created once in onCreate and cancelled in onDestroy. It is started only after a code request
     * succeeds.
     */
    private CountDownTimer countDownTimer;

    private void initCountDownTimer() {
        // Counts down 60000 ms in 1000 ms steps. Each tick shows the whole seconds left (for
        // example 59400 / 1000 = 59) and keeps the send-code text unclickable until onFinish
        // restores its label and clickability.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long duration) {
                bindingphoneSendvalidateTv.setClickable(false);
                bindingphoneSendvalidateTv.setText(String.format(getResources().getString(R.string.txt_second), (duration / 1000)));
            }

            @Override
            public void onFinish() {
                bindingphoneSendvalidateTv.setText(R.string.txt_validate);
                bindingphoneSendvalidateTv.setClickable(true);
                countDownTimer.cancel();
            }
        };
    }

    //获取验证码
    private void requestVerifyCode() {
        // The phone field is read at the moment of sending. A successful reply starts the
        // countdown; a failure leaves the send-code text clickable.
        final VerifyCodeTask task = new VerifyCodeTask(this, bindingphonePhonenumEt.getText().toString(), "THIRD_LOGIN");
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void verifyCodeSuccess(String result) {
                showToastMsg("验证码获取成功!");
                countDownTimer.start();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showToastMsg(message);
            }

            @Override
            public void onSuccess(Object result) {
                verifyCodeSuccess((String) result);
            }
        });
        task.send();
    }

    //绑定手机
    private void bindPhoneThirdLogin() {
        // The third-party identity comes from the intent extras "id", "type", "headimage" and
        // "name", with type falling back to 2 when absent. loginThird reads the same extras again,
        // so they must stay on the intent.
        final ThirdLoginBindPhoneTask task = new ThirdLoginBindPhoneTask(this, bindingphonePhonenumEt.getText().toString(), getIntent().getStringExtra("id"), bindingphoneValidateEt.getText().toString(), getIntent().getIntExtra("type", 2), getIntent().getStringExtra("headimage"), getIntent().getStringExtra("name"));
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void bindPhoneSuccess(String result) {
                loginThird();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showToastMsg(message);
            }

            @Override
            public void onSuccess(Object result) {
                bindPhoneSuccess((String) result);
            }
        });
        task.send();
    }

    //绑定手机后第三方登录获取用户信息
    private void loginThird() {
        // Logs in with the same third-party extras used for the bind; the phone and code are not
        // sent again.
        final LoginThirdTask task = new LoginThirdTask(this, getIntent().getStringExtra("id"), getIntent().getIntExtra("type", 2), getIntent().getStringExtra("headimage"), getIntent().getStringExtra("name"));
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void loginSuccess(User result) {
                MyApplication.getInstance().setUser(result); //保存用户信息
                MyApplication.getInstance().bindAccount();//绑定账户
                EventBus.getDefault().post(new EventMessage("login_sucess"));//发送登录成功消息
                getdata();              //获取用户爱好列表信息
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showToastMsg(message);
            }

            @Override
            public void onSuccess(Object result) {
                loginSuccess((User) result);
            }
        });
        task.send();
    }

    //获取数据判断有没有选择过爱好
    public void getdata() {
        final HoppyListsTask task = new HoppyListsTask(this);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void hoppySuccess(HoppyBean result) {
                // Interest selection opens only when the server reports that no interests were
                // chosen, and it receives the interest list under "listhoppylistsbean". On every
                // success the toast shows and this screen finishes.
                if (result.isChoosenHoppy == AccountConstant.LOGIN_TYPE_NOTCHOOSENHOPPY) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("listhoppylistsbean", (Serializable) result.hoppyLists);
                    ActivityUtil.next(BindingPhoneActivity.this, SelectInterestActivity.class, bundle, -1);
                }
                showToastMsg("登录成功");
                finish();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showToastMsg(message);
            }

            @Override
            public void onSuccess(Object result) {
                hoppySuccess((HoppyBean) result);
            }
        });
        task.send();
    }

    //确认绑定按钮点击
    public void onBtnConfirmClicked() {
        // The checks run in order and stop at the first failure: empty phone, bad phone format,
        // then empty code. For example, a valid phone with a blank code shows only the code
        // prompt. After that, a quick second tap is ignored so the bind is not sent twice.
        if (TextUtils.isEmpty(bindingphonePhonenumEt.getText().toString())) {
            showToastMsg("请输入手机号");
        } else if (!Util.isValidMobileNumber(bindingphonePhonenumEt.getText().toString())) {
            showToastMsg("手机号格式不正确");
        } else if (TextUtils.isEmpty(bindingphoneValidateEt.getText().toString())) {
            showToastMsg("请输入验证码");
        } else {
            if (!Util.isFastDoubleClick()) {
                bindPhoneThirdLogin();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindingphone);
        ButterKnife.bind(this);
        bindingphoneTitleTv.setText("手机绑定");
        initCountDownTimer();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise write to this screen's views after it is
        // gone.
        countDownTimer.cancel();
    }

    public void onTvGetVcodeClicked() {
        // Uses the same phone checks as the confirm path but skips the code check, since the code
        // is what this requests.
        if (TextUtils.isEmpty(bindingphonePhonenumEt.getText().toString())) {
            showToastMsg("请输入手机号");
        } else if (!Util.isValidMobileNumber(bindingphonePhonenumEt.getText().toString())) {
            showToastMsg("手机号格式不正确");
        } else {
            if (!Util.isFastDoubleClick()) {
                requestVerifyCode();
            }
        }
    }

    @OnClick({R.id.bindingphone_back, R.id.bindingphone_sendvalidate_tv, R.id.bindingphone_tobindingphone_tv})
    public void onViewClicked(View view) {
        // Each case matches one of the three views the binder attaches this listener to; any other
        // id falls through and does nothing.
        switch (view.getId()) {
            case R.id.bindingphone_back:  //返回按钮
                finish();
                break;
            case R.id.bindingphone_sendvalidate_tv: //发送验证码点击
                onTvGetVcodeClicked();
                break;
            case R.id.bindingphone_tobindingphone_tv:   //确认绑定点击
                onBtnConfirmClicked();
                break;
        }
    }
}
