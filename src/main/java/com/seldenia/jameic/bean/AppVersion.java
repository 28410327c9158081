/*
 * Carries one app-version record (a source address, log text, lasted version code and force flag)
 * with unchecked accessors and a toString that prints every field.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class AppVersion implements Serializable {

    private String srcAddr;
    private String log;
    private int lastedVersionCode;
    /**
     * Read by isForce() and written by setIsForce(), not by a setForce method.
     */
    private boolean isForce;

    public int getLastedVersionCode() {
        return lastedVersionCode;
    }

    public String getLog() {
        return log;
    }

    public String getSrcAddr() {
        return srcAddr;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setIsForce(boolean isForce) {
        this.isForce = isForce;
    }

    public void setLastedVersionCode(int lastedVersionCode) {
        this.lastedVersionCode = lastedVersionCode;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setSrcAddr(String srcAddr) {
        this.srcAddr = srcAddr;
    }

    @Override
    public String toString() {
        // String fields are single-quoted, and an unset one prints as 'null' instead of failing.
        return "AppVersion{" +
                "srcAddr='" + srcAddr + '\'' +
                ", log='" + log + '\'' +
                ", lastedVersionCode=" + lastedVersionCode +
                ", isForce=" + isForce +
                '}';
    }
}
