/*
 * Serializable summary of one diary book: three image fields, product type name and ids, creation
 * and surgery time strings, and an int diary count.
 */
package com.seldenia.jameic.view.diary.bean;

import java.io.Serializable;

public class DiarysBean implements Serializable {

    public String createTimeString;
    public String productTypeIds;
    public String productType;
    public String img2;
    public String surgeryTimeString;
    public String img3;
    public String id;
    public String img1;
    public int diaryNum;
}
