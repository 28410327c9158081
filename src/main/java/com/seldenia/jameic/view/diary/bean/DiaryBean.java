/*
 * Plain data holder for one diary entry: its text, creation time, doctor, hospital and post names
 * and ids, a favourite flag, and reply, praise and view counts kept as strings.
 */
package com.seldenia.jameic.view.diary.bean;

public class DiaryBean {

    public String createTime;
    public String content;
    public String replyNum;
    public String doctorId;
    public String id;
    public boolean isFav;
    public String praiseNum;
    public String hospitalId;
    public String viewsNum;
    public String doctorName;
    public String type;
    public String hospitalName;
    public String diaryDetailNum;
    public String postName;
}
