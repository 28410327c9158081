/*
 * Connects each of the thirteen view fields of the adapter's ViewHolder to its child view in a
 * list row, and clears them again. bind looks every view up by resource id in the given source and
 * casts it to the type of the field it fills. unbind sets the same thirteen fields back to null.
 * The two lists must be kept in step whenever a field is added to or removed from the holder.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class DiaryMainAdapter$ViewHolder$$ViewBinder<T extends DiaryMainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind in the holder's constructor: source is the inflated row view,
   * and finder resolves each id against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and puts the quoted field description in its
    // message, so every id below must exist in the row layout.
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    // castView casts to the type inferred from the target field, here TextView; a view of another
    // type in the layout makes it fail with the same description.
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_diary_number, "field 'tvDiaryNumber'");
    target.tvDiaryNumber = finder.castView(view, R.id.tv_diary_number, "field 'tvDiaryNumber'");
    view = finder.findRequiredView(source, R.id.tv_diary_days_count, "field 'tvDiaryDaysCount'");
    target.tvDiaryDaysCount = finder.castView(view, R.id.tv_diary_days_count, "field 'tvDiaryDaysCount'");
    view = finder.findRequiredView(source, R.id.lin_diary_content_container, "field 'linDiaryContentContainer'");
    target.linDiaryContentContainer = finder.castView(view, R.id.lin_diary_content_container, "field 'linDiaryContentContainer'");
    view = finder.findRequiredView(source, R.id.tv_diary_content, "field 'tvDiaryContent'");
    target.tvDiaryContent = finder.castView(view, R.id.tv_diary_content, "field 'tvDiaryContent'");
    view = finder.findRequiredView(source, R.id.gridLayout_img, "field 'gridLayoutImg'");
    target.gridLayoutImg = finder.castView(view, R.id.gridLayout_img, "field 'gridLayoutImg'");
    view = finder.findRequiredView(source, R.id.m_tv_read_count, "field 'mTvReadCount'");
    target.mTvReadCount = finder.castView(view, R.id.m_tv_read_count, "field 'mTvReadCount'");
    view = finder.findRequiredView(source, R.id.iv_comment_count, "field 'ivCommentCount'");
    target.ivCommentCount = finder.castView(view, R.id.iv_comment_count, "field 'ivCommentCount'");
    view = finder.findRequiredView(source, R.id.m_tv_comment_count, "field 'mTvCommentCount'");
    target.mTvCommentCount = finder.castView(view, R.id.m_tv_comment_count, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.iv_fabulous_count, "field 'ivFabulousCount'");
    target.ivFabulousCount = finder.castView(view, R.id.iv_fabulous_count, "field 'ivFabulousCount'");
    view = finder.findRequiredView(source, R.id.m_tv_fabulous_count, "field 'mTvFabulousCount'");
    target.mTvFabulousCount = finder.castView(view, R.id.m_tv_fabulous_count, "field 'mTvFabulousCount'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
  }

  /**
   * After this the holder's views are all null, so the holder cannot be drawn into again until
   * bind runs once more.
   */
  @Override public void unbind(T target) {
    target.tvYear = null;
    target.tvDate = null;
    target.tvDiaryNumber = null;
    target.tvDiaryDaysCount = null;
    target.linDiaryContentContainer = null;
    target.tvDiaryContent = null;
    target.gridLayoutImg = null;
    target.mTvReadCount = null;
    target.ivCommentCount = null;
    target.mTvCommentCount = null;
    target.ivFabulousCount = null;
    target.mTvFabulousCount = null;
    target.mIvDel = null;
  }
}
