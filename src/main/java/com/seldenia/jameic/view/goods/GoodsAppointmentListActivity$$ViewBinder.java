/*
 * ButterKnife view binder that looks up the activity's action bar, list and menu container on the
 * given source and stores them in the target's fields. It also routes list item clicks to the
 * activity's OnItemClick with the raw position, which still counts header rows; unbind clears the
 * three fields.
 */
package com.seldenia.jameic.view.goods;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class GoodsAppointmentListActivity$$ViewBinder<T extends GoodsAppointmentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListView' and method 'OnItemClick'");
    target.mListView = finder.castView(view, R.id.m_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        target.OnItemClick(position);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lin_menu_container, "field 'mLinMenuContainer'");
    target.mLinMenuContainer = finder.castView(view, R.id.m_lin_menu_container, "field 'mLinMenuContainer'");
  }

  @Override public void unbind(T target) {
    // Unbind only nulls the fields; the item click listener set in bind stays attached to the list
    // view.
    target.mActionBar = null;
    target.mListView = null;
    target.mLinMenuContainer = null;
  }
}
