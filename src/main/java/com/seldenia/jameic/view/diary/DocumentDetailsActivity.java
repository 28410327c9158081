/*
 * Shows one diary or forum post, chosen by the "id" intent extra. The screen holds the author's
 * profile, linked doctor, hospital and product, the post content, and a paged comment list.
 * isNote, read from the "type_isnote" extra, picks note or diary wording and request codes
 * throughout. Details load on every resume and on pull-down, while comments load page by page into
 * one shared list, and pull-up is turned off once the last page is reached. bindDetails fills the
 * header and rebuilds the label and content views from the details field, which tap handlers and
 * success callbacks later read and change in place.
 */
package com.seldenia.jameic.view.diary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.CommentSaveTask;
import com.seldenia.jameic.http.task.DiaryNoteCleanFavTask;
import com.seldenia.jameic.http.task.DiaryNoteFavTask;
import com.seldenia.jameic.http.task.DocumentDetailsCommentListTask;
import com.seldenia.jameic.http.task.DocumentDetailsTask;
import com.seldenia.jameic.http.task.LikedTask;
import com.seldenia.jameic.http.task.UserFavTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.CustomerManagement.CustomerHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.MineHomepageActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.diary.activity.DiarysBookActivity;
import com.seldenia.jameic.view.diary.activity.WirteNotActivity;
import com.seldenia.jameic.view.diary.adapter.DocumentCoumentAdapter;
import com.seldenia.jameic.view.diary.bean.DocumentCommentBean;
import com.seldenia.jameic.view.diary.bean.DocumentCoumentListBean;
import com.seldenia.jameic.view.diary.bean.DocumentDetailsBean;
import com.seldenia.jameic.view.diary.bean.LabelBean;
import com.seldenia.jameic.view.diary.bean.UpLoadDiaryBean;
import com.seldenia.jameic.view.diary.bean.UserReplyListBean;
import com.seldenia.jameic.view.diary.dialog.DoCommentDialog;
import com.seldenia.jameic.view.diary.dialog.ReportDetailsDialog;
import com.seldenia.jameic.view.diary.richtext.view.DataImageView;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.goods.ScoreListActivity;
import com.seldenia.jameic.view.hospital.HospitalMainActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class DocumentDetailsActivity extends BaseActivity {
    /**
     * Package-private rather than private because the binder assigns these fields directly.
     */
    @Bind(R.id.detalis_back_iv)
    ImageView detalisBackIv;
    @Bind(R.id.detalis_collection_iv)
    ImageView detalisCollectionIv;
    @Bind(R.id.detalis_share_iv)
    ImageView detalisShareIv;
    @Bind(R.id.detalis_headimage)
    CircleImageView detalisHeadimage;
    @Bind(R.id.detalis_name)
    TextView detalisName;
    @Bind(R.id.detalis_sex)
    TextView detalisSex;
    @Bind(R.id.detalis_age)
    TextView detalisAge;
    @Bind(R.id.detalis_city)
    TextView detalisCity;
    @Bind(R.id.detalis_label_llwl)
    LinearLineWrapLayout detalisLabelLlwl;
    @Bind(R.id.detalis_follow_tv)
    TextView detalisFollowTv;
    @Bind(R.id.detalis_rl)
    RelativeLayout detalisRl;
    @Bind(R.id.detalis_diarynum_tv)
    TextView detalisDiarynumTv;
    @Bind(R.id.detalis_time_iv)
    ImageView detalisTimeIv;
    @Bind(R.id.detalis_diarynum_ll)
    LinearLayout detalisDiarynumLl;
    @Bind(R.id.detalis_hospital_tv)
    TextView detalisHospitalTv;
    @Bind(R.id.detalis_hospital_iv)
    ImageView detalisHospitalIv;
    @Bind(R.id.detalis_hospital_ll)
    LinearLayout detalisHospitalLl;
    @Bind(R.id.detalis_doctor_tv)
    TextView detalisDoctorTv;
    @Bind(R.id.detalis_doctor_iv)
    ImageView detalisDoctorIv;
    @Bind(R.id.detalis_doctor_ll)
    LinearLayout detalisDoctorLl;
    @Bind(R.id.detalis_goods_iv)
    SelectableRoundedImageView detalisGoodsIv;
    @Bind(R.id.detalis_goodsname_tv)
    TextView detalisGoodsnameTv;
    @Bind(R.id.detalis_goodsprice_tv)
    TextView detalisGoodspriceTv;
    @Bind(R.id.detalis_goodsoldprice_tv)
    TextView detalisGoodsoldpriceTv;
    @Bind(R.id.detalis_goodsreservation_tv)
    TextView detalisGoodsreservationTv;
    @Bind(R.id.detalis_evaluate_tv)
    TextView detalisEvaluateTv;
    @Bind(R.id.detalis_allevaluate_tv)
    TextView detalisAllevaluateTv;
    @Bind(R.id.detalis_score_tv)
    TextView detalisScoreTv;
    @Bind(R.id.detalis_score_ratingbar)
    RatingBar detalisScoreRatingbar;
    @Bind(R.id.detalis_otherscore_tv)
    TextView detalisOtherscoreTv;
    @Bind(R.id.detalis_goods_ll)
    LinearLayout detalisGoodsLl;
    @Bind(R.id.detalis_operationday_tv)
    TextView detalisOperationdayTv;
    @Bind(R.id.detalis_content_ll)
    LinearLayout detalisContentLl;
    @Bind(R.id.detalis_read_tv)
    TextView detalisReadTv;
    @Bind(R.id.detalis_comment_iv)
    ImageView detalisCommentIv;
    @Bind(R.id.detalis_comment_tv)
    TextView detalisCommentTv;
    @Bind(R.id.detalis_fabulous_iv)
    ImageView detalisFabulousIv;
    @Bind(R.id.detalis_fabulous_tv)
    TextView detalisFabulousTv;
    @Bind(R.id.detalis_followadd_tv)
    TextView detalisFollowaddTv;
    @Bind(R.id.detalis_follow_ll)
    LinearLayout detalisFollowLl;
    @Bind(R.id.detalis_time_tv)
    TextView detalisTimeTv;
    @Bind(R.id.detalis_wirte_tv)
    TextView detalisWirteTv;
    @Bind(R.id.detalis_allsimilar_tv)
    TextView detalisAllsimilarTv;
    @Bind(R.id.detalis_tofabulous_iv)
    ImageView detalisTofabulousIv;
    @Bind(R.id.detalis_tofabulous_tv)
    TextView detalisTofabulousTv;
    @Bind(R.id.detalis_tocomment_ll)
    LinearLayout detalisTocommentLl;
    @Bind(R.id.detalis_ptrsv)
    PullToRefreshScrollView detalisPtrsv;
    @Bind(R.id.detalis_comment_lv)
    MyListView detalisCommentLv;
    @Bind(R.id.detalis_tocomment_et)
    TextView detalisTocommentEt;
    @Bind(R.id.detalis_wirte_reward_tv)
    TextView detalisWirteRewardTv;
    @Bind(R.id.detalis_tocomment_submit)
    TextView detalisTocommentSubmit;
    @Bind(R.id.detalis_tofabulous_ll)
    LinearLayout detalisTofabulousLl;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    @Bind(R.id.detalis_sex_iv)
    ImageView detalisSexIv;
    @Bind(R.id.detalis_report_iv)
    ImageView detalisReportIv;
    @Bind(R.id.detalis_remove_iv)
    ImageView detalisRemoveIv;

    /**
     * Last details result. It is null until the first details request succeeds, yet bindDetails
     * and most tap cases dereference it, so those taps assume a completed load.
     */
    DocumentDetailsBean details;
    DocumentCoumentAdapter adapter;
    /**
     * Page metadata of the latest comment response. Pull-up reads thisPageNumber from it, so a
     * comments request must have succeeded before it is used.
     */
    DocumentCommentBean commentBean;
    DoCommentDialog commentDialog;
    /**
     * Built on the first report tap and reset to null whenever new details arrive.
     */
    ReportDetailsDialog reportDialog;
    CommonAlertDialog alertDialog;

    /**
     * Becomes true once an image item has been added during the current bindContent pass.
     */
    private boolean coverShown = false;
    /**
     * Rows shown by the adapter. The same list instance is given to the adapter at creation,
     * changed here, and handed back through setList after each page.
     */
    List<DocumentCoumentListBean> comments = new ArrayList<DocumentCoumentListBean>();
    /**
     * True for a post and false for a diary. It also picks type 1 or 2 in the comment list
     * request.
     */
    private boolean isNote = false;// 帖子/日记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documentdetails);
        // Binding must follow setContentView because the binder looks views up in the content just
        // set. Everything below uses the bound fields.
        ButterKnife.bind(this);

        // Defaults to false, so an intent without the extra is treated as a diary.
        isNote = getIntent().getBooleanExtra("type_isnote", false);
        adapter = new DocumentCoumentAdapter(this, comments);
        // Row actions such as reply, like and avatar taps come back through
        // commentAdapterListener.
        adapter.setDocmentCommentAdapterLiener(commentAdapterListener);
        detalisCommentLv.setAdapter(adapter);
        detalisPtrsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down refreshes the header data and comment page 1. Page 1 clears the list
                // before adding rows.
                loadDetails();
                loadComments(XListRefreshType.ON_PULL_REFRESH,1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Asks for the page after the one last loaded, for example page 3 after page 2.
                // commentBean must already hold a loaded page when this runs.
                loadComments(XListRefreshType.ON_PULL_REFRESH, commentBean.thisPageNumber + 1);
            }
        });

        // Only comments load here. Details are loaded by onResume, which runs after onCreate.
        loadComments(XListRefreshType.ON_PULL_REFRESH,1);

        // The loading layout's reload action repeats the pull-down refresh.
        mDataLayout.setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetails();
                loadComments(XListRefreshType.ON_PULL_REFRESH,1);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up counts and favourite state after returning from
        // screens opened here. Each load also replaces details and resets reportDialog.
        loadDetails();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();//释放所有视频
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because both loaders read the id through getIntent. Without it they
        // would keep using the old id.
        setIntent(intent);
        isNote = getIntent().getBooleanExtra("type_isnote", false);
        // isNote is re-read first so this page-1 request carries the new type along with the new
        // id.
        loadComments(XListRefreshType.ON_PULL_REFRESH,1);
        loadDetails();// 重新加载详情
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadDetails() {
        DocumentDetailsTask task = new DocumentDetailsTask(this, getIntent().getStringExtra("id"));
        task.setDataLoadingLayout(mDataLayout, true);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                onDetailsLoaded((DocumentDetailsBean) object);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToastMsg(msg);
            }

            public void onDetailsLoaded(DocumentDetailsBean detailsBean) {
                details = detailsBean;
                reportDialog = null;
                // bindDetails reads only the details field, so it has to run after the assignment
                // above.
                bindDetails();
            }

        });
        task.send();
    }

    private void loadComments(final XListRefreshType refreshType, final int page) {
        DocumentDetailsCommentListTask task = new DocumentDetailsCommentListTask(this, getIntent().getStringExtra("id"),
                isNote ? 1 : 2, page);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                onCommentsLoaded((DocumentCommentBean) object);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToastMsg(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                detalisPtrsv.onRefreshComplete();
            }

            public void onCommentsLoaded(DocumentCommentBean commentListBean) {
                // Kept so a later pull-up knows which page to ask for next.
                commentBean = commentListBean;
                // Only ON_PULL_REFRESH of page 1 clears. Later pages or any other refresh type
                // append the new page to the rows already shown.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType && page == 1) {
                    comments.clear();
                }
                // A page with no replyList adds no rows but still updates the page state and pull
                // mode below.
                if (commentListBean.replyList != null) {
                    comments.addAll(commentListBean.replyList);
                }
                // On the last page only pull-down remains. For example, thisPageNumber 3 with
                // lastPageNumber 3 gives PULL_FROM_START, while page 2 of 3 gives BOTH so pull-up
                // can ask for page 3.
                if (commentBean.thisPageNumber >= commentBean.lastPageNumber) {
                    detalisPtrsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }else {
                    detalisPtrsv.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // The list is handed back to the adapter after every page so the rows are redrawn.
                adapter.setList(comments);

            }

        });
        task.send();
    }

    /**
     * 绑定基本数据到视图
     */
    private void bindDetails() {
        // Compares the author id with the signed-in uid, so details.user and its userId must be
        // non-null here. For the author, the favourite icon is hidden and disabled and the report
        // icon hidden; for anyone else both are shown.
        if(details.user.userId.equals(MyApplication.getInstance().getCurrentUser().getUid())){
            detalisCollectionIv.setVisibility(View.INVISIBLE);
            detalisCollectionIv.setEnabled(false);
            detalisFollowLl.setVisibility(View.GONE);
            detalisRemoveIv.setVisibility(View.GONE);
            detalisReportIv.setVisibility(View.GONE);
        }else{
            detalisCollectionIv.setVisibility(View.VISIBLE);
            detalisCollectionIv.setEnabled(true);
            detalisFollowLl.setVisibility(View.GONE);
            detalisRemoveIv.setVisibility(View.GONE);
            detalisReportIv.setVisibility(View.VISIBLE);
        }

        // Filled icon when isFav is true, outline otherwise. The favourite callbacks repeat this
        // same choice after each change.
        detalisCollectionIv.setImageResource(details.diary.isFav ? R.drawable.icon_yscang : R.drawable.icon_scang);
        ImageUtil.displayImage(details.user.userImg, detalisHeadimage, R.drawable.icon_head);
        detalisName.setText(details.user.userName);
        // Sex code 1 maps to male. Every other value, including 0, shows female.
        detalisSex.setText(details.user.sex == 1 ? "男" : "女");
        detalisSexIv.setImageResource(details.user.sex == 1 ? R.drawable.icon_sex_man : R.drawable.icon_sex_girl);

        // An empty or null age is written back into details as "0", so the label shows 0 plus the
        // age suffix instead of a blank.
        if(TextUtils.isEmpty(details.user.age)){
            details.user.age="0";
        }
        detalisAge.setText(details.user.age+"岁");
        detalisCity.setText(details.user.city);

        // When already followed, the block gets a grey frame, a hidden plus sign and grey text;
        // otherwise the blue versions. toggleFollow repeats the same three choices after a change.
        detalisFollowLl.setBackgroundResource(details.user.isAttention ? R.drawable.btn_ffffff_frame_bbbbbb_3_round :
                R.drawable.btn_ffffff_frame_1d7dd1_3_round);

        detalisFollowaddTv.setVisibility(details.user.isAttention ? View.GONE : View.VISIBLE);
        detalisFollowTv.setText(details.user.isAttention ? "已关注" : "关注");
        detalisFollowTv
                .setTextColor(details.user.isAttention ? getResources().getColor(R.color.color_bbbbbb): getResources().getColor(R.color.color_1d7dd1));
        // Diary mode shows the similar-diary count, the reward hint and the write-diary action, so
        // details.diaryProduct must be present for diaries. Note mode hides those and the
        // diary-count row. Both modes format diaryDetailNum with different string resources.
        if (!isNote) {
            detalisAllsimilarTv.setText("全部同类"+ details.diaryProduct.count + "篇日记");
            detalisWirteRewardTv.setVisibility(View.VISIBLE);
            detalisWirteTv.setText("写日记");
            detalisDiarynumTv.setText(String.format(getResources().getString(R.string.txt_deteils_alluser),
                    details.diary.diaryDetailNum));
        } else {
            detalisWirteRewardTv.setVisibility(View.GONE);
            detalisAllsimilarTv.setVisibility(View.GONE);
            detalisWirteTv.setText("发帖子");
            detalisDiarynumLl.setVisibility(View.GONE);
            detalisDiarynumTv.setText(String.format(getResources().getString(R.string.txt_deteils_allusernote),
                    details.diary.diaryDetailNum));
        }
        // Labels are rebuilt on every bind, so labels from an earlier load do not remain.
        bindLabels();
        // The doctor and hospital rows hide when their name is empty. Their text is set either
        // way.
        detalisDoctorLl.setVisibility(TextUtils.isEmpty(details.diary.doctorName) ? View.GONE : View.VISIBLE);
        detalisDoctorTv.setText(details.diary.doctorName);
        detalisHospitalLl.setVisibility(TextUtils.isEmpty(details.diary.hospitalName) ? View.GONE : View.VISIBLE);
        detalisHospitalTv.setText(details.diary.hospitalName);
        // The product block needs both productType and a non-empty id; otherwise the whole goods
        // row is hidden. Inside the block, ordersEvaluation is dereferenced, so it must be present
        // whenever a product is.
        if (details.productType != null && !TextUtils.isEmpty(details.productType.id)) {
            ImageUtil.displayImage(details.productType.imgUrl, detalisGoodsIv);
            detalisGoodsnameTv.setText(details.productType.productName);
            if(TextUtils.isEmpty(details.productType.oldPrice)){
                detalisGoodsoldpriceTv.setVisibility(View.GONE);
            }
            detalisGoodsoldpriceTv.setText(getResources().getString(R.string.txt_rmb) + details.productType.oldPrice);
            // setFlags replaces all paint flags with anti-aliasing plus strike-through, which
            // draws the old price crossed out.
            detalisGoodsoldpriceTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            detalisGoodspriceTv.getPaint().setFakeBoldText(true);
            detalisGoodspriceTv.setText(getResources().getString(R.string.txt_rmb) + details.productType.salePrice);
            // An empty retentionNum shows as "0".
            detalisGoodsreservationTv.setText(String.format(getResources().getString(R.string.txt_appointment_count1),
                    TextUtils.isEmpty(details.productType.retentionNum) ? "0" : details.productType.retentionNum));
            // The pronoun follows the same sex code: 1 for him, anything else for her. Empty
            // evaluation content shows a placeholder word instead.
            detalisEvaluateTv.setText(String.format(getResources().getString(R.string.user_evaluate), details.user.sex == 1 ? "他" : "她",
                    TextUtils.isEmpty(details.ordersEvaluation.content) ? "暂无" : details.ordersEvaluation.content));
            // The composite score is cast to float for the rating bar and concatenated into a
            // string for the number beside it.
            detalisScoreRatingbar.setRating((float) details.ordersEvaluation.compositeScore);
            detalisScoreTv.setText("" + details.ordersEvaluation.compositeScore);
            detalisOtherscoreTv.setText(String.format(getResources().getString(R.string.txt_deteils_otherscore),
                    "" + details.ordersEvaluation.environment, "" + details.ordersEvaluation.major,
                    "" + details.ordersEvaluation.service, "" + details.ordersEvaluation.effect));
        } else {
            detalisGoodsLl.setVisibility(View.GONE);
        }
        detalisOperationdayTv.setText(details.diary.postName);
        detalisReadTv.setText(String.format(getResources().getString(R.string.txt_diary_read_count), details.diary.viewsNum));
        detalisCommentTv.setText(details.diary.replyNum);
        detalisFabulousTv.setText(details.diary.praiseNum);
        // The same praise count feeds two labels, and the like handler later updates both
        // together.
        detalisTofabulousTv.setText(details.diary.praiseNum);
        detalisTimeTv.setText("发布于" + details.diary.createTime);

        // The content views are rebuilt from diary.content on every bind.
        bindContent();
    }

    /**
     * 绑定标签到视图
     */
    private void bindLabels() {
        // Clearing first keeps repeated loads from stacking duplicate labels.
        detalisLabelLlwl.removeAllViews();
        // A null label list leaves the container empty.
        if (details.diaryProductType != null) {
            for (LabelBean label : details.diaryProductType) {
                TextView textView = new TextView(this);
                LinearLineWrapLayout.LayoutParams layoutParams = new LinearLineWrapLayout.LayoutParams(
                        LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, LinearLineWrapLayout.LayoutParams.WRAP_CONTENT);
                // 10dp left margin converted to pixels. The text size is given in dip units
                // directly.
                layoutParams.setMargins(DensityUtil.dip2px(this, 10), 0, 0, 0);
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(getResources().getColor(R.color.color_1d7dd1));
                textView.setText(label.name);
                detalisLabelLlwl.addView(textView);
                // The tag keeps the label id on its view.
                textView.setTag(label.id);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }

    /**
     * 绑定日记内容
     */
    private void bindContent() {
        // The container is emptied and coverShown cleared together, so the cover label goes to the
        // first image of this pass.
        detalisContentLl.removeAllViews();
        coverShown = false;

        // diary.content holds a JSON array, which fastjson parses into one UpLoadDiaryBean per
        // content block, in order.
        List<UpLoadDiaryBean> contentList = JSON.parseArray(details.diary.content, UpLoadDiaryBean.class);

        // Each entry is checked for video, then picture, then text. An entry with both a video and
        // a picture becomes one video item that uses the picture as its thumbnail, and an entry
        // with none of the three adds nothing. Video items never set coverShown, so the cover
        // label goes to the first picture-only entry.
        for (UpLoadDiaryBean data : contentList) {
            if (!TextUtils.isEmpty(data.video)) {
                detalisContentLl.addView(createVideoItem(data));
            } else if (!TextUtils.isEmpty(data.pictrue)) {
                detalisContentLl.addView(createImageItem(data));
            } else if (!TextUtils.isEmpty(data.text)) {
                // Text blocks become plain TextViews with default styling.
                TextView tv = new TextView(this);
                tv.setText(data.text);
                detalisContentLl.addView(tv);
            }
        }
    }

    /**
     * 显示回复对话框
     */
    private void showCommentDialog(String toUserName, String toUserId, final String replyId,final int type) {
        // One dialog is created on first use and then reused. Its submit callback always routes to
        // submitComment.
        if (commentDialog == null) {
            commentDialog = new DoCommentDialog(this, new DoCommentDialog.OnCommentSubmit() {
                @Override
                public void onCommentSubmit(String commentId, String replyUserId, String content,int type) {
                    submitComment(commentId, replyUserId, content,type);
                }
            });
        }
        // intoData retargets the reused dialog on every call, so each opening carries the current
        // recipient, parent id and type.
        commentDialog.intoData(toUserName, toUserId, replyId,type);
        commentDialog.show();
    }

    /**
     * 回复
     */
    private void submitComment(String commentId, String replyUserId, String content,int type) {
        // The type arrives through the dialog callback. Callers of showCommentDialog pass 1 for a
        // note, 2 for a diary and 3 for a reply to a comment.
        CommentSaveTask task = new CommentSaveTask(this, commentId, type, replyUserId, content);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                onSubmitSuccess((String) object);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToastMsg(msg);
            }

            public void onSubmitSuccess(String bean) {
                showToastMsg("成功");
                // After a successful post the comments restart at page 1, which clears the list
                // and adds the first page again.
                loadComments(XListRefreshType.ON_PULL_REFRESH,1);
            }

        });
        task.send();
    }

    /**
     * 创建图片视图，仅第一张图片显示封面标签
     */
    private View createImageItem(UpLoadDiaryBean data) {
        // Inflated with no parent, so the root's layout attributes are dropped and addView gives
        // it the container's default params.
        View item = LayoutInflater.from(this).inflate(R.layout.layout_imageview, null, false);
        DataImageView imageView = (DataImageView) item.findViewById(R.id.layout_image_iv);
        ImageUtil.displayImageNotFit(data.pictrue, imageView);
        TextView textView = (TextView) item.findViewById(R.id.layout_image_cover_tv);
        // Notes and diaries use different cover label texts.
        if (isNote) {
            textView.setText("封面");
        } else {
            textView.setText("术后封面");
        }
        // Only the first image item of each content build shows the cover label. The flag is
        // set here and cleared in bindContent.
        textView.setVisibility(coverShown ? View.GONE : View.VISIBLE);
        coverShown = true;
        return item;
    }

    /**
     * 绑定真实的视频视图
     */
    private View createVideoItem(UpLoadDiaryBean data) {
        View item = LayoutInflater.from(this).inflate(R.layout.layout_video, null, false);
        // The same dimension is used for top and bottom padding, truncated to whole pixels.
        item.setPadding(0, (int) getResources().getDimension(R.dimen.dp_1), 0,
                (int) getResources().getDimension(R.dimen.dp_1));
        DataImageView view = (DataImageView) item.findViewById(R.id.layout_video);
        ImageUtil.displayImageNotFit(data.pictrue, view);
        // The click listener reads the url and picture path back from the view itself, so each
        // video item carries its own data.
        view.setOnClickListener(videoClickListener);
        view.setAbsolutePath(data.pictrue);
        view.setUrl(data.video);
        return item;
    }

    /**
     * Receives row actions from the comment adapter. Reply actions treat an empty uid as signed
     * out and open login; otherwise they open the comment dialog with type 3.
     */
    private DocumentCoumentAdapter.DocmentCommentAdapterLiener commentAdapterListener = new DocumentCoumentAdapter.DocmentCommentAdapterLiener() {

        @Override
        public void toComment(DocumentCoumentListBean bean) {
            if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                ActivityUtil.next(DocumentDetailsActivity.this, LoginActivity.class, false);
            } else {
                // Reply to the row's author, attached to the row's id.
                showCommentDialog(bean.userName, bean.userId, bean.id, 3);
            }
        }

        @Override
        public void toCommentOther(DocumentCoumentListBean bean, UserReplyListBean user) {
            if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                ActivityUtil.next(DocumentDetailsActivity.this, LoginActivity.class, false);
            } else {
                // Reply to a user inside a row's replies, still attached to the row's id.
                showCommentDialog(user.userName, user.userId, bean.id, 3);
            }
        }

        @Override
        public void toAllcomment(DocumentCoumentListBean bean) {

        }

        @Override
        public void toFabulous(final DocumentCoumentListBean bean, final int position) {
            // Like request for a comment row. The row position is passed in so the handler can
            // locate it again.
            HttpUtil.httpRequestPraise(DocumentDetailsActivity.this, bean.id, LikedTask.LIKED_TYPE_COMMENT, position, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    int pos = msg.arg1;
                    // The count is stored as a string, so it is parsed, incremented and stored
                    // back; for example "12" becomes "13". A non-numeric value makes
                    // Integer.valueOf throw NumberFormatException. The index from msg.arg1 must
                    // still be valid in comments when the message arrives.
                    comments.get(pos).praise_num = String.valueOf(Integer.valueOf(comments.get(pos).praise_num) + 1);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void toHeadImage(DocumentCoumentListBean bean) {
            Bundle bundle=new Bundle();
            // Your own avatar opens your own homepage. Anyone else's opens the customer page with
            // their id.
            if(bean.userId.equals(MyApplication.getInstance().getCurrentUser().getUid()) ){
                ActivityUtil.next(DocumentDetailsActivity.this, MineHomepageActivity.class);
            }else {
                bundle.putString("id",bean.userId);
                ActivityUtil.next(DocumentDetailsActivity.this, CustomerHomepageActivity.class,bundle,-1);
            }
        }

        @Override
        public void onCommentItem(DocumentCoumentListBean bean) {
            if (!details.user.userId.equals(MyApplication.getInstance().getCurrentUser().getUid())
                    && bean.userId.equals(MyApplication.getInstance().getCurrentUser().getUid())) {
            }
        }

        @Override
        public void onCommentOtherItem(DocumentCoumentListBean bean) {
            if (!details.user.userId.equals(MyApplication.getInstance().getCurrentUser().getUid())
                    && bean.userId.equals(MyApplication.getInstance().getCurrentUser().getUid())) {
            }
        }
    };

    View.OnClickListener videoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only layout_video ids are handled, and the view is cast to DataImageView.
            // createVideoItem attaches this listener only to those views.
            switch (view.getId()) {
                case R.id.layout_video:
                    DataImageView imageView = (DataImageView) view;
                    Bundle bundle = new Bundle();
                    // Hands the video url and its thumbnail path to the player screen.
                    bundle.putString("url", imageView.getUrl());
                    bundle.putString("image", imageView.getAbsolutePath());
                    ActivityUtil.next(DocumentDetailsActivity.this, VideoPlayActivity.class, bundle, -1);
                    break;
            }
        }
    };

    /**
     * Only the submit button's binding reaches this overload.
     */
    @OnClick(R.id.detalis_tocomment_submit)
    public void onViewClicked() {
    }

    @OnClick({ R.id.detalis_back_iv, R.id.detalis_collection_iv, R.id.detalis_share_iv, R.id.detalis_headimage, R.id.detalis_follow_tv, R.id.detalis_diarynum_ll,
            R.id.detalis_doctor_ll, R.id.detalis_hospital_ll, R.id.detalis_goods_ll, R.id.detalis_allevaluate_tv, R.id.detalis_allsimilar_tv,
            R.id.detalis_tofabulous_iv,R.id.detalis_wirte_tv,R.id.detalis_tocomment_et,R.id.detalis_report_iv,R.id.detalis_remove_iv })
    public void onViewClicked(View view) {
        // One bundle per tap, filled only by the cases that start another screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.detalis_back_iv:
                finish();
                break;
            case R.id.detalis_collection_iv:
                // Util.isFastDoubleClick gates repeat favourite taps before any request is sent.
                if (Util.isFastDoubleClick()){
                    return;
                }
                // Sign-in is detected by an empty uid here. The follow case below checks the token
                // instead.
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(this, LoginActivity.class, false);
                } else {
                    // The current isFav picks which request to send, and only that request's
                    // success callback changes the flag, so the icon follows the server result.
                    if (details.diary.isFav) {
                        cancelFavoriteDiary();
                    } else {
                        favoriteDiary();
                    }
                }
                break;
            case R.id.detalis_share_iv:

                break;
            case R.id.detalis_follow_tv:
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getToken())) {
                    ActivityUtil.next(this, LoginActivity.class);
                } else {
                    toggleFollow();
                }

                break;
            case R.id.detalis_headimage:
                if(details.user.userId.equals(MyApplication.getInstance().getCurrentUser().getUid())){
                    ActivityUtil.next(this, MineHomepageActivity.class);
                }else {
                    bundle.putString("id",details.user.userId);
                    ActivityUtil.next(this, CustomerHomepageActivity.class,bundle,-1);
                }
                break;
            case R.id.detalis_diarynum_ll:
                // Passes the author id and this diary's id. isNote decides which screen opens.
                bundle.putString("id", details.user.userId);
                bundle.putString("detalis", details.diary.id);
                if (!isNote) {
                    ActivityUtil.next(this, UserDiaryActivity.class, bundle, -1);
                } else {
                    ActivityUtil.next(this, UserNoteActivity.class, bundle, -1);
                }
                break;
            case R.id.detalis_hospital_ll:
                bundle.putString("id", details.diary.hospitalId);
                ActivityUtil.next(this, HospitalMainActivity.class, bundle, -1);
                break;
            case R.id.detalis_doctor_ll:
                bundle.putString("id", details.diary.doctorId);
                ActivityUtil.next(this, DoctorMainActivity.class, bundle, -1);
                break;
            case R.id.detalis_goods_ll:
                // The goods detail screen and the evaluation list both open by the product id.
                bundle.putString("id", details.productType.id);
                ActivityUtil.next(this, GoodsDetailActivity.class, bundle, -1);
                break;
            case R.id.detalis_allevaluate_tv:
                bundle.putString("id", details.productType.id);
                ActivityUtil.next(this, ScoreListActivity.class, bundle, -1);
                break;
            case R.id.detalis_allsimilar_tv:
                // The similar-diary list opens only for diaries. In note mode the tap starts
                // nothing.
                if (!isNote) {
                    bundle.putString("product_id",details.diaryProduct.id);
                    ActivityUtil.next(this, DiaryListActivity.class, bundle, -1);
                }
                break;
            case R.id.detalis_tofabulous_iv:  // 帖子或者日记的点赞
                // Likes the post or diary itself. It passes -1 because no list row is involved,
                // and the like type follows isNote.
                HttpUtil.httpRequestPraise(this, getIntent().getStringExtra("id"), isNote ? LikedTask.LIKED_TYPE_NOTE : LikedTask.LIKED_TYPE_DIARY, -1, new Handler() {
                     @Override
                     public void handleMessage(Message msg) {
                         super.handleMessage(msg);
                         // When the handler gets its message, the string count is parsed and
                         // incremented, for example "7" becomes "8", and both like labels get the
                         // new value.
                         details.diary.praiseNum = "" + (Integer.valueOf(details.diary.praiseNum) + 1);
                         detalisTofabulousTv.setText(details.diary.praiseNum);
                         detalisFabulousTv.setText(details.diary.praiseNum);
                     }
                 });
                break;
            case R.id.detalis_wirte_tv: //去写日记或发帖子
                // The write action leads to the post editor for notes and to the diary book for
                // diaries.
                if (isNote) {
                    ActivityUtil.next(this, WirteNotActivity.class);
                } else {
                    ActivityUtil.next(this, DiarysBookActivity.class);
                }
                break;
            case R.id.detalis_tocomment_et:          //回复
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(this, LoginActivity.class, false);
                } else {
                    // Top-level comment to the author, attached to the intent id: type 2 for a
                    // diary and 1 for a note.
                    showCommentDialog(details.user.userName, details.user.userId,
                            getIntent().getStringExtra("id"),!isNote ? 2 : 1);
                }
                break;
            case R.id.detalis_report_iv:
                // Built on the first tap after each details load, using that moment's diary id and
                // type ("1" for a note, "0" for a diary). Later taps reuse it until the next load.
                if(reportDialog==null){
                    reportDialog=new ReportDetailsDialog(this,details.diary.id,isNote?"1":"0");
                }
                reportDialog.show();
                break;
            case R.id.detalis_remove_iv:
                // The dialog object is kept, but its image, message and both buttons are set again
                // on every tap.
                if(alertDialog==null){
                    alertDialog=new CommonAlertDialog(this);
                }
                alertDialog.setImg(R.drawable.icon_remove_tip);
                alertDialog.setMessage("是否删除此日记？删除后不可恢复");
                alertDialog.setPositiveButton(R.string.btn_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                break;
        }

    }

    /**
     * 关注/取消关注
     */
    private void toggleFollow() {
        // A single request toggles the follow. The local isAttention flag is flipped only when the
        // request succeeds.
        UserFavTask task = new UserFavTask(this, details.user.userId);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                onFollowSuccess((String) object);
            }

            // A failure shows no message and leaves the follow state unchanged.
            @Override
            public void onFailure(int code, String msg) {

            }

            public void onFollowSuccess(String bean) {

                // Flipping before the toast lets the message read the new state: true now means
                // followed.
                details.user.isAttention = !details.user.isAttention;
                showToastMsg(!details.user.isAttention ? "取消关注成功" : "关注成功");
                detalisFollowLl
                        .setBackgroundResource(details.user.isAttention ? R.drawable.btn_ffffff_frame_bbbbbb_3_round
                                : R.drawable.btn_ffffff_frame_1d7dd1_3_round);
                detalisFollowaddTv.setVisibility(details.user.isAttention ? View.GONE : View.VISIBLE);
                detalisFollowTv.setText(details.user.isAttention ? "已关注" : "关注");
                detalisFollowTv.setTextColor(details.user.isAttention ? getResources().getColor(R.color.color_bbbbbb) :
                        getResources().getColor(R.color.color_1d7dd1));
            }
        });
        task.send();
    }

    /**
     * 收藏
     */
    private void favoriteDiary() {
        // Sends the diary id. The icon switches to filled only after the server confirms.
        DiaryNoteFavTask task = new DiaryNoteFavTask(this, details.diary.id);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                onFavoriteSuccess((String) object);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToastMsg(msg);
            }

            public void onFavoriteSuccess(String bean) {
                showToastMsg("收藏成功!");
                details.diary.isFav = true;
                detalisCollectionIv.setImageResource(details.diary.isFav ? R.drawable.icon_yscang : R.drawable.icon_scang);
            }

        });
        task.send();
    }

    /**
     * 取消收藏
     */
    private void cancelFavoriteDiary() {
        // Counterpart of favoriteDiary: the same id, the opposite request and the opposite flag.
        DiaryNoteCleanFavTask task = new DiaryNoteCleanFavTask(this, details.diary.id);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object object) {
                onCancelFavoriteSuccess((String) object);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToastMsg(msg);
            }

            public void onCancelFavoriteSuccess(String bean) {
                showToastMsg("取消收藏成功!");
                details.diary.isFav = false;
                detalisCollectionIv.setImageResource(details.diary.isFav ? R.drawable.icon_yscang : R.drawable.icon_scang);
            }

        });
        task.send();
    }

    /* 显示软键盘 */
    public static void ShowKeyboard(View v) {
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, not just while the view
        // has focus.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onBackPressed() {
        // The video player gets the first chance at back, for example to leave fullscreen. If it
        // consumes the press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
