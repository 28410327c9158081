/*
 * POSTs one account record id to the account detail endpoint and parses the JSON reply into
 * WalletDetailInfo.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.WalletDetailInfo;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 钱包详情
 */

public class WalletDetailInfoTask extends AbstractHttpTask<WalletDetailInfo> {
    public WalletDetailInfoTask(Context context, String id) {
        super(context);
        // The id is the only parameter this request carries.
        inputParams.put("id", id);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userAccount/accountDetail";
    }

    @Override
    public WalletDetailInfo parse(String s) {
        return JSON.parseObject(s, WalletDetailInfo.class);
    }
}
