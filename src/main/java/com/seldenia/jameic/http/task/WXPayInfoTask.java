/*
 * Asks the server for a WeChat prepay on an order and parses the reply into WXPayInfo. Order
 * number, amount, an id sent as redId and a points flag are posted.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.WXPayInfo;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 微信支付
 */

public class WXPayInfoTask extends AbstractHttpTask<WXPayInfo>{

    /**
     * price is sent as the caller's string under total, and checked becomes useIntegral. The keys
     * match ZfbPayInfoTask, so both payment routes take the same inputs.
     */
    public WXPayInfoTask(Context context, String orderNum, String price, String redid, boolean checked) {
        super(context);
        inputParams.put("orderNo", orderNum);
        inputParams.put("total", price);
        inputParams.put("redId", redid);
        inputParams.put("useIntegral", checked);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "payment/wechatPrepay";
    }

    @Override
    public WXPayInfo parse(String s) {
        return JSON.parseObject(s, WXPayInfo.class);
    }
}
