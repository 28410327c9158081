/*
 * Checks a remaining-balance payment for an order at order/checkPayRetainage. It reuses
 * OrderConfirm as the reply type, the same bean OrderConfirmTask parses.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.OrderConfirm;
import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderPayTailTask extends AbstractHttpTask<OrderConfirm> {

    /**
     * The order is identified by ordersId, not ordersNo. useIntegral is a boxed Boolean here, so
     * unlike OrderTailSaveTask a null can be passed in.
     */
    public OrderPayTailTask(Context context, String ordersId, Boolean useIntegral, String redId) {
        super(context);
        inputParams.put("ordersId", ordersId);
        inputParams.put("useIntegral", useIntegral);
        inputParams.put("redId", redId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "order/checkPayRetainage";
    }

    @Override
    public OrderConfirm parse(String result) {
        return JSON.parseObject(result, OrderConfirm.class);
    }
}
