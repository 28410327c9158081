/*
 * Wires the list-and-map screen's action bar, map view and list into its fields, and sends taps on
 * list rows to the screen's onItemClick. unbind later clears the same three fields.
 */
package com.seldenia.jameic.view.hospital;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class HospitalListMapActivity$$ViewBinder<T extends com.seldenia.jameic.view.hospital.HospitalListMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.m_map_view, "field 'mMapView'");
    // The lookup message names both the field and the handler, so a missing list view is reported
    // for both uses.
    view = finder.findRequiredView(source, R.id.m_list_view, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.m_list_view, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // Only the row position reaches the screen; the parent, row view and row id are dropped.
        target.onItemClick(p2);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mMapView = null;
    target.mListView = null;
  }
}
