/*
 * Copies the two views found by ID in the inflated layout into the fragment's fields, and clears
 * them again on unbind.
 */
package com.seldenia.jameic.view.order;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class FragmentOrderWaitDiary$$ViewBinder<T extends FragmentOrderWaitDiary> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A required lookup, so a layout lacking this ID fails here instead of leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.m_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.m_listview, "field 'mListview'");
    view = (View) finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
    target.mDataLayout = null;
  }
}
