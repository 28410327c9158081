/*
 * Files a refund request for an order at order/refundSave with an amount and a remark, and passes
 * the reply body back unparsed.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderRefundApplyTask extends AbstractHttpTask<String> {

    /**
     * refundAmt is sent as a String exactly as given; nothing here checks it against the order
     * total.
     */
    public OrderRefundApplyTask(Context context, String ordersNo, String refundAmt, String remark) {
        super(context);
        inputParams.put("ordersNo", ordersNo);
        inputParams.put("refundAmt", refundAmt);
        inputParams.put("remark", remark);
    }


    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "order/refundSave";
    }

    @Override
    public String parse(String result) {
        return result;
    }

}
