/*
 * Holds one page of MessageItem results with int markers for the last, current and next page
 * numbers. Each marker is 0 until set, and nothing checks their order.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class MessageGroup implements Serializable{
    private int lastPageNumber;
    private int nextPageNumber;
    /**
     * The list is kept by reference and stays null unless setResult is called.
     */
    private List<MessageItem> result;
    private int thisPageNumber;

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public int getNextPageNumber() {
        return nextPageNumber;
    }

    public List<MessageItem> getResult() {
        return result;
    }

    public int getThisPageNumber() {
        return thisPageNumber;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public void setNextPageNumber(int nextPageNumber) {
        this.nextPageNumber = nextPageNumber;
    }

    public void setResult(List<MessageItem> result) {
        this.result = result;
    }

    public void setThisPageNumber(int thisPageNumber) {
        this.thisPageNumber = thisPageNumber;
    }
}
