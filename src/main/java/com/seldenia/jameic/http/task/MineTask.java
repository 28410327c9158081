/*
 * Posts to user/personalMy with no parameters and maps the JSON reply onto MineBean, the same type
 * MypageTask parses from user/myPage.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.MineBean;
import com.seldenia.jameic.http.AbstractHttpTask;

//获取个人中心数据
public class MineTask extends AbstractHttpTask<MineBean> {

    public MineTask(Context context) {
        super(context);

    }


    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/personalMy";
    }

    @Override
    public MineBean parse(String response) {
        return JSON.parseObject(response, MineBean.class);
    }
}
