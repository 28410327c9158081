/*
 * A named classification whose list holds selectable LabelBean entries.
 */
package com.seldenia.jameic.view.diary.bean;

import java.util.List;

public class ProductClassificationBean {

    public String name;
    public List<LabelBean> list;


}
