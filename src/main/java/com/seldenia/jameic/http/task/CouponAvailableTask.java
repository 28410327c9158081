package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ReceiveRedEnvelopesGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class CouponAvailableTask extends AbstractHttpTask<ReceiveRedEnvelopesGroup> {

    public CouponAvailableTask(Context context, String orderId) {
        super(context);
        inputParams.put("orderId", orderId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "coupon/orderAvailableCoupon";
    }

    @Override
    public ReceiveRedEnvelopesGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, ReceiveRedEnvelopesGroup.class);
    }

}
