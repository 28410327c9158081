/*
 * Wires each widget field of the comment adapter's row holder to the view with the matching
 * resource id in an inflated row, and clears those fields again. The holder's constructor calls
 * ButterKnife.bind(this, view), which reaches bind here with the row as source. findRequiredView
 * looks up each id and fails with an error naming the field when the id is absent from the layout,
 * and castView then casts the found view to the field's declared type. unbind sets every field
 * back to null so the holder no longer keeps the row's views.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.CircleImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class GoodsCommentAdapter$ViewHolder$$ViewBinder<T extends GoodsCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs each lookup in turn, so the first id missing from the layout stops binding and the fields
   * after it stay unset; the string argument only labels the field in that error.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView result goes straight into its target
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // Id and field name differ here: the rating bar is found under m_ratingbar, and the comment
    // count text below is found under m_tv_comment_count.
    view = finder.findRequiredView(source, R.id.m_ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.m_ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_score_environment, "field 'tvScoreEnvironment'");
    target.tvScoreEnvironment = finder.castView(view, R.id.tv_score_environment, "field 'tvScoreEnvironment'");
    view = finder.findRequiredView(source, R.id.tv_score_major, "field 'tvScoreMajor'");
    target.tvScoreMajor = finder.castView(view, R.id.tv_score_major, "field 'tvScoreMajor'");
    view = finder.findRequiredView(source, R.id.tv_score_service, "field 'tvScoreService'");
    target.tvScoreService = finder.castView(view, R.id.tv_score_service, "field 'tvScoreService'");
    view = finder.findRequiredView(source, R.id.tv_score_effect, "field 'tvScoreEffect'");
    target.tvScoreEffect = finder.castView(view, R.id.tv_score_effect, "field 'tvScoreEffect'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
    target.tvReadCount = finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
    view = finder.findRequiredView(source, R.id.iv_comment_count, "field 'ivCommentCount'");
    target.ivCommentCount = finder.castView(view, R.id.iv_comment_count, "field 'ivCommentCount'");
    view = finder.findRequiredView(source, R.id.m_tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.m_tv_comment_count, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.iv_fabulous_count, "field 'ivFabulousCount'");
    target.ivFabulousCount = finder.castView(view, R.id.iv_fabulous_count, "field 'ivFabulousCount'");
    view = finder.findRequiredView(source, R.id.tv_fabulous_count, "field 'tvFabulousCount'");
    target.tvFabulousCount = finder.castView(view, R.id.tv_fabulous_count, "field 'tvFabulousCount'");
  }

  /**
   * Nulls all fourteen fields that bind sets, one for one, so a field added to bind needs a
   * matching line here.
   */
  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.ratingbar = null;
    target.tvScoreEnvironment = null;
    target.tvScoreMajor = null;
    target.tvScoreService = null;
    target.tvScoreEffect = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvReadCount = null;
    target.ivCommentCount = null;
    target.tvCommentCount = null;
    target.ivFabulousCount = null;
    target.tvFabulousCount = null;
  }
}
