/*
 * Public-field holder for a user's level data: profile fields, the current level, the experience
 * total, level and privilege lists, and the levels before and after.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class MineLevelBean implements Serializable {

    public int sex;
    public String avatar;
    public String name;
    public String userLevel;
    public String userLevelName;
    public String userLevelCode;
    /**
     * An int, so a missing value reads 0.
     */
    public int uid;
    public String experienceTotal;
    public List<MineLevelListBean> levelList;
    public List<PrivilegeListBean> privilegeList;
    public String explain;
    public String FrontLevel;
    public String FrontLevelCode;
    public String FrontLevelName;
    public String afterLeveL;
    public String afterLeveLCode;
    public String afterLeveLName;



}
