/*
 * Serializable pair of a count held as a string and a list of ReceiveRedEnvelopes; both are null
 * until set, and setResult keeps the list reference it receives.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class ReceiveRedEnvelopesGroup implements Serializable {
    private String num;
    private List<ReceiveRedEnvelopes> result;

    public String getNum() {
        return num;
    }

    public List<ReceiveRedEnvelopes> getResult() {
        return result;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setResult(List<ReceiveRedEnvelopes> result) {
        this.result = result;
    }
}
