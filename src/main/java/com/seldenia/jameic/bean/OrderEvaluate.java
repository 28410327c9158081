/*
 * Carries the doctor and hospital details shown on the order review screen. The doctor's name,
 * title and avatar sit next to the hospital's name, alias and icon in one flat object with no
 * nesting. Every field is a String and is null until it is set.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 订单评价页的医生和医院信息
 */
public class OrderEvaluate implements Serializable {
    private String alias;    /*医院别名*/
    private String avatar;    /*医生头像*/
    private String jobTitle;    /*医生职称*/
    private String name;    /*医生名称*/
    private String orgIcon;    /*医院图标*/
    private String orgName;    /*医院名称*/

    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getName() {
        return name;
    }

    public String getOrgIcon() {
        return orgIcon;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgIcon(String orgIcon) {
        this.orgIcon = orgIcon;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
