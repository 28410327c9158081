/*
 * Runs the product detail screen. onCreate reads the product id, an optional doctor id and a
 * points-mode flag from the intent. It then starts three independent requests: product detail, a
 * short comment list and a short diary list. Each callback fills its own part of the screen and
 * re-measures where the score and diary sections start. Those offsets, the last scroll position
 * and tabIndex keep a four-tab strip in step with scrolling and with a sliding panel holding a web
 * fragment. Taps go through onViewClicked, which gates most actions on a logged-in user and may
 * route through a doctor picker whose result returns in onActivityResult.
 */
package com.seldenia.jameic.view.goods;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ComentGroup;
import com.seldenia.jameic.bean.DiaryGroup;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.bean.GoodsDetail;
import com.seldenia.jameic.bean.ImageUrl;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.bean.SerializableMap;
import com.seldenia.jameic.bean.ShopCartGroup;
import com.seldenia.jameic.bean.Tag;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.CommentListTask;
import com.seldenia.jameic.http.task.DiaryListTask;
import com.seldenia.jameic.http.task.GoodsBuyNowTask;
import com.seldenia.jameic.http.task.GoodsDetailTask;
import com.seldenia.jameic.http.task.GoodsFavTask;
import com.seldenia.jameic.http.task.ShopCartAddTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.adapter.DiaryAdapter;
import com.seldenia.jameic.view.adapter.GoodsCommentAdapter;
import com.seldenia.jameic.view.base.BaseFragmentActivity;
import com.seldenia.jameic.view.chat.ChatActivity;
import com.seldenia.jameic.view.diary.DiaryListActivity;
import com.seldenia.jameic.view.doctor.DoctorRadioListActivity;
import com.seldenia.jameic.view.hospital.HospitalMainActivity;
import com.seldenia.jameic.view.image.GlideImageLoader;
import com.seldenia.jameic.view.order.OrderConfirmActivity;
import com.seldenia.jameic.view.order.OrderConfirmIntegralActivity;
import com.seldenia.jameic.view.receivered.ReceiveRedGoodsActivity;
import com.seldenia.jameic.widget.Banner;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.MyScrollView1;
import com.seldenia.jameic.widget.OnScrollChangedListener;
import com.seldenia.jameic.widget.goods.SlideDetailsLayout;
import com.youth.banner.Transformer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener only for the pull-up bar, and SlideDetailsLayout's listener to
 * follow the panel opening and closing. Every other tap arrives through onViewClicked.
 */
public class GoodsDetailActivity extends BaseFragmentActivity implements View.OnClickListener,
        SlideDetailsLayout.OnSlideDetailsListener {
    @Bind(R.id.m_rl_title_container)
    RelativeLayout mRlTitleContainer;
    @Bind(R.id.m_lin_tab)
    LinearLayout mLinTab;
    @Bind(R.id.m_tv_goods_info)
    TextView mTvGoodsInfo;
    @Bind(R.id.m_tv_goods_detail)
    TextView mTvGoodsDetail;
    @Bind(R.id.m_tv_goods_score)
    TextView mTvGoodsScore;
    @Bind(R.id.m_tv_goods_diary)
    TextView mTvGoodsDiary;
    /**
     * Tab cursor. initViews sizes it to a quarter of the screen width, and updateTabCursor slides
     * it by whole widths.
     */
    @Bind(R.id.v_tab_cursor)
    View mTabCursor;
    @Bind(R.id.ll_pull_up)
    LinearLayout mLinPullUp;
    @Bind(R.id.sv_goods_info)
    MyScrollView1 mScrollView;
    /**
     * Two-part layout with the scroll view in one part and the web detail panel in the other;
     * opening the panel selects tab 1.
     */
    @Bind(R.id.sv_switch)
    SlideDetailsLayout mSdSwitch;
    @Bind(R.id.m_banner)
    Banner mBanner;
    @Bind(R.id.m_tv_goods_name)
    TextView mTvGoodsName;
    @Bind(R.id.m_tv_goods_price)
    TextView mTvGoodsPrice;
    @Bind(R.id.m_tv_goods_price_old)
    TextView mTvGoodsPriceOld;
    @Bind(R.id.m_tv_discount)
    TextView mTvDiscount;
    @Bind(R.id.m_tv_city)
    TextView mTvCity;
    @Bind(R.id.m_lin_service)
    LinearLineWrapLayout mLinService;
    @Bind(R.id.m_tv_appointment_count)
    TextView mTvAppointmentCount;
    @Bind(R.id.tv_instalment_amount)
    TextView tvInstalmentAmount;
    @Bind(R.id.tv_instalment_count)
    TextView tvInstalmentCount;
    @Bind(R.id.m_tv_voucher)
    TextView mTvVoucher;
    @Bind(R.id.m_iv_hospital_img)
    CircleImageView mIvHospitalImg;
    @Bind(R.id.m_tv_hospital_self)
    TextView mTvHospitalSelf;
    @Bind(R.id.m_tv_hospital_name)
    TextView mTvHospitalName;
    @Bind(R.id.m_tv_hospital_1ualifications)
    TextView mTvHospitalQualifications;
    @Bind(R.id.m_tv_hospital_address)
    TextView mTvHospitalAddress;
    @Bind(R.id.m_tv_score)
    TextView mTvScore;
    @Bind(R.id.m_lin_score_lable_contaienr)
    LinearLineWrapLayout mLinScoreLableContaienr;
    @Bind(R.id.m_lv_score)
    MyListView mLvScore;
    @Bind(R.id.m_tv_diary_count)
    TextView mTvDiaryCount;
    @Bind(R.id.m_lv_diary)
    MyListView mLvDiary;
    @Bind(R.id.m_tv_appointment_money)
    TextView mTvAppointmentMoney;
    @Bind(R.id.m_lin_score_container)
    LinearLayout mLinScoreContainer;
    @Bind(R.id.m_lin_diary_container)
    LinearLayout mLinDiaryContainer;
    @Bind(R.id.tv_look_all_score)
    TextView mTvLookAllScore;
    @Bind(R.id.lin_comment_head_container)
    LinearLayout mLinCommentHeadContainer;
    @Bind(R.id.m_tv_none_comment)
    TextView mTvNoneComment;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    @Bind(R.id.iv_btn_sc)
    ImageView ivBtnSc;
    @Bind(R.id.iv_btn_gwc)
    ImageView ivBtnGwc;
    @Bind(R.id.m_iv_doctor_head)
    CircleImageView mIvDoctorHead;
    @Bind(R.id.m_tv_doctor_name)
    TextView mTvDoctorName;
    @Bind(R.id.m_tv_doctor_service_money)
    TextView mTvDoctorServiceMoney;
    @Bind(R.id.lin_doctor_info)
    LinearLayout mLinDoctorInfo;
    @Bind(R.id.btn_gwc)
    TextView mBtnGwc;
    @Bind(R.id.btn_now_by)
    LinearLayout mBtnNowBy;
    @Bind(R.id.btn_integral_buy)
    TextView mBtnIntegralBuy;
    @Bind(R.id.iv_service_jt)
    ImageView IvServiceJt;
    @Bind(R.id.m_lin_instalment_container)
    LinearLayout mLinInstalmentContainer;
    @Bind(R.id.m_lin_voucher_container)
    LinearLayout mLinVoucherContainer;
    @Bind(R.id.m_rl_price_container)
    RelativeLayout mRlPriceContainer;
    @Bind(R.id.m_tv_goods_integral)
    TextView mTvGoodsIntegral;
    @Bind(R.id.m_tv_city1)
    TextView mTvCity1;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_tv_progress)
    TextView mTvProgress;
    @Bind(R.id.m_rl_integral_container)
    RelativeLayout mRlIntegralContainer;

    /**
     * Selected tab. The values 0, 1, 2 and 3 match mTvGoodsInfo, mTvGoodsDetail, mTvGoodsScore and
     * mTvGoodsDiary in the order initViews adds them to tabTextViews.
     */
    private int tabIndex;
    private List<TextView> tabTextViews;

    /**
     * X translation in pixels the cursor was last moved to; the next animation starts from here.
     */
    private float cursorOffset;
    /**
     * Last y reported by the scroll view, kept so the tab can be chosen again when the panel
     * closes.
     */
    private int scrollY;
    /**
     * Scroll y values where the score and diary sections begin, set one second after each
     * measureSectionOffsets call. Both stay 0 until the first measurement runs.
     */
    private int scoreSectionTop;
    private int diarySectionTop;

    private String goodsId;
    /**
     * Null when the intent carries none, and replaced by a doctor chosen in the picker. Cart and
     * buy-now requests send this value.
     */
    private String doctorId;

    /**
     * Null until the detail request succeeds. callHospitalPhone checks for null; the cart, buy-now
     * and hospital handlers read it directly.
     */
    private GoodsDetail goodsDetail;
    private GoodsCommentAdapter commentAdapter;
    private DiaryAdapter diaryAdapter;
    /**
     * Public, and recreated on each setDetailData call; onStatucChanged reloads whichever instance
     * is current.
     */
    public GoodsWebFragment goodsInfoWebFragment;


    /**
     * Maps a tag id to its selected flag. showTags leaves at most one entry, set to true. Nothing
     * else clears the map, so a tag tapped once stays selected for later score-list opens.
     */
    private Map<String, Boolean> selectedTagMap = new HashMap<>();

    /**
     * True only when the cart button started the doctor picker, so that the picker's result goes
     * on to add the item to the cart. The doctor row and mBtnNowBy reset it.
     */
    private boolean addCartAfterDoctorPick = false;

    /**
     * In points mode, initViews hides the cart, favourite, mBtnNowBy, voucher and price views and
     * shows the points block and the redeem button instead.
     */
    private boolean integralMode;

    /**
     * Runs before initViews, which reads integralMode. Absent extras leave both ids null and the
     * mode false.
     */
    private void readIntentExtras() {
        goodsId = getIntent().getStringExtra("id");
        doctorId = getIntent().getStringExtra("doctor_id");
        integralMode = getIntent().getBooleanExtra("is_integral", false);
    }

    /**
     * Chooses tab 0, 2 or 3 from a scroll y; tab 1 belongs to the panel only. The score tab takes
     * over 100dp before its section top. Example with 100dp = 300 px, scoreSectionTop 1500 and
     * diarySectionTop 2400: y 1000 gives 0, y 1300 gives 2, y 2500 gives 3. The cursor animation
     * reruns on every call, even when the tab does not change.
     */
    private void selectTabByScroll(int y) {
        if (y < scoreSectionTop - DensityUtil.dip2px(this, 100)) {
            tabIndex = 0;
            updateTabCursor();
        } else if (y >= scoreSectionTop - DensityUtil.dip2px(this, 100) && y < diarySectionTop) {
            tabIndex = 2;
            updateTabCursor();
        } else if (y >= diarySectionTop) {
            tabIndex = 3;
            updateTabCursor();
        }
    }

    /**
     * Expects a non-null group. The list, score text and tags all change here, and with them the
     * section heights, so the offsets are measured again at the end.
     */
    private void showComments(ComentGroup comentGroup) {
        commentAdapter.setList(comentGroup.getEvaluateList());
        mTvScore.setText(String.format(getResources().getString(R.string.txt_score), comentGroup.getCompositeScore()));
        showTags(comentGroup);

        // A null or empty list shows the no-comment text and hides the look-all link.
        if (comentGroup.getEvaluateList() != null && comentGroup.getEvaluateList().size() > 0) {
            mTvNoneComment.setVisibility(View.GONE);
            mTvLookAllScore.setVisibility(View.VISIBLE);
        } else {
            mTvNoneComment.setVisibility(View.VISIBLE);
            mTvLookAllScore.setVisibility(View.GONE);
        }

        measureSectionOffsets();
    }

    /**
     * A null or empty diary list hides the whole diary section; either way the offsets are
     * measured again.
     */
    private void showDiaries(DiaryGroup diaryGroup) {
        mTvDiaryCount.setText(String.format(getResources().getString(R.string.txt_diary_count), diaryGroup.getTotalCount()));
        diaryAdapter.setList(diaryGroup.getDiaryDetail());
        if (diaryGroup.getDiaryDetail() == null || diaryGroup.getDiaryDetail().size() == 0) {
            mLinDiaryContainer.setVisibility(View.GONE);
        } else {
            mLinDiaryContainer.setVisibility(View.VISIBLE);
        }
        measureSectionOffsets();
    }

    /**
     * Clears first so a second detail load does not stack duplicate items. A null or empty list
     * leaves the row empty.
     */
    private void showServices(List<KeyValue> list) {
        mLinService.removeAllViews();

        if (list == null || list.size() <= 0) {
            return;
        }

        for (KeyValue item : list) {
            // Inflated without a parent, so the item's layout params are set in code: wrap
            // content, with a 5dp right gap between items.
            View v = LayoutInflater.from(this).inflate(R.layout.layout_goods_detail_service_item, null);
            LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, LinearLineWrapLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, DensityUtil.dip2px(this, 5), 0);

            v.setLayoutParams(params);

            TextView tvName = (TextView) v.findViewById(R.id.tv_name);
            tvName.setText(item.getName());

            mLinService.addView(v);
        }
    }

    /**
     * Called after initViews so the views exist. The listeners set here stay for the activity's
     * lifetime.
     */
    private void bindListeners() {
        mLinPullUp.setOnClickListener(this);

        mSdSwitch.setOnSlideDetailsListener(this);

        mScrollView.setOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldy) {
                // Past 100 px of scroll the title bar is swapped for the tab strip, and swapped
                // back above it. This threshold is in pixels, while the tab thresholds in
                // selectTabByScroll use dp.
                if (y > 100) {
                    mLinTab.setVisibility(View.VISIBLE);
                    mRlTitleContainer.setVisibility(View.GONE);
                } else {
                    mLinTab.setVisibility(View.GONE);
                    mRlTitleContainer.setVisibility(View.VISIBLE);
                }
                // The y is saved after selecting so that the panel-close path can restore the tab
                // from the last position.
                selectTabByScroll(y);
                scrollY = y;
            }
        });

    }

    /**
     * Rebuilds the tag chips from the group's tag list. A null group or a null list leaves the
     * container empty.
     */
    private void showTags(ComentGroup ComentGroup) {
        mLinScoreLableContaienr.removeAllViews();

        if (ComentGroup == null || ComentGroup.getTagList() == null) {
            return;
        }

        for (int i = 0; i < ComentGroup.getTagList().size(); i++) {
            Tag t = ComentGroup.getTagList().get(i);

            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_goods_lable_text, null);
            LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, LinearLineWrapLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5));

            tv.setLayoutParams(params);

            tv.setText(String.format(getResources().getString(R.string.txt_goods_comment_lable_num), t.getTagName(), t.getTagNum()));

            // The tag id is stored as the view's tag so the click listener can read which tag was
            // tapped.
            tv.setTag(t.getTagId());
            mLinScoreLableContaienr.addView(tv);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap replaces any earlier selection with this one tag and opens the full
                    // score list. The short comment list on this screen is not reloaded.
                    String tagId = view.getTag().toString();
                    selectedTagMap.clear();
                    selectedTagMap.put(tagId, true);

                    openScoreList();
                }
            });
        }
    }

    /**
     * Runs once in onCreate, before any request, so the adapters and the web fragment exist before
     * callbacks arrive.
     */
    private void initViews() {

        // The loading layout's retry reruns only the detail request, not the comments or diaries.
        mDataLayout.setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGoodsDetail();
            }
        });

        // Square banner, one screen width on each side.
        mBanner.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(this), DensityUtil.getScreenWidth(this)));

        // Quarter width because the strip has four tabs; updateTabCursor moves the cursor in steps
        // of this width.
        int width = DensityUtil.getScreenWidth(this) / 4;
        mTabCursor.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));

        tabTextViews = new ArrayList<>();
        tabTextViews.add(mTvGoodsInfo);
        tabTextViews.add(mTvGoodsDetail);
        tabTextViews.add(mTvGoodsScore);
        tabTextViews.add(mTvGoodsDiary);

        initBanner();

        commentAdapter = new GoodsCommentAdapter(this, ImageUtil.getBitmapHeight(this, R.drawable.icon_empty_star));
        mLvScore.setAdapter(commentAdapter);
        // Two diary images per row: 34dp of padding is removed and the rest halved. On a 1080 px
        // screen at 3 px per dp, (1080 - 102) / 2 = 489 px.
        int diaryImgWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 34)) / 2;
        diaryAdapter = new DiaryAdapter(this, diaryImgWidth, DensityUtil.dip2px(this, 12));

        mLvDiary.setAdapter(diaryAdapter);

        // Installs the web fragment now. fillGoodsData installs a fresh one once the detail
        // arrives.
        setDetailData();
        if (integralMode) {
            mBtnGwc.setVisibility(View.GONE);
            ivBtnSc.setVisibility(View.GONE);
            ivBtnGwc.setVisibility(View.GONE);
            mBtnNowBy.setVisibility(View.GONE);
            mLinVoucherContainer.setVisibility(View.GONE);
            mRlPriceContainer.setVisibility(View.GONE);
            mRlIntegralContainer.setVisibility(View.VISIBLE);
            mBtnIntegralBuy.setVisibility(View.VISIBLE);
        } else {
            ivBtnSc.setVisibility(View.VISIBLE);
            ivBtnGwc.setVisibility(View.VISIBLE);
            mLinVoucherContainer.setVisibility(View.VISIBLE);
            mBtnGwc.setVisibility(View.VISIBLE);
            mBtnNowBy.setVisibility(View.VISIBLE);
            mRlPriceContainer.setVisibility(View.VISIBLE);
            mRlIntegralContainer.setVisibility(View.GONE);
            mBtnIntegralBuy.setVisibility(View.GONE);


        }
    }


    /**
     * Animates from cursorOffset to tabIndex times the cursor width over 50 ms, and setFillAfter
     * keeps the cursor at the end point. Example with width 270: going from tab 0 to tab 2
     * animates 0 to 540, and cursorOffset becomes 540 for the next move. Before the first layout
     * the width is 0, so the cursor stays at 0.
     */
    private void updateTabCursor() {
        TranslateAnimation animation = new TranslateAnimation(cursorOffset, tabIndex * mTabCursor.getWidth(), 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(50);
        cursorOffset = tabIndex * mTabCursor.getWidth();

        mTabCursor.startAnimation(animation);

        // Colours the selected label blue and the others black, by position in tabTextViews.
        for (int i = 0; i < tabTextViews.size(); i++) {
            tabTextViews.get(i).setTextColor(i == tabIndex ? getResources().getColor(R.color.color_blue)
                    : getResources().getColor(R.color.text_black));
        }

    }

    /**
     * Images load through GlideImageLoader, and with autoplay off the banner does not advance by
     * itself.
     */
    private void initBanner() {
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(false);
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(7);
        mBanner.setBannerStyle(2);
    }

    /**
     * The loading layout is attached to the task so it shows loading and error states. A failure
     * disables the favourite button; a success enables it, stores the detail and fills the screen.
     */
    private void loadGoodsDetail() {
        GoodsDetailTask task = new GoodsDetailTask(this, goodsId, doctorId,integralMode);
        task.setDataLoadingLayout(mDataLayout, true);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object responseObj) {
                handleDetail((GoodsDetail) responseObj);
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                ivBtnSc.setEnabled(false);
            }

            private void handleDetail(GoodsDetail detail) {
                ivBtnSc.setEnabled(true);

                goodsDetail = detail;
                fillGoodsData();
            }
        });
        task.send();
    }

    /**
     * Requires goodsDetail and its hospital to be non-null.
     */
    private void fillGoodsData() {
        List<String> imgList = new ArrayList<>();
        // Product images take priority, and blank urls among them are skipped. The main picture is
        // used only when the image list is null or empty; with neither, the banner starts with an
        // empty list.
        if (goodsDetail.getProductsImages() != null && goodsDetail.getProductsImages().size() > 0) {
            for (ImageUrl imgUrl : goodsDetail.getProductsImages()) {
                if (!TextUtils.isEmpty(imgUrl.getImageUrl())) {
                    imgList.add(imgUrl.getImageUrl());
                }
            }

        } else if (!TextUtils.isEmpty(goodsDetail.getMainPicture())) {
            imgList.add(goodsDetail.getMainPicture());
        }
        mBanner.setImages(imgList);
        mBanner.start();

        mTvGoodsName.setText(String.format(getResources().getString(R.string.txt_goods_name), goodsDetail.getName()));
        mTvGoodsPrice.setText(String.format(getResources().getString(R.string.txt_goods_price), goodsDetail.getSalePrice()));
        mTvGoodsPriceOld.setText(String.format(getResources().getString(R.string.txt_goods_price), goodsDetail.getOldPrice()));

        mTvGoodsPriceOld.setPaintFlags(mTvGoodsPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Parses both price strings as doubles and scales their ratio by 10, formatted with two
        // digits: a sale price of 80 and an old price of 100 give 8. A non-numeric price throws
        // here.
        String discount = Util.formatNumber(Double.valueOf(Double.valueOf(goodsDetail.getSalePrice())
                / Double.valueOf(goodsDetail.getOldPrice()) * 10), 2);
        mTvDiscount.setText(String.format(getResources().getString(R.string.txt_goods_discount), discount));

        // The check compares the strings, not the numbers, so "100" and "100.00" count as
        // different and keep the discount visible.
        if (goodsDetail.getSalePrice().equals(goodsDetail.getOldPrice())) {
            mTvDiscount.setVisibility(View.GONE);
            mTvGoodsPriceOld.setVisibility(View.GONE);
        } else {
            mTvDiscount.setVisibility(View.VISIBLE);
            mTvGoodsPriceOld.setVisibility(View.VISIBLE);
        }

        mTvGoodsIntegral.setText(goodsDetail.getIntegralAmount() + "积分" );
        mTvProgress.setText(String.format(getResources().getString(R.string.txt_integral_goods_progress), goodsDetail.getExchangeRate()));
        // Only the integer part of the exchange rate reaches the bar: "45.7" sets 45.
        mProgressBar.setProgress((int) (Double.valueOf(goodsDetail.getExchangeRate()).intValue()) );

        mTvCity.setText(goodsDetail.getCityName());
        mTvAppointmentCount.setText(String.format(getResources().getString(R.string.txt_appointment_count), goodsDetail.getRetentionNum()));

        // Shows only the first coupon's name, and points mode always hides the voucher row.
        if (goodsDetail.getCoupons() != null && goodsDetail.getCoupons().size() > 0 && !integralMode) {
            mTvVoucher.setText(goodsDetail.getCoupons().get(0).getName());
            mLinVoucherContainer.setVisibility(View.VISIBLE);
        } else {
            mLinVoucherContainer.setVisibility(View.GONE);
        }

        showServices(goodsDetail.getServices());

        ImageUtil.displayImage(goodsDetail.getHospital().getImage(), mIvHospitalImg);
        mTvHospitalName.setText(goodsDetail.getHospital().getName());
        mTvHospitalQualifications.setText(String.format(getResources().getString(R.string.txt_hospital_1ualifications), goodsDetail.getHospital().getCertificationName()));
        mTvHospitalAddress.setText(goodsDetail.getHospital().getAddress());
        mTvAppointmentMoney.setText(String.format(getResources().getString(R.string.txt_appointment_money), goodsDetail.getPaymentMoney()));

        // Replaces the web fragment with a new instance.
        setDetailData();
        // The tag holds the favourite state, 0 or 1. httpRequestCollection reads it to decide
        // which toast and icon follow a toggle. Without a logged-in user the tag stays 0 and the
        // icon is left as it is.
        ivBtnSc.setTag(0);
        if (!TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
            if (goodsDetail.isFav()) {
                ivBtnSc.setImageResource(R.drawable.icon_sced);
                ivBtnSc.setTag(1);
            } else {
                ivBtnSc.setImageResource(R.drawable.icon_sc1);
                ivBtnSc.setTag(0);
            }
        }

        // Measured again after filling, since the text and images move the section positions.
        measureSectionOffsets();

        // Sets the redeem button's label and disables the button when the detail says there are
        // not enough points.
        if (goodsDetail.isEnough()) {
            mBtnIntegralBuy.setEnabled(true);
            mBtnIntegralBuy.setText("积分兑换");
        } else {
            mBtnIntegralBuy.setEnabled(false);
            mBtnIntegralBuy.setText("积分不足");
        }

        // Fills the doctor row from the detail but leaves the doctorId field unchanged; only a
        // picker result updates that field.
        if (!TextUtils.isEmpty(goodsDetail.getDoctorId())) {
            mLinDoctorInfo.setVisibility(View.VISIBLE);
            ImageUtil.displayImage(goodsDetail.getDoctorImage(), mIvDoctorHead, R.drawable.icon_head_doctor);
            mTvDoctorName.setText(goodsDetail.getDoctorName());
            mTvDoctorServiceMoney.setText(String.format(getResources().getString(R.string.txt_money), goodsDetail.getServiceFee()));
        } else {
            mLinDoctorInfo.setVisibility(View.GONE);
        }

        //商品类型为 2 时禁用加入购物车和立即预约按钮
        if (goodsDetail.getProductType() == 2) {
            mBtnGwc.setBackgroundColor(getResources().getColor(R.color.color_999999));
            mBtnNowBy.setBackgroundColor(getResources().getColor(R.color.color_999999));
            mBtnGwc.setEnabled(false);
            mBtnNowBy.setEnabled(false);
        } else {
            mBtnGwc.setBackgroundResource(R.drawable.bg_jfgwc);
            mBtnNowBy.setBackgroundResource(R.drawable.bg_ljyy);
            mBtnGwc.setEnabled(true);
            mBtnNowBy.setEnabled(true);
        }
    }


    /**
     * Sends the selected tag id, which is null when no tag is selected, as on the first load.
     * Failures are ignored, so the comment area keeps whatever it showed before.
     */
    private void loadComments() {
        CommentListTask task = new CommentListTask(this, goodsId, getSelectedTagId(), 1, 3);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object responseObj) {
                handleComments((ComentGroup) responseObj);
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
            }

            private void handleComments(ComentGroup comentGroup) {
                showComments(comentGroup);
            }
        });
        task.send();
    }

    /**
     * Returns the first key whose value is true, in the map's iteration order. With at most one
     * entry, that is the last tapped tag, or null.
     */
    private String getSelectedTagId() {
        String tag = null;
        for (String key : selectedTagMap.keySet()) {
            if (selectedTagMap.get(key)) {
                tag = key;
                break;
            }
        }
        return tag;
    }

    /**
     * Failures are ignored, so the diary section keeps its earlier state.
     */
    private void loadDiaries() {
        DiaryListTask task = new DiaryListTask(this, goodsId, null, null, "2", null, 1, 2);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object responseObj) {
                handleDiaries((DiaryGroup) responseObj);
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
            }

            private void handleDiaries(DiaryGroup diaryGroup) {
                showDiaries(diaryGroup);
            }
        });

        task.send();
    }

    /**
     * Reads the positions one second later, giving the newly set lists and text time to be laid
     * out. The Handler is created on the main thread here, so the runnable runs there. Each
     * section top is the view's y minus the status bar height minus 45dp: y 1800, a 72 px status
     * bar and 45dp as 135 px give 1593. Several calls queue several runnables, and the last one to
     * run sets the values.
     */
    private void measureSectionOffsets() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scoreSectionTop = Util.getYByView(mLinScoreContainer) - DensityUtil.getStatusHeight(GoodsDetailActivity.this)
                        - DensityUtil.dip2px(GoodsDetailActivity.this, 45);

                diarySectionTop = Util.getYByView(mLinDiaryContainer) - DensityUtil.getStatusHeight(GoodsDetailActivity.this)
                        - DensityUtil.dip2px(GoodsDetailActivity.this, 45);

            }
        }, 1000);

    }

    /**
     * Passes the tag map, wrapped in a SerializableMap, together with the product id.
     */
    private void openScoreList() {
        Bundle bundle = new Bundle();
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMapBoolean(selectedTagMap);
        bundle.putSerializable("object", serializableMap);
        bundle.putString("id", goodsId);
        ActivityUtil.next(GoodsDetailActivity.this, ScoreListActivity.class, bundle, -1);
    }


    /**
     * Asks for the call permission under request code 1. If granted, it dials the hospital number
     * once the detail exists and otherwise does nothing; if denied, it shows a toast.
     */
    private void callHospitalPhone() {
        requestPermission(1, new String[]{Manifest.permission.CALL_PHONE},
                "android:call_phone", new Runnable() {
                    @Override
                    public void run() {
                        if (goodsDetail == null) {
                            return;
                        }
                        Util.callPhone(GoodsDetailActivity.this, goodsDetail.getHospital().getTelephone());
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        showToastMsg("您已拒绝拨打电话权限，为了您更好的体验，请到应用权限管理中心设置该权限");
                    }
                });
    }

    /**
     * Sends the product id, the current doctorId and the loaded hospital's id. It is reached
     * directly when a doctor is already set, or from onActivityResult after the picker. The
     * response text is not used: success shows a fixed toast, and failure shows the server's
     * message.
     */
    private void addToShopCart() {
        ShopCartAddTask task = new ShopCartAddTask(this, goodsId, doctorId, goodsDetail.getHospital().getId());
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object responseObj) {
                handleCartAdded((String) responseObj);
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                showToastMsg(errorMsg);
            }

            private void handleCartAdded(String response) {
                showToastMsg("加入购物车成功");
            }
        });
        task.send();
    }

    /**
     * Shared by mBtnNowBy and the points-redeem button. The server returns a cart group, and its
     * id is passed on under "id".
     */
    private void buyNow() {
        GoodsBuyNowTask task = new GoodsBuyNowTask(this, goodsId, doctorId, goodsDetail.getHospital().getId(),integralMode);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object responseObj) {
                handleBuyNow((ShopCartGroup) responseObj);
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                showToastMsg(errorMsg);
            }

            private void handleBuyNow(ShopCartGroup shopCartGroup) {
                Bundle bundle = new Bundle();
                bundle.putString("id", shopCartGroup.getShopCartId());
                // Points mode hands the whole detail to the points confirmation screen. In the
                // other branch, is_integral is always false.
                if(integralMode){
                    bundle.putSerializable("object", goodsDetail);
                    ActivityUtil.next(GoodsDetailActivity.this, OrderConfirmIntegralActivity.class, bundle, -1);
                }else{
                    bundle.putBoolean("is_integral",integralMode);
                    ActivityUtil.next(GoodsDetailActivity.this, OrderConfirmActivity.class, bundle, -1);
                }

            }
        });
        task.send();
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * One request serves both adding and removing. The server reply is ignored, and the local tag
     * decides which outcome is shown. The tag is an Integer set by fillGoodsData or by this
     * handler, read back through its string form.
     */
    public void httpRequestCollection() {

        GoodsFavTask task = new GoodsFavTask(this, goodsId);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object responseObj) {
                handleCollectResult((String) responseObj);
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                showToastMsg(errorMsg);
            }

            private void handleCollectResult(String message) {
                if (Integer.valueOf(ivBtnSc.getTag().toString()) == 0) {
                    showToastMsg("收藏成功!");
                    ivBtnSc.setImageResource(R.drawable.icon_sced);
                    ivBtnSc.setTag(1);
                } else {
                    showToastMsg("取消收藏成功!");
                    ivBtnSc.setImageResource(R.drawable.icon_sc1);
                    ivBtnSc.setTag(0);
                }
            }
        });
        task.send();
    }

    /**
     * Request code 3 is the doctor picker, started from the doctor row, the cart button and
     * mBtnNowBy. A resultCode of -1 is Activity.RESULT_OK, and a null intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 3) {
            if (data == null) {
                return;
            }

            // The chosen doctor replaces doctorId, and the row is shown with the doctor's data.
            // Only a picker started from the cart button goes on to add to the cart; buyNow is not
            // called here.
            DoctorInfo di = (DoctorInfo) data.getSerializableExtra("object");
            doctorId = di.getId();

            mLinDoctorInfo.setVisibility(View.VISIBLE);
            ImageUtil.displayImage(di.getAvatar(), mIvDoctorHead, R.drawable.icon_head_doctor);
            mTvDoctorName.setText(di.getName());
            mTvDoctorServiceMoney.setText(String.format(getResources().getString(R.string.txt_money), di.getServiceFee()));
            if (addCartAfterDoctorPick) {
                addToShopCart();
            }
        }
    }

    /**
     * Only the pull-up bar uses this listener. Opening the panel leads to onStatucChanged with
     * OPEN.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pull_up:
                mSdSwitch.smoothOpen(true);
                break;
        }
    }

    /**
     * Views must be bound before readIntentExtras and initViews. initViews must come before
     * bindListeners and the requests so the adapters exist. The three requests run independently
     * and can complete in any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        bindListeners();
        loadGoodsDetail();
        loadComments();
        loadDiaries();
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted EventMessage. A login reloads the
     * detail so the favourite state reflects the user.
     */
    public void onEventMainThread(EventMessage message) {
        if (message.getType().equals("login_sucess")) {
            loadGoodsDetail();
        } else if (message.getType().equals("pull_black")) {
            // When the adapter's remove flag is set, it skips one diary reload; the flag is
            // cleared after each such event.
            if (!diaryAdapter.isIsRemove()) {
                loadDiaries();
            }
            diaryAdapter.setIsRemove(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opening the panel selects tab 1 and reloads the current web fragment. Closing it recomputes
     * the tab from the last scroll y.
     */
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {
            tabIndex = 1;
            updateTabCursor();
            goodsInfoWebFragment.onReload();
        } else {
            selectTabByScroll(scrollY);
        }
    }

    /**
     * Handles every annotated click in one switch. Clicks inside the fast-double-click window are
     * dropped. Most actions go to the login screen and return early when no user id is set.
     */
    @OnClick({R.id.iv_btn_back, R.id.iv_btn_sc, R.id.iv_btn_gwc, R.id.btn_zx, R.id.lin_hospital_customer_service, R.id.rl_hospital_container,
            R.id.lin_hospital_phone, R.id.iv_score_jt, R.id.m_tv_score, R.id.tv_look_all_score, R.id.tv_look_all_diary, R.id.btn_yz,
            R.id.lin_doctor_info, R.id.btn_gwc, R.id.btn_now_by, R.id.m_lin_voucher_container, R.id.m_tv_goods_info,
            R.id.m_tv_goods_detail, R.id.m_tv_goods_score, R.id.m_tv_goods_diary, R.id.btn_integral_buy, R.id.iv_service_jt})
    public void onViewClicked(View view) {
        if(!Util.isFastDoubleClick()){//防止快速重复点击
        // One bundle per click, filled by whichever case needs it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.lin_hospital_customer_service:
            case R.id.btn_zx:
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(GoodsDetailActivity.this, LoginActivity.class);
                    return;
                }
                // Chat opens only when the base data supplies a customer-service id; otherwise the
                // tap does nothing.
                if (!TextUtils.isEmpty(MyApplication.getInstance().getBaseData().getJmCustService())) {
                    bundle.putString("id", MyApplication.getInstance().getBaseData().getJmCustService());
                    ActivityUtil.next(GoodsDetailActivity.this, ChatActivity.class, bundle, -1);
                }
                break;
            case R.id.rl_hospital_container:
                // Needs goodsDetail to be loaded, like the mBtnNowBy branch without a doctor.
                bundle.putString("id", goodsDetail.getHospital().getId());
                ActivityUtil.next(GoodsDetailActivity.this, HospitalMainActivity.class, bundle, -1);
                break;
            case R.id.iv_score_jt:
            case R.id.m_tv_score:
            case R.id.tv_look_all_score:
                openScoreList();
                break;
            case R.id.tv_look_all_diary:
                bundle.putString("id", goodsId);
                ActivityUtil.next(GoodsDetailActivity.this, DiaryListActivity.class, bundle, -1);
                break;
            case R.id.lin_hospital_phone:
                callHospitalPhone();
                break;
            case R.id.lin_doctor_info:
                // Opens the picker with the current doctor. Its result fills the doctor row
                // without adding to the cart.
                addCartAfterDoctorPick = false;
                bundle.putString("id", goodsId);
                bundle.putString("doctor_id", doctorId);
                ActivityUtil.next(GoodsDetailActivity.this, DoctorRadioListActivity.class, bundle, 3);
                break;
            case R.id.btn_yz:
                bundle.putString("title", "正品");
                bundle.putString("web_url", "https://app.api.shop.example/app/product/verifyProduct?productId=" + goodsId);
                ActivityUtil.next(GoodsDetailActivity.this, WebActivity.class, bundle, -1);
                break;
            case R.id.btn_gwc:
                // Set before the login check, so it stays true if the user goes off to log in
                // first. With no doctor, the picker's result under code 3 then adds the item to
                // the cart.
                addCartAfterDoctorPick = true;

                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(GoodsDetailActivity.this, LoginActivity.class);
                    return;
                }

                if (TextUtils.isEmpty(doctorId)) {
                    bundle.putString("id", goodsId);
                    ActivityUtil.next(GoodsDetailActivity.this, DoctorRadioListActivity.class, bundle, 3);
                } else {
                    addToShopCart();
                }
                break;
            case R.id.btn_now_by:
                addCartAfterDoctorPick = false;

                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(GoodsDetailActivity.this, LoginActivity.class);
                    return;
                }

                // Without a doctor, the picker gets the product, the hospital and the to_order
                // flag. This activity does not resume buying on the picker's result.
                if (TextUtils.isEmpty(doctorId)) {
                    bundle.putString("id", goodsId);
                    bundle.putString("hospital_id", goodsDetail.getHospital().getId());
                    bundle.putBoolean("to_order", true);
                    ActivityUtil.next(GoodsDetailActivity.this, DoctorRadioListActivity.class, bundle, 3);
                } else {
                    buyNow();
                }
                break;
            case R.id.btn_integral_buy:
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(GoodsDetailActivity.this, LoginActivity.class);
                    return;
                }
                // Redeems with or without a doctor; a doctorId from the extra or the picker goes
                // with the order.
                buyNow();
                break;
            case R.id.iv_btn_sc:
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(GoodsDetailActivity.this, LoginActivity.class);
                    return;
                }
                // Logged-in users toggle the favourite.
                httpRequestCollection();
                break;
            case R.id.iv_btn_gwc:
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(GoodsDetailActivity.this, LoginActivity.class);
                    return;
                }
                ActivityUtil.next(GoodsDetailActivity.this, ShoppingCartActivity.class);
                break;
            case R.id.m_lin_voucher_container:
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(GoodsDetailActivity.this, LoginActivity.class);
                    return;
                }
                bundle.putString("id", goodsId);
                ActivityUtil.next(GoodsDetailActivity.this, ReceiveRedGoodsActivity.class, bundle, -1);
                break;
            // Tab taps move the view directly, and the scroll listener may then reselect the tab
            // from the new position.
            case R.id.m_tv_goods_info:
                mSdSwitch.smoothClose(true);
                mScrollView.scrollTo(0, 0);
                tabIndex = 0;
                updateTabCursor();
                break;
            case R.id.m_tv_goods_detail:
                mSdSwitch.smoothOpen(true);
                tabIndex = 1;
                updateTabCursor();
                break;
            case R.id.m_tv_goods_score:
                mSdSwitch.smoothClose(true);
                // scoreSectionTop is 0 until measured, so an early tap scrolls to the top.
                mScrollView.scrollTo(0, scoreSectionTop);
                tabIndex = 2;
                updateTabCursor();
                break;
            case R.id.m_tv_goods_diary:
                tabIndex = 3;
                updateTabCursor();
                mSdSwitch.smoothClose(true);
                mScrollView.scrollTo(0, diarySectionTop);
                break;

        }}
    }

    /**
     * commitAllowingStateLoss lets the replace go through even after the activity's state has been
     * saved. That can happen when a network callback calls this while the activity is in the
     * background, and the fragment's state can then be lost.
     */
    public void setDetailData() {
        goodsInfoWebFragment = new GoodsWebFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, goodsInfoWebFragment).commitAllowingStateLoss();
    }
}
