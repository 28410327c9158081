/*
 * Wraps a single TaskCenterBean under the field result; null until assigned.
 */
package com.seldenia.jameic.bean;

public class TaskCenterGroupBean {

    public TaskCenterBean result;
}
