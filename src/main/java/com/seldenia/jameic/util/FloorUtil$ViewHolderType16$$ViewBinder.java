/*
 * Binds the three images, three background views and the content row of the combined three-image
 * floor onto a FloorUtil.ViewHolderType16, and nulls all seven on unbind.
 */
package com.seldenia.jameic.util;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyImageView;

public class FloorUtil$ViewHolderType16$$ViewBinder<T extends FloorUtil.ViewHolderType16> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_img_left, "field 'mImgLeft'");
    target.mImgLeft = finder.castView(view, R.id.m_img_left, "field 'mImgLeft'");
    // The background views are stored as plain Views with no cast, so any view class is accepted
    // for those three ids.
    view = finder.findRequiredView(source, R.id.m_view_bg_frist, "field 'mViewBgFrist'");
    target.mViewBgFrist = view;
    view = finder.findRequiredView(source, R.id.m_img_right_top, "field 'mImgRightTop'");
    target.mImgRightTop = finder.castView(view, R.id.m_img_right_top, "field 'mImgRightTop'");
    view = finder.findRequiredView(source, R.id.m_view_bg_sec, "field 'mViewBgSec'");
    target.mViewBgSec = view;
    view = finder.findRequiredView(source, R.id.m_img_right_bottom, "field 'mImgRightBottom'");
    target.mImgRightBottom = finder.castView(view, R.id.m_img_right_bottom, "field 'mImgRightBottom'");
    view = finder.findRequiredView(source, R.id.m_view_bg_fix, "field 'mViewBgFix'");
    target.mViewBgFix = view;
    // m_ll_content is the same id the tab list holder binds; here it is the row whose height
    // FloorUtil.setupType16 sets from the first image's ratio.
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlcontent'");
    target.mLlcontent = finder.castView(view, R.id.m_ll_content, "field 'mLlcontent'");
  }

  @Override public void unbind(T target) {
    target.mImgLeft = null;
    target.mViewBgFrist = null;
    target.mImgRightTop = null;
    target.mViewBgSec = null;
    target.mImgRightBottom = null;
    target.mViewBgFix = null;
    target.mLlcontent = null;
  }
}
