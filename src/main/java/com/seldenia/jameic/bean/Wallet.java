/*
 * Wallet summary: a total amount as text, a flag and text for withdrawal, the last page number,
 * and a list of detail entries, each behind a plain getter and setter.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包
 */

public class Wallet implements Serializable {
    /**
     * 最后一页页码
     */
    private int lastPageNumber;
    /**
     * 总金额
     */
    private String totalMoney;
    /**
     * 是否显示提现按钮
     */
    private boolean showWithdrwaButton;
    /**
     * 提现描述
     */
    private String withdrwaDesc;
    /**
     * 明细集合
     */
    private List<WalletDetail> details;

    /**
     * The list holds WalletDetail objects, not WalletDetailInfo, and is returned as stored, so
     * edits by the caller change this bean.
     */
    public List<WalletDetail> getDetails() {
        return details;
    }

    /**
     * Reads 0 when never set.
     */
    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getWithdrwaDesc() {
        return withdrwaDesc;
    }

    /**
     * Stays false until setShowWithdrwaButton(true) is called.
     */
    public boolean isShowWithdrwaButton() {
        return showWithdrwaButton;
    }

    public void setDetails(List<WalletDetail> details) {
        this.details = details;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public void setShowWithdrwaButton(boolean showWithdrwaButton) {
        this.showWithdrwaButton = showWithdrwaButton;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setWithdrwaDesc(String withdrwaDesc) {
        this.withdrwaDesc = withdrwaDesc;
    }
}
