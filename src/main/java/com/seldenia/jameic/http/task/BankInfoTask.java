/*
 * Looks up a card's bank details by POSTing the card number to userAccount/bankInfo and maps the
 * JSON reply onto BankCard.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.BankCard;
import com.seldenia.jameic.http.AbstractHttpTask;

public class BankInfoTask extends AbstractHttpTask<BankCard> {

    public BankInfoTask(Context context, String bank_card_number) {
        super(context);
        // The snake_case argument is sent under the camelCase key bankCardNo.
        inputParams.put("bankCardNo", bank_card_number);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userAccount/bankInfo";
    }

    @Override
    public BankCard parse(String jsonObject) {
        return JSON.parseObject(jsonObject, BankCard.class);
    }

}
