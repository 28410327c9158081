/*
 * Claims one coupon by its id at coupon/receiveCoupon and returns the reply text unchanged for the
 * caller to check.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class ReceiveRedTask extends AbstractHttpTask<String> {


    public ReceiveRedTask(Context context, String couponId) {
        super(context);
        inputParams.put("couponId", couponId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "coupon/receiveCoupon";
    }

    @Override
    public String parse(String result) {
        return result;
    }
}
