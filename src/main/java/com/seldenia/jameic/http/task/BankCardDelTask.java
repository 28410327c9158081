/*
 * Removes a bound card by POSTing its number to userAccount/removeCard; parse hands back the reply
 * text unchanged, with no status check in this class.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class BankCardDelTask extends AbstractHttpTask<String> {

    public BankCardDelTask(Context context, String bankCardNo) {
        super(context);
        inputParams.put("bankCardNo", bankCardNo);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userAccount/removeCard";
    }

    @Override
    public String parse(String jsonObject) {
        return jsonObject;
    }

}
