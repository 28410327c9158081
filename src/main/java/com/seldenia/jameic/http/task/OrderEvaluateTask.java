/*
 * Submits a review of an ordered product to ordersEvaluation/evaluation and returns the raw reply
 * body unchanged. The review is four Float scores plus free text.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderEvaluateTask extends AbstractHttpTask<String> {

    /**
     * The scores are boxed Float, so a caller can pass null. No null or range check is made here,
     * so whatever values the caller supplies are sent.
     */
    public OrderEvaluateTask(Context context, String productId, String ordersId, Float effect, Float major, Float service, Float environment, String content) {
        super(context);
        inputParams.put("productId", productId);
        inputParams.put("ordersId", ordersId);
        inputParams.put("effect", effect);
        inputParams.put("major", major);
        inputParams.put("service", service);
        inputParams.put("environment", environment);
        inputParams.put("major", major);
        inputParams.put("content", content);
    }


    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "ordersEvaluation/evaluation";
    }

    @Override
    public String parse(String result) {
        return result;
    }

}
