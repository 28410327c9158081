/*
 * Creates a diary entry by posting its id, labels, content, date, cover image and video flag, and
 * returns the reply string unparsed.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 写日记
 */

public class WirteDiaryTask extends AbstractHttpTask<String> {
    public WirteDiaryTask(Context context, String diaryId, String labelIds, String contentJson, String dateNum, String coverImg, boolean isVideo) {
        super(context);
        inputParams.put("diaryId", diaryId);
        // The label ids go out under the productId key, not under a label key.
        inputParams.put("productId", labelIds);
        inputParams.put("content", contentJson);
        inputParams.put("dateNum", dateNum);
        inputParams.put("coverImg", coverImg);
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
        // Returns the response text unchanged, so callers must parse any fields they need.
        return s;
    }
}
