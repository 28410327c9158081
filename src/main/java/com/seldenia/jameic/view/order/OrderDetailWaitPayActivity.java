/*
 * Shows an order that still awaits payment and lets the user copy its number, cancel it or go on
 * to payment. onCreate binds the views, reads "order_no", sets up the action bar and the goods
 * list adapter, then starts OrderDetailTask. A successful response is kept in orderDetail and
 * fills both the list and the summary fields. Clicks inside the list arrive through
 * goodsActionHandler as messages, and each message's what code selects a doctor, hospital,
 * insurance, chat or phone action. Cancelling passes through a confirmation dialog and
 * OrderCancelTask, then posts "order_refresh" on EventBus and closes the screen.
 */
package com.seldenia.jameic.view.order;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderDetail;
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.bean.OrderHospital;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderCancelTask;
import com.seldenia.jameic.http.task.OrderDetailTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.OrderDetailAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.chat.ChatActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.view.hospital.HospitalMapActivity;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;

import de.greenrobot.event.EventBus;

/**
 * 代付款订单详情页
 */
public class OrderDetailWaitPayActivity extends BaseActivity {

    private String orderNo;

    /**
     * Created in initGoodsList before the first request is sent, so showDetail can always hand it
     * the response list.
     */
    private OrderDetailAdapter adapter;
    /**
     * Null until the first successful load; copy, pay, the hospital jump and the phone call all
     * read from it.
     */
    private OrderDetail orderDetail;
    /**
     * Created on first use and then reused; its message and both buttons are set again on every
     * showCancelConfirm call.
     */
    private CommonAlertDialog alertDialog;

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_lv_goods)
    MyListView mLvGoods;
    @Bind(R.id.m_tv_order_no)
    TextView mTvOrderNo;
    @Bind(R.id.m_tv_order_date)
    TextView mTvOrderDate;
    @Bind(R.id.m_tv_order_phone)
    TextView mTvOrderPhone;
    @Bind(R.id.tv_instalment_amount)
    TextView tvInstalmentAmount;
    @Bind(R.id.tv_instalment_count)
    TextView tvInstalmentCount;
    @Bind(R.id.m_tv_total_money)
    TextView mTvTotalMoney;
    @Bind(R.id.m_tv_need_pay_tail_money)
    TextView mTvNeedPayTailMoney;

    private void loadOrderNo(){
        orderNo=getIntent().getStringExtra("order_no");
    }

    /**
     * Stores the response first so that later clicks can see it, then replaces the adapter's rows
     * with the hospital list and fills the summary, with both amounts placed into the txt_money
     * pattern.
     */
    private void showDetail(OrderDetail detail){
        orderDetail=detail;
        adapter.setList(detail.getList());
        mTvOrderNo.setText(detail.getOrdersInfo().getOrdersNo());
        mTvOrderDate.setText(detail.getOrdersInfo().getDealTime());
        mTvOrderPhone.setText(detail.getOrdersInfo().getPhone());
        mTvTotalMoney.setText(String.format(getResources().getString(R.string.txt_money),detail.getOrdersInfo().getPrePayTotal()));
        mTvNeedPayTailMoney.setText(String.format(getResources().getString(R.string.txt_money),detail.getOrdersInfo().getRetainage()));
    }

    /**
     * The order number arrives as a parameter and is captured by the positive button, so
     * confirming cancels whichever number was passed when the dialog was opened.
     */
    private void showCancelConfirm(final String orderNo){
        if(alertDialog==null) alertDialog=new CommonAlertDialog(this);
        alertDialog.setTitle(R.string.hint);
        alertDialog.setMessage("确定取消该订单?");
        alertDialog.setPositiveButton(R.string.btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request is sent and the dialog closes right away, without waiting for
                // the response.
                cancelOrder(orderNo);
                alertDialog.dismiss();
            }
        });
        alertDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("订单详情");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the loading layout reuses the stored orderNo and does not reset the
                // adapter.
                loadDetail();
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String orderNo){
        // Unlike loadDetail, this request is given no loading layout and passes true to
        // setCallBack.
        OrderCancelTask task=new OrderCancelTask(this,orderNo);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object data) {
                // The success data is cast to String and passed on, although handleCancelSuccess
                // shows a fixed message instead of it.
                handleCancelSuccess((String) data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
            }
        });
        task.send();
    }

    private void handleCancelSuccess(String message){
        showToastMsg("取消成功!");
        // Posts "order_refresh" to the default EventBus so that subscribers to EventMessage can
        // reload; it is posted before finish closes this screen.
        EventBus.getDefault().post(new EventMessage("order_refresh"));
        finish();
    }

    private void initGoodsList(){
        // The adapter is given the handler, so row clicks reach goodsActionHandler as Messages
        // rather than as direct method calls.
        adapter=new OrderDetailAdapter(this,goodsActionHandler);
        mLvGoods.setAdapter(adapter);
    }

    private void loadDetail(){
        OrderDetailTask task=new OrderDetailTask(this,orderNo);
        // Shares the action bar's loading layout with the task, so loading and retry states appear
        // on this screen.
        task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(),true);
        task.setCallBack(false, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object data) {
                showDetail((OrderDetail) data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
            }
        });
        task.send();
    }

    /**
     * 点击商品
     */
    @SuppressLint("HandlerLeak")
    private Handler goodsActionHandler =new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what selects the action, and msg.obj must be the clicked row's OrderGoods; codes
            // outside 0 to 4 match no case and do nothing.
            int what=msg.what;
            Bundle bundle=new Bundle();
            OrderGoods goods= (OrderGoods) msg.obj;
            switch (what){
                case 0://0跳转医生
                    bundle.putString("id", goods.getDoctorId());
                    ActivityUtil.next(OrderDetailWaitPayActivity.this, DoctorMainActivity.class,bundle,-1);
                    break;
                case 1://1跳转医院
                    bundle.putString("id", goods.getHospitalId());
                    bundle.putBoolean("type",true);
                    // product_id comes from the first goods item of the first hospital in the
                    // loaded order, not from the clicked goods, so this case reads orderDetail.
                    bundle.putString("product_id",((OrderGoods) ((OrderHospital) orderDetail.getList().get(0)).getGoodsList().get(0)).getGoodsId());
                    ActivityUtil.next(OrderDetailWaitPayActivity.this, HospitalMapActivity.class,bundle,-1);
                    break;
                case 2://2跳转保单
                    bundle.putString("id", goods.getProductTypeId());
                    // putSerializable needs getInsurances to return a Serializable value.
                    bundle.putSerializable("object", goods.getInsurances());
                    ActivityUtil.next(OrderDetailWaitPayActivity.this, OrderInsuranceReadActivity.class,bundle,-1);
					break;
                case 3:
                    // The chat opens only when the base data holds a non-empty customer service
                    // id; otherwise the click does nothing.
                    if(!TextUtils.isEmpty(MyApplication.getInstance().getBaseData().getJmCustService())){
                        bundle.putString("id", MyApplication.getInstance().getBaseData().getJmCustService());
                        ActivityUtil.next(OrderDetailWaitPayActivity.this, ChatActivity.class,bundle,-1);
                    }
                    break;
                case 4:
                    // Case 4 ignores the goods object and dials the order's own phone number.
                    callPhone();
                    break;
            }
        }
    };

    private void callPhone() {
        // The first Runnable dials the order's phone and the second shows a refusal message;
        // requestPermission decides which of them runs.
        requestPermission(1, new String[]{"android.permission.CALL_PHONE"}, "android:call_phone", new Runnable() {
            @Override
            public void run() {
                Util.callPhone(OrderDetailWaitPayActivity.this, orderDetail.getOrdersInfo().getPhone());
            }
        }, new Runnable() {
            @Override
            public void run() {
                showToastMsg("您已拒绝拨打电话权限，为了您更好的体验，请到应用权限管理中心设置该权限");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_wait_pay);
        ButterKnife.bind(this);
        loadOrderNo();
        initActionBar();
        // initGoodsList must come before loadDetail, because showDetail writes into the adapter.
        initGoodsList();
        loadDetail();
    }

    @OnClick({R.id.btn_copy, R.id.btn_cancel_order, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_copy:
                // Until the detail has loaded there is no order number to copy, so the click is
                // ignored.
                if (orderDetail == null) break;
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("orderNo", orderDetail.getOrdersInfo().getOrdersNo()));
                showToastMsg("复制成功!");
                break;
            case R.id.btn_cancel_order:
                // Cancel uses orderNo from the intent, so it works even before the detail has
                // loaded.
                showCancelConfirm(orderNo);
                break;
            case R.id.btn_pay:
                if (orderDetail == null) break;
                Bundle bundle = new Bundle();
                bundle.putString("order_no", orderNo);
                bundle.putString("title", "支付预约金");
                // The pay screen receives the prepaid total as its amount, together with the same
                // order number and a fixed title.
                bundle.putString("total_money", orderDetail.getOrdersInfo().getPrePayTotal());
                ActivityUtil.next(this, OrderPayActivity.class, bundle, -1);
                break;
        }
    }
}
