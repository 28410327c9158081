/*
 * Shows one wallet entry that is neither a withdrawal nor an invitation. WalletActivity passes the
 * entry id and name as extras. onCreate reads them, titles the action bar from the name and
 * requests the entry's details by id. The response then fills the order number, order time, amount
 * and credit time. The action bar's data loading layout shows the loading state, and its reload
 * button repeats the same request.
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
 * 钱包 详情 不是提现的
 */
public class WalletDetailInfoOtherActivity extends BaseActivity {


    /**
     * Set once from the id extra and sent with every load, reloads included.
     */
    private String detailId;
    private String detailName;

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_tv_order_no)
    TextView mTvOrderNo;
    @Bind(R.id.m_tv_order_time)
    TextView mTvOrderTime;
    @Bind(R.id.m_tv_money)
    TextView mTvMoney;
    @Bind(R.id.m_tv_account_time)
    TextView mTvAccountTime;



    private void readIntentExtras() {
        detailId = getIntent().getStringExtra("id");
        detailName = getIntent().getStringExtra("name");
    }
    private void showDetail(WalletDetailInfo detail){
        mTvOrderNo.setText(detail.getOrdersNo());//订单编号
        mTvOrderTime.setText(detail.getOrdersTime());//订单时间
        // The amount is put into the txt_money_unit format string, so that resource must hold a
        // matching placeholder.
        mTvMoney.setText(String.format(getResources().getString(R.string.txt_money_unit),detail.getAmount()));//金额
        mTvAccountTime.setText(detail.getTime());//金额入账时间
    }

    private void initActionBar() {
        // The title is the entry name followed by 信息. If the name extra is absent, string
        // concatenation puts the text null in its place.
        mActionBar.setActionBarTitle(detailName + "信息");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
    }
    private void loadDetail() {
        WalletDetailInfoTask task = new WalletDetailInfoTask(this, detailId);
        task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        task.setCallBack(false, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object object) {
                WalletDetailInfo detail = (WalletDetailInfo)object;
                showDetail(detail);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

            }
        });
        task.send();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail_other);
        ButterKnife.bind(this);
        // Extras are read before the action bar is set up and the detail is loaded, since both the
        // title and the request use them.
        readIntentExtras();
        initActionBar();
        loadDetail();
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
