/*
 * Fetches one page of evaluations for goodsId and tagId by POSTing to
 * ordersEvaluation/orderEvaluateList and mapping the reply onto ComentGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ComentGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class CommentListTask extends AbstractHttpTask<ComentGroup> {

    /**
     * goodsId and tagId are passed through unchecked, while paging comes from the caller.
     */
    public CommentListTask(Context context, String goodsId, String tagId, int pageNumber, int pageSize) {
        super(context);
        inputParams.put("goodsId", goodsId);
        inputParams.put("tagId", tagId);
        // Both paging ints are autoboxed; for example pageNumber 2 with pageSize 20 sends exactly
        // those two Integers, with no clamping.
        inputParams.put("pageNumber", pageNumber);
        inputParams.put("pageSize", pageSize);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "ordersEvaluation/orderEvaluateList";
    }

    @Override
    public ComentGroup parse(String jsonObject) {
        // fastjson fills ComentGroup by matching reply field names to its properties.
        return JSON.parseObject(jsonObject, ComentGroup.class);
    }

}
