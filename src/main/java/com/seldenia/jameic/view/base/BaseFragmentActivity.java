/*
 * Base for activities that host support fragments, with the same lifecycle bookkeeping as the
 * plain activity base. That covers stack-manager registration in onCreate and onDestroy, a weak
 * self reference, no title bar, a reused short Toast, a loading dialog and the request-code-keyed
 * permission flow. restoredOrNew lets subclasses reuse a fragment the FragmentManager brought back
 * after recreation instead of building a duplicate.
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.widget.dialog.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseFragmentActivity extends FragmentActivity {
    /**
     * Set in onCreate; null before then.
     */
    public Activity THIS;
    private Toast toast;
    private LoadingDialog loadingDialog;
    /**
     * Cleared in onDestroy, so getWeakContext then returns null; calling it before onCreate throws
     * NullPointerException.
     */
    WeakReference<Context> weakContext;

    public Context getWeakContext() {
        return weakContext.get();
    }

    /**
     * 隐藏等待对话框
     */
    public void hideWaitDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate; onDestroy passes the same instance to finishActivity.
        MyApplication.getInstance().getStackManager().addActivity(this);
        LogUtil.d("onCreate");
        super.onCreate(savedInstanceState);
        THIS = this;
        weakContext = new WeakReference<Context>(this);
        // Has to precede setContentView, which subclasses call after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }//end of onCreate

    @Override
    protected void onDestroy() {
        MyApplication.getInstance().getStackManager().finishActivity(this);
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        hideWaitDialog();
        super.onDestroy();
        weakContext.clear();
        MyApplication.getInstance().onCancelHttp();
    }//end of onDestroy()

    @Override
    protected void onPause() {
        super.onPause();
    }//end of onPause

    /**
     * Allow tasks keyed by request code; a later request reusing the code replaces the entry.
     */
    private Map<Integer, Runnable> allowableRunnables = new HashMap<Integer, Runnable>();

    /**
     * Deny tasks; a request with a null deny task leaves any earlier entry for that code
     * untouched.
     */
    private Map<Integer, Runnable> deniedRunnables = new HashMap<Integer, Runnable>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.e("onRequestPermissionsResult");
        // An empty grantResults array means the request was cancelled and counts as denied.
        boolean isAllGranted = grantResults.length > 0;
        for (int gResults: grantResults) {
            if (gResults != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        // The combined result selects the map; a code with no stored task does nothing.
        if (isAllGranted) {
            Runnable task = this.allowableRunnables.get(requestCode);
            if (task != null) {
                task.run();
            }
        } else {
            Runnable task = this.deniedRunnables.get(requestCode);
            if (task != null) {
                task.run();
            }
        }
    }//end of onRequestPermissionsResult()


    @Override
    protected void onResume() {
        super.onResume();
    }//end of onResume()

    /**
     * 权限申请
     *
     * @param request_code      请求码
     * @param permissions       请求权限表
     * @param op                操作类型
     * @param allowableRunnable 允许的动作
     * @param deniedRunnable    拒绝的动作
     */

    public void requestPermission(int request_code, String[] permissions, String op, Runnable allowableRunnable, Runnable deniedRunnable) {
        // Mandatory because the branches below run it without a null check.
        if (allowableRunnable == null) {
            throw new IllegalArgumentException("allowableRunnable == null");
        }
        this.allowableRunnables.put(request_code, allowableRunnable);
        if (deniedRunnable != null) {
            this.deniedRunnables.put(request_code, deniedRunnable);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // i marks the last index; the allow task runs from the pass where p equals i, so an
            // empty permissions array runs neither task, and below KitKat the allow task runs
            // directly.
            int i = permissions.length - 1;
            for (int p = 0; p<permissions.length; p++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && ContextCompat.checkSelfPermission(this,
                        permissions[p]) != PackageManager.PERMISSION_GRANTED) {
                    LogUtil.e("\u5f39\u51fa\u5bf9\u8bdd\u6846\u63a5\u6536\u6743\u9650");
                    // The whole array is requested; the stored tasks are picked up by
                    // onRequestPermissionsResult under request_code.
                    ActivityCompat.requestPermissions(this, permissions, request_code);
                    return;
                }
                try {
                    // The same op is checked with the app's uid on every pass; MODE_IGNORED runs
                    // the deny task and stops. From KitKat up to Marshmallow this check alone
                    // decides, since the runtime check above is skipped.
                    if (((AppOpsManager) getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow(op, MyApplication.getInstance().getPackageInfo().applicationInfo.uid, getPackageName()) == AppOpsManager.MODE_IGNORED) {
                        if (deniedRunnable != null) {
                            deniedRunnable.run();
                        }
                        return ;
                    }
                } catch (Exception e) {
                    LogUtil.e("allowableRunnable Exception");
                    // A failed app-ops lookup is logged and treated as allowed when it happens on
                    // the last index; earlier failures just move the loop on.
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
    }//end of requestPermission

    /**
     * 显示Toast提示框
     * @param msg   提示信息
     */
    public void showToastMsg(String msg) {
        if (this.toast == null) {
            // One short-duration Toast is reused; before Ice Cream Sandwich the old one is
            // cancelled before the text is replaced, and null or empty messages become an empty
            // string.
            this.toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.toast.cancel();
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        this.toast.setText(msg);
        this.toast.show();
    }//end of showToastMsg

    /**
     * 显示等待对话框
     * @param paramString 提示内容信息
     */
    public void showWaitDialog(String paramString) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }

        this.loadingDialog.setText(paramString);
        // The text is refreshed even while showing; show is skipped if the dialog is visible or
        // the activity is finishing, and exceptions from it are printed and dropped.
        if ((!this.loadingDialog.isShowing()) && (!isFinishing())) {
            try {
                this.loadingDialog.show();
                return;
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
    }//end of showWaitDialog

    /**
     * The fragment of this class that the FragmentManager restored after a recreation, or else a
     * new one with these arguments.
     */
    protected <T extends Fragment> T restoredOrNew(Class<T> cls, Bundle args) {
        // The fragments the manager holds, including ones restored after recreation; a null list
        // is treated as none.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list != null) {
            for (Fragment f : list) {
                // isInstance also matches subclasses of cls, and the first match is returned as it
                // is, without args applied. For example, after a rotation the manager already
                // holds the fragment added earlier, so that instance comes back and no second copy
                // is made.
                if (cls.isInstance(f)) {
                    return cls.cast(f);
                }
            }
        }
        // Fragment.instantiate builds the fragment by class name and sets args as its arguments;
        // it is not added to the manager here, so the caller adds it with a transaction.
        return cls.cast(Fragment.instantiate(this, cls.getName(), args));
    }
}
