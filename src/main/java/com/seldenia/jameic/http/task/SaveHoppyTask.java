package com.seldenia.jameic.http.task;

import android.content.Context;

import com.seldenia.jameic.http.AbstractHttpTask;

public class SaveHoppyTask extends AbstractHttpTask<String> {
    public SaveHoppyTask(Context context, String hoppyIds) {
        super(context);
        // hoppyIds is sent as a single string; it is not split or checked here.
        inputParams.put("hoppyIds", hoppyIds);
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
