/*
 * Shows the payment success screen that OrderPayActivity opens after a completed balance or Alipay
 * payment. onCreate binds the views and sets a fixed title with a back button to the home tab. It
 * then fills in the pay type name and pay time from the OrderPayType that OrderPayActivity stored
 * on MyApplication before paying. Two buttons lead either to the home tab or to the account tab
 * followed by the order list.
 */
package com.seldenia.jameic.view.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderPayResultActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_iv_pay_result)
    ImageView mIvPayResult;
    @Bind(R.id.m_tv_pay_result)
    TextView mTvPayResult;
    @Bind(R.id.m_tv_pay_type)
    TextView mTvPayType;
    @Bind(R.id.m_ty_pay_time)
    TextView mTyPayTime;

    private void initStatus() {

    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("支付成功");
        // This left button matches the home button below: it opens MainActivity with index_home
        // set to the home tab.
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Bundle bundle=new Bundle();
              bundle.putInt("index_home",BottomBarFragmentType.INDEX_HOME);
                ActivityUtil.next(OrderPayResultActivity.this, MainActivity.class,bundle, -1);
            }
        });
    }

    /**
     * getOrderPayType must already be set when this screen starts. Both lines read from it, the
     * name and the time stamped in OrderPayActivity.onViewClicked, each formatted into its own
     * string resource.
     */
    private void showPayInfo() {
        mTvPayType.setText(String.format(getResources().getString(R.string.txt_order_pay_type), MyApplication
                .getInstance().getOrderPayType().getName()));
        mTyPayTime.setText(String.format(getResources().getString(R.string.txt_order_pay_time), MyApplication
                .getInstance().getOrderPayType().getPayTime()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_result);
        ButterKnife.bind(this);
        initStatus();
        initActionBar();
        showPayInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.m_btn_to_main, R.id.m_btn_to_order})
    public void onViewClicked(View view) {
        // Ignores a click that follows the previous one too quickly, in addition to the binder's
        // debouncing.
        if (Util.isFastDoubleClick()) {
            return;
        }
     Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.m_btn_to_main:
                bundle.putInt("index_home",BottomBarFragmentType.INDEX_HOME);
                ActivityUtil.next(this,MainActivity.class,bundle, -1);
                break;
            case R.id.m_btn_to_order:
                bundle.putInt("index_home",BottomBarFragmentType.INDEX_ACCOUNT);
                ActivityUtil.next(this,MainActivity.class,bundle,-1);
                // The bundle is reused, so OrderListActivity receives both index_home and type 0.
                bundle.putInt("type",0);
                ActivityUtil.next(this,OrderListActivity.class,bundle,-1);
                break;
        }
    }
}
