/*
 * Connects a CollectionGoodsFragment to its layout. bind finds the list and empty-state views by
 * id under the source, stores them in the fragment's fields and sends list item clicks to the
 * fragment's onItemClick. unbind nulls both fields, so the fragment's async callbacks can tell
 * that the view is gone.
 */
package com.seldenia.jameic.view.mine.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;

public class CollectionGoodsFragment$$ViewBinder<T extends CollectionGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_listview, "field 'fragmentRedXlv' and method 'onItemClick'");
    // The id must name an AdapterView, because the same view is cast for the field and also given
    // the click listener.
    target.fragmentRedXlv = finder.castView(view, R.id.m_listview, "field 'fragmentRedXlv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // The raw position still includes header rows; onItemClick removes them before it
          // indexes its list.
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
