/*
 * Looks up the action bar, tab strip and view pager of MineBrowseRecordsActivity by resource id,
 * assigns them to its fields, and nulls them on unbind.
 */
package com.seldenia.jameic.view.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.PagerSlidingTabStrip;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
  public class MineBrowseRecordsActivity$$ViewBinder<T extends MineBrowseRecordsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails at bind time if the inflated layout lacks any of these ids.
      // MineCollectionActivity uses the same three ids because both screens inflate
      // activity_redenvelopes.
      view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
      target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
      view = finder.findRequiredView(source, R.id.m_tab_indicator, "field 'mTabIndicator'");
      target.mTabIndicator = finder.castView(view, R.id.m_tab_indicator, "field 'mTabIndicator'");
      view = finder.findRequiredView(source, R.id.m_view_pager, "field 'mViewPager'");
      target.mViewPager = finder.castView(view, R.id.m_view_pager, "field 'mViewPager'");
    }

    @Override public void unbind(T target) {
      target.mActionBar = null;
      target.mTabIndicator = null;
      target.mViewPager = null;
    }
  }
