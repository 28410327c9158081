/*
 * Carries the payment order string returned by the server for a single Alipay payment.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 支付宝支付信息
 */
public class AlipayInfo implements Serializable {
    private String result;    /*订单信息串，交给支付宝 PayTask 发起支付*/

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
