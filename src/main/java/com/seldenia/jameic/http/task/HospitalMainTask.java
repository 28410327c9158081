/*
 * Fetches a hospital's home page data by POSTing its id to hospital/homePage and mapping the JSON
 * body onto HospitalMain with fastjson; the id is the task's only parameter and is not checked.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.HospitalMain;
import com.seldenia.jameic.http.AbstractHttpTask;

/*获取医院详情*/
public class HospitalMainTask extends AbstractHttpTask<HospitalMain> {

    public HospitalMainTask(Context context,String hospitalId){
        super(context);
        this.inputParams.put("hospitalId",hospitalId);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "hospital/homePage";
    }

    @Override
    public HospitalMain parse(String response) {
        return JSON.parseObject(response,HospitalMain.class);
    }
}
