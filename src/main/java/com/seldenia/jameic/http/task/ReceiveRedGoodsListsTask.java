/*
 * Lists receivable coupons for one product from coupon/productCanReceiveCouponList. It parses them
 * into ReceiveRedBean, the same bean ReceiveRedEnvelopesListsTask uses.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ReceiveRedBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class ReceiveRedGoodsListsTask extends AbstractHttpTask<ReceiveRedBean> {

    /**
     * Filters by a single productId instead of product type and keywords. Paging keeps the pageNo
     * key and the fixed size of 10.
     */
    public ReceiveRedGoodsListsTask(Context context, String productId, int pageNo) {
        super(context);
        inputParams.put("productId", productId);
        inputParams.put("pageNo", pageNo);
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "coupon/productCanReceiveCouponList";
    }

    @Override
    public ReceiveRedBean parse(String result) {
        return JSON.parseObject(result, ReceiveRedBean.class);
    }

}
