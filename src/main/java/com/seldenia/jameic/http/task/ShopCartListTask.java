/*
 * Loads the whole shopping cart with a POST to shopcart/list that has no parameters of its own,
 * and maps the response onto ShopCartGroup using fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ShopCartGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class ShopCartListTask extends AbstractHttpTask<ShopCartGroup> {
    /**
     * No paging keys are set, unlike the list tasks here that send pageSize 10.
     */
    public ShopCartListTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "shopcart/list";
    }

    @Override
    public ShopCartGroup parse(String data) {
        return JSON.parseObject(data, ShopCartGroup.class);
    }
}
