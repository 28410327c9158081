/*
 * Sends a payment password under the key psw to userAccount/checkPayPsw. It returns the raw reply,
 * leaving the caller to read whether the password matched.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class PayPassWordCheckTask extends AbstractHttpTask<String> {

    public PayPassWordCheckTask(Context context, String psw) {
        super(context);
        inputParams.put("psw", psw);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userAccount/checkPayPsw";
    }

    @Override
    public String parse(String result) {
        return result;
    }

}
