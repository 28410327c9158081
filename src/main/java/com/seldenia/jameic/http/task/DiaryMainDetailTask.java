/*
 * Requests a diary's detail list with a POST to "diary/showList" and turns the JSON reply into a
 * DiaryMainDetailGroup through fastjson; the constructor loads the three request fields into the
 * inherited inputParams.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.DiaryMainDetailGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class DiaryMainDetailTask extends AbstractHttpTask<DiaryMainDetailGroup> {

	public DiaryMainDetailTask(Context activity, String id, String orderType, boolean isShowVideo) {
		super(activity);
		this.inputParams.put("id", id);
		this.inputParams.put("orderType", orderType);
		// isShowVideo is stored autoboxed as a Boolean value, not converted to text.
		this.inputParams.put("isShowVideo", isShowVideo);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "diary/showList";
	}

	@Override
	public DiaryMainDetailGroup parse(String jsonString) {
		return JSON.parseObject(jsonString, DiaryMainDetailGroup.class);
	}
}
