/*
 * One points change with its note; amount is a signed string, so a value such as "-50" must be
 * parsed before it is summed.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 一条积分明细
 */
public class IntegralDetailChild implements Serializable {
    private String amount;    /*积分数，负数为扣减*/
    private String remark;    /*说明*/

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
