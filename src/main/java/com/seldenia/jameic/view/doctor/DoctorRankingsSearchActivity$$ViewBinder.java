/*
 * Finds each bound view of the search screen in the source and casts it into the matching field of
 * the target activity. It also wires item clicks on the history grid to OnItemClickHis, and clicks
 * on the delete icon and the cancel text to onViewClicked. bind must run before the activity reads
 * these fields, and unbind later clears the six fields.
 */
package com.seldenia.jameic.view.doctor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyGridView;

// Generated code from Butter Knife. Do not modify!
public class DoctorRankingsSearchActivity$$ViewBinder<T extends DoctorRankingsSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.m_et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.m_tv_none, "field 'mTvNone'");
    target.mTvNone = finder.castView(view, R.id.m_tv_none, "field 'mTvNone'");
    // The history grid is both a field and a source of item clicks, so the view found here is cast
    // into the field and also given a listener. Only the row position is passed to the target.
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
    view = finder.findRequiredView(source, R.id.m_gridView_hot, "field 'mGridViewHot'");
    target.mGridViewHot = finder.castView(view, R.id.m_gridView_hot, "field 'mGridViewHot'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onViewClicked'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    // The delete icon and the cancel text share one handler, and the target tells them apart by
    // view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_hot_container, "field 'mLinHotContainer'");
    target.mLinHotContainer = finder.castView(view, R.id.lin_hot_container, "field 'mLinHotContainer'");
    // Cancel is bound only for its click, so no field is set here and unbind has nothing to clear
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
   * Only the fields are nulled. The listeners attached in bind stay on the views and still capture
   * the target.
   */
  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mTvNone = null;
    target.mGridViewHis = null;
    target.mGridViewHot = null;
    target.mIvDel = null;
    target.mLinHotContainer = null;
  }
}
