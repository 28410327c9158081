/*
 * Loads one page of a hospital's products from hospital/hospitalProducts by POST and parses the
 * reply into HospitalGoodsGroup. The constructor sets all four parameters at once: the hospital
 * id, the productFirstTypeId filter, and the page number and page size. No other constructor
 * exists, so every instance sends all four keys.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.HospitalGoodsGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class HospitalGoodsListTask extends AbstractHttpTask<HospitalGoodsGroup> {
    public HospitalGoodsListTask(Context context, String hospitalId,String productFirstTypeId, int pageNumber, int pageSize) {
        super(context);
        this.inputParams.put("hospitalId",hospitalId);
        this.inputParams.put("productFirstTypeId",productFirstTypeId);
        this.inputParams.put("pageNumber",pageNumber);
        this.inputParams.put("pageSize",pageSize);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "hospital/hospitalProducts";
    }

    @Override
    public HospitalGoodsGroup parse(String response) {
        return JSON.parseObject(response, HospitalGoodsGroup.class);
    }
}
