/*
 * Shows the QR code for one order next to the order's first goods item. onCreate binds the views,
 * reads the order number from the "order_no" extra, sizes the code image and sends
 * OrderQrCodeTask; the loading layout's reload button sends the same request again. On success,
 * bindOrderQrCode fills the screen and starts a one-second countdown over the code's remaining
 * validity, which the timer writes into mTvTimer. onDestroy cancels that timer and recycles the
 * generated bitmap, the two pieces of state that outlive a single call.
 */
package com.seldenia.jameic.view.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.bean.OrderQrCode;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.OrderQrCodeTask;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.QRUtils;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

public class OrderQrCodeActivity extends BaseActivity {

    @Bind(R.id.m_iv_code)
    ImageView mIvCode;
    @Bind(R.id.m_iv_goods_img)
    SelectableRoundedImageView mIvGoodsImg;
    @Bind(R.id.m_tv_goods_name)
    TextView mTvGoodsName;
    @Bind(R.id.m_tv_doctor_name)
    TextView mTvDoctorName;
    @Bind(R.id.m_tv_hospital_name)
    TextView mTvHospitalName;
    @Bind(R.id.m_tv_goods_price)
    TextView mTvGoodsPrice;
    @Bind(R.id.m_tv_order_no)
    TextView mTvOrderNo;
    @Bind(R.id.m_tv_timer)
    TextView mTvTimer;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;

    private String orderNo;
    /**
     * Kept so onDestroy can recycle the generated QR bitmap.
     */
    private Bitmap qrBitmap;

    /**
     * Drives the validity label: each tick, about once a second, rewrites mTvTimer with the
     * remaining time; onFinish leaves the last text in place.
     */
    class QrCountdownTimer extends CountDownTimer {

        /**
         *
         * @param millisInFuture    总时间
         * @param countDownInterval 每隔countDownInterval时间返回一次
         */
        public QrCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            mTvTimer.setText(formatDuration(millisUntilFinished));
        }

        @Override
        public void onFinish() {
        }
    }
    private QrCountdownTimer countdownTimer;

    /**
     * Splits milliseconds into days, hours, minutes and seconds, dropping leftover milliseconds.
     * The day part appears only when positive and is not padded; the other three are always two
     * digits. Example: 90061000 ms gives 1 day with 3661000 left, which is 1 h, 1 min and 1 s, so
     * the result is 1天01时01分01秒.
     */
    private String formatDuration(Long time) {
        Long day = time / (24 * 60 * 60 * 1000);
        Long hour = (time % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        Long minute = (time % (24 * 60 * 60 * 1000) % (60 * 60 * 1000)) / (60 * 1000);
        Long second = (time % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000)) / 1000;
        String durationStr = "";
        if (day > 0) {
            durationStr += day + "天";
        }

        if (hour < 10) {
            durationStr += "0" + hour + "时";
        } else {
            durationStr += hour + "时";
        }
        if (minute < 10) {
            durationStr += "0" + minute + "分";
        } else {
            durationStr += minute + "分";
        }
        if (second < 10) {
            durationStr += "0" + second + "秒";
        } else {
            durationStr += second + "秒";
        }
        return durationStr;
    }

    private void readOrderNo(){
        orderNo = getIntent().getStringExtra("order_no");
    }

    private void bindOrderQrCode(OrderQrCode order) {
        // The effective value is read as seconds and converted to milliseconds. An empty value
        // becomes 0, so the label reads 00时00分00秒; a non-numeric value makes Long.valueOf throw.
        Long time = Long.valueOf(TextUtils.isEmpty(order.getEffective()) ? "0" : order.getEffective())*1000;
        // Set right away so the label is not empty until the timer's first callback.
        mTvTimer.setText(formatDuration(time));
        countdownTimer = new QrCountdownTimer(time, 1000);
        countdownTimer.start();
        // The launcher icon is the logo that createQRCodeAddLogo combines with the code built from
        // order.getQrCode().
        Bitmap logo = ImageUtil.readBitMap(this,R.mipmap.ic_launcher);
        qrBitmap = QRUtils.getInstance().createQRCodeAddLogo(order.getQrCode(),logo);
        mIvCode.setImageBitmap(qrBitmap);
        // Only the first goods entry is shown; the list must hold at least one item or get(0)
        // throws.
        OrderGoods goods = order.getOrdersGoods().get(0);
        ImageUtil.displayImage(goods.getImgUrl(), mIvGoodsImg);
        mTvGoodsName.setText(goods.getGoodsName());
        mTvDoctorName.setText(goods.getDoctorName());
        mTvHospitalName.setText(goods.getHospitalName());
        mTvGoodsPrice.setText(String.format(getResources().getString(R.string.txt_money),goods.getPrice()));
        mTvOrderNo.setText(order.getOrdersNo());
    }

    private void initLayout(){
        // Makes the code image a square at 60% of the screen width, e.g. a 1080 px wide screen
        // gives 648 x 648.
        int size = (int) (DensityUtil.getScreenWidth(this) * 0.6);
        ViewGroup.LayoutParams params = mIvCode.getLayoutParams();
        params.width = size;
        params.height = size;
        mIvCode.setLayoutParams(params);

        mDataLayout.setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOrderQrCode();
            }
        });
    }

    private void requestOrderQrCode(){
        OrderQrCodeTask task = new OrderQrCodeTask(this,orderNo);
        task.setDataLoadingLayout(mDataLayout,true);
        task.setCallBack(false, new AbstractHttpResponseHandler() {

            private void handleOrderQrCode(OrderQrCode order){
                bindOrderQrCode(order);
            }

            @Override
            public void onFailure(int errno, String errmesg) {
            }

            @Override
            public void onSuccess(Object obj) {
                OrderQrCode order = (OrderQrCode) obj;
                handleOrderQrCode(order);
            }
        });
        task.send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_qrcode);
        ButterKnife.bind(this);
        // readOrderNo must run before requestOrderQrCode, which sends orderNo, and
        // ButterKnife.bind must run before initLayout, which touches the bound views.
        readOrderNo();
        initLayout();
        requestOrderQrCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (qrBitmap != null && !qrBitmap.isRecycled()){
            // Frees the bitmap's pixel memory now instead of waiting for garbage collection;
            // nulling the field keeps the recycled bitmap from being used again.
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
