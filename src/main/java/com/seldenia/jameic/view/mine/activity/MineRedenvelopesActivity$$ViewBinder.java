/*
 * Binds the action bar, tab strip and pager of MineRedenvelopesActivity from the layout by id,
 * casting each view to its field type; unbind clears all three fields. No click handlers are
 * attached here, so the activity wires its back button itself.
 */
package com.seldenia.jameic.view.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.PagerSlidingTabStrip;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class MineRedenvelopesActivity$$ViewBinder<T extends MineRedenvelopesActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mActionBar = finder.castView(finder.<View>findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
    target.mTabIndicator = finder.castView(finder.<View>findRequiredView(source, R.id.m_tab_indicator, "field 'mTabIndicator'"), R.id.m_tab_indicator, "field 'mTabIndicator'");
    target.mViewPager = finder.castView(finder.<View>findRequiredView(source, R.id.m_view_pager, "field 'mViewPager'"), R.id.m_view_pager, "field 'mViewPager'");
  }

  @Override  
  public void unbind(T target) {
    target.mActionBar = null;
    target.mTabIndicator = null;
    target.mViewPager = null;
  }
}
