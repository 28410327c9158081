/*
 * Loads base data with a GET to baseinfo/basedata and parses the reply into BaseData; it is the
 * only GET among these tasks, and it adds no parameters.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.BaseData;
import com.seldenia.jameic.http.AbstractHttpTask;

public class BaseDataTask extends AbstractHttpTask<BaseData> {

    public BaseDataTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return "baseinfo/basedata";
    }

    @Override
    public BaseData parse(String jsonObject) {
        return JSON.parseObject(jsonObject, BaseData.class);
    }

}
