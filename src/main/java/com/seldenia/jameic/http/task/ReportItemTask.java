/*
 * Fetches the list of report types with a POST to post/reportArticleTypeList that has no
 * parameters of its own, and maps the response onto ReportItemBean via fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ReportItemBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class ReportItemTask extends AbstractHttpTask<ReportItemBean> {
    /**
     * Takes no arguments, so this request sets no parameters of its own.
     */
    public ReportItemTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "post/reportArticleTypeList";
    }

    @Override
    public ReportItemBean parse(String data) {
        return JSON.parseObject(data, ReportItemBean.class);
    }
}
