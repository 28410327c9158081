/*
 * Binds the views of one note list row to the fields of a NoteAdapter.ViewHolder, and releases
 * them again. bind looks up each view by its resource id inside the source view and assigns it to
 * the holder field of the same role. unbind sets those same fields back to null. ButterKnife.bind,
 * called from the ViewHolder constructor, is what reaches bind, so every holder comes out with all
 * of its fields filled.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class NoteAdapter$ViewHolder$$ViewBinder<T extends NoteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error when the id is not found under source, and the quoted
   * string names the field in that error. castView casts the found view to the target field's
   * declared type, so a layout whose view at an id has another class fails here, not later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The order of lookups doesn't matter, because each pair only reads source and writes one
    // field, and view is reused as a scratch variable.
    view = finder.findRequiredView(source, R.id.m_iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.m_iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.m_tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.m_tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.m_iv_leave, "field 'mIvLeave'");
    target.mIvLeave = finder.castView(view, R.id.m_iv_leave, "field 'mIvLeave'");
    view = finder.findRequiredView(source, R.id.m_tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.m_tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.m_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_img_first, "field 'ivImgFirst'");
    target.ivImgFirst = finder.castView(view, R.id.iv_img_first, "field 'ivImgFirst'");
    view = finder.findRequiredView(source, R.id.iv_img_second, "field 'ivImgSecond'");
    target.ivImgSecond = finder.castView(view, R.id.iv_img_second, "field 'ivImgSecond'");
    view = finder.findRequiredView(source, R.id.iv_img_third, "field 'ivImgThird'");
    target.ivImgThird = finder.castView(view, R.id.iv_img_third, "field 'ivImgThird'");
    view = finder.findRequiredView(source, R.id.m_tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.m_tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.m_lin_lable, "field 'mLinLable'");
    target.mLinLable = finder.castView(view, R.id.m_lin_lable, "field 'mLinLable'");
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
    // iv_view_first and iv_view_second are declared as plain View in the holder, so they are
    // assigned without a cast.
    view = finder.findRequiredView(source, R.id.iv_view_first, "field 'iv_view_first'");
    target.iv_view_first = view;
    view = finder.findRequiredView(source, R.id.iv_view_second, "field 'iv_view_second'");
    target.iv_view_second = view;
    // The id is iv_del while the field is mIvDel; the description string follows the field name.
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
  }

  /**
   * Nulls the same 18 fields that bind assigned, so the holder stops referencing the row's views;
   * a holder used after this will hit null fields.
   */
  @Override public void unbind(T target) {
    target.mIvHead = null;
    target.mTvNickName = null;
    target.mIvLeave = null;
    target.mTvDate = null;
    target.mTvTitle = null;
    target.ivImgFirst = null;
    target.ivImgSecond = null;
    target.ivImgThird = null;
    target.mTvContent = null;
    target.mLinLable = null;
    target.mTvReadCount = null;
    target.ivCommentCount = null;
    target.mTvCommentCount = null;
    target.ivFabulousCount = null;
    target.mTvFabulousCount = null;
    target.iv_view_first = null;
    target.iv_view_second = null;
    target.mIvDel = null;
  }
}
