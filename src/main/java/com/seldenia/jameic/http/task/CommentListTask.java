package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ComentGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class CommentListTask extends AbstractHttpTask<ComentGroup> {

    /**
     * id is sent as goodsId and type as tagId; both strings are passed through unchecked, while
     * paging comes from the caller.
     */
    public CommentListTask(Context context, String id, String type, int pageNumber, int pageSize) {
        super(context);
        inputParams.put("goodsId", id);
        inputParams.put("tagId", type);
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
        return JSON.parseObject(jsonObject, ComentGroup.class);
    }

}
