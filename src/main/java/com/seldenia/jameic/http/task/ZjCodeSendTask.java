/*
 * Asks the server to send a verification code for binding a bank card. It posts ID card number,
 * phone, real name and card number, and returns the reply as raw text.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 发送绑卡验证码
 */

public class ZjCodeSendTask extends AbstractHttpTask<String> {
    /**
     * Argument names map to request keys as sfz to idCard, realName to username and cardNum to
     * bankCardNo.
     */
    public ZjCodeSendTask(Context context, String sfz, String phone, String realName, String cardNum) {
        super(context);
        inputParams.put("idCard", sfz);
        inputParams.put("telephone", phone);
        inputParams.put("username", realName);
        inputParams.put("bankCardNo", cardNum);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userAccount/zjBinCardSend";
    }

    @Override
    public String parse(String s) {
        return s;
    }
}
