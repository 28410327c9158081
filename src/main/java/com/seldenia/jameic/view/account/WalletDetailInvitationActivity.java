/*
 * Shows the details of one invitation commission entry from the wallet list. onCreate reads the
 * entry id passed by WalletActivity, then puts a fixed title and a back button on the action bar.
 * It then requests the entry by id. The response fills the invited user's avatar, the share time,
 * the order time, the amount and the credit time. The action bar's data loading layout shows
 * progress and offers a reload that repeats the same request.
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
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * 钱包 详情 邀请提成 详情
 */
public class WalletDetailInvitationActivity extends BaseActivity {

    /**
     * Only the id extra is read, because the title does not depend on the entry.
     */
    private String detailId;

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_iv_head)
    CircleImageView mIvHead;
    @Bind(R.id.m_tv_send_time)
    TextView mTvSendTime;
    @Bind(R.id.m_tv_order_time)
    TextView mTvOrderTime;
    @Bind(R.id.m_tv_money)
    TextView mTvMoney;
    @Bind(R.id.m_tv_account_time)
    TextView mTvAccountTime;

    private void readIntentExtras() {
        detailId = getIntent().getStringExtra("id");
    }

    private void showDetail(WalletDetailInfo detail) {
        ImageUtil.displayImage(detail.getUserImg(), mIvHead);
        mTvSendTime.setText(detail.getShareTime());//推荐成功时间
        mTvOrderTime.setText(detail.getOrdersTime());//下单时间
        // The amount is formatted through the txt_money_unit format string, in the same way as on
        // the general detail screen.
        mTvMoney.setText(String.format(getResources().getString(R.string.txt_money_unit), detail.getAmount()));
        mTvAccountTime.setText(detail.getTime());//金额入账时间文案
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("邀请信息");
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

    /**
     * Used for the first load and for every reload tap. Each call builds a new task with the
     * stored id.
     */
    private void loadDetail() {
        WalletDetailInfoTask task = new WalletDetailInfoTask(this, detailId);
        task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        task.setCallBack(false, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object object) {
                WalletDetailInfo detail = (WalletDetailInfo) object;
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
        setContentView(R.layout.activity_wallet_detail_invitation);
        ButterKnife.bind(this);
        // The id must be read before loadDetail, which sends it.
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
