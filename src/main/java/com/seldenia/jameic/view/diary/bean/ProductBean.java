/*
 * A named group holding a list of product classifications.
 */
package com.seldenia.jameic.view.diary.bean;

import java.util.List;

public class ProductBean {

    public List<ProductClassificationBean> list;
    public String name;


}
