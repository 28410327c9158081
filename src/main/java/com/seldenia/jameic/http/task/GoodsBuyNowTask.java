/*
 * Posts a goods, doctor and hospital id plus a flag to "order/buyNowCreateShopCart" and parses the
 * reply into a ShopCartGroup.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.ShopCartGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

/**
 * 立即购买准备列表
 * 
 */
public class GoodsBuyNowTask extends AbstractHttpTask<ShopCartGroup> {

	public GoodsBuyNowTask(Context activity, String goodsId, String doctorId, String hospitalId,
			boolean isUserFullIntegral) {
		super(activity);
		this.inputParams.put("goodsId", goodsId);
		this.inputParams.put("doctorId", doctorId);
		this.inputParams.put("hospitalId", hospitalId);
		// The flag is sent as a Boolean under "isFullIntegral", not under the parameter's name,
		// and GoodsDetailTask uses the same key.
		this.inputParams.put("isFullIntegral", isUserFullIntegral);
	}

	@Override
	public Method getMethod() {
		return Method.POST;
	}

	@Override
	public String getUrl() {
		return "order/buyNowCreateShopCart";
	}

	@Override
	public ShopCartGroup parse(String jsonString) {
		return JSON.parseObject(jsonString, ShopCartGroup.class);
	}

}
