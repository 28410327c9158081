/*
 * Asks userAccount/isSetPayPsw whether a payment password exists and maps the answer onto
 * PayPassWordIsSetBean.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.PayPassWordIsSetBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class PayPassWordIsSetTask extends AbstractHttpTask<PayPassWordIsSetBean> {

    /**
     * The constructor adds nothing to inputParams, so creating the task needs only a Context.
     */
    public PayPassWordIsSetTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userAccount/isSetPayPsw";
    }

    @Override
    public PayPassWordIsSetBean parse(String result) {
        return JSON.parseObject(result, PayPassWordIsSetBean.class);
    }

}
