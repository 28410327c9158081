/*
 * Binds the six views of the tabbed list floor onto a FloorUtil.ViewHolderTabList: the tab strip
 * and its container, the all-items toggle and its marker, the list and the grid. Unbind nulls all
 * six.
 */
package com.seldenia.jameic.util;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.MyListView;

public class FloorUtil$ViewHolderTabList$$ViewBinder<T extends FloorUtil.ViewHolderTabList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lin_menu_container, "field 'linMenuContainer'");
    target.linMenuContainer = finder.castView(view, R.id.lin_menu_container, "field 'linMenuContainer'");
    view = finder.findRequiredView(source, R.id.m_ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.m_ll_content, "field 'mLlContent'");
    // The toggle comes from tv_all, the id ViewTabHolder binds as a plain TextView; here it must
    // be a CheckedTextView because FloorUtil checks and unchecks it.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mCheckAll'");
    target.mCheckAll = finder.castView(view, R.id.tv_all, "field 'mCheckAll'");
    view = finder.findRequiredView(source, R.id.m_all_select, "field 'mAllSelect'");
    target.mAllSelect = view;
    // Both the list and the grid are required even though FloorUtil shows only one of them for
    // each floor type.
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.m_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.m_goods_grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.m_goods_grid_view, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.linMenuContainer = null;
    target.mLlContent = null;
    target.mCheckAll = null;
    target.mAllSelect = null;
    target.mListView = null;
    target.mGridView = null;
  }
}
