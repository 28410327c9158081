/*
 * Looks up a case record by order number: the constructor sends ordersNo, the request is a POST to
 * "order/myBeautifulCase", and parse maps the JSON reply onto CaseDetailsBean with fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.CaseDetailsBean;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 病例
 * 
 */
public class DoctorCaseDetailsTask extends AbstractHttpTask<CaseDetailsBean> {

	public DoctorCaseDetailsTask(Context activity, String ordersNo) {
		super(activity);
		this.inputParams.put("ordersNo", ordersNo);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "order/myBeautifulCase";
	}

	@Override
	public CaseDetailsBean parse(String jsonString) {
		return JSON.parseObject(jsonString, CaseDetailsBean.class);
	}

}
