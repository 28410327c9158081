/*
 * Shows the result after a bank card has been unbound, titled 解绑成功; the back button, its only
 * action, closes the screen.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class BankCardDelResultActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_del_result);
        ButterKnife.bind(this);
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTitle() {
        mActionBar.setActionBarTitle("解绑成功");
    }

    /**
     * The handler takes no View because btn_back is the only id bound to it, so there is nothing
     * to tell apart.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
