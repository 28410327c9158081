/*
 * Registers a user by POSTing phone, password, verification code and client type to user/register,
 * and returns the response data unparsed as a String.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class RegisterTask extends AbstractHttpTask<String> {
    /**
     * Named values for the clientType argument. The constructor sends whatever int it is given, so
     * these two constants are only this class's named choices.
     */
    public static final int REGISTER_TYPE_ORDINARY = 1;
    public static final int REGISTER_TYPE_DOCTORS = 2;

    public RegisterTask(Context context, String phone, String pwd, String code, int clientType) {
        super(context);
        inputParams.put("phone", phone);
        inputParams.put("password", pwd);
        inputParams.put("verifyCode", code);
        inputParams.put("clientType", clientType);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/register";
    }

    @Override
    public String parse(String data) {
        return data;
    }
}
