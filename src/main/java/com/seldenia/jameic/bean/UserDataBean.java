/*
 * Public-field profile snapshot: age, nickname, level, sex, avatar, region, introduction and id,
 * plus two ProjectBean lists, each null until assigned.
 */
package com.seldenia.jameic.bean;

import java.util.List;

public class UserDataBean {

    public int age;
    public String nickName;
    public String vipLevel;
    public boolean sex;
    public String avatar;
    public String region;
    public String introduce;
    public String userId;
    public List<ProjectBean> doneProjectLists;
    public List<ProjectBean> wantedProject;
}
