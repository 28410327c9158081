/*
 * Holds one refined diary entry as plain public fields: text, before and after image strings,
 * author name and image, counts of views, praises and replies, and its label list.
 */
package com.seldenia.jameic.view.beautifulsaid.bean;

import com.seldenia.jameic.view.diary.bean.LabelBean;

import java.io.Serializable;
import java.util.List;

public class DiarysRefinedBean implements Serializable {
    public String beforeImg;
    public String content;
    public String createTime;
    public String diary_id;
    public  int essence_addre;
    public String id;
    public String newImg;
    public  int praise_num;
    public  int views_num;
    public  int reply_num;
    public List<LabelBean> tab;
    public String userImg;
    public String userName;
}
