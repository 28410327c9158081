/*
 * Asks the server for version details by POSTing to baseinfo/check_version with os fixed to "0",
 * and maps the JSON reply onto AppVersion.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.AppVersion;
import com.seldenia.jameic.http.AbstractHttpTask;

public class AppVersionTask extends AbstractHttpTask<AppVersion> {

    public AppVersionTask(Context context) {
        super(context);
        // The os value is a fixed string, so every version check sends the same one.
        inputParams.put("os", "0");
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "baseinfo/check_version";
    }

    @Override
    public AppVersion parse(String jsonObject) {
        return JSON.parseObject(jsonObject, AppVersion.class);
    }

}
