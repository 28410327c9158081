/*
 * Plain holder of five public string fields, each null until assigned.
 */
package com.seldenia.jameic.bean;

public class PrivilegeListBean {
    public String code;
    public String id;
    public String name;
    public String privilegeIco;
    public String remarks;
}
