/*
 * Posts a coupon id to integralAccount/exchangeCoupon and returns the raw response text, leaving
 * any success or failure check in the body to the caller.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

/*兑换优惠券*/
public class IntegralExchangeTask extends AbstractHttpTask<String> {

    public IntegralExchangeTask(Context context,String couponId) {
        super(context);
        this.inputParams.put("couponId",couponId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "integralAccount/exchangeCoupon";
    }

    @Override
    public String parse(String response) {
        return response;
    }
}
