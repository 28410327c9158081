/*
 * Shows a goods item to be exchanged for integral, lets the user pick a delivery address, and then
 * submits the order. onCreate binds views, reads the goods detail and id from the intent, shows a
 * loading state in the action bar, fills the goods fields and switches the loading layout to
 * success. Clicking the address container opens AddressAddActivity with request code 1, and its
 * result fills address and enables the submit button in onActivityResult. Submitting sends an
 * OrderSaveTask built from goodsId and that address; on success handleOrderResult records a pay
 * time globally, posts an order_refresh event and moves to the result screen.
 */
package com.seldenia.jameic.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Address;
import com.seldenia.jameic.bean.GoodsDetail;
import com.seldenia.jameic.bean.OrderPayType;
import com.seldenia.jameic.bean.OrderResult;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderSaveTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

/**
 * 积分兑换信息页
 */
public class OrderConfirmIntegralActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_iv_address_icon)
    ImageView mIvAddressIcon;
    @Bind(R.id.m_tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.m_tv_user_phone)
    TextView mTvUserPhone;
    @Bind(R.id.m_tv_user_address)
    TextView mTvUserAddress;
    @Bind(R.id.m_tv_self_tag)
    TextView mTvSelfTag;
    @Bind(R.id.m_tv_hospital_name)
    TextView mTvHospitalName;
    @Bind(R.id.m_iv_goods_img)
    SelectableRoundedImageView mIvGoodsImg;
    @Bind(R.id.m_tv_goods_name)
    TextView mTvGoodsName;
    @Bind(R.id.m_tv_goods_num)
    TextView mTvGoodsNum;
    @Bind(R.id.m_tv_goods_integral)
    TextView mTvGoodsIntegral;
    @Bind(R.id.m_tv_order_integral)
    TextView mTvOrderIntegral;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.m_lin_user_container)
    LinearLayout mLinUserContainer;

    /**
     * Read from the separate 'id' extra; submitOrder sends this value, not an id taken from
     * goodsDetail.
     */
    private String goodsId;
    private GoodsDetail goodsDetail;
    /**
     * Null until an address result arrives; onActivityResult is the only place here that sets it
     * and enables mBtnSubmit, and submitOrder dereferences it directly.
     */
    private Address address;

    /**
     * 读取Intent传递的参数
     */
    private void readIntentExtras() {
        // showGoodsInfo dereferences goodsDetail right after this in onCreate, so the 'object'
        // extra is required.
        goodsDetail = (GoodsDetail) getIntent().getSerializableExtra("object");
        goodsId = getIntent().getStringExtra("id");
    }

    /**
     * 加载自定义ActionBar
     */
    private void setupActionBar() {
        mActionBar.setActionBarTitle("积分兑换");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loading view stays up until showGoodsInfo calls showDataLoadSuccess, which onCreate
        // does immediately afterwards.
        mActionBar.getDataLoadingLayout().showDataLoading();
    }

    /**
     * 显示商品信息
     */
    private void showGoodsInfo() {
        // The self tag shows only when the hospital's orgType is non-empty and parses to exactly
        // 1, e.g. "1" shows it while "2" or "" hides it; a non-numeric value makes Integer.valueOf
        // throw NumberFormatException.
        if (TextUtils.isEmpty(goodsDetail.getHospital().getOrgType()) || Integer.valueOf(goodsDetail.getHospital().getOrgType()) != 1) {
            mTvSelfTag.setVisibility(View.GONE);
        } else {
            mTvSelfTag.setVisibility(View.VISIBLE);
        }
        mTvHospitalName.setText(goodsDetail.getHospital().getName());// 医院名称
        ImageUtil.displayImage(goodsDetail.getMainPicture(), mIvGoodsImg);
        mTvGoodsName.setText(goodsDetail.getName());
        // Quantity is fixed at one, so the order total below is the same integral amount as the
        // single item.
        mTvGoodsNum.setText(String.format(getResources().getString(R.string.txt_goods_num), "1"));
        mTvGoodsIntegral.setText(String.format(getResources().getString(R.string.txt_goods_integral), goodsDetail.getIntegralAmount()));
        // Here the raw amount is shown, while mTvGoodsIntegral wraps the same value in the
        // txt_goods_integral format.
        mTvOrderIntegral.setText(goodsDetail.getIntegralAmount());

        mActionBar.getDataLoadingLayout().showDataLoadSuccess();
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Only goodsId and the chosen address's phone, detail, address and name vary between
        // submissions; the remaining arguments are constants.
        OrderSaveTask task = new OrderSaveTask(OrderConfirmIntegralActivity.this, goodsId, address.getPhone(), null, null, null,
                "0", true, address.getAddressDetail(), address.getAddress(), address.getName());
        // onSuccess casts the result to OrderResult; a failure only shows the message, leaving the
        // page open so the user can submit again.
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object obj) {
                handleOrderResult((OrderResult) obj);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                showToastMsg(errMsg);
            }
        });
        task.send();
    }

    /**
     * 处理下单成功后返回的结果
     */
    private void handleOrderResult(OrderResult result) {
        // 记录支付时间到全局
        OrderPayType orderPayType = new OrderPayType();
        // The current time from DateUtil is kept on the MyApplication instance, where it outlives
        // this activity.
        orderPayType.setPayTime(DateUtil.getCurrentSdate());
        MyApplication.getInstance().setOrderPayType(orderPayType);

        // 刷新订单列表
        EventMessage message = new EventMessage("order_refresh");
        // Posted on the default EventBus so that any subscriber handling "order_refresh" can
        // reload its orders.
        EventBus.getDefault().post(message);

        Bundle bundle = new Bundle();
        bundle.putSerializable("object", result);
        // Hands the OrderResult to the result screen under the same 'object' key this page reads
        // its own input from.
        ActivityUtil.next(OrderConfirmIntegralActivity.this, OrderIntegralResultctivity.class, bundle, true);
    }

    /**
     * 选择地址返回给改变的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1, the code used when opening AddressAddActivity, and
        // non-null data is handled; a cancelled pick leaves the previous address and button state
        // as they were.
        if (RESULT_OK == resultCode) {
            if (1 == requestCode && null != data) {
                mIvAddressIcon.setVisibility(View.VISIBLE);
                mLinUserContainer.setVisibility(View.VISIBLE);
                mBtnSubmit.setEnabled(true);
                // The button text turns blue at the same moment the button is enabled.
                mBtnSubmit.setTextColor(getResources().getColor(R.color.color_blue));

                // The returned address replaces any earlier choice and is what submitOrder will
                // send.
                address = (Address) data.getSerializableExtra("object");
                mTvUserName.setText(String.format(getResources().getString(R.string.txt_address_name), address.getName()));
                mTvUserPhone.setText(address.getPhone());
                mTvUserAddress.setText(String.format(getResources().getString(R.string.txt_address), address.getAddress()));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_integral);
        ButterKnife.bind(this);
        // The order is needed: views must be bound before setupActionBar and showGoodsInfo touch
        // them, and extras must be read before showGoodsInfo uses goodsDetail.
        readIntentExtras();
        setupActionBar();
        showGoodsInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.lin_address_container, R.id.btn_submit})
    public void onViewClicked(View v) {
        // When Util.isFastDoubleClick returns true, the click is dropped before either branch
        // runs.
        if (Util.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_address_container:
                Bundle bundle = new Bundle();
                // The current address, null on the first pick, is passed along; request code 1 is
                // what onActivityResult matches on the way back.
                bundle.putSerializable("object", address);
                ActivityUtil.next(OrderConfirmIntegralActivity.this, AddressAddActivity.class, bundle, 1);
                break;
            case R.id.btn_submit:
                submitOrder();
                break;
            default:
                break;
        }
    }

}
