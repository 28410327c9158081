/*
 * Describes one list entry in public fields: counts and dates as text, up to three cover images, a
 * detail URL, show and video flags, and LabelBean tags.
 */
package com.seldenia.jameic.bean;

import com.seldenia.jameic.view.diary.bean.LabelBean;

import java.util.List;

public class ClassListBean {

    public String id;
    public String views_num;
    public String reply_num;
    public String praise_num;
    public String create_time;
    public String cover_img;
    public String cover_img2;
    public String cover_img3;
    public String detailUrl;
    public int essence_addre;
    public String content_txt;
    public int type;
    public boolean is_show;
    public boolean is_video;
    public String content;
    public String name;
    public List<LabelBean> tab;

}
