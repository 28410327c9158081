/*
 * Pages through the hospitals tied to one product by POST to hospital/hospitalList and parses the
 * reply into HospitalBean. Two constructors fill inputParams differently, while getMethod, getUrl
 * and parse are shared.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.HospitalBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class HospitalListTask extends AbstractHttpTask<HospitalBean> {

    /**
     * Location variant: sends the caller's lat and lon and fixes pageSize at 10, so callers cannot
     * choose the page size through this constructor.
     */
    public HospitalListTask(Context context, String productId, double lat, double lon, int pageNumber){
        super(context);
        this.inputParams.put("productId",productId);//产品ID
        this.inputParams.put("lat",lat);
        this.inputParams.put("lon",lon);
        this.inputParams.put("pageNumber",pageNumber);
        this.inputParams.put("pageSize",10);
    }

    /**
     * Variant without coordinates: no lat or lon keys are put at all, and the caller picks
     * pageSize.
     */
    public HospitalListTask(Context context, String productId, int pageNumber, int pageSize){
        super(context);
        this.inputParams.put("productId",productId);//产品ID
        this.inputParams.put("pageNumber",pageNumber);
        this.inputParams.put("pageSize",pageSize);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "hospital/hospitalList";
    }

    @Override
    public HospitalBean parse(String response) {
        return JSON.parseObject(response, HospitalBean.class);
    }
}
