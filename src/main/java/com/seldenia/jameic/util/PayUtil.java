package com.seldenia.jameic.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * 微信支付。本构建不带微信 SDK，无法把支付交给微信：不发起支付，按未支付告诉用户。
 */
public class PayUtil {

    public static void payWeiXin(Activity activity, String appId, String partnerId, String prepayId,
                                 String nonceStr, String sign, String timeStamp) {
        LogUtil.e("payWeiXin", "微信支付不可用, prepayId=" + prepayId);
        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
    }
}
