/*
 * Starts activities from a Context, Activity or Fragment. Every Context and Activity overload ends
 * in next(Context, Class, Bundle, int), which builds the Intent through intent() and then picks
 * startActivityForResult or startActivity. The finish overloads call it first and only then close
 * the caller, and nextBottom adds an enter animation after the start.
 */
package com.seldenia.jameic.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.seldenia.jameic.R;

/**
 * 界面跳转：requestCode 小于 0 时普通打开，否则等待返回结果；finish 为 true 时关闭当前界面
 */
public class ActivityUtil {

    private static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // 非 Activity 的 context 打开界面需要新任务
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void next(Context context, Class<?> cls) {
        next(context, cls, null, -1);
    }

    public static void next(Context context, Class<?> cls, int requestCode) {
        next(context, cls, null, requestCode);
    }

    public static void next(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = intent(context, cls, bundle);
        // Only an Activity can receive a result, so a non-Activity context with requestCode >= 0
        // still takes the plain startActivity branch and gets nothing back.
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public static void next(Activity activity, Class<?> cls, boolean finish) {
        next(activity, cls, null, -1, finish);
    }

    public static void next(Activity activity, Class<?> cls, Bundle bundle, boolean finish) {
        next(activity, cls, bundle, -1, finish);
    }

    public static void next(Activity activity, Class<?> cls, Bundle bundle, int requestCode, boolean finish) {
        next(activity, cls, bundle, requestCode);
        // The caller is finished only after the start call has been issued.
        if (finish) {
            activity.finish();
        }
    }

    /**
     * 从 Fragment 打开，结果回到该 Fragment 的 onActivityResult
     */
    public static void next(Fragment fragment, Class<?> cls, Bundle bundle, int requestCode) {
        // The host activity serves as context, so no NEW_TASK flag is added; starting through the
        // fragment sends the result to this fragment instead of the host.
        Intent intent = intent(fragment.getActivity(), cls, bundle);
        if (requestCode >= 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    /**
     * 界面从底部滑入
     */
    public static void nextBottom(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        next(activity, cls, bundle, requestCode);
        // overridePendingTransition applies to the start just made; 0 means the outgoing screen
        // has no exit animation.
        activity.overridePendingTransition(R.anim.activity_util_bottom_in, 0);
    }

    /**
     * 带结果返回上一界面
     */
    public static void backWithResult(Activity activity, int resultCode, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // setResult must come before finish, or the result is not delivered to the caller.
        activity.setResult(resultCode, intent);
        activity.finish();
    }
}
