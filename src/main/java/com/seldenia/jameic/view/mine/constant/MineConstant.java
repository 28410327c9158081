/*
 * Holds shared codes: integer status values 1 to 3, and the task action strings that
 * TaskCenterAdapter matches against each bean's action.
 */
package com.seldenia.jameic.view.mine.constant;

public class MineConstant {
    //红包状态  1未使用 2已使用 3已过期
    public static final int RED_TYPE_NOTUSE = 1;
    public static final int RED_TYPE_USED = 2;
    public static final int RED_TYPE_OVERDUE = 3;
    /**
     * Each action constant's value equals its own name, and a bean's action has to equal it
     * exactly for that branch in TaskCenterOnClick to run.
     */
    public static final String TASK_TYPE_DAIRY_PUBLISH="TASK_TYPE_DAIRY_PUBLISH";
    public static final String TASK_TYPE_ARTICLE_PUBLISH="TASK_TYPE_ARTICLE_PUBLISH";
    public static final String TASK_TYPE_DAIRY_COMMENT="TASK_TYPE_DAIRY_COMMENT";
    public static final String TASK_TYPE_ARTICLE_COMMENT="TASK_TYPE_ARTICLE_COMMENT";
    public static final String TASK_TYPE_SHARE="TASK_TYPE_SHARE";
    public static final String TASK_TYPE_DAILY_LOGIN="TASK_TYPE_DAILY_LOGIN";
    public static final String TASK_TYPE_USER_ATTENTION="TASK_TYPE_USER_ATTENTION";
    public static final String TASK_TYPE_INVITE_REG="TASK_TYPE_INVITE_REG";
    public static final String TASK_TYPE_RJDZ="TASK_TYPE_RJDZ";
    public static final String TASK_TYPE_SC="TASK_TYPE_SC";
    public static final String TASK_TYPE_YSHD="TASK_TYPE_YSHD";

}
