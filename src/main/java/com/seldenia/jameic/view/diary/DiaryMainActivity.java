/*
 * Shows one diary's cover page: author, creation date, entry count, linked product with prices and
 * score, three cover images, labels, and the list of diary entries. onCreate binds views, reads
 * the diary id from the intent, sizes the images and requests the entries. onResume fetches the
 * main diary each time the screen comes to the foreground and fills the header through bindDiary.
 * The loaded diary, together with sortOrder and onlyVideo, is the state the click handlers read
 * and change, and the sort and video toggles re-request only the entry list. Following is toggled
 * against the server, and the button is refreshed after a login event.
 */
package com.seldenia.jameic.view.diary;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DiaryMain;
import com.seldenia.jameic.bean.DiaryMainDetail;
import com.seldenia.jameic.bean.DiaryMainDetailGroup;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.bean.Share;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.DiaryMainDetailTask;
import com.seldenia.jameic.http.task.DiaryMainTask;
import com.seldenia.jameic.http.task.UserFavTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.ShareUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.CustomerManagement.CustomerHomepageActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.adapter.DiaryMainAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.diary.activity.DiarysBookActivity;
import com.seldenia.jameic.view.goods.ScoreListActivity;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DiaryMainActivity extends BaseActivity {

    @Bind(R.id.m_iv_old_img1)
    SelectableRoundedImageView mIvOldImg1;
    @Bind(R.id.m_iv_old_img2)
    SelectableRoundedImageView mIvOldImg2;
    @Bind(R.id.m_iv_old_img3)
    SelectableRoundedImageView mIvOldImg3;
    @Bind(R.id.m_lv_diary)
    MyListView mLvDiary;

    /**
     * Created in initViews and filled by loadDiaryDetails; item clicks read entries back from it
     * by position.
     */
    private DiaryMainAdapter adapter;
    /**
     * Read from the "id" extra before any request is made; both the diary request and the entry
     * request send it.
     */
    private String diaryId;
    @Bind(R.id.m_iv_head)
    ImageView mIvHead;
    @Bind(R.id.m_tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.m_iv_leave)
    ImageView mIvLeave;
    @Bind(R.id.m_tv_diary_time)
    TextView mTvDiaryTime;
    @Bind(R.id.m_tv_diary_count)
    TextView mTvDiaryCount;
    @Bind(R.id.lin_goods_container)
    LinearLayout mLinGoodsConttainer;
    @Bind(R.id.m_iv_goods_img)
    SelectableRoundedImageView mIvGoodsImg;
    @Bind(R.id.m_tv_goods_name)
    TextView mTvGoodsName;
    @Bind(R.id.m_tv_docor_name)
    TextView mTvDocorName;
    @Bind(R.id.m_tv_hspital_name)
    TextView mTvHspitalName;
    @Bind(R.id.m_tv_goods_price)
    TextView mTvGoodsPrice;
    @Bind(R.id.m_tv_goods_price_old)
    TextView mTvGoodsPriceOld;
    @Bind(R.id.m_ratingbar)
    RatingBar mRatingbar;
    @Bind(R.id.m_tv_score)
    TextView mTvScore;
    @Bind(R.id.tv_diary_reward_des)
    TextView tvDiaryRewardDes;
    @Bind(R.id.iv_to_write_diary)
    ImageView ivToWriteDiary;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    @Bind(R.id.m_lin_lable_contaienr)
    LinearLineWrapLayout mLinLableContaienr;
    @Bind(R.id.iv_order_by)
    ImageView mIvOrderBy;

    /**
     * Null until the first diary response arrives; updateFollowButton and the head, score and
     * follow clicks read the author or product from it.
     */
    private DiaryMain diary;
    /**
     * Either "desc" or "asc", toggled in onViewClicked and sent with each entry request, so
     * entries first load in descending order.
     */
    private String sortOrder = "desc";
    @Bind(R.id.tv_only_look_video)
    TextView mTvOnlyLookVideo;
    @Bind(R.id.m_lin_gz)
    LinearLayout mLinGz;
    @Bind(R.id.m_img1_container)
    RelativeLayout mImg1Container;
    @Bind(R.id.m_tv_appointment_count)
    TextView mTvAppointmentCount;
    @Bind(R.id.m_iv_gz)
    ImageView mIvGz;
    @Bind(R.id.m_tv_gz)
    TextView mTvGz;

    /**
     * Sent with every entry request; it starts false, so the first load includes all entries.
     */
    private boolean onlyVideo = false;//是否只看视频
    /**
     * True until the first diary request has been built, and set back to true by the reload button
     * so that request attaches the loading layout again.
     */
    private boolean firstLoad = true;//首次加载

    private void readIntentId() {
        diaryId = getIntent().getStringExtra("id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_main);
        // Binding must come before initViews, which resizes and configures the bound views.
        ButterKnife.bind(this);
        readIntentId();
        initViews();
        // Only the entry list is requested here; the diary itself is requested in onResume, which
        // follows onCreate, so opening the screen sends both requests.
        loadDiaryDetails();
        // onDestroy unregisters the activity, so the bus stops delivering events to a finished
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for every posted EventMessage. Only the login type is
     * handled: the current user's uid changes, so the author comparison in updateFollowButton can
     * now give a different result.
     */
    public void onEventMainThread(EventMessage msg) {
        if (msg.getType().equals("login_sucess")) {
            updateFollowButton();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the diary header on every return to the foreground, not just once, so its data
        // is read again each time.
        loadDiary();
    }

    /**
     * Fills the header views from one DiaryMain and expects its user and diary parts to be
     * present. The product section is hidden when absent, and the score section is left untouched.
     */
    private void bindDiary(DiaryMain diary) {
        ImageUtil.displayImage(diary.getUser().getUserImg(), mIvHead, R.drawable.icon_head);
        mTvNickName.setText(diary.getUser().getUserName());
        ImageUtil.displayImageCenterInside(diary.getUser().getUserLevelUrl(), mIvLeave);
        // The creation date string is reparsed from the yyyy-MM-dd pattern into a year-month-day
        // pattern with Chinese unit characters before being put into the template.
        mTvDiaryTime.setText(String.format(getResources().getString(R.string.txt_diary_create_time), DateUtil.format(diary.getDiary().getCreateTimeString(), "yyyy-MM-dd", "yyyy年MM月dd日")));
        mTvDiaryCount.setText(String.format(getResources().getString(R.string.txt_mian_diary_count), diary.getDiary().getDiaryDetailNum()));
        // The product counts as present only when it exists and has a non-empty id; otherwise the
        // whole goods container is hidden.
        if (diary.getProduct() != null && !TextUtils.isEmpty(diary.getProduct().getId())) {
            //产品
            ImageUtil.displayImage(diary.getProduct().getImgUrl(), mIvGoodsImg);
            mTvGoodsName.setText(diary.getProduct().getProductName());
            mTvDocorName.setText(diary.getProduct().getDoctorShow());
            mTvHspitalName.setText(diary.getProduct().getHospitalName());
            mTvGoodsPrice.setText(String.format(getResources().getString(R.string.txt_money), diary.getProduct().getSalePrice()));
            mTvGoodsPriceOld.setText(String.format(getResources().getString(R.string.txt_money), diary.getProduct().getOldPrice()));
            // An empty retention count is shown as "0" rather than leaving a blank in the
            // template.
            mTvAppointmentCount.setText(String.format(getResources().getString(R.string.txt_appointment_count1), !TextUtils.isEmpty(diary.getProduct().getRetentionNum()) ? diary.getProduct().getRetentionNum() : "0"));
            mLinGoodsConttainer.setVisibility(View.VISIBLE);
        } else {
            mLinGoodsConttainer.setVisibility(View.GONE);
        }
        // setFlags replaces the paint's flags with the strike-through flag alone, and it runs on
        // every bind even when the goods container is hidden.
        mTvGoodsPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //总评分
        if (diary.getOrdersEvaluation() != null && diary.getOrdersEvaluation().getCompositeScore() != null) {
            // The composite score arrives as a string and must parse as a float. When no score is
            // present, the rating bar and score text keep whatever they showed before.
            mRatingbar.setRating(Float.valueOf(diary.getOrdersEvaluation().getCompositeScore()));
            mTvScore.setText(Util.formatNumber(diary.getOrdersEvaluation().getCompositeScore(), 1));
        }
        //日记图片

        ImageUtil.displayImage(diary.getDiary().getImg1(), mIvOldImg1);
        ImageUtil.displayImage(diary.getDiary().getImg2(), mIvOldImg2);
        ImageUtil.displayImage(diary.getDiary().getImg3(), mIvOldImg3);
        //产品标签
        showLabels(diary.diaryProductType());
        //是不是自己发的 或者已经关注
        updateFollowButton();
    }

    /**
     * Rebuilds the label row from scratch. The container is emptied first, so the repeated binds
     * on each resume do not stack duplicate labels. Each KeyValue becomes a white 12dp TextView on
     * a rounded background, with 10dp margins to the right and below so wrapped rows keep a gap.
     * The list must not be null; an empty list leaves the row empty.
     */
    private void showLabels(List<KeyValue> keyValues) {
        mLinLableContaienr.removeAllViews();
        for (KeyValue keyValue : keyValues) {
            TextView text = new TextView(this);
            LinearLineWrapLayout.LayoutParams layoutParams = new LinearLineWrapLayout.LayoutParams(LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, LinearLineWrapLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10));
            text.setLayoutParams(layoutParams);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            text.setTextColor(getResources().getColor(R.color.white));
            text.setBackgroundResource(R.drawable.bg_circular5_white_trans);
            int paddingLR = DensityUtil.dip2px(this, 7);
            int paddingTB = DensityUtil.dip2px(this, 2);
            text.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
            text.setText(keyValue.getName());
            mLinLableContaienr.addView(text);
        }
    }

    private void initViews() {
        // Three square images share the screen width minus 50dp. For example, a 1080px screen with
        // dip2px returning 150 leaves 930px, so each side is 310px; integer division drops any
        // remainder.
        int width = DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 50);
        width = width / 3;
        mImg1Container.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        // The params object taken from the second image is edited and then set on both the second
        // and third images, so both share one instance.
        ViewGroup.LayoutParams layoutParams = mIvOldImg2.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        mIvOldImg2.setLayoutParams(layoutParams);
        mIvOldImg3.setLayoutParams(layoutParams);
        adapter = new DiaryMainAdapter(this);
        mLvDiary.setAdapter(adapter);
        // A reload resets firstLoad so the retried diary request attaches the loading layout
        // again; the entry list is not requested again here.
        mDataLayout.setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstLoad = true;
                loadDiary();
            }
        });
        mLvDiary.setFocusable(false);
        mLvDiary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // The tapped entry's id and a false type_isnote value are the only data passed to
                // DocumentDetailsActivity.
                bundle.putString("id", adapter.getItem(position).getId());
                bundle.putBoolean("type_isnote", false);
                ActivityUtil.next(DiaryMainActivity.this, DocumentDetailsActivity.class, bundle, -1);
            }
        });
    }

    /**
     * 获取日记详情
     */
    private void loadDiary() {
        DiaryMainTask task = new DiaryMainTask(this, diaryId);
        // Only the first request, or one after a reload, attaches mDataLayout; later resumes send
        // the request without it.
        if (firstLoad) {
            task.setDataLoadingLayout(mDataLayout, true);
            firstLoad = false;
        }
        // firstLoad has always been cleared by this point, so the first argument is true on every
        // call.
        task.setCallBack(!firstLoad, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object obj) {
                onDiaryLoaded((DiaryMain) obj);
            }

            public void onDiaryLoaded(DiaryMain diary) {
                // The response is stored before binding so that updateFollowButton, called from
                // bindDiary, and later clicks see the new diary.
                DiaryMainActivity.this.diary = diary;
                bindDiary(diary);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }

        });
        task.send();
    }

    /**
     * 根据是否自己的日记确定是否显示关注按钮，以及按钮显示文字
     */
    private void updateFollowButton() {
        // Before the diary has loaded, the follow area stays visible with whatever icon and text
        // it already shows.
        if (diary == null) {//未加载
            mLinGz.setVisibility(View.VISIBLE);
        } else if (diary.getUser().getUserId().equals(MyApplication.getInstance().getCurrentUser().getUid())) {//是自己的日记
            mLinGz.setVisibility(View.GONE);
        } else if (diary.getUser().isAttention()) {//已经关注
            mLinGz.setVisibility(View.VISIBLE);
            mIvGz.setVisibility(View.GONE);
            mTvGz.setText("已关注");
        } else {//未关注
            mLinGz.setVisibility(View.VISIBLE);
            mIvGz.setVisibility(View.VISIBLE);
            mTvGz.setText("关注");
        }
    }

    private void loadDiaryDetails() {
        // Each request carries the current sortOrder and onlyVideo, so the toggles in
        // onViewClicked take effect just by calling this again.
        DiaryMainDetailTask task = new DiaryMainDetailTask(this, diaryId, sortOrder, onlyVideo);
        task.setCallBack(false, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object obj) {
                onDetailsLoaded((DiaryMainDetailGroup) obj);
            }

            public void onDetailsLoaded(DiaryMainDetailGroup res) {
                // The whole entry list from each response is passed to setList; no paging or
                // merging happens here.
                adapter.setList(res.getDiaryDetail());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }

            // Hiding the wait dialog here pairs with the showWaitDialog call in the sort toggle;
            // the video toggle and the onCreate request also reach this without having shown one.
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        });
        task.send();
    }

    private void shareDiary() {
        ShareUtil.showShare(false, DiaryMainActivity.this, new Share());
    }

    /**
     * 切换关注
     */
    private void toggleFollow() {
        // The same UserFavTask with the author's id is sent whether or not the user currently
        // follows; the direction is tracked only by the local isAttention flag, which is flipped
        // on success.
        UserFavTask task = new UserFavTask(DiaryMainActivity.this, diary.getUser().getUserId());
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object obj) {
                onFavoriteResult((String) obj);
            }

            public void onFavoriteResult(String s) {
                // The flag is flipped first, then the button is refreshed and the toast is chosen
                // from the new value, so false now means the request just unfollowed.
                diary.getUser().setIsAttention(!diary.getUser().isAttention());
                updateFollowButton();
                showToastMsg(!diary.getUser().isAttention() ? "取消关注成功" : "关注成功");
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
        task.send();
    }

    @OnClick({R.id.iv_back, R.id.iv_fx, R.id.iv_to_write_diary, R.id.tv_diary_reward_des, R.id.m_iv_head, R.id.tv_only_look_video, R.id.lin_time_order_by, R.id.m_lin_gz, R.id.tv_to_all_score, R.id.iv_to_all_score, R.id.iv_sc})
    public void onViewClicked(View view) {
        // This check sits on top of the listener's debounce; a click that Util.isFastDoubleClick
        // judges too fast is ignored entirely.
        if (!Util.isFastDoubleClick()) {
            Bundle bundle;
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_fx:
                    shareDiary();
                    break;
                // Both the write icon and the reward description open the same diary book screen.
                case R.id.iv_to_write_diary:
                case R.id.tv_diary_reward_des:
                    ActivityUtil.next(this, DiarysBookActivity.class);
                    break;
                // Opens the author's homepage using the user id from the loaded diary.
                case R.id.m_iv_head:
                    bundle = new Bundle();
                    bundle.putString("id", diary.getUser().getUserId());
                    ActivityUtil.next(this, CustomerHomepageActivity.class, bundle, -1);
                    break;
                // Opens the score list using the id of the diary's product.
                case R.id.tv_to_all_score:
                case R.id.iv_to_all_score:
                    bundle = new Bundle();
                    bundle.putString("id", diary.getProduct().getId());
                    ActivityUtil.next(this, ScoreListActivity.class, bundle, -1);
                    break;
                case R.id.lin_time_order_by:
                    // Any value other than "desc" switches back to "desc", so the toggle always
                    // lands on one of the two. Each switch updates the arrow icon and shows a wait
                    // dialog that the entry request's onFinish hides.
                    if ("desc".equals(sortOrder)) {
                        sortOrder = "asc";
                        mIvOrderBy.setImageResource(R.drawable.icon_jt_blue_up);
                    } else {
                        sortOrder = "desc";
                        mIvOrderBy.setImageResource(R.drawable.icon_jt_blue_down);
                    }
                    showWaitDialog(getResources().getString(R.string.txt_on_wait));
                    loadDiaryDetails();
                    break;
                case R.id.tv_only_look_video:
                    // Flips the video-only filter, colouring the label blue while it is on and
                    // grey when it is off; no wait dialog is shown for this reload.
                    if (onlyVideo) {
                        onlyVideo = false;
                        mTvOnlyLookVideo.setTextColor(getResources().getColor(R.color.color_999999));
                    } else {
                        onlyVideo = true;
                        mTvOnlyLookVideo.setTextColor(getResources().getColor(R.color.color_blue));
                    }
                    loadDiaryDetails();
                    break;
                case R.id.m_lin_gz:
                    // An empty token means no user is logged in, so the login screen opens
                    // instead; the login_sucess event later refreshes the follow button.
                    if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getToken())) {
                        ActivityUtil.next(DiaryMainActivity.this, LoginActivity.class);
                    } else {
                        toggleFollow();
                    }
                    break;
            }
        }
    }

}
