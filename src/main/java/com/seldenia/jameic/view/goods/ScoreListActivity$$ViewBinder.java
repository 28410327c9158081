/*
 * Binds the score-list screen's views into the activity's fields by resource id, and clears those
 * fields again on unbind. bind looks up each required view in the source, casts it to the field's
 * type and assigns it. The more-arrow view also gets a click listener that calls the activity's
 * expand/collapse handler. unbind nulls every field that bind set, so the activity must not read
 * these fields after unbinding.
 */
package com.seldenia.jameic.view.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class ScoreListActivity$$ViewBinder<T extends com.seldenia.jameic.view.goods.ScoreListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is not in the layout, so every view
    // listed here must exist; the quoted text only names the field in that error message.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.m_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingbar'");
    target.mRatingbar = finder.castView(view, R.id.ratingbar, "field 'mRatingbar'");
    view = finder.findRequiredView(source, R.id.tv_score_environment, "field 'mTvScoreEnvironment'");
    target.mTvScoreEnvironment = finder.castView(view, R.id.tv_score_environment, "field 'mTvScoreEnvironment'");
    view = finder.findRequiredView(source, R.id.tv_score_major, "field 'mTvScoreMajor'");
    target.mTvScoreMajor = finder.castView(view, R.id.tv_score_major, "field 'mTvScoreMajor'");
    view = finder.findRequiredView(source, R.id.tv_score_service, "field 'mTvScoreService'");
    target.mTvScoreService = finder.castView(view, R.id.tv_score_service, "field 'mTvScoreService'");
    view = finder.findRequiredView(source, R.id.tv_score_effect, "field 'mTvScoreEffect'");
    target.mTvScoreEffect = finder.castView(view, R.id.tv_score_effect, "field 'mTvScoreEffect'");
    view = finder.findRequiredView(source, R.id.m_lin_score_lable_contaienr, "field 'mLinScoreLableContaienr'");
    target.mLinScoreLableContaienr = finder.castView(view, R.id.m_lin_score_lable_contaienr, "field 'mLinScoreLableContaienr'");
    // One lookup serves both the field and the click method, so the error text names both.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    // The listener goes on the looked-up view itself; the debouncing base class drops clicks that
    // follow each other too quickly, so one tap toggles the label panel once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.m_pull_scrollview, "field 'mPullScrollview'");
    target.mPullScrollview = finder.castView(view, R.id.m_pull_scrollview, "field 'mPullScrollview'");
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays attached to
   * the view.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mListView = null;
    target.mTvScore = null;
    target.mRatingbar = null;
    target.mTvScoreEnvironment = null;
    target.mTvScoreMajor = null;
    target.mTvScoreService = null;
    target.mTvScoreEffect = null;
    target.mLinScoreLableContaienr = null;
    target.mIvMore = null;
    target.mPullScrollview = null;
  }
}
