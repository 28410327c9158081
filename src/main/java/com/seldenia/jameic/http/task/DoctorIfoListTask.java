/*
 * Fetches a page of doctors for one hospital with a POST to "doctor/doctorList" and parses the
 * reply into a DoctorGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 找单位 热门单位-医生列表
 * 
 */
public class DoctorIfoListTask extends AbstractHttpTask<DoctorGroup> {

	public DoctorIfoListTask(Context activity, String hospitalId, int pageNumber, int pageSize) {
		super(activity);
		this.inputParams.put("hospitalId", hospitalId);
		this.inputParams.put("pageNumber", pageNumber);
		// Page size comes from the caller here, whereas most of the other list tasks fix it at 10.
		this.inputParams.put("pageSize", pageSize);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "doctor/doctorList";
	}

	@Override
	public DoctorGroup parse(String jsonString) {
		return JSON.parseObject(jsonString, DoctorGroup.class);
	}

}
