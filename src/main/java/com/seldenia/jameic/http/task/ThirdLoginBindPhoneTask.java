/*
 * Binds a phone number to a third-party login by POSTing phone, openId, verification code, login
 * type, avatar and nickname to user/thirdLoginBindPhone, and returns the response data as a raw
 * String.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class ThirdLoginBindPhoneTask extends AbstractHttpTask<String> {

    /**
     * Named values for loginType. The constructor takes any int and does not check it against
     * these.
     */
    public static final int LOGINTYPE_WEI = 1;
    public static final int LOGINTYPE_QQ = 2;

    public ThirdLoginBindPhoneTask(Context context, String phone, String openId, String verifyCode, int loginType, String imageUrl, String nickname) {
        super(context);
        inputParams.put("phone", phone);
        inputParams.put("openId", openId);
        inputParams.put("loginType", loginType);
        inputParams.put("verifyCode", verifyCode);
        // clientType is always 1 here, whereas RegisterTask lets the caller choose it.
        inputParams.put("clientType", 1);
        inputParams.put("avatar",imageUrl);
        inputParams.put("nickName",nickname);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/thirdLoginBindPhone";
    }

    @Override
    public String parse(String data) {
        return data;
    }
}
