/*
 * Shows the detail screen for one balance invitation record, whose id arrives in the launching
 * Intent. onCreate inflates the layout, binds the annotated views, reads the id, wires the action
 * bar and then calls loadData. The reload button in the action bar's loading layout calls loadData
 * again.
 */
package com.seldenia.jameic.view.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * @Description: 余额邀请信息详情页
 */
public class WalletDetailShareInfoActivity extends BaseActivity {

    /**
     * Id of the record, read from the "id" extra; it is null when the Intent carries no such
     * extra.
     */
    private String mShareId;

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
    @Bind(R.id.iv_goods_img)
    SelectableRoundedImageView mIvGoodsImg;
    @Bind(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @Bind(R.id.tv_appointment_count)
    TextView mTvAppointmentCount;
    @Bind(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @Bind(R.id.tv_insurance)
    TextView mTvInsurance;
    @Bind(R.id.tv_instalment_amount)
    TextView mTvInstalmentAmount;
    @Bind(R.id.tv_instalment_count)
    TextView mTvInstalmentCount;
    @Bind(R.id.lin_instalment_container)
    LinearLayout mLinInstalmentContainer;
    @Bind(R.id.v_line)
    View mVLine;

    private void loadIntentId(){
        mShareId = getIntent().getStringExtra("id");
    }

    /**
     * Needs the views already bound, since it uses mActionBar; the back button just finishes the
     * activity.
     */
    private void setupActionBar() {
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
                loadData();
            }
        });
    }

    private void loadData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: ButterKnife.bind needs the inflated layout, and setupActionBar and
        // loadData need both the bound views and mShareId.
        setContentView(R.layout.activity_wallet_detail_share_info);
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
