/*
 * Submits a report as a POST to post/reportArticle and returns the response data as a raw String.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class ReportSubmitTask extends AbstractHttpTask<String> {
    public ReportSubmitTask(Context context, String articleId, String type, String reportTypeId, String content) {
        super(context);
        // reportTypeId must not be null, because equals is called on it. "3" sends the id under
        // reportUserId and any other value sends it under detailId, while reportTypeId itself
        // always goes out as articleType.
        if (reportTypeId.equals("3")) {
            inputParams.put("reportUserId", articleId);
        } else {
            inputParams.put("detailId", articleId);
        }
        inputParams.put("type", type);
        inputParams.put("articleType", reportTypeId);
        inputParams.put("content", content);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "post/reportArticle";
    }

    @Override
    public String parse(String data) {
        return data;
    }
}
