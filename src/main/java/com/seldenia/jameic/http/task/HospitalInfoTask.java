/*
 * Posts a hospital id to hospital/hospitalPosition and reads the JSON reply as a HospitalMap.
 * HospitalPositionTask calls the same path but also sends lat and lon, and it parses the reply
 * into HospitalListBean.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.HospitalMap;
import com.seldenia.jameic.http.AbstractHttpTask;

public class HospitalInfoTask extends AbstractHttpTask<HospitalMap> {

    public HospitalInfoTask(Context context, String hospitalId){
        super(context);
        this.inputParams.put("hospitalId",hospitalId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "hospital/hospitalPosition";
    }

    @Override
    public HospitalMap parse(String response) {
        return JSON.parseObject(response, HospitalMap.class);
    }
}
