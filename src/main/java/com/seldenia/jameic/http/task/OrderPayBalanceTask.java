/*
 * Posts a payment for an order to order/payment with the amount, discount choices and a password.
 * The reply is returned as plain text for the caller to interpret.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderPayBalanceTask extends AbstractHttpTask<String> {

    /**
     * total travels as a String, not a number, so its decimal formatting is whatever the caller
     * passes. useIntegral is boxed to Boolean and sent next to redId.
     */
    public OrderPayBalanceTask(Context context, String ordersNo, String configId, boolean useIntegral, String redId, String total, String password) {
        super(context);
        inputParams.put("ordersNo", ordersNo);
        inputParams.put("configId", configId);
        inputParams.put("useIntegral", useIntegral);
        inputParams.put("redId", redId);
        inputParams.put("total", total);
        inputParams.put("password", password);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "order/payment";
    }

    @Override
    public String parse(String result) {
        return result;
    }

}
