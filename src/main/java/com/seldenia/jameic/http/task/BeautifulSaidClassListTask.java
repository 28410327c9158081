/*
 * Requests one page of the class list by POSTing pageNumber and pageSize to post/smallClassList
 * and maps the reply onto ClassBean.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ClassBean;
import com.seldenia.jameic.http.AbstractHttpTask;

public class BeautifulSaidClassListTask extends AbstractHttpTask<ClassBean> {

    public BeautifulSaidClassListTask(Context context, int pageNumber, int pageSize) {
        super(context);
        // Both ints are autoboxed into inputParams without a range check, so zero or negative
        // values go out as given.
        inputParams.put("pageNumber", pageNumber);
        inputParams.put("pageSize", pageSize);
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "post/smallClassList";
    }

    @Override
    public ClassBean parse(String jsonObject) {
        return JSON.parseObject(jsonObject, ClassBean.class);
    }

}
