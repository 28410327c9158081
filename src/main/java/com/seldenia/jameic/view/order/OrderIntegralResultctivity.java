/*
 * Shows the result screen after a points exchange. It binds its views, reads the OrderResult
 * extra, sets up the action bar and fills in the payment time. The time comes from the order pay
 * type held by MyApplication's shared instance, not from the intent. Two buttons lead onward: one
 * goes back to MainActivity followed by IntegralShopActivity, and the other opens
 * OrderDetailIntegralActivity for this order's number.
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
import com.seldenia.jameic.bean.OrderResult;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.account.IntegralShopActivity;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderIntegralResultctivity extends BaseActivity {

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


    private OrderResult orderResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_integral_result);
        ButterKnife.bind(this);
        readIntentExtras();
        initActionBar();
        showPayTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //从Intent中读取扩展信息
    private void readIntentExtras() {
        // Cast straight from the "object" extra, so a missing extra leaves orderResult null. The
        // order button reads its order number from this object.
        orderResult = (OrderResult) getIntent().getSerializableExtra("object");
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("兑换成功");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderIntegralResultctivity.this.finish();
            }
        });
    }

    private void showPayTime() {
        // The stored pay time is inserted into a string-resource template with String.format.
        mTyPayTime.setText(String.format(getResources()
                .getString(R.string.txt_order_integral_time), MyApplication.getInstance().getOrderPayType().getPayTime()));
    }

    @OnClick({R.id.m_btn_to_main, R.id.m_btn_to_order})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        // Util.isFastDoubleClick gates both buttons, so a rapid repeat tap starts nothing.
        if (!Util.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.m_btn_to_main:
                    bundle = new Bundle();
                    // The same bundle, with index_home set to INDEX_ACCOUNT, goes to both launches
                    // below. MainActivity is started first and IntegralShopActivity second.
                    bundle.putInt("index_home", BottomBarFragmentType.INDEX_ACCOUNT);
                    // 返回首页
                    ActivityUtil.next(this, MainActivity.class, bundle, -1);
                    // 打开积分商城
                    ActivityUtil.next(this, IntegralShopActivity.class, bundle, -1);
                    break;
                case R.id.m_btn_to_order:
                    bundle = new Bundle();
                    // The detail screen is keyed by the order number taken from the OrderResult
                    // extra.
                    bundle.putString("order_no", orderResult.getOrdersNo());
                    ActivityUtil.next(this, OrderDetailIntegralActivity.class,
                            bundle, true);
                    break;
                default:
                    break;
            }
        }
    }
}
