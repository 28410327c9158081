/*
 * Public fields describing one level entry with its privileges, icon, image and required
 * experience.
 */
package com.seldenia.jameic.bean;

import java.util.List;

public class MineLevelListBean {


    public String levelName;
    public List<PrivilegeListBean> privilegeList;
    public String needExperience = "";//经验值
    public String explain;
    public String levelIco;
    public String levelImg;
    public int isPresentGrade;



}
