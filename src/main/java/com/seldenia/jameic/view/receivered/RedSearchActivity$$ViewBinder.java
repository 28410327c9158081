/*
 * Binds the search screen's views to a RedSearchActivity and connects their listeners. bind looks
 * up each id in source through the Finder, casts the view into the target's field, and attaches
 * listeners that forward the two grids' item clicks and the two buttons' clicks to the activity's
 * handlers. unbind nulls the same six fields. The activity calls ButterKnife.bind right after
 * setContentView, so every id here must exist in that layout.
 */
package com.seldenia.jameic.view.receivered;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class RedSearchActivity$$ViewBinder<T extends RedSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, and the description string names the
   * field or method in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.m_et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.m_tv_hot, "field 'mTvHot'");
    target.mTvHot = finder.castView(view, R.id.m_tv_hot, "field 'mTvHot'");
    view = finder.findRequiredView(source, R.id.m_tv_none, "field 'mTvNone'");
    target.mTvNone = finder.castView(view, R.id.m_tv_none, "field 'mTvNone'");
    // Item clicks on the history grid go to OnItemClickHis with only the position; the parent,
    // item view and row id are dropped.
    view = finder.findRequiredView(source, R.id.m_gridView_his, "field 'mGridViewHis' and method 'OnItemClickHis'");
    target.mGridViewHis = finder.castView(view, R.id.m_gridView_his, "field 'mGridViewHis'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.OnItemClickHis(position);
        }
      });
    view = finder.findRequiredView(source, R.id.m_gridView_hot, "field 'mGridViewHot' and method 'OnItemClickHot'");
    target.mGridViewHot = finder.castView(view, R.id.m_gridView_hot, "field 'mGridViewHot'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.OnItemClickHot(position);
        }
      });
    // iv_del and tv_cancel both route to onViewClicked, which tells them apart by the clicked
    // view's id. DebouncingOnClickListener ignores rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onViewClicked'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // tv_cancel is bound only for its click and no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mTvHot = null;
    target.mTvNone = null;
    target.mGridViewHis = null;
    target.mGridViewHot = null;
    target.mIvDel = null;
  }
}
