/*
 * Fetches one page of user/myAttenions for the user given by id and maps the reply onto
 * CustomerBean, the same bean CustomerFansTask fills.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.http.AbstractHttpTask;
import com.seldenia.jameic.view.CustomerManagement.bean.CustomerBean;

public class CustomerFollowTask extends AbstractHttpTask<CustomerBean> {

    public CustomerFollowTask(Context context, String id, int pageNumber, int pageSize) {
        super(context);
        // id is sent as userId, and the paging values come from the caller unchecked.
        inputParams.put("userId", id);
        inputParams.put("pageNumber", pageNumber);
        inputParams.put("pageSize", pageSize);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/myAttenions";
    }

    @Override
    public CustomerBean parse(String jsonObject) {
        return JSON.parseObject(jsonObject, CustomerBean.class);
    }

}
