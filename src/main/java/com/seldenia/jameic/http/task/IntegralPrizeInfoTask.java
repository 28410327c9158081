/*
 * Loads luckDraw/integralDrawList with a POST that has no parameters and maps the JSON reply onto
 * IntegralPrizeGrup; the constructor only passes the context to the base task.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.IntegralPrizeGrup;
import com.seldenia.jameic.http.AbstractHttpTask;

/*获取积分抽奖 奖品列表*/
public class IntegralPrizeInfoTask extends AbstractHttpTask<IntegralPrizeGrup> {

    public IntegralPrizeInfoTask(Context context) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "luckDraw/integralDrawList";
    }

    @Override
    public IntegralPrizeGrup parse(String response) {
        return JSON.parseObject(response,IntegralPrizeGrup.class);
    }
}
