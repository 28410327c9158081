/*
 * Requests one page from integralAccount/detailList by POST and parses the JSON reply into
 * IntegralDetailGroup with fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.IntegralDetailGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

/*获取积分明细*/
public class IntegralDetailTask extends AbstractHttpTask<IntegralDetailGroup> {

    public IntegralDetailTask(Context context, int pageNumber) {
        super(context);
        this.inputParams.put("pageNumber",pageNumber);
        // The page size is fixed at 10; only the page number comes from the caller, so every page
        // asks for at most ten entries.
        this.inputParams.put("pageSize",10);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "integralAccount/detailList";
    }

    @Override
    public IntegralDetailGroup parse(String response) {
        return JSON.parseObject(response,IntegralDetailGroup.class);
    }
}
