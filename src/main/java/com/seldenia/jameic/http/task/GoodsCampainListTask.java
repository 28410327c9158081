/*
 * Builds a filtered, sorted and paged product search for one campaign, posts it to
 * "campaign/campaignproductList", and parses the reply into a GoodsGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 拼团项目列表
 * 
 */
public class GoodsCampainListTask extends AbstractHttpTask<GoodsGroup> {

	/**
	 * Twelve request values arrive by position, and neighbours often share a type (the two price
	 * Strings, the two option Strings, page and pageSize), so a swapped pair still compiles;
	 * callers must keep this order.
	 */
	public GoodsCampainListTask(Context activity, String campaignId, String productTypeId, 
			String level, int sortWords, String orderBy, int page, 
			int pageSize, String lowPrice, String highPrice, 
			boolean isCase, String serviceOptions, String brandOptions) {
		super(activity);
		this.inputParams.put("campaignId", campaignId);
		this.inputParams.put("productTypeId", productTypeId);
		this.inputParams.put("level", level);
		// sortWords is an int while orderBy is a String; both are sent as given without any
		// checking.
		this.inputParams.put("sortWords", sortWords);
		this.inputParams.put("pageNumber", page);//页码
		this.inputParams.put("orderBy", orderBy);
		this.inputParams.put("pageSize", pageSize);//每页数量
		this.inputParams.put("lowPrice", lowPrice);//最低价格
		this.inputParams.put("highPrice", highPrice);//最高价格
		this.inputParams.put("isCase", isCase);//是不是有案例
		this.inputParams.put("serviceOptions", serviceOptions);//服务筛选
		this.inputParams.put("brandOptions", brandOptions);//品牌列表
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "campaign/campaignproductList";
	}

	@Override
	public GoodsGroup parse(String jsonString) {
		return JSON.parseObject(jsonString, GoodsGroup.class);
	}

}
