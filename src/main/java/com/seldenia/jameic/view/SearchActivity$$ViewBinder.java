/*
 * Wires SearchActivity's views and handlers. Each bind step finds a required view in the source
 * and casts it into the activity's field, and where a handler exists it attaches a listener that
 * calls back into the activity. unbind nulls the six fields but leaves the listeners on the views.
 */
package com.seldenia.jameic.view;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.m_et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.m_tv_hot, "field 'mTvHot'");
    target.mTvHot = finder.castView(view, R.id.m_tv_hot, "field 'mTvHot'");
    view = finder.findRequiredView(source, R.id.m_tv_none, "field 'mTvNone'");
    target.mTvNone = finder.castView(view, R.id.m_tv_none, "field 'mTvNone'");
    // The history and hot grids forward only the tapped position, so the activity must read the
    // item at that index from its own adapter list.
    view = finder.findRequiredView(source, R.id.m_gridView_his, "field 'mGridViewHis' and method 'OnItemClickHis'");
    target.mGridViewHis = finder.castView(view, R.id.m_gridView_his, "field 'mGridViewHis'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.OnItemClickHis(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.m_gridView_hot, "field 'mGridViewHot' and method 'OnItemClickHot'");
    target.mGridViewHot = finder.castView(view, R.id.m_gridView_hot, "field 'mGridViewHot'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.OnItemClickHot(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onViewClicked'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    // The delete icon, cancel text and switch row all route to onViewClicked, which tells them
    // apart by view id; DebouncingOnClickListener drops a click that follows another too closely.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Cancel and switch are looked up only to attach the listener, so no activity field holds
    // them.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_switch, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * After unbind the activity's view fields are null, so code touching them must not run later.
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
