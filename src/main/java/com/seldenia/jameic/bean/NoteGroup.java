/*
 * Holds one page of Note results with int markers for the last, current and next page numbers, the
 * same shape as MessageGroup.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class NoteGroup implements Serializable{
    /**
     * The page markers are primitives that default to 0, and no check keeps last, current and next
     * in order.
     */
    private int lastPageNumber;
    private int nextPageNumber;
    /**
     * The list is held by reference, so a null result stays null for callers of getResult.
     */
    private List<Note> result;
    private int thisPageNumber;

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public int getNextPageNumber() {
        return nextPageNumber;
    }

    public List<Note> getResult() {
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

    public void setResult(List<Note> result) {
        this.result = result;
    }

    public void setThisPageNumber(int thisPageNumber) {
        this.thisPageNumber = thisPageNumber;
    }
}
