/*
 * Fetches a user's profile by POSTing queryUserId to user/myInformation and mapping the response
 * onto UserDataBean with fastjson. UserDataSetTask sends its edits under the same key.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.UserDataBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class UserDataTask extends AbstractHttpTask<UserDataBean> {
    public UserDataTask(Context context, String userId) {
        super(context);
        inputParams.put("queryUserId", userId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/myInformation";
    }

    @Override
    public UserDataBean parse(String data) {
        return JSON.parseObject(data, UserDataBean.class);
    }
}
