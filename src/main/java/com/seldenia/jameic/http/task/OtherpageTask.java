/*
 * Fetches another user's main page from user/otherUserMainPage by that user's id and maps it onto
 * MineBean.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.MineBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class OtherpageTask extends AbstractHttpTask<MineBean> {

    /**
     * Only otherUserId is added to inputParams; the constructor puts nothing about the current
     * user into the request.
     */
    public OtherpageTask(Context context, String otherUserId) {
        super(context);
        inputParams.put("otherUserId", otherUserId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/otherUserMainPage";
    }

    @Override
    public MineBean parse(String result) {
        return JSON.parseObject(result, MineBean.class);
    }

}
