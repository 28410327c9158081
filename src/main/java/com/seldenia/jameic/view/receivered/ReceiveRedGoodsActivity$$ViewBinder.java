/*
 * Binds the goods activity's list view field and its close button click for ButterKnife. bind
 * looks each view up by id in the source and casts the list into the target field, and unbind
 * clears that field again.
 */
package com.seldenia.jameic.view.receivered;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;

public class ReceiveRedGoodsActivity$$ViewBinder<T extends ReceiveRedGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.receiveredsreach_xlv, "field 'receiveredsreachXlv'");
    target.receiveredsreachXlv = finder.castView(view, R.id.receiveredsreach_xlv, "field 'receiveredsreachXlv'");
    // The close button is looked up only to attach a listener and is not stored. The debouncing
    // listener drops rapid repeat clicks before it calls onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the field is cleared here; the click listener stays on the close button.
   */
  @Override public void unbind(T target) {
    target.receiveredsreachXlv = null;
  }
}
