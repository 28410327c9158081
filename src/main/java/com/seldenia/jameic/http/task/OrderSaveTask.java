/*
 * Creates an order at order/saveOrder and maps the reply onto OrderResult. It sends the same cart
 * and checkout fields as OrderConfirmTask, plus payTotal and three address fields.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.OrderResult;
import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderSaveTask extends AbstractHttpTask<OrderResult> {

    /**
     * All ten values go into inputParams in one pass. payTotal is a String and isFullIntegral a
     * boxed Boolean.
     */
    public OrderSaveTask(Context context, String shopCartId, String phone, String selectDoctors, String insuranceInfo, String hospitalInfos, String payTotal, boolean isFullIntegral, String addressDetail, String address, String addressName) {
        super(context);
        inputParams.put("shopCartId", shopCartId);
        inputParams.put("phone", phone);
        inputParams.put("selectDoctors", selectDoctors);
        inputParams.put("insuranceInfo", insuranceInfo);
        inputParams.put("hospitalInfos", hospitalInfos);
        inputParams.put("payTotal", payTotal);
        inputParams.put("isFullIntegral", isFullIntegral);
        // The addressDetail argument is stored under the key adressDetail, and the request carries
        // that exact key string.
        inputParams.put("adressDetail", addressDetail);
        inputParams.put("address", address);
        inputParams.put("addressName", addressName);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "order/saveOrder";
    }

    @Override
    public OrderResult parse(String result) {
        return JSON.parseObject(result, OrderResult.class);
    }

}
