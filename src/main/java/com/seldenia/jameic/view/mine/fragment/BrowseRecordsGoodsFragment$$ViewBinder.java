/*
 * Binds the goods fragment's list and empty-view fields to views found by id in its layout and
 * clears them again in unbind. Both lookups are required and name the field in their failure
 * message. The fragment's load callbacks rely on the nulled list field to notice a destroyed view.
 */
package com.seldenia.jameic.view.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;

public class BrowseRecordsGoodsFragment$$ViewBinder<T extends BrowseRecordsGoodsFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.fragmentRedXlv = ((XListView) finder.castView((View) finder.findRequiredView(source, R.id.m_listview, "field 'fragmentRedXlv'"), R.id.m_listview, "field 'fragmentRedXlv'"));
    target.mLinEmptyView = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.m_lin_empty_view, "field 'mLinEmptyView'"), R.id.m_lin_empty_view, "field 'mLinEmptyView'"));
  }

  @Override
  public void unbind(T target)
  {
    target.fragmentRedXlv = null;
    target.mLinEmptyView = null;
  }
}
