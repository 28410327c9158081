/*
 * Common base for the app's plain activities. It adds each instance to the application's stack
 * manager in onCreate and calls finishActivity in onDestroy. It also hides the title bar and
 * offers helpers for the soft keyboard, one reused Toast and a loading dialog. requestPermission
 * stores the allow and deny tasks by request code and then either runs one at once or asks the
 * system. onRequestPermissionsResult later picks the task stored under the same code.
 */
package com.seldenia.jameic.view.base;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.receiver.NetChangeObserver;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.widget.dialog.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends Activity implements NetChangeObserver {
    /**
     * Set to this activity in onCreate so listeners can reach it without a qualified this; it is
     * null before then.
     */
    public Activity THIS;
    private Toast toast;
    private LoadingDialog loadingDialog;
    protected InputMethodManager inputMethodManager;
    /**
     * Set in onCreate and cleared in onDestroy, so getWeakContext returns null after destruction
     * and throws NullPointerException if called before onCreate.
     */
    WeakReference<Context> weakContext;

    public Context getWeakContext() {
        return weakContext.get();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // Uses the focused view's window token; with nothing focused the keyboard is left alone.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }//end of hideSoftInput

    /**
     * 隐藏软键盘
     *
     * @param view 参照view
     */
    public void hideSoftInput(View view) {
        if (view == null) {
            hideSoftInput();
            return;
        }

        // A focused view is still required here, but the token handed to hideSoftInputFromWindow
        // comes from the given view.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }//end of hideSoftInput

    /**
     * 关闭等待对话框
     */
    public void hideWaitDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }//end of hideWaitDialog

    /**
     * Empty, as is onDisConnect below, so subclasses override only the network callbacks they
     * need.
     */
    public void onConnect(NetChangeObserver.NetType type) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyApplication.getInstance().getStackManager().addActivity(this);
        LogUtil.d("onCreate");
        super.onCreate(savedInstanceState);
        THIS = this;
        weakContext = new WeakReference<Context>(this);
        // Must run before setContentView, which subclasses call after super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("onDestroy");
        MyApplication.getInstance().getStackManager().finishActivity(this);
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        hideWaitDialog();
        super.onDestroy();
        weakContext.clear();
        MyApplication.getInstance().onCancelHttp();
    }

    public void onDisConnect() {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        LogUtil.d("onPause");
        super.onPause();
    }

    /**
     * Tasks keyed by request code. A new request with the same code replaces the allow task, while
     * a null deny task leaves any earlier deny task for that code in place.
     */
    private Map<Integer, Runnable> allowableRunnables = new HashMap<>();

    private Map<Integer, Runnable> deniedRunnables = new HashMap<>();


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.e("onRequestPermissionsResult");
        // An empty grantResults array means the request was interrupted, so it counts as denied.
        boolean isAllGranted = grantResults.length > 0;
        for (int gResults : grantResults) {
            if (gResults != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        if (isAllGranted) {
            Runnable task = allowableRunnables.get(requestCode);
            if (task != null) {
                task.run();
            }
        } else {
            Runnable task = deniedRunnables.get(requestCode);
            if (task != null) {
                task.run();
            }
        }
    }

    /**
     * 权限申请
     *
     * @param request_code        请求码
     * @param permissions         请求权限表
     * @param op                  操作类型
     * @param allowableRunnable   允许的动作
     * @param deniedRunnable      拒绝的动作
     */

    public void requestPermission(int request_code, String[] permissions, String op, Runnable allowableRunnable, Runnable deniedRunnable) {
        // The allow task is mandatory because the paths below run it without a null check.
        if (allowableRunnable == null) {
            throw new IllegalArgumentException("allowableRunnable == null");
        }
        allowableRunnables.put(request_code, allowableRunnable);
        if (deniedRunnable != null) {
            deniedRunnables.put(request_code, deniedRunnable);
        }
        // Below KitKat neither the runtime check nor the app-ops check is made, and the allow task
        // runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // i is the last index; inside the loop the allow task runs only on the pass where p
            // equals i, so an empty permissions array runs neither task.
            int i = permissions.length - 1;
            for (int p = 0; p < permissions.length; p++) {
                //检测权限，如果不存在，就弹出对话框，提示用户授权
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, permissions[p]) != PackageManager.PERMISSION_GRANTED) {
                    LogUtil.e("\u5f39\u51fa\u5bf9\u8bdd\u6846\u63a5\u6536\u6743\u9650");
                    // The whole array is requested, not just the missing permission, and the
                    // stored tasks wait for onRequestPermissionsResult under request_code.
                    ActivityCompat.requestPermissions(this, permissions, request_code);
                    return;
                }
                try {
                    // The same op is checked on every pass using the app's uid; MODE_IGNORED runs
                    // the deny task and ends the loop. On KitKat to Lollipop this check alone
                    // decides. For example, with two granted permissions and op allowed, p = 0
                    // passes both checks, then p = 1 equals i and the allow task runs once.
                    if (((AppOpsManager) getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow(op, MyApplication.getInstance().getPackageInfo().applicationInfo.uid, getPackageName()) == AppOpsManager.MODE_IGNORED) {
                        if (deniedRunnable != null) {
                            deniedRunnable.run();
                        }
                        return;
                    }
                } catch (Exception e) {
                    LogUtil.e("allowableRunnable Exception");
                    // A failing app-ops lookup is logged, not treated as a denial: on the last
                    // index the allow task runs, otherwise the loop continues.
                    if (p == i) {
                        allowableRunnable.run();
                        return;
                    }
                }
                if (p == i) {
                    LogUtil.e("allowableRunnable end");
                    allowableRunnable.run();
                }
            }
        } else {
            allowableRunnable.run();
        }
    }

    @Override
    protected void onResume() {
        LogUtil.d("onResume");
        super.onResume();
        // Location start is retried on each resume until the application holds a location.
        if (MyApplication.getInstance().getLocation() == null) {
            MyApplication.getInstance().getLocationClient().startLocation();
        }
    }

    @Override
    protected void onStart() {
        LogUtil.d("onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        LogUtil.d("onStop");
        super.onStop();
    }

    /**
     * 用户交互
     */
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    /**
     * 展示Toast提示信息，进行复用
     *
     * @param msg 提示信息
     */
    public void showToastMsg(String msg) {
        // One Toast is reused, so repeated calls update its text; before Ice Cream Sandwich the
        // previous toast is cancelled first.
        if (this.toast == null) {
            this.toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.toast.cancel();
        }
        // Both null and empty messages become an empty string.
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        this.toast.setText(msg);
        this.toast.show();
    }

    /**
     * 显示加载圈
     *
     * @param paramString 提示内容信息
     */
    public void showWaitDialog(String paramString) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(THIS);
        }

        this.loadingDialog.setText(paramString);
        // The text is updated even while the dialog is showing. show is skipped if the dialog is
        // already visible or the activity is finishing, and any exception from show is printed and
        // dropped.
        if ((!this.loadingDialog.isShowing()) && (!isFinishing())) {
            try {
                this.loadingDialog.show();
                return;
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
    }
}//END OF CLASS
