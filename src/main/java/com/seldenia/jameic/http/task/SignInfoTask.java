/*
 * Fetches sign-in state with a POST to luckDraw/toSign that has no parameters of its own, and
 * parses the reply into SignInfo, the same type SignLuckTask returns.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.SignInfo;
import com.seldenia.jameic.http.AbstractHttpTask;

public class SignInfoTask extends AbstractHttpTask<SignInfo> {
    /**
     * Nothing is added to inputParams.
     */
    public SignInfoTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "luckDraw/toSign";
    }

    @Override
    public SignInfo parse(String data) {
        return JSON.parseObject(data, SignInfo.class);
    }
}
