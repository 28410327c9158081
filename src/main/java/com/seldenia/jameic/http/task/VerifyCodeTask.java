/*
 * Requests a verification code for a phone number by POSTing phone and use to user/code, and
 * returns the response data as a raw String.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class VerifyCodeTask extends AbstractHttpTask<String> {

    /**
     * The TYPE_ constants are the named values for the use argument. The constructor sends any
     * String it is given, so a value outside them is not rejected here.
     */
    public static final String TYPE_PHONE = "PHONE";

    public static final String TYPE_BIND_CARD = "BIND_CARD";

    public static final String TYPE_PASSWORD = "PASSWORD";  //密码

    public static final String TYPE_LOGIN = "LOGIN";   //短信登陆

    public static final String TYPE_REGISTER = "REGISTER";             //注册

    public static final String TYPE_PAY = "PAY";

    public static final String TYPE_THIRD_LOGIN = "THIRD_LOGIN";  //第三方登陆

    public VerifyCodeTask(Context context, String phone, String use) {
        super(context);
        inputParams.put("phone", phone);
        // Other tasks here, such as RegisterTask, ResetPwdTask and SetPhoneNumTask, send a
        // verifyCode parameter alongside the same phone key.
        inputParams.put("use", use);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/code";
    }

    @Override
    public String parse(String data) {
        return data;
    }
}
