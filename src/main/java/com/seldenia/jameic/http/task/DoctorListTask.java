/*
 * Posts to "doctor/selectDoctor" for a page of doctors offering a product and parses the reply
 * into a DoctorGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 找单位医生列表
 * 
 */
public class DoctorListTask extends AbstractHttpTask<DoctorGroup> {

	public DoctorListTask(Context activity, String productId, int sortType, int sortValue, int pageNumber) {
		super(activity);
		this.inputParams.put("productId", productId);
		// sortType picks the key that carries sortValue: 2 gives "appointment", 3 gives "score", 4
		// gives "serviceCharge"; e.g. sortType 3 with sortValue 1 adds "score"=1, while any other
		// sortType sends no sort key at all.
		if (sortType == 2) {
			this.inputParams.put("appointment", sortValue);
		} else if (sortType == 3) {
			this.inputParams.put("score", sortValue);
		} else if (sortType == 4) {
			this.inputParams.put("serviceCharge", sortValue);
		}
		this.inputParams.put("pageNumber", pageNumber);
		this.inputParams.put("pageSize", 10);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "doctor/selectDoctor";
	}

	@Override
	public DoctorGroup parse(String jsonString) {
		return JSON.parseObject(jsonString, DoctorGroup.class);
	}

}
