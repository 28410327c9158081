/*
 * Holds one diary detail entry as Strings with plain accessors: the id, creation time text,
 * content and plain-text content, view, praise and reply counts, a diary number, a date number and
 * product_type.
 */
package com.seldenia.jameic.bean;

public class DiaryMainDetail {
    private String id;

    private String createTimeString;

    /**
     * content and contentTxt are stored apart, so changing one does not update the other.
     */
    private String contentTxt;

    private String content;

    /**
     * Counts are text and an unset one is null, so a display that expects a number must parse and
     * null-check it.
     */
    private String viewsNum;

    private String praiseNum;

    private String replyNum;

    private String diaryNum;

    /**
     * Unlike the camelCase fields around it, this one keeps an underscore, and its accessor names
     * carry it too.
     */
    private String product_type;

    public String getContent() {
        return content;
    }

    public String getContentTxt() {
        return contentTxt;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public String getDateNum() {
        return dateNum;
    }

    public String getDiaryNum() {
        return diaryNum;
    }

    public String getId() {
        return id;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public String getViewsNum() {
        return viewsNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public void setDateNum(String dateNum) {
        this.dateNum = dateNum;
    }

    public void setDiaryNum(String diaryNum) {
        this.diaryNum = diaryNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    public void setViewsNum(String viewsNum) {
        this.viewsNum = viewsNum;
    }

    /**
     * Declared last but used by getDateNum and setDateNum above; Java fields are visible
     * throughout the class, so moving it changes nothing.
     */
    private String dateNum;

}
