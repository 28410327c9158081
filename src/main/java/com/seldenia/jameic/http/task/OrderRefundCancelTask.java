/*
 * Posts an order number to order/refundCancel, the counterpart endpoint to OrderRefundApplyTask's
 * order/refundSave, and returns the reply text unchanged.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderRefundCancelTask extends AbstractHttpTask<String> {

    public OrderRefundCancelTask(Context context, String ordersNo) {
        super(context);
        inputParams.put("ordersNo", ordersNo);
    }


    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "order/refundCancel";
    }

    @Override
    public String parse(String result) {
        return result;
    }

}
