/*
 * Binds the twenty view fields of a CollectionNoteAdapter.ViewHolder to views found under a row
 * view, and clears them again. bind looks up each resource id under source through the Finder and
 * then assigns the result to the matching holder field. unbind sets those same fields back to
 * null. The quoted field name passed with each id is the text the Finder uses to describe the
 * field when the lookup or cast fails.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

/**
 * The type parameter lets the binder fill any ViewHolder subtype, because every assignment goes
 * only through fields that ViewHolder declares.
 */
public class CollectionNoteAdapter$ViewHolder$$ViewBinder<T extends CollectionNoteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view that the holder was built from, and target is the holder
   * receiving the views. The lookups run one after another, so a failure at one id leaves the
   * later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats each id as mandatory, so a layout without it fails here rather than
    // leaving a null field. castView then converts the found View to the field's declared type,
    // such as LinearLayout for this container.
    view = finder.findRequiredView(source, R.id.item_note_ll, "field 'linParentContainer'");
    target.linParentContainer = finder.castView(view, R.id.item_note_ll, "field 'linParentContainer'");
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
    // The two iv_view fields are declared as plain View, so the found view is assigned directly
    // with no castView step.
    view = finder.findRequiredView(source, R.id.iv_view_first, "field 'iv_view_first'");
    target.iv_view_first = view;
    view = finder.findRequiredView(source, R.id.iv_view_second, "field 'iv_view_second'");
    target.iv_view_second = view;
    // The delete button and the swipe layout are looked up in the same required way as the content
    // views. The adapter needs them on every row to set the button text and to close the menu.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.m_swml, "field 'mSwml'");
    target.mSwml = finder.castView(view, R.id.m_swml, "field 'mSwml'");
  }

  /**
   * Nulls every field that bind set, twenty in all, so the holder stops pointing at views of the
   * row it was bound to.
   */
  @Override public void unbind(T target) {
    target.linParentContainer = null;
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
    target.btnDelete = null;
    target.mSwml = null;
  }
}
