/*
 * Fetches a page with a POST to "page/otherPage" and parses it into a FloorPage; it is the only
 * Floor task that sends a field, the id selecting the page.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.FloorPage;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 集团，广告，频道页
 * 
 */
public class FloorOtherPageTask extends AbstractHttpTask<FloorPage> {

	public FloorOtherPageTask(Context activity, String id) {
		super(activity);
		this.inputParams.put("id", id);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "page/otherPage";
	}

	@Override
	public FloorPage parse(String jsonString) {
		return JSON.parseObject(jsonString, FloorPage.class);
	}

}
