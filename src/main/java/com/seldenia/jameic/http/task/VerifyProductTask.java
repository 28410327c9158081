/*
 * Checks a product code by POSTing it to product/verifyProduct and mapping the response onto
 * VerifyProductBean with fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.VerifyProductBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class VerifyProductTask extends AbstractHttpTask<VerifyProductBean> {
    public VerifyProductTask(Context context, String code) {
        super(context);
        // The code string is the only parameter and is sent without trimming or validation.
        inputParams.put("code", code);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "product/verifyProduct";
    }

    @Override
    public VerifyProductBean parse(String data) {
        return JSON.parseObject(data, VerifyProductBean.class);
    }
}
