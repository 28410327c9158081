/*
 * Sends a hospital id together with a latitude and longitude to hospital/hospitalPosition by POST
 * and parses the reply into HospitalListBean.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.HospitalListBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class HospitalPositionTask extends AbstractHttpTask<HospitalListBean> {

    public HospitalPositionTask(Context context, String hospitalId, double lat, double lon ){
        super(context);
        this.inputParams.put("hospitalId",hospitalId);
        // The coordinates are put as double values. Both must be supplied, because this class has
        // a single constructor.
        this.inputParams.put("lat",lat);
        this.inputParams.put("lon",lon);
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
    public HospitalListBean parse(String response) {
        return JSON.parseObject(response,HospitalListBean.class);
    }
}
