/*
 * Requests a list with a POST to "diary/refinedlList" and no fields of its own, then maps the JSON
 * reply onto DiarysRefinedListBean using fastjson's parseObject, which throws a JSONException on
 * malformed JSON.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.http.AbstractHttpTask;
import com.seldenia.jameic.view.beautifulsaid.bean.DiarysRefinedListBean;

public class DiaryRefinedTask extends AbstractHttpTask<DiarysRefinedListBean> {

	public DiaryRefinedTask(Context activity) {
		super(activity);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "diary/refinedlList";
	}

	@Override
	public DiarysRefinedListBean parse(String jsonString) {
		return JSON.parseObject(jsonString, DiarysRefinedListBean.class);
	}
}
