/*
 * Changes the account phone number by POSTing the current phone, new phone, verification code and
 * verifyToken to user/updatePhone, and returns the response data as is.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class SetPhoneNumTask extends AbstractHttpTask<String> {
    public SetPhoneNumTask(Context context, String phone, String newPhone, String code, String verifyToken) {
        super(context);
        inputParams.put("phone", phone);
        inputParams.put("newPhone", newPhone);
        inputParams.put("verifyCode", code);
        // verifyToken is only forwarded alongside the code; this class neither produces it nor
        // checks it.
        inputParams.put("verifyToken", verifyToken);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/updatePhone";
    }

    @Override
    public String parse(String data) {
        return data;
    }
}
