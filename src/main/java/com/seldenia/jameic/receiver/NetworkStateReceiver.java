/*
 * Receives connectivity broadcasts, works out the current network type, and notifies each activity
 * on the app's activity stack that implements NetChangeObserver. It calls onDisConnect when there
 * is no connection and onConnect with the type otherwise. getNetworkType is static, so it can also
 * be called directly to read the current type.
 */
package com.seldenia.jameic.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.seldenia.jameic.ActivityManager;

/**
 * 网络变化广播：把连上的网络类型或断网告诉栈中实现 NetChangeObserver 的界面
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetChangeObserver.NetType type = getNetworkType(context);
        // Loops over an array copy of the stack, so an observer that starts or finishes an
        // activity during its callback does not disturb the loop.
        for (Activity activity : ActivityManager.getInstance().getActivityStack().toArray(new Activity[0])) {
            if (activity instanceof NetChangeObserver) {
                if (type == NetChangeObserver.NetType.noneNet) {
                    ((NetChangeObserver) activity).onDisConnect();
                } else {
                    ((NetChangeObserver) activity).onConnect(type);
                }
            }
        }
    }

    /**
     * 当前网络类型，无连接时为 noneNet
     */
    public static NetChangeObserver.NetType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetChangeObserver.NetType.noneNet;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetChangeObserver.NetType.wifi;
        }
        // Mobile subtype mapping: LTE gives G4, GPRS, EDGE and CDMA give G2, and every other
        // subtype, unknown ones included, gives G3.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetChangeObserver.NetType.G4;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return NetChangeObserver.NetType.G2;
            default:
                return NetChangeObserver.NetType.G3;
        }
    }
}
