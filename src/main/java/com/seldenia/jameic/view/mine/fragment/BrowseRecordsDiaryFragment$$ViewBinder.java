/*
 * Looks up the diary fragment's list and empty view in the inflated layout, stores them in its
 * fields and sends list row clicks to its onItemClick. unbind sets both fields back to null, and
 * the fragment's load callbacks test for that null.
 */
package com.seldenia.jameic.view.mine.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;

public class BrowseRecordsDiaryFragment$$ViewBinder<T extends BrowseRecordsDiaryFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The list view is looked up once and used for both the field and the click listener.
    // findRequiredView fails with this description if the layout has no such id.
    View listView = (View) finder.findRequiredView(source, R.id.m_listview, "field 'fragmentRedXlv' and method 'onItemClick'");
    target.fragmentRedXlv = ((XListView) finder.castView(listView, R.id.m_listview, "field 'fragmentRedXlv'"));
    ((AdapterView) listView).setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
      {
        // Only the raw position is passed on. It still counts header rows, and onItemClick
        // subtracts them.
        target.onItemClick(position);
      }
    });
    target.mLinEmptyView = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.m_lin_empty_view, "field 'mLinEmptyView'"), R.id.m_lin_empty_view, "field 'mLinEmptyView'"));
  }

  @Override
  public void unbind(T target)
  {
    target.fragmentRedXlv = null;
    target.mLinEmptyView = null;
  }
}
