/*
 * Carries a single public boolean flag, false until assigned.
 */
package com.seldenia.jameic.bean;

public class PayPassWordIsSetBean {
    public boolean isSetPayPsw;
}
