/*
 * Shared constants for the diary-writing flow: distinct int request codes for head image, label,
 * product, order, type, doctor and address choices, and string keys under which diary books,
 * labels, a single label, products and a maximum selection count are stored.
 */
package com.seldenia.jameic.view.diary.constant;

public class WriteDiaryConstant {
    public static final int REQ_HEADIMAGE_CODE = 20;
    public static final int REQ_LABEL_CODE = 21;
    //选择代表做了什么项目
    public static final int REQ_PRODUCT_CODE = 22;
    //选择代表有订单还是没有订单
    public static final int REQ_ORDER_CODE = 23;
    public static final int REQ_TYPE_CODE = 25;
    /**
     * A status value rather than a request code, so it is not part of the distinct REQ_ code set
     * and may share a number with other values.
     */
    public static final int USER_DOCTOR_ISPASSCERT = 1;
    //请求医生
    public static final int REQ_CODE_DOCTOR = 26;
    //请求位置
    public static final int REQ_CODE_ADDRESS = 27;
    /**
     * Each key string must stay distinct from the others, so values stored under one name are not
     * overwritten by another.
     */
    public static final String NAME_DIARYS_DIARYSBEAN = "diarysbooks";
    //存放lable标签
    public static final String NAME_LABELS_LABELBEANLIST = "labels";
    public static final String NAME_PRODUCT_PRODUCTTYPELISTBEAN = "products";
    public static final String NAME_LABELS_LABELBEAN = "label";
    public static final String NAME_PRODUCT_MAXSELECT_INT = "maxselect";//最大选择的产品数量

}
