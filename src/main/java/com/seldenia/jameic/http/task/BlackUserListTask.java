/*
 * Fetches one page of post/blackList for the user returned by MyApplication's getCurrentUser, ten
 * rows per page, and maps the reply onto BlackUserGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.bean.BlackUserGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class BlackUserListTask extends AbstractHttpTask<BlackUserGroup> {

    public BlackUserListTask(Context context, int pageNo) {
        super(context);
        // The user id is read once, when the task is built, so a task made before the current user
        // changes still sends the earlier id.
        inputParams.put("userId", MyApplication.getInstance().getCurrentUser().getUid());
        inputParams.put("pageNo", pageNo);
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "post/blackList";
    }

    @Override
    public BlackUserGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, BlackUserGroup.class);
    }

}
