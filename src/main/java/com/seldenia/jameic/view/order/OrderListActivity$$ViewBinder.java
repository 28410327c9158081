/*
 * Wires OrderListActivity to its layout for ButterKnife. bind finds the action bar, the tab strip
 * and the view pager by id, casts each into the target's field, and fails if any of them is
 * missing. unbind clears the three fields again. No click handlers are attached here.
 */
package com.seldenia.jameic.view.order;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.PagerSlidingTabStrip;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.m_tab_indicator, "field 'mTabIndicator'");
        // The tab strip also needs the pager, and the activity links the two after binding.
        target.mTabIndicator = finder.castView(view, R.id.m_tab_indicator, "field 'mTabIndicator'");
        view = finder.findRequiredView(source, R.id.m_view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.m_view_pager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mActionBar = null;
        target.mTabIndicator = null;
        target.mViewPager = null;
    }
}
