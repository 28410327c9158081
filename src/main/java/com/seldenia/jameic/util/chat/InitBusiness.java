/*
 * Starts the IM SDK. It sets the log level, stores fixed settings in TLSConfiguration, initialises
 * the manager with automatic and crash reporting turned off, and then creates the three event
 * singletons. The constructor and the static initSDK run the same steps.
 */
package com.seldenia.jameic.util.chat;

import android.content.Context;
import android.util.Log;

import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;
import com.seldenia.jameic.util.chat.event.FriendshipEvent;
import com.seldenia.jameic.util.chat.event.MessageEvent;
import com.seldenia.jameic.util.chat.event.RefreshEvent;

/**
 * 初始化前端业务模块
 */
public class InitBusiness {

    private final static String logTag = InitBusiness.class.getSimpleName();

    public InitBusiness(Context context, int logLevel) {
        // logLevel indexes TIMLogLevel.values(), so it must lie between 0 and the number of levels
        // minus one, or an ArrayIndexOutOfBoundsException is thrown.
        TIMManager.getInstance().setLogLevel(TIMLogLevel.values()[logLevel]);
        //初始化SDK配置
        TLSConfiguration.setSdkAppid(1400087797);
        TLSConfiguration.setAccountType(25852);
        TLSConfiguration.setTimeout(8000);
        initIMSdk(context);

    }

    private static void initIMSdk(Context context) {
        TIMManager.getInstance().init(context);
        TIMManager.getInstance().disableAutoReport();
        initWithoutCrashReport(context);

        Log.d(logTag, "initIMsdk");

        // getInstance is called only for its side effect; the returned objects are discarded.
        RefreshEvent.getInstance();
        MessageEvent.getInstance();
        FriendshipEvent.getInstance();
    }
    private static void initWithoutCrashReport(Context context) {
        TIMManager.getInstance().init(context);
        TIMManager.getInstance().disableCrashReport();
    }


    /**
     * This static form repeats the constructor's steps, so callers need no instance.
     */
    public static void initSDK(Context context,int logLevel) {
        TIMManager.getInstance().setLogLevel(TIMLogLevel.values()[logLevel]);
        //初始化SDK配置
        TLSConfiguration.setSdkAppid(1400087797);
        TLSConfiguration.setAccountType(25852);
        TLSConfiguration.setTimeout(8000);
        initIMSdk(context);
    }
}
