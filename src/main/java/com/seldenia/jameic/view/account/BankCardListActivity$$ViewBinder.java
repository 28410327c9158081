/*
 * Connects a BankCardListActivity to its inflated layout. bind looks up the action bar, the list
 * view and the add-card row by id, and stores the first two in the activity's fields. It sends
 * list item taps and add-card clicks to the activity's handlers, and unbind clears the two fields
 * again.
 */
package com.seldenia.jameic.view.account;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class BankCardListActivity$$ViewBinder<T extends BankCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    // The list view is looked up once and used both as a field and as the item-click source. Only
    // the position is passed on, so the parent, row view and id are dropped.
    view = finder.findRequiredView(source, R.id.m_list_view, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.m_list_view, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClick(position
          );
        }
      });
    // The add-card row is never stored in a field and only gets a click listener. The debouncing
    // listener drops repeat clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.lin_add_card, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mListView = null;
  }
}
