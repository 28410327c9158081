/*
 * Public id and name pair for a project, both null until assigned.
 */
package com.seldenia.jameic.bean;

public class ProjectBean {
    public String projectId,projectName;
}
