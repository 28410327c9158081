/*
 * Sends an order number by POST to order/orderCancel and returns the reply body untouched. The
 * caller must read success or failure from that text.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderCancelTask extends AbstractHttpTask<String> {

    public OrderCancelTask(Context context, String ordersNo) {
        super(context);
        inputParams.put("ordersNo", ordersNo);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "order/orderCancel";
    }

    @Override
    public String parse(String result) {
        return result;
    }

}
