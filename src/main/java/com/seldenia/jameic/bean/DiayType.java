/*
 * Pairs a twoId with a twoName, both Strings stored as given; nothing ties one to the other or
 * checks either.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class DiayType implements Serializable {
    private String twoId;
    private String twoName;

    public String getTwoId() {
        return twoId;
    }

    public String getTwoName() {
        return twoName;
    }

    public void setTwoId(String twoId) {
        this.twoId = twoId;
    }

    public void setTwoName(String twoName) {
        this.twoName = twoName;
    }
}
