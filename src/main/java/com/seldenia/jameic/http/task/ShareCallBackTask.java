/*
 * Reports a share of the given type with a POST to user/shareCallBack.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.http.AbstractHttpTask;

public class ShareCallBackTask extends AbstractHttpTask<String> {
    public ShareCallBackTask(Context context, String type) {
        super(context);
        inputParams.put("type", type);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/shareCallBack";
    }

    /**
     * Unlike the tasks here that return data untouched, this one runs the text through fastjson's
     * conversion to String, so a JSON string value comes back without its quotes.
     */
    @Override
    public String parse(String data) {
        return JSON.parseObject(data, String.class);
    }
}
