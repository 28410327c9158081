/*
 * Lists one page of coupons from coupon/canIntegralExchangeCouponList by POST and parses the JSON
 * reply into CouponGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.CouponGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

/*积分兑换的优惠券列表*/
public class IntegralCouponTask extends AbstractHttpTask<CouponGroup> {
    public IntegralCouponTask(Context context,int pageNo,int pageSize) {
        super(context);
        // The page key here is pageNo, unlike the pageNumber key sent by GoodsListTask and others;
        // renaming it would change the request.
        this.inputParams.put("pageNo",pageNo);
        this.inputParams.put("pageSize",pageSize);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "coupon/canIntegralExchangeCouponList";
    }

    @Override
    public CouponGroup parse(String response) {
        return JSON.parseObject(response,CouponGroup.class);
    }
}
