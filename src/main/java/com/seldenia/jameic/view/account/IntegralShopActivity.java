/*
 * Runs a points shop screen with an eight-slot lottery board plus goods and coupon grids. onCreate
 * binds the views and sizes the board, then fires independent requests for prize info, goods and
 * coupons, and their callbacks fill the views. A draw starts TickThread to light the slots every
 * 100 ms and asks the server for the prize two seconds later. Once the answer is in and the tick
 * reaches slot 7, the handler hands over to HighlightThread, which slows down and stops on the
 * winning slot. Both threads and the main-thread tickHandler share highlightIndex, targetIndex and
 * the boolean flags, and destroyed stops all of them.
 */
package com.seldenia.jameic.view.account;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Coupon;
import com.seldenia.jameic.bean.CouponGroup;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.bean.InegralPrizeResult;
import com.seldenia.jameic.bean.IntegralPrizeGrup;
import com.seldenia.jameic.bean.IntegralPrizeInfo;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.GoodsListTask;
import com.seldenia.jameic.http.task.IntegralCouponTask;
import com.seldenia.jameic.http.task.IntegralExchangeTask;
import com.seldenia.jameic.http.task.IntegralPrizeInfoTask;
import com.seldenia.jameic.http.task.IntegralPrizeTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.adapter.IntegralCouponAdapter;
import com.seldenia.jameic.view.adapter.IntegralGoodsAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.goods.GoodsListActivity;
import com.seldenia.jameic.view.mine.activity.TaskCenterActivity;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;
import com.seldenia.jameic.widget.dialog.LuckDialog;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

/**
 * @ClassName: IntegralShopActivity
 * @Description: 积分商城
 */
public class IntegralShopActivity extends BaseActivity {
    /**
     * mIv1 to mIv8 show the prize images and are the slots lit during a spin; initViews adds them
     * to highlightViews in numeric order.
     */
    @Bind(R.id.m_iv1)
    ImageView mIv1;
    @Bind(R.id.m_iv2)
    ImageView mIv2;
    @Bind(R.id.m_iv3)
    ImageView mIv3;
    @Bind(R.id.m_iv8)
    ImageView mIv8;
    /**
     * Starts a draw. It is disabled for the whole spin and re-enabled only when the slow spin
     * reaches targetIndex.
     */
    @Bind(R.id.tvStart)
    ImageView tvStart;
    @Bind(R.id.m_iv4)
    ImageView mIv4;
    @Bind(R.id.m_iv7)
    ImageView mIv7;
    @Bind(R.id.m_iv6)
    ImageView mIv6;
    @Bind(R.id.m_iv5)
    ImageView mIv5;
    @Bind(R.id.m_luck_container)
    LinearLayout mLuckContainer;
    @Bind(R.id.m_tv_integral)
    TextView mTvIntegral;
    @Bind(R.id.m_goods_grid_view)
    MyGridView mGoodsGridView;
    @Bind(R.id.m_lin_goods_container)
    LinearLayout mLinGoodsContainer;
    @Bind(R.id.m_coupon_grid_view)
    MyGridView mCouponGridView;
    @Bind(R.id.m_lin_coupon_container)
    LinearLayout mLinCouponContainer;
    @Bind(R.id.m_v_integral_use_des)
    TextView mVIntegralUseDes;
    @Bind(R.id.m_tv_integral_count)
    TextView mTvIntegralCount;
    @Bind(R.id.m_tv_integral_consume)
    TextView mTvIntegralConsume;
    @Bind(R.id.lin_integral_count_container)
    LinearLayout mLinIntegralCountContainer;
    /**
     * Created for the first result, reused across draws, and dismissed and dropped in onDestroy.
     */
    private LuckDialog luckDialog;

    /**
     * The list index equals the prize position: bindPrizeGroup shows prize i in the view at index
     * i, so a 1-based seq from the server maps to index seq - 1.
     */
    private List<ImageView> highlightViews = new LinkedList<>();
    /**
     * The slot to light next. It runs 0 to 7 in the constant spin and can reach 8 as the slow spin
     * ends. Both thread constructors reset it to 0, the handler advances it on the main thread,
     * and both threads read it to decide when to stop.
     */
    private int highlightIndex = 0;
    /**
     * Stays true until requestPrize's success or failure callback clears it, and TickThread keeps
     * the constant spin going while it is true.
     */
    private boolean waitingForResult = true;
    /**
     * The zero-based slot where the slow spin stops: seq - 1 on success, 7 on failure.
     */
    private int targetIndex = 0;
    boolean destroyed = false;
    /**
     * Cleared on a failed request, so the board still stops (on slot 7) but shows no prize dialog.
     */
    private boolean showPrizeDialog = true;
    /**
     * True during the constant spin. TickThread sets it to false, which makes the handler start
     * HighlightThread and lets what == 1 messages through.
     */
    private boolean tickRunning = true;

    // what == 0: constant-speed spin; what == 1: slowing spin towards the target slot
    @SuppressLint("HandlerLeak")
    Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int what = msg.what;
            // Drops messages still queued after destruction, and drops slow-spin messages that
            // arrive while a new constant spin is running.
            if (destroyed || (what == 1 && tickRunning)) {
                return;
            }
            if (what == 0) {
                // Unlights the previous slot. When the index is 0 that slot is 7, because the
                // constant spin wraps around.
                if (highlightIndex - 1 < 0) {
                    highlightViews.get(7).setBackgroundColor(Color.TRANSPARENT);
                } else {
                    highlightViews.get(highlightIndex - 1).setBackgroundColor(Color.TRANSPARENT);

                }
                // Keeps get within the eight slots if highlightIndex was left past 7.
                if (highlightIndex > 7) {

                } else {
                    highlightViews.get(highlightIndex).setBackgroundResource(R.drawable.icon_jgg_xz);

                }
                // Advances and wraps: 7 becomes 8 and then 0.
                highlightIndex++;
                if (highlightIndex > 7) {
                    highlightIndex = 0;
                }

                // 匀速转动结束后，从头减速转到中奖位置
                if (!tickRunning) {
                    // Clears every slot, because the slow spin restarts from slot 0 once the
                    // HighlightThread constructor resets highlightIndex.
                    for (ImageView imageView : highlightViews) {
                        imageView.setBackgroundColor(Color.TRANSPARENT);

                    }
                    new HighlightThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }).start();
                }
            } else {
                // Unlights the slot lit by the previous slow-spin message; the first message finds
                // index 0 and has nothing to clear.
                if (highlightIndex > 0) {
                    highlightViews.get(highlightIndex - 1).setBackgroundColor(Color.TRANSPARENT);
                }
                // If a message arrives after the index has passed slot 7, only the clearing above
                // happens.
                if (highlightIndex > 7) {

                } else {
                    highlightViews.get(highlightIndex).setBackgroundResource(R.drawable.icon_jgg_xz);
                }

                // On the target slot the start button becomes usable again. After a successful
                // request the dialog shows the prize in prizeGroup whose id matches the result's
                // prize id; if none matches, no dialog appears.
                if (highlightIndex == targetIndex) {
                    tvStart.setClickable(true);
                    tvStart.setEnabled(true);
                    if (showPrizeDialog) {
                        LogUtil.e("showLuckDialog()");
                        for (IntegralPrizeInfo info : prizeGroup.getPrizes()) {
                            if (info.getPrizeId().equals(prizeResult.getPrizeId())) {
                                showLuckDialog(info);
                                break;
                            }
                        }
                    }
                }
                // Incrementing past targetIndex ends the HighlightThread loop and leaves the
                // target slot lit.
                highlightIndex++;
            }
        }
    };

    /**
     * Drives the slow spin that follows the constant one. super.run() runs the Runnable passed in
     * before the loop, and the constructor resets highlightIndex so the slow spin starts at slot
     * 0.
     */
    class HighlightThread extends Thread {

        public HighlightThread(Runnable target) {
            super(target);
            highlightIndex = 0;
        }

        @Override
        public void run() {
            super.run();

            Message msg;
            // Keeps posting what == 1 until the handler has moved highlightIndex past targetIndex.
            // The pause grows with the index (about 200 ms at slot 0, 400 ms at slot 1 and so on),
            // which produces the slowdown.
            while (highlightIndex <= targetIndex && !destroyed && !tickRunning) {
                msg = tickHandler.obtainMessage();
                msg.what = 1;
                msg.sendToTarget();
                try {
                    Thread.sleep(200 * (highlightIndex + 1));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Drives the constant spin by posting a what == 0 message every 100 ms. Like HighlightThread,
     * its constructor resets highlightIndex to 0 and its Runnable runs before the loop.
     */
    class TickThread extends Thread {

        public TickThread(Runnable target) {
            super(target);
            highlightIndex = 0;
        }

        @Override
        public void run() {
            super.run();
            while (tickRunning && !destroyed) {

                // The spin may stop only after the server has answered and the tick is at slot 7,
                // so the slow spin, which restarts at slot 0, follows on from slot 7. The message
                // below is still sent, and the handler reacts to it by starting the slow spin.
                if (!waitingForResult && highlightIndex == 7) {
                    tickRunning = false;
                }

                Message msg = tickHandler.obtainMessage();
                msg.what = 0;
                msg.sendToTarget();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_shop);
        // Binding must come before initViews, which reads the bound fields. initViews in turn must
        // create the adapters before the load callbacks below use them.
        ButterKnife.bind(this);
        initViews();
        loadPrizeInfo();
        loadGoods();
        loadCoupons();
        // Registered last and unregistered in onDestroy; events arrive in onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting destroyed ends both thread loops and makes later callbacks and queued messages
        // return early. Removing all handler messages also cancels a pending requestPrize post
        // from startLottery.
        destroyed = true;
        tickHandler.removeCallbacksAndMessages(null);
        if (luckDialog != null) {
            luckDialog.dismiss();
            luckDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }


    private static final String ORDER_REFRESH = "order_refresh";

    /**
     * Called on the main thread for each posted EventMessage. The order_refresh type reloads prize
     * info, which refreshes the points and remaining-draw counters.
     */
    public void onEventMainThread(EventMessage event) {
        if (event.getType().equals(ORDER_REFRESH)) {
            loadPrizeInfo();
        }
    }


    private void initViews() {
        // The board width is 85 percent of the screen and is shared by the counter row and the
        // square board. The padding is a fixed fraction of that width: a 1080 px screen gives a
        // 918 px board and (int)(918 * 0.0672...) = 61 px of padding.
        int luckItemWidth = (int) (DensityUtil.getScreenWidth(this) * 0.85);
        LinearLayout.LayoutParams luckContainerLayoutParams = new LinearLayout.LayoutParams(luckItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLinIntegralCountContainer.setLayoutParams(luckContainerLayoutParams);
        int padding = (int) (luckItemWidth * 0.06722689075630252);
        LinearLayout.LayoutParams luckLayoutParams = new LinearLayout.LayoutParams(luckItemWidth, luckItemWidth);
        // The negative 5 dp top margin pulls the board up toward the view before it.
        luckLayoutParams.setMargins(0, -DensityUtil.dip2px(this, 5), 0, 0);
        mLuckContainer.setLayoutParams(luckLayoutParams);
        mLuckContainer.setPadding(padding, padding, padding, padding);


        // Two-column goods cells: the screen width minus 31 dp of spacing, halved with integer
        // division.
        int goodsItemWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 31)) / 2;
        //商品列表
        goodsAdapter = new IntegralGoodsAdapter(this, goodsItemWidth);
        mGoodsGridView.setAdapter(goodsAdapter);


        // Coupon cells use the same rule with 45 dp of spacing.
        int couponItemWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 45)) / 2;
        //优惠券列表
        couponAdapter = new IntegralCouponAdapter(this, couponItemWidth);
        mCouponGridView.setAdapter(couponAdapter);

        // setFlags replaces every paint flag, so anti-aliasing has to be switched back on
        // afterwards.
        mVIntegralUseDes.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mVIntegralUseDes.getPaint().setAntiAlias(true);//抗锯齿


        // The order must match the prize order in bindPrizeGroup so that slot index i shows prize
        // i.
        highlightViews.add(mIv1);
        highlightViews.add(mIv2);
        highlightViews.add(mIv3);
        highlightViews.add(mIv4);
        highlightViews.add(mIv5);
        highlightViews.add(mIv6);
        highlightViews.add(mIv7);
        highlightViews.add(mIv8);
    }


    /**
     * 绑定奖品组
     *
     * @param prizeGroup
     */
    private void bindPrizeGroup(IntegralPrizeGrup prizeGroup) {
        // Kept so the prize dialog can look up prizes. An empty remaining-points value is shown as
        // 0, so startLottery's integer parse has text to read.
        this.prizeGroup = prizeGroup;
        mTvIntegral.setText(TextUtils.isEmpty(prizeGroup.getRemainIntegral()) ? "0" : prizeGroup.getRemainIntegral());
        mTvIntegralCount.setText(prizeGroup.getRemainTimes());
        mTvIntegralConsume.setText(prizeGroup.getMaxIntegralTime());
        List<IntegralPrizeInfo> prizes = prizeGroup.getPrizes();
        // Each of the eight prizes goes to the slot view of the same index, with no_prize as the
        // placeholder. If the list has fewer than eight entries, get throws, the exception is
        // printed and the remaining slots are left as they were.
        try {

            ImageUtil.displayImage(prizes.get(0).getPrizeImg(), mIv1, R.drawable.no_prize);
            ImageUtil.displayImage(prizes.get(1).getPrizeImg(), mIv2, R.drawable.no_prize);
            ImageUtil.displayImage(prizes.get(2).getPrizeImg(), mIv3, R.drawable.no_prize);
            ImageUtil.displayImage(prizes.get(3).getPrizeImg(), mIv4, R.drawable.no_prize);
            ImageUtil.displayImage(prizes.get(4).getPrizeImg(), mIv5, R.drawable.no_prize);
            ImageUtil.displayImage(prizes.get(5).getPrizeImg(), mIv6, R.drawable.no_prize);
            ImageUtil.displayImage(prizes.get(6).getPrizeImg(), mIv7, R.drawable.no_prize);
            ImageUtil.displayImage(prizes.get(7).getPrizeImg(), mIv8, R.drawable.no_prize);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 显示中奖结果
     *
     * @param info
     */
    private void showLuckDialog(IntegralPrizeInfo info) {
        // The handler can reach this after the screen is gone, and no dialog is shown then.
        if (destroyed) {
            return;
        }
        if (luckDialog == null) {
            luckDialog = new LuckDialog(this);
        }

        luckDialog.setDialogImage(info.getPrizeImg());
        luckDialog.setDialogTitle(info.getPrizeName());
        // The background depends on prizeResult.isDrawn(), so prizeResult must already hold this
        // draw's answer; handlePrizeResult stores it before releasing the spin.
        luckDialog.setBgByType(prizeResult.isDrawn());
        // The first button only closes the dialog. The second starts another draw straight away,
        // checked against the counts the server just returned.
        luckDialog.setBottomOnClick(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                luckDialog.dismiss();
            }
        }, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLottery();
                luckDialog.dismiss();
            }
        });
        luckDialog.show();
    }


    private CommonAlertDialog exchangeDialog;

    /**
     * @param couponId void
     * @Description: 兑换的时候进行提示
     */
    private void showExchangeConfirm(final String couponId) {
        // The dialog is reused, but both listeners are set again on every call, so the confirm
        // button acts on the couponId of the latest tap.
        if (exchangeDialog == null) {
            exchangeDialog = new CommonAlertDialog(this);
        }
        exchangeDialog.setTitle(R.string.txt_tip);
        exchangeDialog.setMessage("确认兑换该优惠券?");
        exchangeDialog.setNegativeButton(R.string.cancel, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeDialog.dismiss();

            }
        });
        exchangeDialog.setPositiveButton(R.string.ensure, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeDialog.dismiss();
                exchangeCoupon(couponId);
            }
        });
        exchangeDialog.show();
    }

    private IntegralGoodsAdapter goodsAdapter;

    /**
     * 商品
     */
    private void loadGoods() {
        GoodsListTask task = new GoodsListTask(this, null, null, 1, null, null, 1, 10, null, null, false, null, null, false, true, false, false);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object data) {
                handleGoods((GoodsGroup) data);
            }

            @Override
            public void onFailure(int failureCode, String failureMsg) {
                showToastMsg(failureMsg);
            }

            public void handleGoods(GoodsGroup group) {
                // The adapter gets the list even when it is null or empty, and in that case the
                // whole goods section is hidden.
                goodsAdapter.setList(group.getProducts());
                if (group.getProducts() == null || group.getProducts().size() == 0) {

                    mLinGoodsContainer.setVisibility(View.GONE);
                } else {
                    mLinGoodsContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        task.send();
    }


    /**
     * 兑换优惠券
     *
     * @param couponId void
     */
    private void exchangeCoupon(final String couponId) {
        IntegralExchangeTask task = new IntegralExchangeTask(this, couponId);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object data) {
                handleExchange((String) data);
            }

            @Override
            public void onFailure(int failureCode, String failureMsg) {
                showToastMsg(failureMsg);
            }

            public void handleExchange(String result) {
                showToastMsg("兑换成功，请在我的->红包里面查看!");

            }
        });
        task.send();
    }


    private IntegralCouponAdapter couponAdapter;

    private void loadCoupons() {
        IntegralCouponTask task = new IntegralCouponTask(this, 1, 4);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object data) {
                handleCoupons((CouponGroup) data);
            }

            @Override
            public void onFailure(int failureCode, String failureMsg) {
                showToastMsg(failureMsg);
            }

            public void handleCoupons(CouponGroup group) {
                // Same pattern as the goods list: a null or empty result hides the coupon section.
                couponAdapter.setList(group.getResult());
                if (group.getResult() == null || group.getResult().size() == 0) {

                    mLinCouponContainer.setVisibility(View.GONE);
                } else {
                    mLinCouponContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        task.send();
    }


    private InegralPrizeResult prizeResult;
    private IntegralPrizeGrup prizeGroup;

    /**
     * 获取奖品信息
     */
    private void loadPrizeInfo() {
        // Also reached from the event callback, so it checks destroyed before starting a request.
        if (destroyed) {
            return;
        }
        IntegralPrizeInfoTask task = new IntegralPrizeInfoTask(this);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object data) {
                handlePrizeInfo((IntegralPrizeGrup) data);
            }

            @Override
            public void onFailure(int failureCode, String failureMsg) {
                showToastMsg(failureMsg);
            }

            public void handlePrizeInfo(IntegralPrizeGrup group) {
                bindPrizeGroup(group);
            }
        });
        task.send();
    }

    private void startLottery() {
        // Refuses the draw when the remaining-draw text is empty or below 1, or when the points
        // text is empty or below the per-draw cost. For example, 0 draws left gives the first
        // message, and 50 points against a cost of 100 gives the second.
        if (TextUtils.isEmpty(mTvIntegralCount.getText().toString())
                || Double.valueOf(mTvIntegralCount.getText().toString()) < 1) {
            showToastMsg("抽奖次数不足,明天再来吧");
        } else if (TextUtils.isEmpty(mTvIntegral.getText().toString()) || Integer.valueOf(mTvIntegral.getText().toString()) < Integer.valueOf(mTvIntegralConsume.getText().toString())) {
            showToastMsg("积分不足，先去获取积分吧");
        } else if (!destroyed) {
            // The button stays disabled until the slow spin reaches targetIndex. The flags are
            // reset so that TickThread keeps spinning until a new answer arrives.
            tvStart.setClickable(false);
            tvStart.setEnabled(false);
            waitingForResult = true;
            tickRunning = true;

            new TickThread(new Runnable() {
                @Override
                public void run() {

                }
            }).start();

            // The prize request goes out two seconds after the spin starts, so the constant spin
            // runs at least that long. Posting it on tickHandler lets onDestroy cancel it.
            tickHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestPrize();
                }
            }, 2 * 1000);

        }
    }


    private void requestPrize() {
        IntegralPrizeTask task = new IntegralPrizeTask(this);
        task.setCallBack(false, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object data) {
                handlePrizeResult((InegralPrizeResult) data);
            }

            @Override
            public void onFailure(int failureCode, String failureMsg) {
                // On failure the board still has to stop. targetIndex 7 and waitingForResult false
                // let TickThread hand over, and showPrizeDialog false re-enables the start button
                // without a dialog.
                if (!destroyed) {
                    showToastMsg(failureMsg);
                    waitingForResult = false;
                    showPrizeDialog = false;
                    targetIndex = 7;
                }

            }

            public void handlePrizeResult(InegralPrizeResult result) {
                prizeResult = result;
                if (!destroyed) {
                    // seq is 1-based: seq 3 gives targetIndex 2, the slot mIv3. Clearing
                    // waitingForResult is what lets TickThread stop once it reaches slot 7, and
                    // prizeResult is set first because the dialog reads it.
                    targetIndex = result.getSeq() - 1;
                    waitingForResult = false;
                    showPrizeDialog = true;
                    // These counters are what startLottery parses for the next draw.
                    mTvIntegral.setText(result.getRemainIntegral());
                    mTvIntegralCount.setText(result.getRemainTimes());
                }
            }
        });
        task.send();
    }


    @OnItemClick(R.id.m_coupon_grid_view)
    void onItemClickCoupon(int position) {

        // position indexes the adapter's current list. The coupon id goes to the confirmation
        // dialog, and only confirming exchanges it.
        showExchangeConfirm(couponAdapter.getList().get(position).getId());
    }


    @OnItemClick(R.id.m_goods_grid_view)
    void onItemClickGoods(int position) {
        // Opens the product at the tapped position in GoodsDetailActivity, with is_integral set as
        // in the goods-more case of onViewClicked.
        String productId = goodsAdapter.getList().get(position).getProductId();
        Bundle bundle = new Bundle();
        bundle.putString("id", productId);
        bundle.putBoolean("is_integral", true);
        ActivityUtil.next(IntegralShopActivity.this, GoodsDetailActivity.class, bundle, -1);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * @Description: 点击事件
     */
    @OnClick({R.id.iv_back, R.id.btn_get_integral, R.id.btn_record, R.id.tvStart, R.id.lin_goods_more, R.id.lin_coupon_more, R.id.m_tv_integral, R.id.m_v_integral_use_des})
    public void onViewClicked(View view) {
        // A second guard against repeated taps, on top of the binder's debouncing listeners; a
        // rejected tap does nothing.
        if (Util.isFastDoubleClick()) {
            return;
        }
        // One bundle serves every case, but only the goods-more and usage-description cases fill
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get_integral:
                ActivityUtil.next(IntegralShopActivity.this, TaskCenterActivity.class);
                break;
            case R.id.btn_record:
                ActivityUtil.next(IntegralShopActivity.this, IntegralPrizeRecordActivity.class);
                break;
            case R.id.tvStart:
                // tvStart is disabled while spinning, so this runs only between draws.
                startLottery();
                break;
            // 商品更多
            case R.id.lin_goods_more:
                bundle.putString("name", "商品兑换");
                bundle.putBoolean("is_integral", true);
                ActivityUtil.next(IntegralShopActivity.this, GoodsListActivity.class, bundle, -1);
                break;
            // 优惠券更多
            case R.id.lin_coupon_more:
                ActivityUtil.next(this, IntegralCouponListActivity.class);
                break;
            case R.id.m_tv_integral:
                ActivityUtil.next(IntegralShopActivity.this, IntegralDetailActivity.class);
                break;
            case R.id.m_v_integral_use_des:
                // Hands the article address to WebActivity under web_url.
                bundle.putString("web_url", "https://app.api.integral-shop.example/app/article/articleDetail?id=8");
                ActivityUtil.next(IntegralShopActivity.this, WebActivity.class, bundle, -1);
                break;

        }
    }
}
