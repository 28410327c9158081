/*
 * Base for the app's support fragments, mirroring the activity bases. It reuses one Toast and one
 * loading dialog built from the host activity, and it hides its root view when menu visibility is
 * turned off. requestPermission asks through the fragment's own requestPermissions, so the result
 * returns to onRequestPermissionsResult here. Allow and deny tasks are held by request code
 * between the request and the result.
 */
package com.seldenia.jameic.view.base;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.widget.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends Fragment {
    private LoadingDialog loadingDialog;
    private Toast toast;

    /**
     * 隐藏等待对话框
     */
    public void hideWaitDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs whenever the view is torn down, including when the fragment itself stays alive
        // without a view.
        MyApplication.getInstance().onCancelHttp();
    }//end of onDestroyView

    public void onPause() {
        super.onPause();
    }//end of onPause

    /**
     * Keyed by request code. A later request with the same code replaces the allow task, while a
     * null deny task keeps any earlier one.
     */
    private Map<Integer, Runnable> allowableRunnables = new HashMap<Integer, Runnable>();

    private Map<Integer, Runnable> deniedRunnables = new HashMap<Integer, Runnable>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.e("onRequestPermissionsResult");
        // An empty grantResults array (cancelled request) counts as denied.
        boolean isAllGranted = grantResults.length > 0;
        for (int gResults : grantResults) {
            if (gResults != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        // The combined result selects the map; a code with no stored task does nothing.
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
    }//end of onRequestPermissionsResult()

    public void onResume() {
        super.onResume();
    }//end of onResume

    /**
     * 权限申请
     * @param request_code      请求码
     * @param permissions       请求权限表
     * @param op                操作类型
     * @param allowableRunnable 允许的动作
     * @param deniedRunnable    拒绝的动作
     */
    public void requestPermission(int request_code, String[] permissions, String op, Runnable allowableRunnable, Runnable deniedRunnable) {
        // Mandatory, since the code below runs it without a null check.
        if (allowableRunnable == null) {
            throw new IllegalArgumentException("allowableRunnable == null");
        }
        allowableRunnables.put(request_code, allowableRunnable);
        if (deniedRunnable != null) {
            deniedRunnables.put(request_code, deniedRunnable);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // i is the last index. The allow task runs only from the pass where p equals i, so an
            // empty permissions array runs neither task, and below KitKat the allow task runs
            // directly.
            int i = permissions.length - 1;
            for (int p = 0; p < permissions.length; p++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && ContextCompat.checkSelfPermission(this.getActivity(),
                        permissions[p]) != PackageManager.PERMISSION_GRANTED) {
                    LogUtil.e("\u5f39\u51fa\u5bf9\u8bdd\u6846\u63a5\u6536\u6743\u9650");
                    // Requesting through the fragment routes the result to this fragment's
                    // onRequestPermissionsResult; the whole array is requested, not only the
                    // missing permission.
                    this.requestPermissions(permissions, request_code);
                    return;
                }
                try {
                    // Needs the fragment attached, because getActivity supplies the service and
                    // package name; MODE_IGNORED for op runs the deny task and ends the loop.
                    if (((AppOpsManager) this.getActivity().getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow(op, MyApplication.getInstance().getPackageInfo().applicationInfo.uid, this.getActivity().getPackageName()) == AppOpsManager.MODE_IGNORED) {
                        if (deniedRunnable != null) {
                            deniedRunnable.run();
                        }
                        return;
                    }
                } catch (Exception e) {
                    LogUtil.e("allowableRunnable Exception");
                    // A failed app-ops lookup counts as allowed on the last index and is passed
                    // over otherwise.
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

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Before the view exists or after it is destroyed, only super runs; otherwise the root
        // view is shown or removed from layout to match the menu visibility.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }//end of setMenuVisibility

    /**
     * 显示Toast提示框
     * @param msg   提示信息
     */
    public void showToastMsg(String msg) {
        // The Toast is built once from the host activity, so the first call needs the fragment
        // attached; before Ice Cream Sandwich the old toast is cancelled before reuse.
        if (this.toast == null) {
            this.toast = Toast.makeText(this.getActivity(), "", Toast.LENGTH_LONG);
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
            // The message passed at construction is set again by setText below, which also updates
            // the dialog on later calls.
            this.loadingDialog = new LoadingDialog(this.getActivity(), paramString);
        }

        this.loadingDialog.setText(paramString);
        // Shown only when not already visible and the host is not finishing; a failure from show
        // is printed and ignored.
        if ((!this.loadingDialog.isShowing()) && (!this.getActivity().isFinishing())) {
            try {
                this.loadingDialog.show();
                return;
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
    }//end of showWaitDialog
}//END OF CLASS
