/*
 * Wires the collected-notes fragment's views. bind finds the list and the empty-state layout in
 * the source, stores them in the target's fields, and sends list item clicks to the target's
 * onItemClick. unbind clears both fields so the fragment stops holding the views.
 */
package com.seldenia.jameic.view.mine.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class CollectionNoteFragment$$ViewBinder<T extends CollectionNoteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_listview, "field 'fragmentRedXlv' and method 'onItemClick'");
    target.fragmentRedXlv = finder.castView(view, R.id.m_listview, "field 'fragmentRedXlv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
                                AdapterView<?> parent,
                                View itemView,
                                int position,
                                long id
        ) {
          // Only the raw row position is passed on. It still counts header rows, and onItemClick
          // subtracts them.
          target.onItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.m_lin_empty_view, "field 'mLinEmptyView'");
    target.mLinEmptyView = finder.castView(view, R.id.m_lin_empty_view, "field 'mLinEmptyView'");
  }

  @Override public void unbind(T target) {
    target.fragmentRedXlv = null;
    target.mLinEmptyView = null;
  }
}
