/*
 * Fetches the withdrawal page data with a POST that adds no parameters of its own, and parses the
 * reply into WithdrawalsInfo.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.WithdrawalsInfo;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 提现页面
 */

public class WithdrawalsInfoTask extends AbstractHttpTask<WithdrawalsInfo> {

    /**
     * No entries are put into inputParams, so the request body holds only what the superclass
     * adds.
     */
    public WithdrawalsInfoTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userAccount/withdrawPage";
    }

    @Override
    public WithdrawalsInfo parse(String s) {
        return JSON.parseObject(s, WithdrawalsInfo.class);
    }
}
