/*
 * Requests a withdrawal of an amount to a bank card by POST and returns the raw reply text.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 提现
 */

public class WithDrawalsTask extends AbstractHttpTask<String> {

    public WithDrawalsTask(Context context, String bandId, String money) {
        super(context);
        inputParams.put("bankCardId", bandId);
        // money is sent as the caller's string, with no numeric check here.
        inputParams.put("amount", money);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userAccount/withdraw";
    }

    @Override
    public String parse(String s) {
        return s;
    }
}
