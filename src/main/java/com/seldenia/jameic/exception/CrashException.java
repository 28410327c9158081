/*
 * Handles uncaught exceptions for the whole process once installed. A crash on a thread produces a
 * report with the app version, Android release, device model, exception message and stack trace,
 * which is written through LogUtil. It keeps whatever default handler existed when it was
 * constructed and always passes the crash on to that handler afterwards.
 */
package com.seldenia.jameic.exception;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.util.LogUtil;

/**
 * Description：异常处理类：<br>
 * 通过捕获非捕获异常，并保存有用的信息和输出错误日志
 */
public class CrashException extends BaseException implements
        Thread.UncaughtExceptionHandler {
	private static final long serialVersionUID = 171420830016802708L;
	private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public CrashException(Context context) {
        // Read at construction time, so this holds the handler that was in place before this
        // instance is installed.
        this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.mContext = context;
    }

    /**
     * 自定义错误处理方法
     *
     * @param ex
     * @return
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // The report is built only when the activity stack has a current activity. That activity's
        // application context must be a MyApplication for the package info lookup.
        Activity topActivity = MyApplication.getInstance().getStackManager()
                .getCurrentActivity();
        if (topActivity != null) {
            String crashReport = getCrashReport(topActivity, ex);
            LogUtil.e(crashReport);
        }
        // Always false, so uncaughtException forwards every crash to the saved default handler
        // when there is one.
        return false;
    }

    /**
     * 获取错误报告文件
     *
     * @param ctx
     * @param ex
     * @return
     */
    private String getCrashReport(Context ctx, Throwable ex) {
        PackageInfo pi = ((MyApplication) ctx.getApplicationContext())
                .getPackageInfo();
        StringBuffer exceptionStr = new StringBuffer();
        exceptionStr
                .append("Version: " + pi.versionName + "(" + pi.versionCode
                        + ")" + "\n");
        exceptionStr.append("Android: " + Build.VERSION.RELEASE
                + "(" + Build.MODEL + ")" + "\n");
        exceptionStr.append("Exception: " + ex.getMessage() + "\n");
        StackTraceElement[] elements = ex.getStackTrace();
        for (int i = 0; i < elements.length; i++) {
            exceptionStr.append(elements[i].toString() + "\n");
        }
        return exceptionStr.toString();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }

    }
}
