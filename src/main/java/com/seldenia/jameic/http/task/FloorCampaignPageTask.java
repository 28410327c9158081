/*
 * Fetches page layout data with a POST to "page/groupBuyPage" that carries no fields of its own,
 * and parses it into FloorPage, the type every Floor task here returns.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.FloorPage;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 拼团页面
 * 
 */
public class FloorCampaignPageTask extends AbstractHttpTask<FloorPage> {

	public FloorCampaignPageTask(Context activity) {
		super(activity);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "page/groupBuyPage";
	}

	@Override
	public FloorPage parse(String jsonString) {
		return JSON.parseObject(jsonString, FloorPage.class);
	}

}
