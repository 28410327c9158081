/*
 * Loads the data for an order's payment screen from order/paymentPage by order number and maps it
 * onto OrderPay.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.OrderPay;
import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderPayInfoTask extends AbstractHttpTask<OrderPay> {

    /**
     * It uses the same ordersNo key that OrderPayBalanceTask later sends to order/payment.
     */
    public OrderPayInfoTask(Context context, String ordersNo) {
        super(context);
        inputParams.put("ordersNo", ordersNo);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "order/paymentPage";
    }

    @Override
    public OrderPay parse(String result) {
        return JSON.parseObject(result, OrderPay.class);
    }
}
