/*
 * Shows the details of a single points-exchange order. onCreate inflates the layout, binds the
 * views, reads the order number from the intent extra "order_no", sets up the action bar and then
 * requests the detail. OrderDetailTask sends the request and drives the action bar's loading
 * layout. On success it hands an OrderDetail to showDetail, which fills in the address, the first
 * hospital, that hospital's first goods item and the order summary; on failure only a toast
 * appears. The reload control repeats loadDetail with the same stored order number.
 */
package com.seldenia.jameic.view.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderDetail;
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.bean.OrderHospital;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderDetailTask;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * 订单详情-积分兑换
 */
public class OrderDetailIntegralActivity extends BaseActivity {

    /**
     * Set once from the launching intent and passed unchanged to every detail request; it is null
     * if the caller left out "order_no".
     */
    private String orderNo;

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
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
    @Bind(R.id.m_tv_order_no)
    TextView mTvOrderNo;
    @Bind(R.id.m_tv_order_time)
    TextView mTvOrderTime;
    @Bind(R.id.m_tv_status)
    TextView mTvStatus;

    private void loadOrderNo(){
        orderNo=getIntent().getStringExtra("order_no");
    }

    /**
     * Expects the response to hold at least one hospital, and that hospital to hold at least one
     * goods item; only index 0 of each list is displayed, so any further entries are not shown.
     */
    private void showDetail(OrderDetail detail){
        // The string resources serve as format patterns, so the address name and the address are
        // placed inside fixed labels rather than shown bare.
        mTvUserName.setText(String.format(getResources().getString(R.string.txt_address_name),detail.getOrdersInfo().getAddressName()));
        mTvUserPhone.setText(detail.getOrdersInfo().getPhone());
        mTvUserAddress.setText(String.format(getResources().getString(R.string.txt_address),detail.getOrdersInfo().getAddress()));
        // The list elements come back untyped, so they are cast to OrderHospital here and to
        // OrderGoods below.
        OrderHospital hospital= (OrderHospital) detail.getList().get(0);
        mTvHospitalName.setText(hospital.getHospitalName());
        // GONE rather than INVISIBLE, so the tag takes up no space when the hospital is not marked
        // as self.
        if(hospital.isSelf())mTvSelfTag.setVisibility(View.VISIBLE);
        else  mTvSelfTag.setVisibility(View.GONE);
        OrderGoods goods= (OrderGoods) hospital.getGoodsList().get(0);
        ImageUtil.displayImage(goods.getImgUrl(),mIvGoodsImg);
        mTvGoodsName.setText(goods.getGoodsName());
        mTvGoodsNum.setText(String.format(getResources().getString(R.string.txt_goods_num),goods.getGoodsNum()));
        mTvGoodsIntegral.setText(String.format(getResources().getString(R.string.txt_goods_integral),goods.getIntegral()));
        // The order total reuses the single goods item's integral value, set directly without the
        // label pattern used on the line above.
        mTvOrderIntegral.setText(goods.getIntegral());
        mTvOrderNo.setText(detail.getOrdersInfo().getOrdersNo());
        mTvOrderTime.setText(detail.getOrdersInfo().getDealTime());
        mTvStatus.setText(detail.getOrdersInfo().getStatusDes());
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("积分兑换详情");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A retry from the loading layout reuses the stored orderNo, so a reload sends exactly the
        // same request as the first load did.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
    }



    /**
     * Builds a fresh task on each call and gives it the action bar's loading layout, so that the
     * task's loading and retry states appear on this screen.
     */
    private void loadDetail(){
        OrderDetailTask task=new OrderDetailTask(this,orderNo);
        task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(),true);
        task.setCallBack(false, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object data) {
                // Casts the response to OrderDetail, so this handler relies on the task delivering
                // that type.
                showDetail((OrderDetail) data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failed request leaves the views as they were and only shows the message from
                // the task.
                showToastMsg(errorMsg);
            }
        });
        task.send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind must come before
        // initActionBar and loadDetail, because both of them use the bound mActionBar.
        setContentView(R.layout.activity_order_detail_integral);
        ButterKnife.bind(this);
        loadOrderNo();
        initActionBar();
        loadDetail();
    }

    /**
     * Adds nothing to the base class; the detail is loaded only in onCreate, so returning to this
     * screen does not refresh it.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}
