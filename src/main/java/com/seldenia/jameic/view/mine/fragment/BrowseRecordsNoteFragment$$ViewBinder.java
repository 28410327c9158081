/*
 * Wires a BrowseRecordsNoteFragment to its layout. bind looks up the list view and the empty-state
 * container by id under the given source and stores them in the fragment's fields. unbind nulls
 * both fields, so the fragment's network callbacks can tell that the view is gone.
 */
package com.seldenia.jameic.view.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;

public class BrowseRecordsNoteFragment$$ViewBinder<T extends BrowseRecordsNoteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so the
    // layout must contain both views.
    view = finder.findRequiredView(source, R.id.m_listview, "field 'fragmentRedXlv'");
    target.fragmentRedXlv = finder.castView(view, R.id.m_listview, "field 'fragmentRedXlv'");
    view = finder.findRequiredView(source, R.id.m_lin_empty_view, "field 'mLinEmptyView'");
    target.mLinEmptyView = finder.castView(view, R.id.m_lin_empty_view, "field 'mLinEmptyView'");
  }

  @Override public void unbind(T target) {
    target.fragmentRedXlv = null;
    target.mLinEmptyView = null;
  }
}
