package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.AreaGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class BaseAreaTask extends AbstractHttpTask<AreaGroup> {

    /**
     * The argument is named parentId but is sent under the key cityId; the reply is mapped onto
     * AreaGroup.
     */
    public BaseAreaTask(Context context, String parentId) {
        super(context);
        inputParams.put("cityId", parentId);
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
