package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 写日记
 */

public class WirteDiaryTask extends AbstractHttpTask<String> {
    /**
     * Keys follow argument position, not argument names: text goes to "productId", consume to
     * "content", todayConsume to "dateNum" and path to "coverImg".
     */
    public WirteDiaryTask(Context context, String id, String text, String consume, String todayConsume, String path, boolean isVideo) {
        super(context);
        inputParams.put("diaryId", id);
        inputParams.put("productId", text);
        inputParams.put("content", consume);
        inputParams.put("dateNum", todayConsume);
        inputParams.put("coverImg", path);
        inputParams.put("isVideo", isVideo);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "diary/diaryDetailCreate";
    }

    @Override
    public String parse(String s) {
        return s;
    }
}
