/*
 * Requests user/userLevel with a POST that adds no parameters and parses the JSON reply into
 * MineLevelBean with fastjson; the constructor only hands the context to the base task.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.MineLevelBean;
import com.seldenia.jameic.http.AbstractHttpTask;

//获取会员等级接口
public class MineLevelTask extends AbstractHttpTask<MineLevelBean> {

    public MineLevelTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/userLevel";
    }

    @Override
    public MineLevelBean parse(String response) {
        return JSON.parseObject(response, MineLevelBean.class);
    }
}
