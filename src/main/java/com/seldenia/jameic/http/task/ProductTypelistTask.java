/*
 * Fetches the list of product types from product/productTypeList and maps it onto ProductTypeBean.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ProductTypeBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class ProductTypelistTask extends AbstractHttpTask<ProductTypeBean> {

    /**
     * The constructor adds no parameters, so the call takes no arguments beyond the Context.
     */
    public ProductTypelistTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "product/productTypeList";
    }

    @Override
    public ProductTypeBean parse(String result) {
        return JSON.parseObject(result, ProductTypeBean.class);
    }
}
