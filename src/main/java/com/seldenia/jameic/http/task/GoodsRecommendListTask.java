/*
 * Requests one page of recommended products by POST to product/recommends, sending only pageNumber
 * and pageSize. The JSON body is parsed into the same GoodsGroup type that GoodsListTask uses.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class GoodsRecommendListTask extends AbstractHttpTask<GoodsGroup> {

    public GoodsRecommendListTask(Context context, int pageNumber, int pageSize) {
        super(context);
        this.inputParams.put("pageNumber",pageNumber);//页码
        this.inputParams.put("pageSize",pageSize);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "product/recommends";
    }

    @Override
    public GoodsGroup parse(String response){
        return JSON.parseObject(response, GoodsGroup.class);
    }


}
