/*
 * Posts the cart and checkout choices to order/checkOrder and maps the JSON reply onto
 * OrderConfirm. OrderSaveTask sends these same six keys to order/saveOrder, plus payTotal and
 * three address fields.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.OrderConfirm;
import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderConfirmTask extends AbstractHttpTask<OrderConfirm> {

    /**
     * selectDoctors, insuranceInfo and hospitalInfos go into inputParams exactly as the caller
     * built them, with no formatting done here. isFullIntegral is stored as a boxed Boolean.
     */
    public OrderConfirmTask(Context context, String shopCartId, String phone, String selectDoctors, String insuranceInfo, String hospitalInfos, boolean isFullIntegral) {
        super(context);
        inputParams.put("shopCartId", shopCartId);
        inputParams.put("phone", phone);
        inputParams.put("selectDoctors", selectDoctors);
        inputParams.put("insuranceInfo", insuranceInfo);
        inputParams.put("hospitalInfos", hospitalInfos);
        inputParams.put("isFullIntegral", isFullIntegral);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "order/checkOrder";
    }

    @Override
    public OrderConfirm parse(String result) {
        return JSON.parseObject(result, OrderConfirm.class);
    }

}
