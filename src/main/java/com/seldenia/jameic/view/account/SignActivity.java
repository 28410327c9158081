/*
 * Drives a daily sign-in and prize-wheel screen. On creation it binds views, sizes the wheel and
 * fetches sign data, which showSignInfo renders as button state, points, descriptions, a
 * day-progress strip and scrolling text. Pressing the sign button starts an endless indicator spin
 * and sends a draw request; a successful reply refreshes the same display, then after 3 seconds
 * the indicator decelerates onto the winning slot and a prize dialog opens. The firstLoad flag
 * limits prize and wheel setup to the first successful load and stops the reminder checkbox from
 * sending a request while its initial state is applied.
 */
package com.seldenia.jameic.view.account;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.IntegralPrizeInfo;
import com.seldenia.jameic.bean.SignInfo;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.SignInfoTask;
import com.seldenia.jameic.http.task.SignLuckTask;
import com.seldenia.jameic.http.task.SignRemindTask;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.LogUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.LuckyPanView;
import com.seldenia.jameic.widget.VerticalScrollTextView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.dialog.LuckDialog;

import java.io.IOException;
import java.util.List;

public class SignActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_iv_indicator)
    ImageView mIvIndicator;
    @Bind(R.id.m_scroll_text_view)
    VerticalScrollTextView mScrollTextView;
    @Bind(R.id.m_cb_sign_tip)
    CheckBox mCbSignTip;
    @Bind(R.id.m_tv_inegral)
    TextView mTvInegral;
    @Bind(R.id.m_btn_sign)
    Button mBtnSign;
    @Bind(R.id.m_tv_zp1_des)
    TextView mTvZp1Des;
    @Bind(R.id.m_tv_zp2_des)
    TextView mTvZp2Des;
    @Bind(R.id.m_iv_up)
    ImageView mIvUp;
    @Bind(R.id.m_lin_day_container)
    LinearLayout mLinDayContainer;
    @Bind(R.id.m_v_day_weight_begin)
    View mVDayWeightBegin;
    @Bind(R.id.m_tv_sign_day)
    TextView mTvSignDay;
    @Bind(R.id.m_v_day_weight_end)
    View mVDayWeightEnd;
    @Bind(R.id.m_lin_progress_container)
    LinearLayout mLinProgressContainer;
    @Bind(R.id.m_luck_view)
    LuckyPanView mLuckyPanView;

    /**
     * indicatorSpinAnimator is the open-ended spin that marks a draw in progress, and
     * onViewClicked reads its running state to refuse a second draw; stopAnimator is the slowing
     * turn that lands on the prize.
     */
    private ObjectAnimator indicatorSpinAnimator, stopAnimator;

    private SignInfo signInfo;
    private List<IntegralPrizeInfo> prizes;
    private String[] prizeNames;
    private Bitmap[] prizeBitmaps;
    IntegralPrizeInfo selectedPrize;
    private LuckDialog prizeDialog;
    /**
     * Stays true until the first showSignInfo call finishes its one-time setup; both the checkbox
     * listener and the prize-array setup key off it.
     */
    private boolean firstLoad = true;

    @OnClick(R.id.m_btn_sign)
    public void onViewClicked() {
        // A click proceeds only when it is not a rapid repeat and either no spin exists or the
        // previous one has stopped, so a new draw cannot start while one is animating.
        if (!Util.isFastDoubleClick() && (indicatorSpinAnimator == null || !indicatorSpinAnimator.isRunning())) {
            // The spin starts before the request so the indicator is already moving while the
            // network call is pending; a failed draw cancels it.
            rotation(mIvIndicator);
            requestLuckyDraw();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        initActionBar();
        initLuckyPanLayout();
        loadSignInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the spin fires its end listener, which calls luckyEnd while the wheel is
        // still set. Nulling the field afterwards lets the image threads and that listener see
        // that the wheel is gone.
        if (indicatorSpinAnimator != null) {
            indicatorSpinAnimator.cancel();
        }
        mLuckyPanView.luckyEnd();
        mLuckyPanView = null;
    }

    private void initActionBar() {
        mActionBar.setActionBarTitle("签到抽奖");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loading layout's reload control repeats the initial fetch, the route to retry since
        // loadSignInfo's failure callback does nothing.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSignInfo();
            }
        });
    }

    /**
     * Holds the slot of the most recent prize. It starts at 0, and if a draw's id matches no prize
     * it keeps its earlier value.
     */
    int prizeIndex = 0;
    private void startPrizeAnimation(String id) {
        // Linear search by prize id in which the first match wins. selectedPrize stays null until
        // some id matches, and a null prize opens no dialog at the end of the turn.
        for (int i = 0; i < prizes.size(); i++) {
            if (id.equals(prizes.get(i).getPrizeId())) {
                prizeIndex = i;
                selectedPrize = prizes.get(i);
                break;
            }
        }

        // The 3000 ms delay keeps the indicator spinning before it slows. isFinishing is checked
        // again inside because the activity may close during the wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    // Each slot spans 360 / 6 = 60 degrees, so index 3 gives a target angle of
                    // 180.
                    float next = 360f / 6 * prizeIndex;
                    rotateToPrize(next, mIvIndicator, selectedPrize);
                }
            }
        }, 3000);
    }

    private void rotateToPrize(float prizeRotation, final View view, final IntegralPrizeInfo prize) {
        if (isFinishing()) {
            return;
        }
        indicatorSpinAnimator.cancel();
        // Computes a forward turn whose final angle, modulo 360, equals the target. For example,
        // current 1000 (280 mod 360) and target 120 give 360 + 120 - 280 = 200, ending at 1200,
        // which is 120 mod 360.
        prizeRotation = 360f + prizeRotation - (view.getRotation() % 360f);
        stopAnimator = ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), prizeRotation + view.getRotation());
        stopAnimator.setDuration(2000);
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        stopAnimator.setInterpolator(decelerateInterpolator);
        stopAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The dialog opens only once the slowing turn reports its end.
                if (prize != null) {
                    showPrizeDialog(prize);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        stopAnimator.start();
    }

    private void showPrizeDialog(IntegralPrizeInfo prize) {
        if (isFinishing()) {
            return;
        }
        // One dialog is created lazily and reused, so each draw overwrites its image, title and
        // background before showing it.
        if (prizeDialog == null) {
            prizeDialog = new LuckDialog(this);
        }
        prizeDialog.setDialogImage(prize.getPrizeImg());
        prizeDialog.setDialogTitle(prize.getPrizeName());
        // Any non-empty type other than 4 selects the true background; an empty type or type 4
        // selects the false one.
        if (!TextUtils.isEmpty(prize.getPrizeType()) && Integer.valueOf(prize.getPrizeType()) != 4) {
            prizeDialog.setBgByType(true);
        } else {
            prizeDialog.setBgByType(false);
        }
        prizeDialog.setLongOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignActivity.this.prizeDialog.dismiss();
            }
        });
        prizeDialog.show();
    }

    private void showSignInfo(SignInfo signInfo) {
        this.signInfo = signInfo;
        // A signed-in state disables the button, so no draw can be started from it until a later
        // load reports otherwise.
        if (signInfo.isSign()) {
            mBtnSign.setEnabled(false);
            mBtnSign.setText("已签到");
        } else {
            mBtnSign.setEnabled(true);
            mBtnSign.setText("签到");
        }
        mTvInegral.setText(signInfo.getTotalIntegral());
        mTvZp1Des.setText(signInfo.getSignDesc1());
        mTvZp2Des.setText(signInfo.getSignDesc2());

        ImageUtil.displayImage(signInfo.getUpImg(), mIvUp, R.drawable.img_up);

        // A location of -1 hides the day label. Otherwise the two weighted spacers split the row
        // so the label sits after location + 1 of the days' shares; for example, 7 days and
        // location 2 give weights 3 and 4.
        if (signInfo.getLocation() != -1) {
            mTvSignDay.setVisibility(View.VISIBLE);
            mTvSignDay.setText(this.signInfo.getDay());
            mVDayWeightBegin.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, signInfo.getLocation() + 1));
            mVDayWeightEnd.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, signInfo.getDays().size() - (signInfo.getLocation() + 1)));
        } else {
            mTvSignDay.setVisibility(View.GONE);
        }

        showDayProgress(signInfo.getDays());

        mScrollTextView.setList(signInfo.getRollList());

        // Reminder state and prize data are applied once. Later loads, such as the one after a
        // draw, update texts and progress but leave the checkbox and wheel as first set.
        if (firstLoad) {
            if (signInfo.isSignRemind()) {
                // firstLoad is still true here, so the checkbox listener skips updateSignRemind
                // and this programmatic change sends no request.
                mCbSignTip.setChecked(true);
            } else {
                mCbSignTip.setChecked(false);
            }

            prizes = signInfo.getPrizes();
            if (signInfo.getPrizes() != null) {
                // Both arrays are sized to the prize list so each thread can fill its own index.
                // When getPrizes returns null, the arrays stay unset and the loop below is
                // skipped.
                prizeNames = new String[signInfo.getPrizes().size()];
                prizeBitmaps = new Bitmap[signInfo.getPrizes().size()];
            }
            if (signInfo.getPrizes() != null) {
                for (int i = 0; i < signInfo.getPrizes().size(); i++) {
                    final IntegralPrizeInfo prize = signInfo.getPrizes().get(i);
                    prizeNames[i] = prize.getPrizeName();

                    final int position = i;
                    // Load each prize image off the main thread, then refresh the wheel
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Picasso's get blocks until the image loads, hence the separate
                                // thread. Each thread writes only its own slot, and an IOException
                                // leaves that slot null and skips this thread's wheel refresh.
                                prizeBitmaps[position] = Picasso.with(SignActivity.this).load(prize.getPrizeImg()).get();
                                LogUtil.e("position:" + position);
                                // Copying the field into a local makes the null check and the call
                                // use the same reference, since onDestroy may null the field on
                                // the main thread meanwhile.
                                LuckyPanView panView = mLuckyPanView;
                                if (panView != null) {
                                    // The wheel receives the full arrays after each image loads,
                                    // so early calls can see null slots for images still loading.
                                    panView.setDatas(prizeNames, prizeBitmaps);
                                }
                            } catch (IOException e) {
                            }
                        }
                    }).start();
                }
            }
            firstLoad = false;
        }
    }

    private void showDayProgress(List<String> days) {
        // Both rows are cleared first so a reload does not append a second set of dots, lines and
        // labels.
        mLinProgressContainer.removeAllViews();
        mLinDayContainer.removeAllViews();
        // Each day adds three views: a 6-dp dot and a flexible 2-dp line to the progress row, and
        // a label weighted 1 to the day row. The weight spacers above therefore count in the same
        // per-day shares.
        for (int i = 0; i < days.size(); i++) {
            View point = new View(SignActivity.this);
            point.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(SignActivity.this, 6), DensityUtil.dip2px(SignActivity.this, 6)));

            // Days at or before the location index use the highlight colour; a location of -1
            // highlights none because i starts at 0.
            if (i <= signInfo.getLocation() && i != -1) {
                point.setBackgroundResource(R.drawable.bg_round_yellow);
            } else {
                point.setBackgroundResource(R.drawable.bg_round_white);
            }

            mLinProgressContainer.addView(point);

            View line = new View(SignActivity.this);
            line.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dip2px(SignActivity.this, 2), 1));
            if (i <= signInfo.getLocation() && i != -1) {
                line.setBackgroundColor(getResources().getColor(R.color.color_fffc00));
            } else {
                line.setBackgroundColor(Color.WHITE);
            }

            mLinProgressContainer.addView(line);

            TextView tv = new TextView(SignActivity.this);
            tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tv.getPaint().setFakeBoldText(true);
            if (i <= signInfo.getLocation() && i != -1) {
                tv.setTextColor(getResources().getColor(R.color.color_fffc00));
            } else {
                tv.setTextColor(Color.WHITE);
            }
            tv.setText(days.get(i));

            mLinDayContainer.addView(tv);
        }
    }

    private void initLuckyPanLayout() {
        mCbSignTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only changes made after the first load reach the server; the initial
                // programmatic setChecked is filtered out here.
                if (!firstLoad) {
                    updateSignRemind();
                }
            }
        });

        // The wheel is made a square whose side is the screen width less the 24-dp conversion,
        // centred in its parent with a 30-dp bottom margin.
        int screenWidth = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 24);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        params.setMargins(0, 0, 0, DensityUtil.dip2px(this, 30));
        mLuckyPanView.setLayoutParams(params);
    }

    private void loadSignInfo() {
        SignInfoTask task = new SignInfoTask(this);
        task.setDataLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        task.setCallBack(false, new AbstractHttpResponseHandler<SignInfo>() {
            @Override
            public void onSuccess(SignInfo signInfo) {
                showSignInfo(signInfo);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });
        task.send();
    }

    private void updateSignRemind() {
        // Sends the checkbox's current state; on failure the message is shown and the checkbox
        // keeps its new state.
        SignRemindTask task = new SignRemindTask(this, mCbSignTip.isChecked());
        task.setCallBack(true, new AbstractHttpResponseHandler<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                showToastMsg(errMsg);
            }
        });
        task.send();
    }

    private void requestLuckyDraw() {
        SignLuckTask task = new SignLuckTask(this);
        task.setCallBack(false, new AbstractHttpResponseHandler<SignInfo>() {
            @Override
            public void onSuccess(SignInfo signInfo) {
                showSignInfo(signInfo);
                startPrizeAnimation(signInfo.getPrizeId());
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Stopping the spin lets the button start a new draw; the spin's end listener also
                // calls luckyEnd.
                indicatorSpinAnimator.cancel();
                showToastMsg(errMsg);
            }
        });
        task.send();
    }

    public void rotation(View view) {
        if (isFinishing()) {
            return;
        }
        // Each cycle turns one full circle from the current angle in 500 ms at constant speed and
        // repeats forever, so only cancel ends it. Starting from the current angle avoids a jump
        // after an earlier draw.
        indicatorSpinAnimator = ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), 360 + view.getRotation());
        indicatorSpinAnimator.setDuration(500);
        indicatorSpinAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        indicatorSpinAnimator.setInterpolator(linearInterpolator);
        indicatorSpinAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Because the spin repeats forever, this runs only on cancel, whether from
                // rotateToPrize, a failed draw or onDestroy. The null check covers the case where
                // the field has already been cleared.
                if (mLuckyPanView != null) {
                    mLuckyPanView.luckyEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        indicatorSpinAnimator.start();
    }
}
