/*
 * Binds the envelope fragment's single list into fragmentRedXlv and fails if the layout lacks
 * fragment_red_xlv. unbind sets the field back to null.
 */
package com.seldenia.jameic.view.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class RedEnvelopesFragment$$ViewBinder<T extends RedEnvelopesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_red_xlv, "field 'fragmentRedXlv'");
    target.fragmentRedXlv = finder.castView(view, R.id.fragment_red_xlv, "field 'fragmentRedXlv'");
  }

  @Override public void unbind(T target) {
    target.fragmentRedXlv = null;
  }
}
