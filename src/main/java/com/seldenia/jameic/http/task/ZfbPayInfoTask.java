/*
 * Asks the server for an Alipay prepay on an order and parses the reply into AlipayInfo. It posts
 * the same four keys as WXPayInfoTask.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.AlipayInfo;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 支付宝支付
 */

public class ZfbPayInfoTask extends AbstractHttpTask<AlipayInfo> {
    /**
     * Only the URL and the result type differ from the WeChat task; price goes under total and
     * checked under useIntegral.
     */
    public ZfbPayInfoTask(Context context, String orderNum, String price, String redid, boolean checked) {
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
        return "payment/aliPrepay";
    }

    @Override
    public AlipayInfo parse(String s) {
        return JSON.parseObject(s, AlipayInfo.class);
    }

}
