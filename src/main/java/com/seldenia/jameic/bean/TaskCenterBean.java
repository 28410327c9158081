/*
 * Summary of a user's task center as public fields; counts and totals are text, and taskList
 * carries the individual TaskCenterListBean entries.
 */
package com.seldenia.jameic.bean;

import java.util.List;

public class TaskCenterBean {

    public String userName;

    public int sex;
    public String user_level;//0V，1V
    public String integralTotal;
    public String awardAmount;
    public String continuousDays;
    public String avatar;
    public String integration_total;//总积分
    public String finishNum;
    public String taskNum;
    public String integralAmount;
    public List<TaskCenterListBean> taskList;
}
