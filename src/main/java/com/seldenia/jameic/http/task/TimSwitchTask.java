/*
 * Sets a notice switch by POSTing the int status to user/timNoticeOpen.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.http.AbstractHttpTask;

public class TimSwitchTask extends AbstractHttpTask<String> {

    public TimSwitchTask(Context context, int status) {
        super(context);
        inputParams.put("status", status);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/timNoticeOpen";
    }

    @Override
    public String parse(String data) {
        // The response text is passed through fastjson's String conversion rather than returned as
        // is, as ShareCallBackTask also does.
        return JSON.parseObject(data, String.class);
    }
}
