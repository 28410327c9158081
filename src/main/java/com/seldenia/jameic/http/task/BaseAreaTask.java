/*
 * Fetches the areas for one city by POSTing cityId to the relative path baseinfo/area and parses
 * the reply into AreaGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.AreaGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class BaseAreaTask extends AbstractHttpTask<AreaGroup> {

    /**
     * The reply is mapped onto AreaGroup.
     */
    public BaseAreaTask(Context context, String cityId) {
        super(context);
        // cityId is stored exactly as passed, with no check for null or empty.
        inputParams.put("cityId", cityId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "baseinfo/area";
    }

    @Override
    public AreaGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, AreaGroup.class);
    }

}
