/*
 * Performs the sign-in with a POST to luckDraw/sign that has no parameters of its own, and parses
 * the reply into SignInfo, the type SignInfoTask also returns.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.SignInfo;
import com.seldenia.jameic.http.AbstractHttpTask;

public class SignLuckTask extends AbstractHttpTask<SignInfo> {
    /**
     * Differs from SignInfoTask only in the path that getUrl returns.
     */
    public SignLuckTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "luckDraw/sign";
    }

    @Override
    public SignInfo parse(String data) {
        return JSON.parseObject(data, SignInfo.class);
    }
}
