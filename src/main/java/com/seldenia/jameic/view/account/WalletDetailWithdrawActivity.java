/*
 * Shows one withdrawal record: the bank name, card number, time and amount. onCreate inflates and
 * binds the layout, reads the record id from the Intent and sets up the action bar. loadData then
 * sends a WalletDetailInfoTask for that id. On success the response is cast to WalletDetailInfo
 * and showDetail writes it into the text views. The reload button calls loadData again, which
 * builds a fresh task each time.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.WalletDetailInfo;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.WalletDetailInfoTask;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * @Description: 提现详情
 */
public class WalletDetailWithdrawActivity extends BaseActivity {

    private String mDetailId;

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_bank_name)
    TextView mTvBankName;
    @Bind(R.id.m_tv_card_no)
    TextView mTvCardNo;
    @Bind(R.id.m_tv_time)
    TextView mTvTime;
    @Bind(R.id.m_tv_money)
    TextView mTvMoney;

    private void loadIntentId(){
        mDetailId = getIntent().getStringExtra("id");
    }

    private void showDetail(WalletDetailInfo detailInfo){
        mTvBankName.setText(detailInfo.getBankName());
        mTvCardNo.setText(detailInfo.getBankCardNo());
        mTvTime.setText(detailInfo.getTime());
        // The amount goes through the txt_money_unit format string, whose placeholder must accept
        // whatever type getAmount returns, or String.format throws.
        mTvMoney.setText(String.format(getResources().getString(R.string.txt_money_unit),detailInfo.getAmount()));
    }

    private void setupActionBar() {
        mActionBar.setActionBarTitle("提现信息");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private void loadData() {
        WalletDetailInfoTask task = new WalletDetailInfoTask(this,mDetailId);
        // Hands the task the action bar's loading layout, which is also where setupActionBar
        // attached the reload listener.
        task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object data) {
                // Assumes the task passes back a WalletDetailInfo; any other type throws
                // ClassCastException here.
                onDetailLoaded((WalletDetailInfo)data);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {

            }

            public void onDetailLoaded(WalletDetailInfo detailInfo){
                showDetail(detailInfo);
            }

        });
        task.send();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail_withdraw);
        ButterKnife.bind(this);
        loadIntentId();
        setupActionBar();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
