/*
 * Binds SearchCityListActivity's action bar, search box, result list and loading layout by id,
 * casting each found view to its field type. unbind nulls the four fields so the activity no
 * longer holds them. A missing id makes findRequiredView fail with the quoted field description,
 * so the layout must contain all four.
 */
package com.seldenia.jameic.view.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class SearchCityListActivity$$ViewBinder<T extends SearchCityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = (CommonActionBar) finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) finder.castView(view, R.id.m_et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListview' and method 'OnItemClick'");
    target.mListview = (ListView) finder.castView(view, R.id.m_listview, "field 'mListview'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.OnItemClick(position);
      }
    });
    view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = (DataLoadingLayout) finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mEtContent = null;
    target.mListview = null;
    target.mDataLayout = null;
  }
}
