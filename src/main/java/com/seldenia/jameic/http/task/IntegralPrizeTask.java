/*
 * Issues a POST with no parameters to luckDraw/integralLottery and parses the reply into
 * InegralPrizeResult. Because the constructor adds nothing to inputParams, every instance builds
 * the same request parameters.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.InegralPrizeResult;
import com.seldenia.jameic.http.AbstractHttpTask;

/*积分抽奖接口*/
public class IntegralPrizeTask extends AbstractHttpTask<InegralPrizeResult> {

    public IntegralPrizeTask(Context context ) {
        super(context);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "luckDraw/integralLottery";
    }

    @Override
    public InegralPrizeResult parse(String response) {
        return JSON.parseObject(response,InegralPrizeResult.class);
    }
}
