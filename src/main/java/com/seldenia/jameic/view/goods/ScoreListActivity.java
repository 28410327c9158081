/*
 * Shows one goods item's reviews: the overall and per-aspect scores, clickable tag buttons, and a
 * paged comment list inside a pull-to-refresh scroll view. onCreate binds the views, reads the
 * goods id and any preselected tag map from the intent, sets up the action bar and list, then
 * requests page 1. Every request goes through loadComments, which sends the goods id, the first
 * selected tag, currentPage and a page size of 10. On success the score header and tags are
 * redrawn, and the page either replaces or extends the adapter's list. Pull gestures, tag clicks
 * and the reload button all change currentPage or selectedLabels before calling it.
 */
package com.seldenia.jameic.view.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ComentGroup;
import com.seldenia.jameic.bean.SerializableMap;
import com.seldenia.jameic.bean.Tag;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.CommentListTask;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.GoodsCommentAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

import java.util.HashMap;
import java.util.Map;

/*
* 某个商品的评论列表界面
* */
public class ScoreListActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_listview)
    MyListView mListView;

    @Bind(R.id.tv_score)
    TextView mTvScore;
    @Bind(R.id.ratingbar)
    RatingBar mRatingbar;
    @Bind(R.id.tv_score_environment)
    TextView mTvScoreEnvironment;
    @Bind(R.id.tv_score_major)
    TextView mTvScoreMajor;
    @Bind(R.id.tv_score_service)
    TextView mTvScoreService;
    @Bind(R.id.tv_score_effect)
    TextView mTvScoreEffect;
    @Bind(R.id.m_lin_score_lable_contaienr)
    LinearLineWrapLayout mLinScoreLableContaienr;
    @Bind(R.id.iv_more)
    ImageView mIvMore;
    @Bind(R.id.m_pull_scrollview)
    PullToRefreshScrollView mPullScrollview;

    /**
     * Taken from the "id" intent extra and sent with every comment request.
     */
    private String goodsId;
    /**
     * Page index starting at 1: reset to 1 for any refresh, raised before a load-more, and lowered
     * again if that load-more fails.
     */
    private int currentPage = 1;
    /**
     * Only decides whether the full-screen loading indicator appears; it becomes false after the
     * first successful response, so a failed first load shows the indicator again on retry.
     */
    private boolean isFirstLoad = true;
    /**
     * Created in initListView; the request callbacks read it, so it must exist before the first
     * response arrives.
     */
    private GoodsCommentAdapter adapter;
    /**
     * Maps tag id to selected flag; never null after readIntentExtras. Tag clicks leave a single
     * true entry, but a map from the intent may hold several.
     */
    private Map<String,Boolean> selectedLabels;

    private void readIntentExtras() {
        goodsId = getIntent().getStringExtra("id");
        // The "object" extra must be a SerializableMap; its boolean map becomes the selection
        // directly.
        if(getIntent().getSerializableExtra("object")!=null){
            selectedLabels = ((SerializableMap)getIntent().getSerializableExtra("object")).getMapBoolean();
        }
        // Falls back to an empty map so later get and clear calls need no null check.
        if(selectedLabels == null){
            selectedLabels = new HashMap<>();
        }
    }

    /**
     * Runs on every successful response, so the header and tag buttons are refreshed with each
     * page. The composite score is shown formatted to one decimal place and also drives the rating
     * bar.
     */
    private void showScore(ComentGroup commentGroup){
        mTvScore.setText(Util.formatNumber(commentGroup.getCompositeScore(),1));
        mRatingbar.setRating(Float.valueOf(commentGroup.getCompositeScore()));
        // Each aspect line fills its own format string resource with that aspect's value.
        mTvScoreEnvironment.setText(String.format(getResources().getString(R.string.txt_environment_score),commentGroup.getEnvironment()));
        mTvScoreMajor.setText(String.format(getResources().getString(R.string.txt_major_score),commentGroup.getMajor()));
        mTvScoreService.setText(String.format(getResources().getString(R.string.txt_service_score),commentGroup.getService()));
        mTvScoreEffect.setText(String.format(getResources().getString(R.string.txt_effect_score),commentGroup.getEffect()));
        showLabels(commentGroup);
    }

    /**
     * refreshType decides whether results replace or extend the list, and how a failure is
     * reported; 10 comments are requested per page.
     */
    private void loadComments(final XListRefreshType refreshType){
        CommentListTask commentListTask = new CommentListTask(ScoreListActivity.this,
                goodsId,getSelectedLabelId(),currentPage,10);
        // The loading overlay is used only until the first success; later loads rely on the
        // pull-to-refresh spinner.
        if(isFirstLoad){
            mActionBar.getDataLoadingLayout().showDataLoading();
        }
        commentListTask.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object entry) {
                handleComments((ComentGroup)entry);
            }

            @Override
            public void onFailure(int code, String error) {
                // A failed refresh with nothing listed shows the failure view, whose reload button
                // is wired in initActionBar; if a list is already showing, it stays and only a
                // toast appears.
                if(XListRefreshType.ON_PULL_REFRESH == refreshType){
                    if(adapter.getCount()==0){
                        mActionBar.getDataLoadingLayout().showDataLoadFailed(error);
                    }else {
                        showToastMsg(error);
                    }
                }else {
                    // Undoes the increment made by the pull-up handler so the same page is asked
                    // for again. Example: page 2 is shown, pull-up sets 3, the load fails and it
                    // returns to 2, so the next pull-up requests 3 again.
                    currentPage--;
                    showToastMsg(error);
                }
            }

            // Called only from onSuccess; the response is cast to ComentGroup there.
            public void handleComments(ComentGroup commentGroup) {
                isFirstLoad = false;
                showScore(commentGroup);
                mActionBar.getDataLoadingLayout().showDataLoadSuccess();
                // A refresh replaces the adapter's list with this page; a load-more appends to it.
                if(XListRefreshType.ON_PULL_REFRESH == refreshType){
                    adapter.setList(commentGroup.getEvaluateList());
                }else {
                    adapter.addList(commentGroup.getEvaluateList());
                }
                // Example: if lastPageNumber is 3, after page 3 loads currentPage is 3, so only
                // pull-down stays enabled and pull-up is turned off; earlier pages re-enable both.
                if(currentPage >= commentGroup.getLastPageNumber()){
                     mPullScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }else {
                     mPullScrollview.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull-to-refresh animation once the request finishes, whether it
                // succeeded or failed.
                mPullScrollview.onRefreshComplete();
            }
        });
        commentListTask.send();
    }

    /**
     * Back closes the screen; reload restarts from page 1 and keeps the current tag selection.
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle("所有评价");
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                loadComments(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }

    private void showLabels(ComentGroup commentGroup){
        // Buttons are rebuilt from scratch on each response, so the old ones are removed first; a
        // null group or tag list leaves the container empty.
        mLinScoreLableContaienr.removeAllViews();
        if(commentGroup==null||commentGroup.getTagList()==null){
            return;
        }
        for (int i = 0; i < commentGroup.getTagList().size(); i++) {
            Tag tag = (Tag) commentGroup.getTagList().get(i);
            RadioButton btnLable = (RadioButton) LayoutInflater.from(this)
                    .inflate(R.layout.layout_goods_lable, null);
            LinearLineWrapLayout.LayoutParams layoutParams = new LinearLineWrapLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Gives 5dp of spacing to the left of and below each button.
            layoutParams.setMargins(DensityUtil.dip2px(this,5), 0, 0, DensityUtil.dip2px(this,5));
            btnLable.setLayoutParams(layoutParams);
            btnLable.setText(String.format(getResources().getString(R.string.txt_goods_comment_lable_num),
                    tag.getTagName(), tag.getTagNum()));
            // The view tag carries the tag id so the click handler can read it back.
            btnLable.setTag(tag.getTagId());
            // A button is checked only when the map holds true for its id; the null check comes
            // first because a missing id would fail when its Boolean is unboxed.
            if(selectedLabels.get(tag.getTagId())!=null&&selectedLabels.get(tag.getTagId())){
                btnLable.setChecked(true);
            }else {
                btnLable.setChecked(false);
            }
            mLinScoreLableContaienr.addView(btnLable);
            // A click replaces the whole selection with this tag and reloads from page 1; the
            // checked states are redrawn from the map when the response arrives, and clicking the
            // already-selected tag reloads again.
            btnLable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tagId = v.getTag().toString();
                    selectedLabels.clear();
                    selectedLabels.put(tagId,true);
                    currentPage = 1;
                    loadComments(XListRefreshType.ON_PULL_REFRESH);
                }
            });
        }
    }

    /**
     * Toggles the tag panel between full height and a 50dp strip. mIvMore's view tag holds 0 for
     * collapsed and 1 for expanded, and it must have been set by initListView before the first
     * click.
     */
    @OnClick(R.id.iv_more)
    public void onViewClicked() {
        if(Integer.valueOf(mIvMore.getTag().toString())==0){//展开
            mIvMore.setTag(1);
            mIvMore.setImageResource(R.drawable.icon_jt_top);
            mLinScoreLableContaienr.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }else {//收起
            mIvMore.setTag(0);
            mIvMore.setImageResource(R.drawable.icon_jt_down);
            mLinScoreLableContaienr.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,DensityUtil.dip2px(this,50)));
        }
    }

    private void initListView(){
        // The adapter is given the height of the empty-star drawable's bitmap.
        adapter = new GoodsCommentAdapter(ScoreListActivity.this,
                ImageUtil.getBitmapHeight(ScoreListActivity.this, R.drawable.icon_empty_star));
        mListView.setAdapter(adapter);
        // The empty view is added to the list's parent and registered, so it shows whenever the
        // adapter has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view,null);
        ((ViewGroup)mListView.getParent()).addView(emptyView);
        mListView.setEmptyView(emptyView);
        //下拉刷新和上拉加载
        mPullScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        mPullScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                currentPage = 1;
                loadComments(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is raised before the request; onFailure lowers it again for a failed
                // load-more.
                currentPage+=1;
                loadComments(XListRefreshType.ON_LOAD_MORE);
            }
        });
        // Starts the label panel in the collapsed state for onViewClicked.
        mIvMore.setTag(0);
   }

    /**
     * Returns the first id mapped to true, in the map's iteration order, or null when none is
     * selected, so the request then carries no tag.
     */
    private String getSelectedLabelId(){
        for(String id:selectedLabels.keySet()){
            if(selectedLabels.get(id)){
               return id;
            }
        }
        return null;
    }

   /*****************************************系统回调*****************************************/

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_score_list);
      // Views must be bound before any setup touches them. Intent extras are read before the first
      // request so that goodsId and the selection are set, and initListView runs before it so the
      // adapter exists.
      ButterKnife.bind(this);
      readIntentExtras();
      initActionBar();
      initListView();
      // The first load counts as a refresh, so if it fails with an empty list the failure view
      // with its reload button appears.
      loadComments(XListRefreshType.ON_PULL_REFRESH);
   }
}
