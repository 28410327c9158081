/*
 * Binds the search activity's four views by id for ButterKnife: the back icon, the content text,
 * the list and the envelopes back icon. Each is looked up with findRequiredView and cast into the
 * target's field. Only the envelopes back icon gets a debounced click listener here, which calls
 * onViewClicked, while the activity sets the other back icon's listener itself. unbind nulls all
 * four fields but leaves the listener on the view.
 */
package com.seldenia.jameic.view.receivered;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.XListView;

public class ReceiveRedSreachActivity$$ViewBinder<T extends ReceiveRedSreachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.receiveredsreach_back_iv, "field 'receiveredsreachBackIv'");
    target.receiveredsreachBackIv = finder.castView(view, R.id.receiveredsreach_back_iv, "field 'receiveredsreachBackIv'");
    view = finder.findRequiredView(source, R.id.receiveredsreach_content_tv, "field 'receiveredsreachContentTv'");
    target.receiveredsreachContentTv = finder.castView(view, R.id.receiveredsreach_content_tv, "field 'receiveredsreachContentTv'");
    view = finder.findRequiredView(source, R.id.receiveredsreach_xlv, "field 'receiveredsreachXlv'");
    target.receiveredsreachXlv = finder.castView(view, R.id.receiveredsreach_xlv, "field 'receiveredsreachXlv'");
    // The description names both the field and the method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.receiveredenvelopes_back, "field 'receiveredenvelopesBack' and method 'onViewClicked'");
    target.receiveredenvelopesBack = finder.castView(view, R.id.receiveredenvelopes_back, "field 'receiveredenvelopesBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.receiveredsreachBackIv = null;
    target.receiveredsreachContentTv = null;
    target.receiveredsreachXlv = null;
    target.receiveredenvelopesBack = null;
  }
}
