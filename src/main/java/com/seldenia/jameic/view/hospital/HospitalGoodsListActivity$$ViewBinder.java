/*
 * Generated ButterKnife binder for the goods list screen. It assigns five required views to the
 * activity's fields and forwards list item clicks to OnItemClick with only the position. Clicks on
 * the expand icon go to onViewClicked.
 */
package com.seldenia.jameic.view.hospital;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class HospitalGoodsListActivity$$ViewBinder<T extends HospitalGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mActionBar = finder.castView((View) finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
    View view;
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListView' and method 'OnItemClick'");
    target.mListView = finder.castView(view, R.id.m_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long itemId
        ) {
          // Parent, view and row id are dropped; the activity works out the row from the position
          // and the header count.
          target.OnItemClick(position);
        }
      });
    target.mPullScrollview = finder.castView((View) finder.findRequiredView(source, R.id.m_pull_scrollview, "field 'mPullScrollview'"), R.id.m_pull_scrollview, "field 'mPullScrollview'");
    target.mLinLableContaienr = finder.castView((View) finder.findRequiredView(source, R.id.m_lin_lable_contaienr, "field 'mLinLableContaienr'"), R.id.m_lin_lable_contaienr, "field 'mLinLableContaienr'");
    view = finder.findRequiredView(source, R.id.m_iv_open, "field 'mIvOpen' and method 'onViewClicked'");
    target.mIvOpen = finder.castView(view, R.id.m_iv_open, "field 'mIvOpen'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // handled, so a double tap toggles the label panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the five fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mListView = null;
    target.mPullScrollview = null;
    target.mLinLableContaienr = null;
    target.mIvOpen = null;
  }
}
