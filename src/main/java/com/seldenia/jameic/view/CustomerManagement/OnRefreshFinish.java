/*
 * Callback pages fire when a refresh ends, letting the host stop its spinner.
 */
package com.seldenia.jameic.view.CustomerManagement;

public interface OnRefreshFinish {
    public void onRefreshFinish();
}
