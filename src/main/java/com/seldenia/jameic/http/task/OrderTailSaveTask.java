/*
 * Submits the remaining-balance payment for an order at order/confirmPayRetainage. The reply is
 * parsed into OrderResult, the same bean OrderSaveTask returns.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.OrderResult;
import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderTailSaveTask extends AbstractHttpTask<OrderResult> {

    /**
     * Sends the same ordersId, useIntegral and redId keys that OrderPayTailTask checks, plus total
     * as a String. useIntegral is a primitive boolean here, so it cannot be null.
     */
    public OrderTailSaveTask(Context context, String ordersId, String total, boolean useIntegral, String redId) {
        super(context);
        inputParams.put("ordersId", ordersId);
        inputParams.put("total", total);
        inputParams.put("useIntegral", useIntegral);
        inputParams.put("redId", redId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "order/confirmPayRetainage";
    }

    @Override
    public OrderResult parse(String result) {
        return JSON.parseObject(result, OrderResult.class);
    }
}
