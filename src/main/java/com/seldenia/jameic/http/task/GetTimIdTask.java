/*
 * Posts a userId and doctorId to "user/timCustServiceInfo" and parses the JSON reply into a
 * TIMInfo object with fastjson.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.TIMInfo;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 获取tim客服信息
 * 
 */
public class GetTimIdTask extends AbstractHttpTask<TIMInfo> {

	public GetTimIdTask(Context activity, String userId, String doctorId) {
		super(activity);
		this.inputParams.put("userId", userId);
		// Both ids are Strings, so swapping the two arguments still compiles; callers must pass
		// userId first.
		this.inputParams.put("doctorId", doctorId);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "user/timCustServiceInfo";
	}

	@Override
	public TIMInfo parse(String jsonString) {
		return JSON.parseObject(jsonString, TIMInfo.class);
	}

}
