/*
 * Requests a QR code for an order from order/genOrderQr using its order number.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.OrderQrCode;
import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderQrCodeTask extends AbstractHttpTask<OrderQrCode> {

    public OrderQrCodeTask(Context context, String ordersNo) {
        super(context);
        inputParams.put("ordersNo", ordersNo);
    }


    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "order/genOrderQr";
    }

    /**
     * fastjson fills the OrderQrCode fields by matching JSON keys to bean properties.
     */
    @Override
    public OrderQrCode parse(String result) {
        return JSON.parseObject(result, OrderQrCode.class);
    }

}
