/*
 * Posts a like to userPraise/save for the item with the given id and returns the raw reply text.
 * The type argument tells which kind of item the id refers to.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class LikedTask extends AbstractHttpTask<String> {

    public LikedTask(Context context, String id, int type) {
        super(context);
        this.inputParams.put("id",id);
        this.inputParams.put("type",type);
    }

    /**
     * Valid type values run from 1 to 5; the constructor does not check that type is one of them.
     */
    public static final int LIKED_TYPE_NOTE = 1;//笔记点赞
    public static final int LIKED_TYPE_DIARY = 2;//日记点赞
    public static final int LIKED_TYPE_COMMENT = 3;//资讯评论点赞
    public static final int LIKED_TYPE_COMMODITY_COMMENT = 4;//商品评论点赞
    public static final int LIKED_TYPE_CLASS = 5;//课题点赞

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "userPraise/save";
    }

    @Override
    public String parse(String response) {
        return response;
    }
}
