/*
 * Binds a DoctorListActivity's views. It finds the action bar and the list view by id and stores
 * them in the activity's fields. It also forwards list item clicks to the activity's onItemClick,
 * passing only the position. unbind clears both fields, so the activity must not use them after
 * unbinding.
 */
package com.seldenia.jameic.view.doctor;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class DoctorListActivity$$ViewBinder<T extends DoctorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mActionBar = finder.castView((View) finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'"), R.id.action_bar, "field 'mActionBar'");
    View view;
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.m_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is forwarded, and it counts header rows, which onItemClick allows for.
        target.onItemClick(position);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mListView = null;
  }
}
