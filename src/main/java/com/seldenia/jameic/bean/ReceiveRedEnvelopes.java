/*
 * Describes one red packet that can be applied to an order. Amounts arrive as strings, so
 * comparing amount and ruleAmount needs both parsed first.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 下单时可用的红包。name 和 useTimeDetail 是公开字段，列表直接读取。
 */
public class ReceiveRedEnvelopes implements Serializable {
    private String amount;    /*金额*/
    private String id;    /*红包id*/
    private String ruleAmount;    /*满多少可用*/
    /**
     * Public, so list code reads this field directly and never through a getter.
     */
    public String name;    /*红包名称*/
    public String useTimeDetail;    /*使用期限*/

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getRuleAmount() {
        return ruleAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRuleAmount(String ruleAmount) {
        this.ruleAmount = ruleAmount;
    }
}
