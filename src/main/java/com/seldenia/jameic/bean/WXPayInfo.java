/*
 * Serializable holder for the six values of a WeChat in-app payment request: app id, nonce,
 * merchant id, prepay id, signature and timestamp. Each field is a string with a plain getter and
 * setter. Nothing here builds, checks or signs the values, so they pass on exactly as set.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * 微信支付信息
 */
public class WXPayInfo implements Serializable {
    private String appid;    /*应用id*/
    private String noncestr;    /*随机串*/
    private String partnerid;    /*商户号*/
    private String prepayid;    /*预支付id*/
    private String sign;    /*签名*/
    /**
     * The timestamp is kept as a string, not a long, so no unit or format is enforced on it.
     */
    private String timestamp;    /*时间戳*/

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
