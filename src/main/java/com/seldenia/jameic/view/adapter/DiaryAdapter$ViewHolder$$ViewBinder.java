/*
 * Connects the view fields of a DiaryAdapter row holder to the views inside an inflated diary row.
 * When ButterKnife.bind(this, view) runs in the holder's constructor, bind looks up each layout id
 * under the source view, casts it to the field's declared type and stores it in the matching
 * holder field. unbind later sets those same fields back to null. Each field in bind has a
 * matching line in unbind, so adding or removing a holder field means editing both methods.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class DiaryAdapter$ViewHolder$$ViewBinder<T extends DiaryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first uses findRequiredView, which reports a missing id as an error that
   * quotes the field description. It then uses castView to convert the View to the field's type,
   * for example CircleImageView for mIvHead. Because every lookup is required, each of these ids
   * must exist in the row layout, or binding of the whole row fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lin_parent_container, "field 'linParentContainer'");
    target.linParentContainer = finder.castView(view, R.id.lin_parent_container, "field 'linParentContainer'");
    view = finder.findRequiredView(source, R.id.rl_head_container, "field 'rlHeadContainer'");
    target.rlHeadContainer = finder.castView(view, R.id.rl_head_container, "field 'rlHeadContainer'");
    view = finder.findRequiredView(source, R.id.m_iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.m_iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.m_tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.m_tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.m_iv_leave, "field 'mIvLeave'");
    target.mIvLeave = finder.castView(view, R.id.m_iv_leave, "field 'mIvLeave'");
    view = finder.findRequiredView(source, R.id.m_iv_recommend, "field 'mIvRecommend'");
    target.mIvRecommend = finder.castView(view, R.id.m_iv_recommend, "field 'mIvRecommend'");
    // The id here is iv_del while the field is mIvDel, so the quoted description follows the field
    // name, not the id.
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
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
    // linDoctorInfo is bound like the rest even though the adapter may hide it, because a GONE
    // view can still be found by id.
    view = finder.findRequiredView(source, R.id.lin_doctor_info, "field 'linDoctorInfo'");
    target.linDoctorInfo = finder.castView(view, R.id.lin_doctor_info, "field 'linDoctorInfo'");
  }

  /**
   * Clears all 24 fields that bind assigned, so the holder no longer refers to the row's views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.linParentContainer = null;
    target.rlHeadContainer = null;
    target.mIvHead = null;
    target.mTvNickName = null;
    target.mIvLeave = null;
    target.mIvRecommend = null;
    target.mIvDel = null;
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
  }
}
