/*
 * Wraps one list of MessageType entries, stored and returned by reference and null until set.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class MessageTypeGoup implements Serializable {
    private List<MessageType> result;

    public List<MessageType> getResult() {
        return result;
    }

    public void setResult(List<MessageType> result) {
        this.result = result;
    }
}
