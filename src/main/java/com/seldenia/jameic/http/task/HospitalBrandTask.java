/*
 * Asks hospital/brandList, by POST, for the brand list of the hospital whose id is passed in, and
 * maps the JSON reply onto HospitalBrandList.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.HospitalBrandList;
import com.seldenia.jameic.http.AbstractHttpTask;

/*获取品牌列表*/
public class HospitalBrandTask extends AbstractHttpTask<HospitalBrandList> {

    public HospitalBrandTask(Context context, String hospitalId){
        super(context);
        // The id is the only request parameter; it is put as given, with no check for null or
        // empty.
        this.inputParams.put("hospitalId",hospitalId);
    }
    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "hospital/brandList";
    }

    @Override
    public HospitalBrandList parse(String response) {
        return JSON.parseObject(response, HospitalBrandList.class);
    }
}
