/*
 * Gathers one case's display data in public String fields with no accessors: user, prices,
 * product, hospital, images, content and times.
 */
package com.seldenia.jameic.bean;

public class CaseDetailsBean {
    public String userName;
    public String userImg;
    /**
     * Prices are kept as text, so any arithmetic needs parsing first.
     */
    public String salePrice;//现价
    public String oldPrice;//原价
    public String operationItem;
    public String goodsName;//产品
    public String goodsId;//产品ID
    public String retentionNum;
    public String hospital;
    public String address;
    public String goodsImg;

    public String imgUrls;
    public String createTime;
    public String content;
    public String createName;
    public String num;
    public String confirmTime;//手术时间
    public String operationTime;//术后时间

    public String productGoods;
}
