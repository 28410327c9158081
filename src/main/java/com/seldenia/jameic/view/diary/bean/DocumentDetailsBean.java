/*
 * Groups the parts of one diary detail: the diary, its user, a product and its count, a product
 * type, an order evaluation and label tags.
 */
package com.seldenia.jameic.view.diary.bean;

import java.util.List;

public class DocumentDetailsBean {

    public DocumentDetailsProductTypeBean diaryProduct;
    public DiaryBean diary;
    public UserBean user;
    public ProductTypeBean productType;
    public OrdersEvaluationBean ordersEvaluation;
    public List<LabelBean> diaryProductType;
}
