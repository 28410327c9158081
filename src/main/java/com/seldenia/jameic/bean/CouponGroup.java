/*
 * Wraps a page of Coupon entries, held as result, along with the lastPageNumber that came with
 * them.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class CouponGroup implements Serializable {
    /**
     * Reads 0 until setLastPageNumber is called.
     */
    private int lastPageNumber;
    private List<Coupon> result;

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public List<Coupon> getResult() {
        return result;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public void setResult(List<Coupon> result) {
        this.result = result;
    }
}
