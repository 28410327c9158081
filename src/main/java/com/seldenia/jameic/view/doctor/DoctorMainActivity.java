/*
 * Shows a doctor's profile page, keyed by the id passed in the intent. onCreate binds the views,
 * creates both list adapters, then starts the profile load and the first notes page. A successful
 * profile load stores doctorInfo, requests the doctor's diaries and fills the header views. Notes
 * page through the shared pageNumber: pull-down and reload restart at page 1, pull-up appends the
 * next page, and a failed request resets the counter. Clicks open certificate pages, the diary
 * list, appointments, chat or sharing, and the login screen first where the user has no token.
 * EventBus messages reload the profile after a login, or the lists after a "pull_black" event.
 */
package com.seldenia.jameic.view.doctor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DiaryGroup;
import com.seldenia.jameic.bean.DoctorMainInfo;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.bean.NoteGroup;
import com.seldenia.jameic.bean.Share;
import com.seldenia.jameic.bean.ShareInfo;
import com.seldenia.jameic.bean.TIMInfo;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.DiaryListTask;
import com.seldenia.jameic.http.task.DoctorConsultCountTask;
import com.seldenia.jameic.http.task.DoctorMainTask;
import com.seldenia.jameic.http.task.GetTimIdTask;
import com.seldenia.jameic.http.task.NoteGroupTask;
import com.seldenia.jameic.http.task.ShareInfoTask;
import com.seldenia.jameic.http.task.UserFavTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.ShareUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.adapter.DiaryAdapter;
import com.seldenia.jameic.view.adapter.NoteAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.chat.ChatActivity;
import com.seldenia.jameic.view.diary.DiaryListActivity;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.goods.GoodsAppointmentListActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.ExpandableTextView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DoctorMainActivity extends BaseActivity {

    @Bind(R.id.m_tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.m_tv_level)
    TextView mTvLevel;
    @Bind(R.id.m_tv_job_age)
    TextView mTvJobAge;
    @Bind(R.id.m_ratingbar)
    RatingBar mRatingbar;
    @Bind(R.id.m_tv_score_count)
    TextView mTvScoreCount;
    @Bind(R.id.m_tv_effect_score)
    TextView mTvEffectScore;
    @Bind(R.id.m_tv_major_score)
    TextView mTvMajorScore;
    @Bind(R.id.m_tv_service_score)
    TextView mTvServiceScore;
    @Bind(R.id.m_tv_appointment_count)
    TextView mTvAppointmentCount;
    @Bind(R.id.m_tv_case_count)
    TextView mTvCaseCount;
    @Bind(R.id.m_lin_lable)
    LinearLineWrapLayout mLinLable;
    @Bind(R.id.m_iv_head)
    CircleImageView mIvHead;
    @Bind(R.id.m_tv_profiles)
    ExpandableTextView mTvProfiles;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    @Bind(R.id.m_tv_rankings_count)
    TextView mTvRankingsCount;
    @Bind(R.id.m_scrollview)
    PullToRefreshScrollView mScrollview;
    @Bind(R.id.m_listview_diary)
    MyListView mListviewDiary;
    @Bind(R.id.m_listview_say)
    MyListView mListviewSay;
    @Bind(R.id.m_lin_diary_container)
    LinearLayout mLinDiaryContainer;
    @Bind(R.id.m_lin_doctor_say_container)
    LinearLayout mLinSayContainer;
    @Bind(R.id.lin_gz)
    LinearLayout mLinGz;
    @Bind(R.id.lin_bottom)
    LinearLayout linBottom;
    @Bind(R.id.iv_share)
    ImageView ivShare;

    /**
     * Both adapters are created in initViews before any request is sent, so the callbacks and the
     * event handler can use them without a null check.
     */
    private DiaryAdapter diaryAdapter;
    private NoteAdapter noteAdapter;

    /**
     * Comes from the intent and is used for the profile, notes, appointment, consult and share
     * requests; the certificate links, the diary list, following and chat use doctorInfo.getUid()
     * instead.
     */
    private String doctorId;
    /**
     * Null until the first successful profile load; the click cases and loadDiaries that read it
     * depend on that load having finished.
     */
    private DoctorMainInfo doctorInfo;

    /**
     * The notes page being requested, starting at 1. It is raised before a load-more request and
     * restored from loadedPageNumber or decremented when that request fails.
     */
    private int pageNumber = 1;
    /** The last notes page that was loaded and is shown, restored when a refresh fails. */
    private int loadedPageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before initViews, because
        // initViews touches the bound views and creates the adapters the two load calls later
        // fill.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doctor_main);
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        loadDoctorMain();
        loadNotes(XListRefreshType.ON_PULL_REFRESH);
        // Registration comes after the first requests are sent, and it relies on the adapters
        // already existing, since the event handler uses them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * By greenrobot EventBus's naming convention, this method gets each posted EventMessage on the
     * main thread, so it can update the views directly.
     */
    public void onEventMainThread(EventMessage msg) {
        // A successful login reloads the profile, which calls updateFollowState again with the new
        // user's uid.
        if (msg.getType().equals("login_sucess")) {
            loadDoctorMain();
        } else if (msg.getType().equals("pull_black")) {
            // The page resets before either reload, so the notes request asks for page 1. An
            // adapter whose isIsRemove flag is set is not reloaded here.
            pageNumber = 1;
            if (!diaryAdapter.isIsRemove()) {
                loadDiaries();
            }
            if (!noteAdapter.isIsRemove()) {
                loadNotes(XListRefreshType.ON_PULL_REFRESH);
            }
            // Both flags are cleared after the check, so the next event reloads both lists unless
            // a flag is set again.
            diaryAdapter.setIsRemove(false);
            noteAdapter.setIsRemove(false);
        }
    }

    private void readIntentExtras() {
        // Stays null when the intent carries no "id" extra, and the null is passed on to every
        // request that uses doctorId.
        doctorId = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.iv_share, R.id.img_btn_left, R.id.lin_doctor_certificate, R.id.lin_certificate_of_honor,
            R.id.tv_look_all, R.id.iv_look_all, R.id.tv_look_all_diary, R.id.btn_appointment, R.id.btn_online_zx, R.id.lin_gz})
    public void onViewClicked(View view) {
        // Util.isFastDoubleClick drops a click that follows the last one too closely, on top of
        // the per-view debouncing.
        if (Util.isFastDoubleClick()) {
            return;
        }
        // One Bundle is made per click and filled only by the cases that open another activity
        // with extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_share:
                loadShareInfo();
                break;
            case R.id.lin_gz://关注/取消
                // An empty token counts as logged out and sends the user to LoginActivity instead
                // of changing the follow state.
                if (!TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getToken())) {
                    toggleAttention();
                } else {
                    ActivityUtil.next(this, LoginActivity.class);
                }
                break;
            case R.id.img_btn_left:
                finish();
                break;
            case R.id.lin_doctor_certificate://医生证件
                bundle.putString("title", "医生证件");
                // The certificate page is a WebActivity given a title and a URL built from the
                // loaded doctor's uid.
                bundle.putString("web_url", "https://api.example/app/doctor/doctorCertsH5?type=0&doctorUserId=" + doctorInfo.getUid());
                ActivityUtil.next(this, WebActivity.class, bundle, -1);
                break;
            case R.id.lin_certificate_of_honor://荣誉证书
                bundle.putString("title", "荣誉证书");
                bundle.putString("web_url", "https://api.example/app/doctor/doctorCertsH5?type=1&doctorUserId=" + doctorInfo.getUid());
                ActivityUtil.next(this, WebActivity.class, bundle, -1);
                break;
            // The three ids share one case, which opens the full diary list for this doctor's uid.
            case R.id.tv_look_all://查看所有口记
            case R.id.iv_look_all:
            case R.id.tv_look_all_diary:
                bundle.putString("doctor_id", doctorInfo.getUid());
                ActivityUtil.next(this, DiaryListActivity.class, bundle, -1);
                break;
            case R.id.btn_appointment://预约
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getToken())) {
                    ActivityUtil.next(this, LoginActivity.class);
                } else {
                    bundle.putString("doctor_id", doctorId);
                    ActivityUtil.next(this, GoodsAppointmentListActivity.class, bundle, -1);
                }
                break;
            case R.id.btn_online_zx://在线咨询
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getToken())) {
                    ActivityUtil.next(this, LoginActivity.class);
                } else {
                    // The chat lookup and the consult count request are sent one after the other
                    // without waiting, so their responses can arrive in either order.
                    startChat();
                    loadConsultCount();
                }
                break;
        }
    }

    //加载医生基本信息
    private void loadDoctorMain() {
        DoctorMainTask doctorMainTask = new DoctorMainTask(this, doctorId);
        // mDataLayout shows this request's loading state, and its reload button repeats the page's
        // first loads.
        doctorMainTask.setDataLoadingLayout(mDataLayout, true);
        doctorMainTask.setCallBack(false, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object response) {
                onDoctorMainLoaded((DoctorMainInfo) response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish ends the pull-to-refresh indicator whether the profile request
                // succeeded or failed.
                mScrollview.onRefreshComplete();
            }

            public void onDoctorMainLoaded(DoctorMainInfo info) {
                // doctorInfo is stored first because loadDiaries reads its uid and bindDoctorInfo,
                // through updateFollowState, reads its attention flag.
                doctorInfo = info;
                //加载口记
                loadDiaries();
                bindDoctorInfo(doctorInfo);
            }
        });
        doctorMainTask.send();
    }

    private void bindDoctorInfo(DoctorMainInfo info) {
        // Fills every header view from one DoctorMainInfo, then rebuilds the label chips and the
        // follow controls.
        ImageUtil.displayImage(info.getAvatar(), mIvHead, R.drawable.icon_head_doctor);
        mTvNickName.setText(info.getName());
        mTvLevel.setText(info.getCertName());
        mTvJobAge.setText(String.format(getResources().getString(R.string.txt_job_age), info.getBussinessAge()));
        mRatingbar.setRating(Float.valueOf(info.getEvaluateStarNum()));
        mTvScoreCount.setText(String.format(getResources().getString(R.string.txt_score_counte), info.getEvaluateNum()));
        // Each score goes through Util.formatMoney with 1 as its second argument before it is
        // placed in its string resource.
        mTvEffectScore.setText(String.format(getResources().getString(R.string.txt_effect_score), Util.formatMoney(info.getEffectScore(), 1)));
        mTvMajorScore.setText(String.format(getResources().getString(R.string.txt_major_score), Util.formatMoney(info.getProfessionalScore(), 1)));
        mTvServiceScore.setText(String.format(getResources().getString(R.string.txt_service_score), Util.formatMoney(info.getServiceScore(), 1)));
        // Only the appointment count shows "0" when empty; the case count and ranking are shown as
        // they arrive.
        mTvAppointmentCount.setText(TextUtils.isEmpty(info.getAppointmentNum()) ? "0" : info.getAppointmentNum());
        mTvCaseCount.setText(info.getCaseNum());
        mTvRankingsCount.setText(info.getConsultRange());
        mTvProfiles.setText(String.format(getResources().getString(R.string.txt_doctor_profiles), info.getIntroduce()));

        //添加标签
        addGoodsLabels(info.getGoodsAtJob());
        //关注状态
        updateFollowState();
    }

    private void showShare(ShareInfo info) {
        // The share text is used as both comment and text, and the one URL as url, site URL and
        // title URL.
        Share share = new Share();
        share.setComment(info.getContent());
        share.setText(info.getContent());
        share.setTitle(info.getTitle());
        share.setUrl(info.getUrl());
        share.setSiteUrl(info.getUrl());
        share.setTitleUrl(info.getUrl());
        share.setImageUrl(info.getImg());
        ShareUtil.showShare(false, this, share, "1");
    }

    //加载最新笔记
    private void loadNotes(final XListRefreshType refreshType) {
        // Uses the current pageNumber, so callers must set it before calling.
        NoteGroupTask noteGroupTask = new NoteGroupTask(this, null, doctorId, pageNumber, 2);
        noteGroupTask.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object response) {
                onNoteGroupLoaded((NoteGroup) response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // After a failed load-more the counter goes back one, so the next pull-up asks for
                // the same page again. A failed refresh restores the page of the notes still shown.
                if (XListRefreshType.ON_PULL_REFRESH != refreshType) {
                    pageNumber--;
                } else {
                    pageNumber = loadedPageNumber;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mScrollview.onRefreshComplete();
            }

            public void onNoteGroupLoaded(NoteGroup noteGroup) {
                // The page is recorded as loaded before the list changes, so a later failed
                // refresh can return to it.
                loadedPageNumber = pageNumber;
                // A refresh replaces the list and a load-more appends to it, so page 1 is never
                // added twice.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    noteAdapter.setList(noteGroup.getResult());
                } else {
                    noteAdapter.addList(noteGroup.getResult());
                }
                // For example, with getLastPageNumber 3, pages 1 and 2 leave both directions on.
                // Loading page 3 makes 3 >= 3 true, so only pull-down stays available.
                if (pageNumber >= noteGroup.getLastPageNumber())//表示不可以加载更多
                {
                    mScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mScrollview.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        });
        noteGroupTask.send();
    }

    private void addGoodsLabels(List<KeyValue> labels) {
        //标签
        mLinLable.removeAllViews();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                // The chip is inflated without a parent, so its layout params are set by hand:
                // wrap content with 12dp of space on the right and below.
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_doctor_goods_at, null);
                LinearLineWrapLayout.LayoutParams lp = new LinearLineWrapLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 12));
                tv.setLayoutParams(lp);
                tv.setText(labels.get(i).getName());
                mLinLable.addView(tv);
            }
        }
    }

    private void initViews() {
        mDataLayout.setOnReloadClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The reload button repeats the first loads of the page and restarts notes at page
                // 1.
                pageNumber = 1;
                loadDoctorMain();
                loadNotes(XListRefreshType.ON_PULL_REFRESH);
            }
        });

        // The rating bar's height is set to the height of the empty-star drawable; if decoding
        // throws, for example because it returned null, h keeps 10.
        Bitmap bmp = null;
        int h = 10;
        try {
            bmp = BitmapFactory.decodeResource(getResources(),
                    R.drawable.icon_empty_star);
            h = bmp.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The bitmap is needed only for its height, so it is recycled right away.
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRatingbar
                .getLayoutParams();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = h;
        mRatingbar.setLayoutParams(lp);

        // Only pull-down is allowed until the first notes page shows there are more pages.
        mScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Half of the screen width less 50dp, for example (1080 - 150) / 2 = 465 if dip2px returns
        // 150. Notes use 60dp in the same way.
        int wdiary = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 50)) / 2;
        diaryAdapter = new DiaryAdapter(this, wdiary, DensityUtil.dip2px(this, 20));
        mListviewDiary.setAdapter(diaryAdapter);
        mScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNumber = 1;
                loadDoctorMain();
                loadNotes(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The counter rises before the request; onFailure lowers it again if this page
                // cannot be loaded.
                pageNumber++;
                loadNotes(XListRefreshType.ON_LOAD_MORE);
            }
        });
        int wnote = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 60)) / 2;
        noteAdapter = new NoteAdapter(this, wnote, DensityUtil.dip2px(this, 20));
        mListviewSay.setAdapter(noteAdapter);
    }

    @OnItemClick(R.id.m_listview_say)
    void onItemClick(int position) {
        // The position indexes the adapter's current list, which pull-down replaces and pull-up
        // extends.
        String id = noteAdapter.getList().get(position).getId();
        Bundle b = new Bundle();
        b.putString("id", id);
        // The id is passed together with the type_isnote flag set to true.
        b.putBoolean("type_isnote", true);
        ActivityUtil.next(this, DocumentDetailsActivity.class, b, -1);
    }

    private void updateFollowState() {
        // The cases are: a logged-out user sees both the follow control and the bottom bar; a user
        // viewing their own page sees neither; any other user sees the bottom bar, and the follow
        // control only while not following.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
            if (doctorId.equals(MyApplication.getInstance().getCurrentUser().getUid())) {
                mLinGz.setVisibility(View.GONE);
                linBottom.setVisibility(View.GONE);
            } else {
                if (doctorInfo.isAttention()) {
                    mLinGz.setVisibility(View.GONE);
                } else {
                    mLinGz.setVisibility(View.VISIBLE);
                }
                linBottom.setVisibility(View.VISIBLE);
            }
        } else {
            mLinGz.setVisibility(View.VISIBLE);
            linBottom.setVisibility(View.VISIBLE);
        }
    }

    private void loadDiaries() {
        // Always asks for the first diary page of the loaded doctor's uid, so doctorInfo must be
        // set before this runs.
        DiaryListTask listTask = new DiaryListTask(this, null, null, null, "2", doctorInfo.getUid(), 1, 2);
        listTask.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object response) {
                onDiaryGroupLoaded((DiaryGroup) response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            public void onDiaryGroupLoaded(DiaryGroup response) {
                DiaryGroup diaryGroup = response;
                // The adapter's list is replaced each time, so a repeat load does not add entries.
                diaryAdapter.setList(diaryGroup.getDiaryDetail());
            }
        });
        listTask.send();
    }

    /**
     * 关注/取消关注医生
     */
    private void toggleAttention() {
        // One request serves both follow and unfollow. The response string is not read; on success
        // the local flag is flipped.
        UserFavTask userFavTask = new UserFavTask(this, doctorInfo.getUid());
        userFavTask.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object response) {
                onFavoriteDone((String) response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            public void onFavoriteDone(String response) {
                // Flipping the local flag keeps doctorInfo in step with the visible control until
                // the next profile load.
                doctorInfo.setIsAttention(!doctorInfo.isAttention());
                if (doctorInfo.isAttention()) {
                    mLinGz.setVisibility(View.GONE);
                } else {
                    mLinGz.setVisibility(View.VISIBLE);
                }
                showToastMsg(!doctorInfo.isAttention() ? "取消关注成功" : "关注成功");
            }
        });
        userFavTask.send();
    }

    private void startChat() {
        // The request carries both the loaded uid and the intent's doctorId.
        GetTimIdTask timIdTask = new GetTimIdTask(this, doctorInfo.getUid(), doctorId);
        timIdTask.setCallBack(true, new AbstractHttpResponseHandler() {

            @Override
            public void onSuccess(Object response) {
                onTimInfoLoaded((TIMInfo) response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToastMsg(errorMsg);
            }

            public void onTimInfoLoaded(TIMInfo info) {
                // Chat opens only when getCustSvc is non-empty; otherwise nothing happens and no
                // message is shown.
                if (!TextUtils.isEmpty(info.getCustSvc())) {
                    //开启聊天进入界面
                    Bundle bundle = new Bundle();
                    bundle.putString("id", info.getCustSvc());
                    bundle.putString("name", info.getNick());
                    ActivityUtil.next(DoctorMainActivity.this, ChatActivity.class, bundle, -1);
                }
            }
        });
        timIdTask.send();
    }

    private void loadConsultCount() {
        DoctorConsultCountTask consultCountTask = new DoctorConsultCountTask(this, doctorId);
        consultCountTask.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object response) {
                onCountLoaded((String) response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            public void onCountLoaded(String response) {
            }
        });
        consultCountTask.send();
    }

    private void loadShareInfo() {
        // The share sheet opens only after the share data for doctorId arrives; a failure shows
        // the server message as a toast.
        ShareInfoTask task = new ShareInfoTask(this, doctorId);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object obj) {
                onShareInfoLoaded((ShareInfo) obj);
            }

            @Override
            public void onFailure(int code, String errMsg) {
                showToastMsg(errMsg);
            }

            private void onShareInfoLoaded(ShareInfo resp) {
                showShare(resp);
            }
        });
        task.send();
    }
}
