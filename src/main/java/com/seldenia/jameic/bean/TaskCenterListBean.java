/*
 * One task entry as public fields: text ids and labels, int amount, schedule and taskStatus, and
 * two ext strings with no meaning fixed here.
 */
package com.seldenia.jameic.bean;

public class TaskCenterListBean {

    public String id;

    public String name;
    public String experience;
    public String integral;
    public String remark;
    public String status;

    public String taskName;
    public String action;
    public int amount;
    public int schedule;
    public String imgUrl;
    public int taskStatus;//2活动待激活、预约，6预约中，7去激活，8去查看，-1已结束，0去摇一摇，1去玩

    public String ext1;
    public String ext2;
}
