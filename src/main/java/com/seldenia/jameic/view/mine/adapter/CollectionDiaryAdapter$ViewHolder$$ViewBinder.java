/*
 * Fills the view fields of a CollectionDiaryAdapter.ViewHolder from a row layout and clears them
 * again. bind looks up each of the holder's views by its resource id in the given source, casts it
 * to the field's declared type and stores it, one pair of calls per field; unbind sets those same
 * fields back to null. ButterKnife calls bind when the holder's constructor passes itself to
 * ButterKnife.bind, so every view listed here has to exist in the inflated row layout.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

/**
 * T is bounded by the holder type so the casts below can assign straight into its package-private
 * fields; the class name follows the naming rule ButterKnife uses to find the binder for that
 * holder class.
 */
public class CollectionDiaryAdapter$ViewHolder$$ViewBinder<T extends CollectionDiaryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root View; every lookup is required, so a layout lacking any of these ids
   * fails the whole bind with an error naming the field from the description string, rather than
   * leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored in the holder right after it
    // is cast.
    View view;
    view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
    // castView converts to the declared type of linParentContainer, a LinearLayout; a view of an
    // unrelated class under that id would make the cast fail here.
    target.linParentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
    view = finder.findRequiredView(source, R.id.m_iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.m_iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.m_tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.m_tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.m_iv_leave, "field 'mIvLeave'");
    target.mIvLeave = finder.castView(view, R.id.m_iv_leave, "field 'mIvLeave'");
    view = finder.findRequiredView(source, R.id.m_tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.m_tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.iv_img_before, "field 'ivImgBefore'");
    target.ivImgBefore = finder.castView(view, R.id.iv_img_before, "field 'ivImgBefore'");
    view = finder.findRequiredView(source, R.id.rl_img_before, "field 'rlImgBefore'");
    target.rlImgBefore = finder.castView(view, R.id.rl_img_before, "field 'rlImgBefore'");
    view = finder.findRequiredView(source, R.id.iv_img_after, "field 'ivImgAfter'");
    target.ivImgAfter = finder.castView(view, R.id.iv_img_after, "field 'ivImgAfter'");
    view = finder.findRequiredView(source, R.id.rl_img_after, "field 'rlImgAfter'");
    target.rlImgAfter = finder.castView(view, R.id.rl_img_after, "field 'rlImgAfter'");
    view = finder.findRequiredView(source, R.id.m_tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.m_tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.m_lin_lable, "field 'mLinLable'");
    target.mLinLable = finder.castView(view, R.id.m_lin_lable, "field 'mLinLable'");
    view = finder.findRequiredView(source, R.id.m_iv_doc_head, "field 'mIvDocHead'");
    target.mIvDocHead = finder.castView(view, R.id.m_iv_doc_head, "field 'mIvDocHead'");
    view = finder.findRequiredView(source, R.id.m_tv_doc_name, "field 'mTvDocName'");
    target.mTvDocName = finder.castView(view, R.id.m_tv_doc_name, "field 'mTvDocName'");
    view = finder.findRequiredView(source, R.id.m_tv_doc_leave, "field 'mTvDocLeave'");
    target.mTvDocLeave = finder.castView(view, R.id.m_tv_doc_leave, "field 'mTvDocLeave'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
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
    view = finder.findRequiredView(source, R.id.lin_doctor_info, "field 'linDoctorInfo'");
    target.linDoctorInfo = finder.castView(view, R.id.lin_doctor_info, "field 'linDoctorInfo'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    // The swipe container is looked up last; the order does not matter, as each lookup is
    // independent of the others.
    view = finder.findRequiredView(source, R.id.m_swml, "field 'mSwml'");
    target.mSwml = finder.castView(view, R.id.m_swml, "field 'mSwml'");
  }

  /**
   * Clears all 23 fields that bind sets, so the holder stops referencing the row's views; after
   * this the holder has to be bound again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.linParentContainer = null;
    target.mIvHead = null;
    target.mTvNickName = null;
    target.mIvLeave = null;
    target.mTvDate = null;
    target.ivImgBefore = null;
    target.rlImgBefore = null;
    target.ivImgAfter = null;
    target.rlImgAfter = null;
    target.mTvContent = null;
    target.mLinLable = null;
    target.mIvDocHead = null;
    target.mTvDocName = null;
    target.mTvDocLeave = null;
    target.mTvPrice = null;
    target.mTvReadCount = null;
    target.ivCommentCount = null;
    target.mTvCommentCount = null;
    target.ivFabulousCount = null;
    target.mTvFabulousCount = null;
    target.linDoctorInfo = null;
    target.btnDelete = null;
    target.mSwml = null;
  }
}
