/*
 * Lists coupons that can be received from coupon/canReceiveCouponList, filtered by product type
 * and keywords, and parses each page into ReceiveRedBean.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ReceiveRedBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class ReceiveRedEnvelopesListsTask extends AbstractHttpTask<ReceiveRedBean> {

    /**
     * Paging uses the key pageNo, not the pageNumber of the order list tasks, and the size is
     * fixed at 10. For example, pageNo 1 sends pageNo 1 and pageSize 10 along with both filters.
     */
    public ReceiveRedEnvelopesListsTask(Context context, String productTypeId, String keywords, int pageNo) {
        super(context);
        inputParams.put("productTypeId", productTypeId);
        inputParams.put("keywords", keywords);
        inputParams.put("pageNo", pageNo);
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "coupon/canReceiveCouponList";
    }

    @Override
    public ReceiveRedBean parse(String result) {
        return JSON.parseObject(result, ReceiveRedBean.class);
    }

}
