/*
 * Binds a bank card: the constructor copies the holder's name, ID number, card number, card name,
 * phone and verification code into inputParams, and the POST to userAccount/bindCard hands back
 * the raw reply body.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class BankCardAddTask extends AbstractHttpTask<String> {

    public BankCardAddTask(Context context, String name, String idNumber, String bankCardNo, String bankCardName, String telephone, String verifyCode) {
        super(context);
        // Keys differ from argument names here: name goes out as username and idNumber as idCard.
        inputParams.put("username", name);
        inputParams.put("idCard", idNumber);
        inputParams.put("bankCardNo", bankCardNo);
        inputParams.put("bankCardName", bankCardName);
        inputParams.put("telephone", telephone);
        inputParams.put("verifyCode", verifyCode);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userAccount/bindCard";
    }

    @Override
    public String parse(String jsonObject) {
        return jsonObject;
    }

}
