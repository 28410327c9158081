/*
 * Builds a POST to "doctor/doctorRanking" carrying filter, sort and paging fields, and parses the
 * JSON reply into a DoctorGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 获取日记排行榜
 * 
 */
public class DiaryRankingsTask extends AbstractHttpTask<DoctorGroup> {

	public DiaryRankingsTask(Context activity, String productTypeId, String city, String areaId, String keywords, int orderBy, int page) {
		super(activity);
		this.inputParams.put("productTypeId", productTypeId);
		this.inputParams.put("city", city);
		// The areaId argument is sent under the key "area", not "areaId".
		this.inputParams.put("area", areaId);
		this.inputParams.put("keywords", keywords);
		this.inputParams.put("orderBy", orderBy);
		// Sort direction is fixed at "desc"; only the sort field orderBy comes from the caller.
		this.inputParams.put("orderType", "desc");
		this.inputParams.put("pageNumber", page);
		// Page size is fixed at 10, so page selects successive batches of ten.
		this.inputParams.put("pageSize", 10);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "doctor/doctorRanking";
	}

	@Override
	public DoctorGroup parse(String jsonString) {
		return JSON.parseObject(jsonString, DoctorGroup.class);
	}

}
