/*
 * Posts to user/myPage with no parameters of its own and parses the JSON reply into MineBean. It
 * shares that result type with MineTask, which calls user/personalMy instead.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.MineBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class MypageTask extends AbstractHttpTask<MineBean> {

    public MypageTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/myPage";
    }

    @Override
    public MineBean parse(String response) {
        return JSON.parseObject(response, MineBean.class);
    }
}
