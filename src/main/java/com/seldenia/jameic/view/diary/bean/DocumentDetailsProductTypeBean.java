/*
 * Name, id and count of a product, all held as strings.
 */
package com.seldenia.jameic.view.diary.bean;

public class DocumentDetailsProductTypeBean {

    public String count;
    public String name;
    public String id;
}
