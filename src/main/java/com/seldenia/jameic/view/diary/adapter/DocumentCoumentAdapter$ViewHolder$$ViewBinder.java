/*
 * Connects each view field of the document comment row holder to its view in an inflated layout,
 * and clears those fields again. bind looks up every id in source through the finder, casts the
 * view to the field's type and stores it on the target. unbind sets the same eleven fields to
 * null. bind must run before any holder field is read, and after unbind the target holds no views
 * until it is bound again.
 */
package com.seldenia.jameic.view.diary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class DocumentCoumentAdapter$ViewHolder$$ViewBinder<T extends DocumentCoumentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view by id in source, and castView
   * converts it to the field's declared type. The quoted field description is used in the error
   * raised when the id is absent or the view has the wrong type, so a layout missing one of these
   * ids fails here instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // One local view variable is reused for all eleven lookups; its value matters only between a
    // lookup and the cast that follows it.
    view = finder.findRequiredView(source, R.id.item_document_userhead_civ, "field 'itemDocumentUserheadCiv'");
    target.itemDocumentUserheadCiv = finder.castView(view, R.id.item_document_userhead_civ, "field 'itemDocumentUserheadCiv'");
    view = finder.findRequiredView(source, R.id.item_document_username_tv, "field 'itemDocumentUsernameTv'");
    target.itemDocumentUsernameTv = finder.castView(view, R.id.item_document_username_tv, "field 'itemDocumentUsernameTv'");
    view = finder.findRequiredView(source, R.id.item_document_doctor_iv, "field 'itemDocumentDoctorIv'");
    target.itemDocumentDoctorIv = finder.castView(view, R.id.item_document_doctor_iv, "field 'itemDocumentDoctorIv'");
    view = finder.findRequiredView(source, R.id.item_document_comment_count_iv, "field 'itemDocumentCommentCountIv'");
    target.itemDocumentCommentCountIv = finder.castView(view, R.id.item_document_comment_count_iv, "field 'itemDocumentCommentCountIv'");
    view = finder.findRequiredView(source, R.id.item_document_comment_count_tv, "field 'itemDocumentCommentCountTv'");
    target.itemDocumentCommentCountTv = finder.castView(view, R.id.item_document_comment_count_tv, "field 'itemDocumentCommentCountTv'");
    view = finder.findRequiredView(source, R.id.item_document_fabulous_count_iv, "field 'itemDocumentFabulousCountIv'");
    target.itemDocumentFabulousCountIv = finder.castView(view, R.id.item_document_fabulous_count_iv, "field 'itemDocumentFabulousCountIv'");
    view = finder.findRequiredView(source, R.id.item_document_fabulous_count_tv, "field 'itemDocumentFabulousCountTv'");
    target.itemDocumentFabulousCountTv = finder.castView(view, R.id.item_document_fabulous_count_tv, "field 'itemDocumentFabulousCountTv'");
    view = finder.findRequiredView(source, R.id.item_document_time_tv, "field 'itemDocumentTimeTv'");
    target.itemDocumentTimeTv = finder.castView(view, R.id.item_document_time_tv, "field 'itemDocumentTimeTv'");
    view = finder.findRequiredView(source, R.id.item_document_content_tv, "field 'itemDocumentContentTv'");
    target.itemDocumentContentTv = finder.castView(view, R.id.item_document_content_tv, "field 'itemDocumentContentTv'");
    view = finder.findRequiredView(source, R.id.item_document_comment_ll, "field 'itemDocumentCommentLl'");
    target.itemDocumentCommentLl = finder.castView(view, R.id.item_document_comment_ll, "field 'itemDocumentCommentLl'");
    view = finder.findRequiredView(source, R.id.item_document_allcomment_tv, "field 'itemDocumentAllcommentTv'");
    target.itemDocumentAllcommentTv = finder.castView(view, R.id.item_document_allcomment_tv, "field 'itemDocumentAllcommentTv'");
  }

  /**
   * Clearing every field drops the holder's references to the row's views, so the holder keeps no
   * views alive until it is bound to a view again.
   */
  @Override public void unbind(T target) {
    target.itemDocumentUserheadCiv = null;
    target.itemDocumentUsernameTv = null;
    target.itemDocumentDoctorIv = null;
    target.itemDocumentCommentCountIv = null;
    target.itemDocumentCommentCountTv = null;
    target.itemDocumentFabulousCountIv = null;
    target.itemDocumentFabulousCountTv = null;
    target.itemDocumentTimeTv = null;
    target.itemDocumentContentTv = null;
    target.itemDocumentCommentLl = null;
    target.itemDocumentAllcommentTv = null;
  }
}
