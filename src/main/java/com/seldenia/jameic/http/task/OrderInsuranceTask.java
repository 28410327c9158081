/*
 * Looks up insurance fee details for a product type at insuranceFee/detailShow and maps the JSON
 * onto OrderInsuranceInfo.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.OrderInsuranceInfo;
import com.seldenia.jameic.http.AbstractHttpTask;

public class OrderInsuranceTask extends AbstractHttpTask<OrderInsuranceInfo> {

    /**
     * Only productTypeId is sent, so the reply depends on the product category alone, not on a
     * particular order or cart.
     */
    public OrderInsuranceTask(Context context, String productTypeId) {
        super(context);
        inputParams.put("productTypeId", productTypeId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "insuranceFee/detailShow";
    }

    @Override
    public OrderInsuranceInfo parse(String result) {
        return JSON.parseObject(result, OrderInsuranceInfo.class);
    }

}
