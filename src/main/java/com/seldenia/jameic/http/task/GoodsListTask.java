/*
 * Builds the product-list query by POST to product/productList, and parse maps the JSON body onto
 * GoodsGroup with fastjson. The constructor copies every filter, sort and paging argument into the
 * inherited inputParams under fixed keys. Each constructor call yields one request's set of
 * parameters. Nothing here checks ranges, such as lowPrice being below highPrice or the page
 * number being positive.
 */
package com.seldenia.jameic.http.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.http.AbstractHttpTask;

public class GoodsListTask extends AbstractHttpTask<GoodsGroup> {


    public GoodsListTask(Context context, String productTypeId,
                         String level,
                         int sortWords,
                         String keyWord,
                         String orderBy,int pageNumber,
                         int pageSize,

                        String lowPrice,
                         String highPrice,
                         boolean isCase,
                         String serviceOptions,
                         String brandOptions,

                        boolean isRecommend,
                         boolean isFullIntegral,
                         boolean isGoodProduct,
                         boolean isHot

    ) {
        super(context);
        this.inputParams.put("productTypeId",productTypeId);//产品类型
        this.inputParams.put("level",level);
        this.inputParams.put("sortWords",sortWords);
        // The argument is keyWord but the key sent is lowercase keyword; changing either spelling
        // would change what the server receives.
        this.inputParams.put("keyword",keyWord);//关键字

        this.inputParams.put("pageNumber",pageNumber);//页码
        this.inputParams.put("orderBy",orderBy);//排序方式
        this.inputParams.put("pageSize",pageSize);

        this.inputParams.put("lowPrice",lowPrice);//最低价格
        this.inputParams.put("highPrice",highPrice);//最高价格
        // Booleans and ints are put as boxed values of their own types, not converted to strings
        // here.
        this.inputParams.put("isCase",isCase);//是否案例
        this.inputParams.put("serviceOptions",serviceOptions);//服务选项
        this.inputParams.put("brandOptions",brandOptions);//品牌

        this.inputParams.put("isRecommend",isRecommend);//是否推荐
        this.inputParams.put("isFullIntegral",isFullIntegral);//是否可使用全额积分
        this.inputParams.put("isGoodProduct",isGoodProduct);//是否是好物推荐
        this.inputParams.put("isHot",isHot);//是否热门
    }

    @Override
    public Method getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return "product/productList";
    }

    @Override
    public GoodsGroup parse(String response){
        return JSON.parseObject(response, GoodsGroup.class);
    }

}
