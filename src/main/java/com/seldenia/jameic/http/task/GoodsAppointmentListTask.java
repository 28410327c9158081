/*
 * Requests a page of products for one doctor with a POST to "product/retentionProducts" and parses
 * the reply into a GoodsGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 预约项目列表
 * 
 */
public class GoodsAppointmentListTask extends AbstractHttpTask<GoodsGroup> {

	public GoodsAppointmentListTask(Context activity, String doctorId, int pageNumber) {
		super(activity);
		this.inputParams.put("doctorId", doctorId);
		this.inputParams.put("pageNumber", pageNumber);
		// Page size is fixed at 10, so callers step through results only by changing pageNumber.
		this.inputParams.put("pageSize", 10);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "product/retentionProducts";
	}

	@Override
	public GoodsGroup parse(String jsonString) {
		return JSON.parseObject(jsonString, GoodsGroup.class);
	}

}
