/*
 * Sends a WeChat pay request, built from a server-issued prepay order, to the installed WeChat
 * client.
 */
package com.seldenia.jameic.util;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务端的预支付订单交给微信客户端（微信开放 SDK）。
 */
public class PayUtil {

    public static void payWeiXin(Activity activity, String appId, String partnerId, String prepayId,
                                 String nonceStr, String sign, String timeStamp) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        // The app id is registered with the SDK before any request. Without WeChat installed, the
        // user sees a toast and no request is sent.
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // packageValue is fixed at Sign=WXPay; every other field is passed through unchanged from
        // the arguments.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        api.sendReq(req);
    }
}
