/*
 * Marks cart lines as selected or unselected with a POST to shopcart/selectShopCart and parses the
 * reply into ShopCartGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ShopCartGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class ShopCartSelectTask extends AbstractHttpTask<ShopCartGroup> {
    public ShopCartSelectTask(Context context, String shopCartDetailIds, Boolean selected) {
        super(context);
        inputParams.put("shopCartDetailIds", shopCartDetailIds);
        // selected is a boxed Boolean, so a null can be passed and is put as given. One flag is
        // sent for all the ids in the shopCartDetailIds string.
        inputParams.put("selected", selected);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "shopcart/selectShopCart";
    }

    @Override
    public ShopCartGroup parse(String data) {
        return JSON.parseObject(data, ShopCartGroup.class);
    }
}
