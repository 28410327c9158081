/*
 * Shows the signed-in user's settings screen and routes each row tap to its action. onCreate
 * inflates the layout, binds views through the generated binder, then fills the action bar and the
 * displayed values from the application singleton. A single onViewClicked switches on the view id
 * to open other screens, request permissions, start network tasks or show dialogs. Three dialogs
 * are created lazily, reused across taps and released in onDestroy. Network tasks report back
 * through handler callbacks that open dialogs or update the stored user.
 */
package com.seldenia.jameic.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.TIMManager;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.AppVersion;
import com.seldenia.jameic.bean.PayPassWordIsSetBean;
import com.seldenia.jameic.bean.User;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.AppVersionTask;
import com.seldenia.jameic.http.task.PayPassWordIsSetTask;
import com.seldenia.jameic.http.task.TimSwitchTask;
import com.seldenia.jameic.receiver.DownLoadService;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.FileCacheUtils;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.CustomerManagement.UserDataActivity;
import com.seldenia.jameic.view.CustomerManagement.constant.CustomerConstant;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.account.BlackUserListActivity;
import com.seldenia.jameic.view.account.EditPwdActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.account.PayPasswordActivity;
import com.seldenia.jameic.view.account.PwdVerificationActivity;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

import de.greenrobot.event.EventBus;

/**
 * Extends BaseActivity, which supplies the requestPermission and showToastMsg used below.
 */
public class SettingActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.setting_setdata_ll)
    LinearLayout settingSetdataLl;
    @Bind(R.id.setting_setphone_ll)
    LinearLayout settingSetphoneLl;
    @Bind(R.id.setting_setpwd_ll)
    LinearLayout settingSetpwdLl;
    @Bind(R.id.setting_help_ll)
    LinearLayout settingHelpLl;
    @Bind(R.id.setting_customerservicephone_tv)
    TextView settingCustomerservicephoneTv;
    @Bind(R.id.setting_customerservicephone_ll)
    LinearLayout settingCustomerservicephoneLl;
    @Bind(R.id.setting_about_ll)
    LinearLayout settingAboutLl;
    @Bind(R.id.setting_updataversion_tv)
    TextView settingUpdataversionTv;
    @Bind(R.id.setting_updataversion_ll)
    LinearLayout settingUpdataversionLl;
    @Bind(R.id.setting_cleancache_tv)
    TextView settingCleancacheTv;
    @Bind(R.id.setting_cleancache_ll)
    LinearLayout settingCleancacheLl;
    @Bind(R.id.setting_logout_tv)
    TextView settingLogoutTv;
    @Bind(R.id.m_cb_tx)
    CheckBox mCbTx;


    /**
     * Both dialogs are built on first use and kept for later calls, so each show method sets the
     * title, message and buttons again before displaying.
     */
    private CommonAlertDialog tipDialog,updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before initActionBar and initData, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        initActionBar();
        initData();
    }
    private void initData() {
        // The support number and version come from the application singleton. The phone value is
        // read again when dialing, so a change there is picked up on tap.
        settingCustomerservicephoneTv.setText(MyApplication.getInstance().getBaseData().getCustServicePhone());
        settingUpdataversionTv.setText("当前版本 v" + MyApplication.getInstance().getVersion());
        // Computing the cache size may throw. On failure the label keeps its layout text and the
        // screen still opens.
        try {
            settingCleancacheTv.setText(FileCacheUtils.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stored flag is applied before the listener is attached, so restoring the initial
        // state sends no switch request; only later toggles do.
        mCbTx.setChecked(MyApplication.getInstance().getCurrentUser().isUserTimNoticeOpen());
        mCbTx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                httpRequestTimSwitch();
            }
        });
    }

    /**
     * type selects the dialog: 1 confirms clearing the cache, 2 confirms logout, and 3 only
     * informs that the installed version is current. Each call sets the title and, for these three
     * values, the message on the shared dialog.
     */
    private void showTipDialog(final int type) {
        if (tipDialog == null) {
            tipDialog = new CommonAlertDialog(this);
        }
        tipDialog.setTitle("温馨提示");
        if (type == 1) {
            tipDialog.setMessage("是否清除缓存？");
        } else if (type == 2) {
            tipDialog.setMessage("是否退出登录？");
        }else if (type == 3) {
            tipDialog.setMessage("当前版本已是最新版本");
        }
        // Types 1 and 2 need a confirm and cancel pair, while type 3 uses the single long button
        // that only dismisses.
        if (type != 3) {
            tipDialog.setPositiveButton(R.string.ensure, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type == 1) {
                        FileCacheUtils.clearAllCache(getApplicationContext());
                        // The label is set to a fixed zero text instead of recomputing the size
                        // after clearing.
                        settingCleancacheTv.setText("0K");
                    } else if (type == 2) {
                        // Logout order: notify the server, drop the cached user and account
                        // binding, and log out of TIMManager. It then broadcasts a login_out event
                        // for subscribers and opens MainActivity followed by LoginActivity, so the
                        // login screen is the last one started.
                        HttpUtil.httpRequestLoginOut(SettingActivity.this);
                        MyApplication.getInstance().setUser(null);
                        MyApplication.getInstance().unBindAccount();
                        TIMManager.getInstance().logout();
                        EventBus.getDefault().post(new EventMessage("login_out"));
                        ActivityUtil.next(SettingActivity.this, MainActivity.class);
                        ActivityUtil.next(SettingActivity.this, LoginActivity.class,true);
                    }
                    // Dismissal runs after the action for both confirm types.
                    tipDialog.dismiss();
                }
            });
            tipDialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog.dismiss();
                }
            });
        }else {
            tipDialog.setLongButton(R.string.ensure, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog.dismiss();
                }
            });
        }
        tipDialog.show();
    }

    /**
     * A forced update offers only the long update button, so the dialog has no cancel path;
     * otherwise both cancel and update are offered. Either update choice starts the download with
     * the version's source address and then dismisses.
     */
    private void showUpdateDialog(final AppVersion version) {
        if (updateDialog == null) {
            updateDialog = new CommonAlertDialog(this);
        }
        updateDialog.setTitle("更新提示");
        updateDialog.setMessage(version.getLog());
        updateDialog.setMsgGravity(Gravity.LEFT);
        if (version.isForce()) {
            updateDialog.setLongButton(R.string.txt_update, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadApk(version.getSrcAddr());
                    updateDialog.dismiss();
                }
            });
        } else {
            updateDialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateDialog.dismiss();
                }
            });
            updateDialog.setPositiveButton(R.string.txt_update, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadApk(version.getSrcAddr());
                    updateDialog.dismiss();
                }
            });
        }
        updateDialog.show();
    }

    /**
     * An empty or null url does nothing. Otherwise storage write permission is requested with code
     * 2. When it is granted, DownLoadService starts with the url under the key "url"; when it is
     * refused, a toast explains where to grant it.
     */
    private void downloadApk(final String url) {
        if (!TextUtils.isEmpty(url)) {
            requestPermission(2, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, "android:write_external_storage", new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(SettingActivity.this, DownLoadService.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("url", url);
                    startService(i);
                }
            }, new Runnable() {
                @Override
                public void run() {
                    showToastMsg("您已拒绝读写存储空间权限，为了您更好的体验，请到应用权限管理中心设置相关权限");
                }
            });
        }
    }

    /**
     * The left back button simply finishes the activity.
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle("设置");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The handler's callbacks arrive after send, and onSuccess casts the result to AppVersion. The
     * update dialog appears only when the server's latest version code is strictly greater than
     * the installed one, for example 12 against 11. Equal codes, such as 11 against 11, show the
     * type 3 notice.
     */
    public void httpRequestGetVersion() {
        AppVersionTask appVersionTask = new AppVersionTask(this);
        appVersionTask.setCallBack(true, new AbstractHttpResponseHandler() {
            public void onVersionLoaded(AppVersion appVersion) {
                LogUtil.e("AppVersion:", appVersion.toString());
                if (appVersion.getLastedVersionCode() > MyApplication.getInstance().getVersionCode()) {
                    showUpdateDialog(appVersion);
                } else {
                    //当前版本已是最新版本
                    showTipDialog(3);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(Object result) {
                onVersionLoaded((AppVersion) result);
            }
        });
        appVersionTask.send();
    }

    /**
     * The switch value sent is 1 when the box is checked and 0 otherwise. It is read when the
     * request is built, which the listener triggers right after the toggle.
     */
    public void httpRequestTimSwitch() {
        TimSwitchTask timSwitchTask = new TimSwitchTask(this,mCbTx.isChecked()?1:0);
        timSwitchTask.setCallBack(true, new AbstractHttpResponseHandler() {
            public void onTimSwitchSuccess(String mStr) {
                // On success the current user's notice flag is copied from the box and the user is
                // stored again, so the setting survives this screen; initData reads it back on the
                // next open.
                User user = MyApplication.getInstance().getCurrentUser();
                user.setUserTimNoticeOpen(SettingActivity.this.mCbTx.isChecked());
                MyApplication.getInstance().setUser(user);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure only the server message is shown; the stored flag and the box keep
                // their current values.
                showToastMsg(msg);
            }

            @Override
            public void onSuccess(Object result) {
                onTimSwitchSuccess((String) result);
            }
        });
        timSwitchTask.send();
    }

    /**
     * Package-visible pay-password prompt. It is created on the first tap when no password is set
     * and released with the others in onDestroy.
     */
    CommonAlertDialog payPwdDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed and nulled so none stays attached to the finished window.
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        if (payPwdDialog != null) {
            payPwdDialog.dismiss();
            payPwdDialog = null;
        }


    }

    /**
     * One handler serves every clickable row, and this id list must match the views the binder
     * wires. A fresh bundle is created per tap, and only some cases fill it.
     */
    @OnClick({R.id.setting_setdata_ll, R.id.setting_setphone_ll, R.id.setting_setpwd_ll, R.id.setting_help_ll, R.id.setting_customerservicephone_ll, R.id.setting_about_ll, R.id.setting_updataversion_ll, R.id.setting_cleancache_ll, R.id.setting_logout_tv,R.id.lin_black_user,R.id.setting_setpaypwd_ll})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.setting_setdata_ll:
                // The profile screen opens in the read mode constant for the current user's own
                // id.
                bundle.putInt("type", CustomerConstant.DATA_MINE_READ);
                bundle.putString("id", MyApplication.getInstance().getCurrentUser().getUid());
                ActivityUtil.next(this, UserDataActivity.class, bundle, -1);
                break;
            case R.id.setting_setphone_ll:
                ActivityUtil.next(this, PwdVerificationActivity.class);
                break;
            case R.id.setting_setpwd_ll:
                ActivityUtil.next(this, EditPwdActivity.class);
                break;
            case R.id.setting_help_ll:
                bundle.putString("web_url", "https://app.api.example/app/article/index?userType=0");
                ActivityUtil.next(this, WebActivity.class, bundle, -1);
                break;
            case R.id.setting_customerservicephone_ll:

                // Calling needs CALL_PHONE, and request code 1 tells it apart from the storage
                // request in downloadApk. Granted dials the support number; refused shows a toast.
                requestPermission(1, new String[]{"android.permission.CALL_PHONE"}, "android:call_phone", new Runnable() {
                    @Override
                    public void run() {
                        Util.callPhone(SettingActivity.this, MyApplication.getInstance().getBaseData().getCustServicePhone());
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        showToastMsg("您已拒绝拨打电话权限，为了您更好的体验，请到应用权限管理中心设置该权限");
                    }
                });
                break;
            case R.id.setting_about_ll:
                bundle.putString("web_url", "https://app.api.example/app/page/about");
                ActivityUtil.next(this, WebActivity.class, bundle, -1);
                break;
            case R.id.setting_updataversion_ll:
                // The version check is asynchronous; its handler decides between the update dialog
                // and the up-to-date notice.
                httpRequestGetVersion();
                break;
            case R.id.setting_cleancache_ll:
                showTipDialog(1);
                break;
            case R.id.setting_logout_tv:
                showTipDialog(2);
                break;
            case R.id.lin_black_user:
                // The bundle passed here is still empty.
                ActivityUtil.next(this, BlackUserListActivity.class,bundle,-1);
                break;
            case R.id.setting_setpaypwd_ll:
                // The pay-password row asks the server first. If a password is set,
                // PayPasswordActivity opens with type 3. Otherwise the user is prompted to set
                // one, which opens type 1. A failed request shows the server message.
                PayPassWordIsSetTask payPassWordIsSetTask = new PayPassWordIsSetTask(this);
                // The handler runs after the server replies; onSuccess casts the result to
                // PayPassWordIsSetBean before branching.
                payPassWordIsSetTask.setCallBack(true, new AbstractHttpResponseHandler() {
                    public void onPayPwdIsSet(PayPassWordIsSetBean isSetBean) {
                        if (isSetBean.isSetPayPsw) {
                            Bundle b = new Bundle();
                            b.putInt("type", PayPasswordActivity.ACTIVITY_TYPE_EDIT_OLD);
                            ActivityUtil.next(SettingActivity.this, PayPasswordActivity.class, b, -1);
                        } else {
                            // The dialog's message and buttons are set only when it is first
                            // built; later taps just show it again.
                            if (payPwdDialog == null) {
                                payPwdDialog = new CommonAlertDialog(SettingActivity.this);
                                payPwdDialog.setMessage("您还未设置支付密码\n请立即设置");
                                payPwdDialog.setPositiveButton(R.string.txt_set_paypwd_now, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", PayPasswordActivity.ACTIVITY_TYPE_SET);
                                        ActivityUtil.next(SettingActivity.this, PayPasswordActivity.class, bundle, -1);
                                        payPwdDialog.dismiss();
                                    }
                                });
                                payPwdDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        payPwdDialog.dismiss();
                                    }
                                });

                                // The warning image is set once, together with the rest of the
                                // dialog.
                                payPwdDialog.setImg(R.drawable.icon_jg);
                            }

                            payPwdDialog.show();
                        }
                    }


                    @Override
                    public void onFailure(int errorCode, String msg) {
                        showToastMsg(msg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        onPayPwdIsSet((PayPassWordIsSetBean) result);
                    }
                });
                payPassWordIsSetTask.send();
                break;
        }
    }
}
