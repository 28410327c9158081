/*
 * Loads one product's detail with a POST to "product/productDetail" and parses the JSON reply into
 * a GoodsDetail.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.GoodsDetail;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 项目详情页
 * 
 */
public class GoodsDetailTask extends AbstractHttpTask<GoodsDetail> {

	public GoodsDetailTask(Context activity, String productId, String doctorId, boolean isUserFullIntegral) {
		super(activity);
		this.inputParams.put("productId", productId);
		this.inputParams.put("doctorId", doctorId);
		// The flag goes out as a Boolean under "isFullIntegral", matching the key GoodsBuyNowTask
		// sends, rather than under the parameter's name.
		this.inputParams.put("isFullIntegral", isUserFullIntegral);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "product/productDetail";
	}

	@Override
	public GoodsDetail parse(String jsonString) {
		return JSON.parseObject(jsonString, GoodsDetail.class);
	}

}
