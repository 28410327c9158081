/*
 * Requests timing data for the campaigns named in ids by POSTing them to campaign/campaignTimeInfo
 * and maps the reply onto CampaingnTimeGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.CampaingnTimeGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class CampaingnTimeInfoTask extends AbstractHttpTask<CampaingnTimeGroup> {

    public CampaingnTimeInfoTask(Context context, String ids) {
        super(context);
        // ids is a single string sent as is; this class does no joining or splitting of several
        // ids.
        inputParams.put("ids", ids);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "campaign/campaignTimeInfo";
    }

    @Override
    public CampaingnTimeGroup parse(String jsonObject) {
        return JSON.parseObject(jsonObject, CampaingnTimeGroup.class);
    }

}
