/*
 * Puts the campaign screen's views into its activity. bind looks up the list and the title by id,
 * casts them into the target's fields and connects the back button to onViewClicked. unbind clears
 * both fields, so the activity's null checks can tell the views are gone.
 */
package com.seldenia.jameic.view.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class FloorCampaignPageActivity$$ViewBinder<T extends FloorCampaignPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlistview, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xlistview, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so finish runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mXListView = null;
    target.tvTitle = null;
  }
}
