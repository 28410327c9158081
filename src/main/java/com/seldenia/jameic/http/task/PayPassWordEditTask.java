/*
 * Changes the payment password at userAccount/modifyPayPsw, sending the old password and the new
 * one twice. The reply body is returned unchanged.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class PayPassWordEditTask extends AbstractHttpTask<String> {

    /**
     * newPsw and newPswRe are not compared here; both are sent exactly as given.
     */
    public PayPassWordEditTask(Context context, String oldPsw, String newPsw, String newPswRe) {
        super(context);
        inputParams.put("oldPsw", oldPsw);
        inputParams.put("newPsw", newPsw);
        inputParams.put("newPswRe", newPswRe);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userAccount/modifyPayPsw";
    }

    @Override
    public String parse(String result) {
        return result;
    }
}
