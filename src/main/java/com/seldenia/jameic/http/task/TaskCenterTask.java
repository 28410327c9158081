/*
 * Loads the task-center list with a POST to userTask/list that has no parameters of its own, and
 * maps the response onto TaskCenterGroupBean via fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.TaskCenterGroupBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class TaskCenterTask extends AbstractHttpTask<TaskCenterGroupBean> {
    /**
     * No filter or paging keys are set.
     */
    public TaskCenterTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userTask/list";
    }

    @Override
    public TaskCenterGroupBean parse(String data) {
        return JSON.parseObject(data, TaskCenterGroupBean.class);
    }
}
