/*
 * Runs the login screen, which offers three routes: password login, SMS-code login and third-party
 * login through ShareSDK. Taps reach onViewClicked. loginType, set by switchLoginMode, chooses
 * which fields are shown, which checks run and which LoginTask type is sent. After a direct login
 * succeeds, the user is stored in MyApplication, a login_sucess event is posted and getdata checks
 * whether hobbies still need choosing before the screen closes. Third-party login runs authorize
 * and then showUser. PlatformListener posts the user data as a login_third_sucess event, which
 * onEventMainThread passes to loginThird, so the activity must stay registered with EventBus from
 * onCreate to onDestroy.
 */
package com.seldenia.jameic.view.account;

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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.seldenia.jameic.ActivityManager;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HoppyBean;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.HoppyListsTask;
import com.seldenia.jameic.http.task.LoginTask;
import com.seldenia.jameic.http.task.LoginThirdTask;
import com.seldenia.jameic.http.task.VerifyCodeTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.base.BaseActivity;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.login_back)
    ImageView loginBack;
    @Bind(R.id.login_regster)
    TextView loginRegster;

    @Bind(R.id.login_view)
    View loginView;
    @Bind(R.id.login_toaccount_select)
    View loginToaccountSelect;
    @Bind(R.id.login_toaccount)
    LinearLayout loginToaccount;
    @Bind(R.id.login_tophone_select)
    View loginTophoneSelect;
    @Bind(R.id.login_tophone)
    LinearLayout loginTophone;
    @Bind(R.id.login_phonenum_et)
    EditText loginPhonenumEt;
    @Bind(R.id.login_sendvalidate_tv)
    TextView loginSendvalidateTv;
    @Bind(R.id.login_phonenum_ll)
    LinearLayout loginPhonenumLl;
    @Bind(R.id.login_password_et)
    EditText loginPasswordEt;
    @Bind(R.id.login_password_ll)
    LinearLayout loginPasswordLl;
    @Bind(R.id.login_forgetpassword_tv)
    TextView loginForgetpasswordTv;
    @Bind(R.id.login_validate_et)
    EditText loginValidateEt;
    @Bind(R.id.login_validate_ll)
    LinearLayout loginValidateLl;
    @Bind(R.id.login_notregister_tip_tv)
    TextView loginNotregisterTipTv;
    @Bind(R.id.login_tologin_tv)
    TextView loginTologinTv;
    @Bind(R.id.login_toweibo_iv)
    ImageView loginToweiboIv;
    @Bind(R.id.login_toqq_iv)
    ImageView loginToqqIv;
    @Bind(R.id.login_toweixin_iv)
    ImageView loginToweixinIv;
    @Bind(R.id.login_agreement_tv)
    TextView loginAgreementTv;

    /**
     * Created in onCreate with a 60000 ms total and a 1000 ms step. sendVerifyCode and onDestroy
     * both assume it is non-null.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * A single listener instance is shared by the Weibo, QQ and WeChat flows. It tells them apart
     * only by platform.getName().
     */
    private PlatformListener platformListener = new PlatformListener();

    /**
     * Starts in password mode. onCreate also calls switchLoginMode with the same value, so the
     * fields shown match this initial value.
     */
    int loginType = AccountConstant.LOGIN_TYPE_TOACCOUNT;

    /**
     * Receives every click that the view binder routes here. The three third-party buttons are
     * guarded against fast double clicks in this method, while the login button's guard sits
     * inside onLoginClick and onValidateLoginClick, after the input checks.
     */
    @OnClick({R.id.login_agreement_tv, R.id.login_back, R.id.login_forgetpassword_tv, R.id.login_regster,
            R.id.login_sendvalidate_tv, R.id.login_toaccount, R.id.login_tologin_tv, R.id.login_tophone,
            R.id.login_toqq_iv, R.id.login_toweibo_iv, R.id.login_toweixin_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_forgetpassword_tv:
                ActivityUtil.next(this, ForgePwdActivity.class);
                break;
            case R.id.login_regster:
                ActivityUtil.next(this, RegisterActivity.class);
                break;
            case R.id.login_back:
                finish();
                break;
            case R.id.login_toaccount:
                switchLoginMode(AccountConstant.LOGIN_TYPE_TOACCOUNT);
                break;
            case R.id.login_tophone:
                switchLoginMode(AccountConstant.LOGIN_TYPE_TOPHONE);
                break;
            case R.id.login_sendvalidate_tv:
                sendVerifyCode();
                break;
            case R.id.login_tologin_tv:
                // Any value other than phone mode falls through to password login.
                if (loginType == AccountConstant.LOGIN_TYPE_TOPHONE) {
                    onValidateLoginClick();
                } else {
                    onLoginClick();
                }
                break;
            case R.id.login_toweibo_iv:
                if (!Util.isFastDoubleClick()) {
                    loginWeibo();
                }
                break;
            case R.id.login_toqq_iv:
                if (!Util.isFastDoubleClick()) {
                    loginQq();
                }
                break;
            case R.id.login_toweixin_iv:
                if (!Util.isFastDoubleClick()) {
                    loginWechat();
                }
                break;
            case R.id.login_agreement_tv:
                // The agreement page's address is passed under the key web_url.
                Bundle bundle = new Bundle();
                bundle.putString("web_url", "https://app.api.example/app/article/articleDetail?id=5");
                ActivityUtil.next(this, WebActivity.class, bundle, false);
                break;
        }
    }

    /**
     * Turns one mode value into the visibility of seven views. The two tab indicators use
     * INVISIBLE so they keep their space, while the input rows, forgot link, tip and send-code
     * button use GONE so they collapse. For phone mode, for example, the account indicator becomes
     * INVISIBLE, the password row and forgot link GONE, and the code row, tip, phone indicator and
     * send button VISIBLE.
     */
    private void switchLoginMode(int mode) {
        loginType = mode;
        loginToaccountSelect.setVisibility(mode == AccountConstant.LOGIN_TYPE_TOACCOUNT ? View.VISIBLE : View.INVISIBLE);
        loginPasswordLl.setVisibility(mode == AccountConstant.LOGIN_TYPE_TOACCOUNT ? View.VISIBLE : View.GONE);
        loginForgetpasswordTv.setVisibility(mode == AccountConstant.LOGIN_TYPE_TOACCOUNT ? View.VISIBLE : View.GONE);
        loginTophoneSelect.setVisibility(mode == AccountConstant.LOGIN_TYPE_TOACCOUNT ? View.INVISIBLE : View.VISIBLE);
        loginValidateLl.setVisibility(mode == AccountConstant.LOGIN_TYPE_TOACCOUNT ? View.GONE : View.VISIBLE);
        loginNotregisterTipTv.setVisibility(mode == AccountConstant.LOGIN_TYPE_TOACCOUNT ? View.GONE : View.VISIBLE);
        loginSendvalidateTv.setVisibility(mode == AccountConstant.LOGIN_TYPE_TOACCOUNT ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the bundle that PlatformListener.onComplete builds, under the same four keys. The
     * platform name is mapped to a task type: QQ.NAME gives LOGINTYPE_QQ, and any other name gives
     * LOGINTYPE_WEI.
     */
    private void loginThird(Bundle bundle) {
        final String id = bundle.getString("id");
        final int type = QQ.NAME.equals(bundle.getString("type")) ? LoginThirdTask.LOGINTYPE_QQ : LoginThirdTask.LOGINTYPE_WEI;
        final String headimage = bundle.getString("headimage");
        final String name = bundle.getString("name");

        LoginThirdTask task = new LoginThirdTask(this, id, type, headimage, name);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            // Not an override. onSuccess calls it after casting, so a result that is not a User
            // throws ClassCastException. A value of 1 in isBindPhone completes the login the same
            // way as a password login. Any other value forwards the four values, with type now
            // stored as an int, to BindingPhoneActivity.
            public void handleUser(User user) {
                if (user.getIsBindPhone() == 1) {

                    MyApplication.getInstance().setUser(user);
                    MyApplication.getInstance().bindAccount();
                    EventBus.getDefault().post(new EventMessage("login_sucess"));
                    getdata();
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putInt("type", type);
                    bundle.putString("headimage", headimage);
                    bundle.putString("name", name);


                    ActivityUtil.next(LoginActivity.this, BindingPhoneActivity.class, bundle, -1);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                handleUser((User) obj);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToastMsg(error_msg);
            }
        });
        task.send();
    }

    /**
     * pwd holds either the password or the SMS code. The parameter loginType shadows the field and
     * selects TYPE_PWD for password mode, otherwise TYPE_VERIFY. The phone number is read from the
     * input when the task is built, and read again on success.
     */
    private void login(String pwd, final int loginType) {
        LoginTask task = new LoginTask(this, loginPhonenumEt.getText().toString(), pwd, loginType == AccountConstant.LOGIN_TYPE_TOACCOUNT ? LoginTask.TYPE_PWD : LoginTask.TYPE_VERIFY);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleUser(User user) {

                // The phone always comes from the input. The password is stored on the user only
                // in password mode, since in code mode pwd was a one-time code.
                user.setPhone(loginPhonenumEt.getText().toString());
                if (loginType == AccountConstant.LOGIN_TYPE_TOACCOUNT) {
                    user.setPwd(loginPasswordEt.getText().toString());
                }
                MyApplication.getInstance().setUser(user);
                // The phone saved here is what onCreate puts back into the phone field on the next
                // visit.
                MyApplication.getInstance().setPhoneNum(loginPhonenumEt.getText().toString());
                MyApplication.getInstance().bindAccount();
                EventBus.getDefault().post(new EventMessage("login_sucess"));
                getdata();
            }

            @Override
            public void onSuccess(Object obj) {
                handleUser((User) obj);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToastMsg(error_msg);
            }
        });

        Log.i("httpRequestLogin", "httpRequestLogin: " + task.getClass().toString());
        task.send();
        Log.i("httpRequestLogin", "httpRequestLogin: " + task.getClass().toString());


    }

    /**
     * Unlike QQ and WeChat, this route shows no wait dialog and clears no earlier authorization.
     * showUser(null) requests the authorized user's own profile, whose result arrives at
     * onComplete as ACTION_USER_INFOR.
     */
    private void loginWeibo() {
        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        sina.SSOSetting(false);
        sina.setPlatformActionListener(platformListener);
        sina.authorize();
        sina.showUser(null);
    }

    /**
     * The wait dialog stays up until one of PlatformListener's callbacks hides it.
     * removeAccount(true) discards any stored authorization, so the user authorizes again on each
     * attempt.
     */
    private void loginQq() {
        showWaitDialog("请稍后");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.removeAccount(true);
        qq.SSOSetting(false);
        qq.setPlatformActionListener(platformListener);
        qq.authorize();
        qq.showUser(null);
    }

    /**
     * Same sequence as loginQq, applied to the Wechat platform.
     */
    private void loginWechat() {
        showWaitDialog("请稍后");
        Platform qq = ShareSDK.getPlatform(Wechat.NAME);
        qq.removeAccount(true);
        qq.SSOSetting(false);
        qq.setPlatformActionListener(platformListener);
        qq.authorize();
        qq.showUser(null);
    }

    /**
     * ShareSDK may call these methods off the main thread. onComplete therefore does no UI work
     * beyond hiding the dialog, and hands the result over through EventBus so that loginThird runs
     * in onEventMainThread.
     */
    private class PlatformListener implements PlatformActionListener {

        @Override
        public void onCancel(Platform platform, int action) {
            hideWaitDialog();
            Log.i("LoginPlListener", "onCancel: " + platform.getName());
            Log.i("LoginPlListener", "onCancel: " + action);
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            // The authorize step also reports completion. Only the user-info result carries the
            // profile, so every other action returns early and leaves the wait dialog showing.
            if (action != Platform.ACTION_USER_INFOR) {
                return;
            }
            hideWaitDialog();
            // Logs every raw field of the profile map. The fields actually used are read from
            // platform.getDb() below.
            Iterator iter = result.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Object key = entry.getKey();

                Object val = entry.getValue();
                Log.i("LoginPlListener", "onComplete： hashMap" + key + "： " + val);
            }


            Log.i("LoginPlListener", "onComplete: " + platform.getDb().getUserName());
            Log.i("LoginPlListener", "onComplete: " + platform.getDb().getUserIcon());

            Log.i("LoginPlListener", "onComplete: " + action);
            // These keys and the string platform name must match what loginThird reads.
            Bundle bundle = new Bundle();
            bundle.putString("id", platform.getDb().getUserId());
            bundle.putString("type", platform.getName());
            bundle.putString("headimage", platform.getDb().getUserIcon());
            bundle.putString("name", platform.getDb().getUserName());

            EventMessage eventMessage = new EventMessage("login_third_sucess", bundle);
            EventBus.getDefault().post(eventMessage);
        }

        @Override
        public void onError(Platform platform, int action, Throwable error) {
            hideWaitDialog();
            Log.i("LoginPlListener", "onError: " + error.getMessage());
            Log.i("LoginPlListener", "onError: " + error.getLocalizedMessage());
            Log.i("LoginPlListener", "onError: " + error.toString());
            Log.i("LoginPlListener", "onError: " + platform.getName());
            Log.i("LoginPlListener", "onError: " + action);
            // Clearing the authorization after a failure makes the next attempt start fresh.
            platform.removeAccount(true);
        }
    }

    /**
     * Requests a code for the LOGIN purpose using the phone input as entered. Only a successful
     * send starts the countdown, so a failure leaves the button clickable.
     */
    private void sendVerifyCode() {
        VerifyCodeTask task = new VerifyCodeTask(this, loginPhonenumEt.getText().toString(), "LOGIN");
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            // A cast in onSuccess feeds this method, so a result that is not a String throws.
            public void handleVerifyCode(String obj) {
                countDownTimer.start();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToastMsg(error_msg);
            }

            @Override
            public void onSuccess(Object obj) {
                handleVerifyCode((String) obj);
            }
        });
        task.send();
    }

    /**
     * Drives the resend button during the wait. Each tick disables the button and shows the
     * remaining seconds, and finishing restores its label and clickability.
     */
    class CodeCountDownTimer extends CountDownTimer {

        /**
         * 参数介绍
         *
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval 多少毫秒回调一次
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            loginSendvalidateTv.setText(R.string.txt_validate);
            loginSendvalidateTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            loginSendvalidateTv.setClickable(false);

            // Integer division rounds down. With the 60000/1000 timer, the first tick at 60000 ms
            // shows 60, and a tick arriving at 59990 ms shows 59.
            loginSendvalidateTv.setText(String.format(getResources().getString(R.string.txt_second), millisUntilFinished / 1000));
        }
    }

    /**
     * The checks run in order (empty phone, bad phone format, empty password), and the first one
     * that fails shows a toast and stops. The double-click guard runs last, so a rejected input
     * never uses up the guard's window.
     */
    void onLoginClick() {
        if (TextUtils.isEmpty(loginPhonenumEt.getText().toString())) {
            showToastMsg("请输入手机号");
        } else if (!Util.isValidMobileNumber(loginPhonenumEt.getText().toString())) {
            showToastMsg("手机号格式不正确");
        } else if (TextUtils.isEmpty(loginPasswordEt.getText().toString())) {
            showToastMsg("请输入密码");
        } else if (!Util.isFastDoubleClick()) {
            login(loginPasswordEt.getText().toString(), loginType);
        }
    }

    /**
     * Mirrors onLoginClick, but checks the code field and sends its text as the credential.
     */
    void onValidateLoginClick() {
        if (TextUtils.isEmpty(loginPhonenumEt.getText().toString())) {
            showToastMsg("请输入手机号");
        } else if (!Util.isValidMobileNumber(loginPhonenumEt.getText().toString())) {
            showToastMsg("手机号格式不正确");
        } else if (TextUtils.isEmpty(loginValidateEt.getText().toString())) {
            showToastMsg("请输入验证码");
        } else if (!Util.isFastDoubleClick()) {
            login(loginValidateEt.getText().toString(), loginType);
        }
    }

    /**
     * Runs after a direct or third-party login succeeds. If the server reports that hobbies were
     * not chosen, the hobby list is passed to SelectInterestActivity. In every success case a
     * toast is shown and this screen closes. On failure only the error is shown and the screen
     * stays open, although the user has already been stored.
     */
    public void getdata() {
        HoppyListsTask task = new HoppyListsTask(this);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleHoppy(HoppyBean hoppyBean) {
                if (hoppyBean.isChoosenHoppy == AccountConstant.LOGIN_TYPE_NOTCHOOSENHOPPY) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("listhoppylistsbean", (Serializable) hoppyBean.hoppyLists);
                    ActivityUtil.next(LoginActivity.this, SelectInterestActivity.class, bundle, -1);
                }
                showToastMsg("登录成功");
                LoginActivity.this.finish();
                // Also removes this activity from the app's own activity registry, alongside the
                // finish() call above.
                ActivityManager.getInstance().finishActivity(LoginActivity.this);
            }

            @Override
            public void onSuccess(Object obj) {
                handleHoppy((HoppyBean) obj);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToastMsg(error_msg);
            }
        });
        task.send();
    }

    /**
     * The order matters. The layout must exist before binding, and switchLoginMode needs the bound
     * views. EventBus registration is required for the third-party flow to reach loginThird.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        switchLoginMode(AccountConstant.LOGIN_TYPE_TOACCOUNT);
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        loginPhonenumEt.setText(MyApplication.getInstance().getPhoneNum());
        EventBus.getDefault().register(this);
    }

    /**
     * The timer is cancelled before unbinding, so that a pending tick cannot write to the views
     * after their fields have been nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Under EventBus's method-naming convention, this method is invoked on the main thread. Only
     * third-party results are handled here; login_sucess events, including the one this class
     * posts, are ignored.
     */
    public void onEventMainThread(EventMessage event) {
        if (event.getType().equals("login_third_sucess")) {
            loginThird(event.getBundle());
        }
    }
}
