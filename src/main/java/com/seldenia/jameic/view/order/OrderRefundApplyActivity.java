/*
 * Lets the user request a refund for an order that arrives as a serialized OrderDetail under the
 * "object" extra. onCreate binds the views, sets up the title bar, and fills in the first goods
 * item and the amounts. Tapping submit checks that a reason was typed. OrderRefundApplyTask then
 * sends the order number, the pre-paid total and the trimmed reason. On success the screen posts
 * an "order_refresh" event, closes OrderDetailActivity and closes itself.
 */
package com.seldenia.jameic.view.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.ActivityManager;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderDetail;
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.bean.OrderHospital;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderRefundApplyTask;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

public class OrderRefundApplyActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_iv_goods_img)
    SelectableRoundedImageView mIvGoodsImg;
    @Bind(R.id.m_tv_goods_name)
    TextView mTvGoodsName;
    @Bind(R.id.m_tv_goods_num)
    TextView mTvGoodsNum;
    @Bind(R.id.m_tv_goods_money)
    TextView mTvGoodsMoney;
    @Bind(R.id.m_tv_refund_money)
    TextView mTvRefundMoney;
    @Bind(R.id.m_tv_refund_detail)
    TextView mTvRefundDetail;
    @Bind(R.id.m_et_content)
    EditText mEtContent;

    private OrderDetail orderDetail;

    /**
     * Leaves orderDetail null when the extra is absent. showOrderInfo and submitRefund both
     * dereference it, so the caller must supply it.
     */
    private void readOrderDetail(){
        if (getIntent().getSerializableExtra("object") != null){
            orderDetail = (OrderDetail) getIntent().getSerializableExtra("object");
        }
    }

    private void initActionBar(){
        mActionBar.setActionBarTitle("退款申请");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showOrderInfo(){
        // Shows only the first goods item of the first hospital group; both lists must be
        // non-empty.
        OrderGoods orderGoods = ((OrderHospital)(orderDetail.getList().get(0))).getGoodsList().get(0);
        ImageUtil.displayImage(orderGoods.getImgUrl(),mIvGoodsImg);
        mTvGoodsName.setText(orderGoods.getGoodsName());
        mTvGoodsNum.setText(String.format(getResources().getString(R.string.txt_goods_num),orderGoods.getGoodsNum()));
        mTvGoodsMoney.setText(orderGoods.getReservations());
        // The refund amount shown here is the pre-paid total, the same value submitRefund sends.
        mTvRefundMoney.setText(String.format(getResources().getString(R.string.txt_money),orderDetail.getOrdersInfo().getPrePayTotal()));
        String refundDetail = "最多¥"+orderDetail.getOrdersInfo().getPayTotal()+",含预约金¥"+orderDetail.getOrdersInfo().getReservations();
        // The VIP package part is appended only when the premium is non-empty and parses above
        // zero. A premium of "0" leaves the text unchanged, while "50" appends 、VIP服务包¥50.
        if (!TextUtils.isEmpty(orderDetail.getOrdersInfo().getPremium()) &&
                Double.valueOf(orderDetail.getOrdersInfo().getPremium())>0f){
            refundDetail += "、VIP服务包¥"+orderDetail.getOrdersInfo().getPremium()+"";
        }
        mTvRefundDetail.setText(refundDetail);
    }

    private void submitRefund(){
        OrderRefundApplyTask task = new OrderRefundApplyTask(this, orderDetail.getOrdersInfo().getOrdersNo(),
                orderDetail.getOrdersInfo().getPrePayTotal(),mEtContent.getText().toString().trim());
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onFailure(int errno, String errmesg) {
                showToastMsg(errmesg);
            }

            @Override
            public void onSuccess(Object obj) {
                String message = (String) obj;
                onRefundSucceeded(message);
            }

            private void onRefundSucceeded(String message) {
                showToastMsg("提交成功!");
                // Notifies EventBus subscribers of order_refresh. Finishing OrderDetailActivity as
                // well means the back stack skips that detail screen after this one closes.
                EventBus.getDefault().post(new EventMessage("order_refresh"));
                ActivityManager.getInstance().finishActivity(OrderDetailActivity.class);
                finish();
            }
        });
        task.send();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_apply);
        ButterKnife.bind(this);
        // readOrderDetail has to precede showOrderInfo, and ButterKnife.bind must come before both
        // steps that fill in views.
        readOrderDetail();
        initActionBar();
        showOrderInfo();
    }

    @OnClick(R.id.m_btn_submit)
    public void onViewClicked() {
        // Ignores a tap that Util.isFastDoubleClick reports as too soon after the previous one, so
        // one refund request is not sent twice.
        if (Util.isFastDoubleClick()){
            return;
        }
        // Trimming first means a reason made only of spaces counts as empty and is rejected with a
        // toast.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())){
            showToastMsg("请填写退款说明");
        } else {
            submitRefund();
        }
    }
}
