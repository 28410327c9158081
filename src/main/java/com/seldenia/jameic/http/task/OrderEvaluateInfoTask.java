/*
 * Asks ordersEvaluation/orderEvaluate for the evaluation data of one order and parses the JSON
 * into OrderEvaluate. The order is keyed by ordersId, not the ordersNo used by the detail and
 * payment tasks.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.OrderEvaluate;
import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderEvaluateInfoTask extends AbstractHttpTask<OrderEvaluate> {

    public OrderEvaluateInfoTask(Context context, String ordersId) {
        super(context);
        inputParams.put("ordersId", ordersId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "ordersEvaluation/orderEvaluate";
    }

    @Override
    public OrderEvaluate parse(String result) {
        return JSON.parseObject(result, OrderEvaluate.class);
    }
}
