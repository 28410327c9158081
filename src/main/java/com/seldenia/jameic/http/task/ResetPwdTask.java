/*
 * Resets a password by POSTing phone, new password, verification code and type to
 * user/resetPassword, and returns the response data untouched.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class ResetPwdTask extends AbstractHttpTask<String> {

    /**
     * Named values for the type argument. The constructor passes any int through without checking
     * it against these.
     */
    public static final int TYPE_PASSWORD = 1;
    public static final int TYPE_PAY = 2;

    public ResetPwdTask(Context context, String phone, String pwd, String code, int type) {
        super(context);
        inputParams.put("phone", phone);
        inputParams.put("password", pwd);
        inputParams.put("verifyCode", code);
        inputParams.put("type", type);                              //密码类型1-密码2-支付密码

    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/resetPassword";
    }

    @Override
    public String parse(String data) {
        return data;
    }
}
