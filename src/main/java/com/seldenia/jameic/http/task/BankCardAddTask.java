package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class BankCardAddTask extends AbstractHttpTask<String> {

    /**
     * Arguments map to server keys by position, not by name: the second fills idCard, the fourth
     * bankCardName, the fifth telephone.
     */
    public BankCardAddTask(Context context, String name, String lisence_number, String bid3kCallCode, String uid, String idCard, String seq) {
        super(context);
        inputParams.put("username", name);
        inputParams.put("idCard", lisence_number);
        inputParams.put("bankCardNo", bid3kCallCode);
        inputParams.put("bankCardName", uid);
        inputParams.put("telephone", idCard);
        inputParams.put("verifyCode", seq);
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
        // The raw reply body is handed back untouched.
        return jsonObject;
    }

}
