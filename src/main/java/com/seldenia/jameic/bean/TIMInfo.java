/*
 * Holds two strings, a customer-service id and a nickname, behind plain getters and setters; both
 * stay null until set.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class TIMInfo implements Serializable {
    /**
     * 客服ID
     */
    private String custSvc;
    /**
     * 昵称
     */
    private String nick;

    public String getCustSvc() {
        return custSvc;
    }

    public void setCustSvc(String custSvc) {
        this.custSvc = custSvc;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
