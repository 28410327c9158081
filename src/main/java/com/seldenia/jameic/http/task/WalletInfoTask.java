/*
 * Loads one page of wallet records with a POST and parses the JSON reply into a Wallet object.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.Wallet;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 获取钱包数据
 */

public class WalletInfoTask extends AbstractHttpTask<Wallet> {

    public WalletInfoTask(Context context, int pageNum) {
        super(context);
        inputParams.put("pageNumber", pageNum);
        // Page size is fixed at 10, so callers choose only the page number.
        inputParams.put("pageSize", 10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userAccount/list";
    }

    @Override
    public Wallet parse(String s) {
        return JSON.parseObject(s, Wallet.class);
    }
}
