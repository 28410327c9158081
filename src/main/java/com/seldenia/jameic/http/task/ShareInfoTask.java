/*
 * Fetches sharing details for one doctor by POSTing doctorId to doctor/doctorSharing and mapping
 * the response onto ShareInfo with fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ShareInfo;
import com.seldenia.jameic.http.AbstractHttpTask;

public class ShareInfoTask extends AbstractHttpTask<ShareInfo> {
    public ShareInfoTask(Context context, String doctorId) {
        super(context);
        // doctorId is the only parameter.
        inputParams.put("doctorId", doctorId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "doctor/doctorSharing";
    }

    @Override
    public ShareInfo parse(String data) {
        return JSON.parseObject(data, ShareInfo.class);
    }
}
