/*
 * Connects MessageActivity's annotated fields to views in its layout. bind looks up each view by
 * id through the Finder, casts it to the field's type and stores it on the target. unbind sets the
 * same four fields back to null. findRequiredView fails with the given description string when an
 * id is absent, so the bound layout must contain all four ids.
 */
package com.seldenia.jameic.view.home;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = (CommonActionBar) finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_scrollview, "field 'mScrollview'");
    target.mScrollview = (PullToRefreshScrollView) finder.castView(view, R.id.m_scrollview, "field 'mScrollview'");
    view = finder.findRequiredView(source, R.id.m_lv_message, "field 'mListMessage' and method 'OnItemClickMsg'");
    target.mListMessage = (MyListView) finder.castView(view, R.id.m_lv_message, "field 'mListMessage'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.OnItemClickMsg(position);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lv_conversation, "field 'mListView'");
    target.mListView = (MyListView) finder.castView(view, R.id.m_lv_conversation, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mScrollview = null;
    target.mListMessage = null;
    target.mListView = null;
  }
}
