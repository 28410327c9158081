/*
 * Listing data for one product: name, image URL, old and sale prices, hospital name, doctorShow,
 * ids and a retention count, all held as strings.
 */
package com.seldenia.jameic.view.diary.bean;

public class ProductTypeBean {

    public String doctorShow;
    public String oldPrice;
    public String salePrice;
    public String hospitalName;
    public String id;
    public String retentionNum;
    public String productName;
    public String imgUrl;
    public String productTypeId;

}
