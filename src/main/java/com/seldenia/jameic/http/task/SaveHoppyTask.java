package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class SaveHoppyTask extends AbstractHttpTask<String> {
    public SaveHoppyTask(Context context, String detailStr) {
        super(context);
        // detailStr is sent as a single string under hoppyIds; it is not split or checked here.
        inputParams.put("hoppyIds", detailStr);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "user/hoppyListsSaved";
    }

    @Override
    public String parse(String data) {
        return data;
    }
}
