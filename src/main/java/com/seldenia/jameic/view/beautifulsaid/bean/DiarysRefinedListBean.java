/*
 * Wraps a list of DiarysRefinedBean entries in one result field, which is read and written through
 * its getter and setter.
 */
package com.seldenia.jameic.view.beautifulsaid.bean;

import java.util.List;

public class DiarysRefinedListBean {

    private List<DiarysRefinedBean> result;

    public List<DiarysRefinedBean> getResult() {
        return result;
    }

    public void setResult(List<DiarysRefinedBean> result) {
        this.result = result;
    }
}
