/*
 * Fetches user/hoppyLists with a POST that carries no parameters of its own, and turns the JSON
 * reply into a HoppyBean with fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.HoppyBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class HoppyListsTask extends AbstractHttpTask<HoppyBean> {

    public HoppyListsTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/hoppyLists";
    }

    @Override
    public HoppyBean parse(String response) {
        return JSON.parseObject(response,HoppyBean.class);
    }
}
