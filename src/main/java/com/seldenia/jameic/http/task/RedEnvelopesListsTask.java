/*
 * Requests one page of the coupon list filtered by status. The constructor fills the inherited
 * inputParams, getMethod and getUrl pick a POST to coupon/couponList, and parse maps the response
 * data onto RedEnvelopesBean with fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.RedEnvelopesBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class RedEnvelopesListsTask extends AbstractHttpTask<RedEnvelopesBean> {
    public RedEnvelopesListsTask(Context context, int status, int pageNumber) {
        super(context);
        inputParams.put("status", status);
        inputParams.put("pageNo", pageNumber);
        // Page size is fixed at 10, so callers choose only the page number.
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "coupon/couponList";
    }

    @Override
    public RedEnvelopesBean parse(String data) {
        return JSON.parseObject(data, RedEnvelopesBean.class);
    }
}
