package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class PullBlackTask extends AbstractHttpTask<String> {

    //被举报类型
    public static final int BLACK_TYPE_DIARY = 0;      //日记
    public static final int BLACK_TYPE_NOTE = 1;       //笔记
    public static final int BLACK_TYPE_VEDIO = 2;      //问诊
    public static final int BLACK_TYPE_USER = 3;       //用户

    /**
     * articleType should be one of the BLACK_TYPE_* values, 0 to 3. It is sent as a plain int with
     * no range check, and block is sent as the boolean flag.
     */
    public PullBlackTask(Context context, String detailId, int articleType, String reportUserId, boolean block) {
        super(context);
        inputParams.put("detailId", detailId);
        inputParams.put("articleType", articleType);
        inputParams.put("reportUserId", reportUserId);
        inputParams.put("flag", block);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "post/black";
    }

    @Override
    public String parse(String result) {
        return result;
    }

}
