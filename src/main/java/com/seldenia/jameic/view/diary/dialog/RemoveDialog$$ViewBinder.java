/*
 * Generated ButterKnife binder that finds the remove and cancel buttons, stores them on the dialog
 * and sends debounced clicks from both to the single onViewClicked(View) handler. unbind clears
 * both fields.
 */
package com.seldenia.jameic.view.diary.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class RemoveDialog$$ViewBinder<T extends RemoveDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_remove_btn, "field 'dialogRemoveBtn' and method 'onViewClicked'");
    target.dialogRemoveBtn = finder.castView(view, R.id.dialog_remove_btn, "field 'dialogRemoveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can switch on its id to tell remove
        // from cancel.
        target.onViewClicked(clicked);
      }
    });
    // The view local is reused for the second button, and each button gets its own listener
    // instance.
    view = finder.findRequiredView(source, R.id.dialog_cancel_btn, "field 'dialogCancelBtn' and method 'onViewClicked'");
    target.dialogCancelBtn = finder.castView(view, R.id.dialog_cancel_btn, "field 'dialogCancelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialogRemoveBtn = null;
    target.dialogCancelBtn = null;
  }
}
