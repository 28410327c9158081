/*
 * Posts the account password to user/verifyOldPhonePassword and returns the reply body as is. The
 * caller decides from that text whether verification passed.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class PwdVerificationTask extends AbstractHttpTask<String> {

    public PwdVerificationTask(Context context, String password) {
        super(context);
        inputParams.put("password", password);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/verifyOldPhonePassword";
    }

    @Override
    public String parse(String result) {
        return result;
    }

}
