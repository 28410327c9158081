/*
 * Connects the two view fields of FragmentOrderAll to views in a layout. bind looks up each view
 * by id and casts it to the field's type, and unbind sets both fields back to null so the fragment
 * holds no view references.
 */
package com.seldenia.jameic.view.order;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.XListView;

public class FragmentOrderAll$$ViewBinder<T extends FragmentOrderAll> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so the
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListview'");
    target.mListview = (XListView) finder.castView(view, R.id.m_listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = (DataLoadingLayout) finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mListview = null;
    target.mDataLayout = null;
  }
}
