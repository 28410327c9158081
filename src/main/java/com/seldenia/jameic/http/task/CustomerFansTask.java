/*
 * Fetches one page of fans for the user given by id, POSTing to user/myFans and mapping the reply
 * onto CustomerBean.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.http.AbstractHttpTask;
import com.seldenia.jameic.view.CustomerManagement.bean.CustomerBean;

public class CustomerFansTask extends AbstractHttpTask<CustomerBean> {

    public CustomerFansTask(Context context, String id, int pageNumber, int pageSize) {
        super(context);
        // The id argument goes out as userId; unlike BlackUserListTask, the user is chosen by the
        // caller rather than read from MyApplication.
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
        return "user/myFans";
    }

    @Override
    public CustomerBean parse(String jsonObject) {
        return JSON.parseObject(jsonObject, CustomerBean.class);
    }

}
