/*
 * Generated ButterKnife binder that finds the comment field and submit button in the dialog,
 * stores them on the dialog's fields and sends submit clicks to onViewClicked. unbind clears both
 * references so the dialog no longer holds its views.
 */
package com.seldenia.jameic.view.diary.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class DoCommentDialog$$ViewBinder<T extends DoCommentDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.dialog_comment_et, "field 'dialogCommentEt'");
    target.dialogCommentEt = finder.castView(view, R.id.dialog_comment_et, "field 'dialogCommentEt'");
    view = finder.findRequiredView(source, R.id.dialog_submit_tv, "field 'dialogSubmitTv' and method 'onViewClicked'");
    target.dialogSubmitTv = finder.castView(view, R.id.dialog_submit_tv, "field 'dialogSubmitTv'");
    // DebouncingOnClickListener ignores repeat clicks that arrive together, so a quick double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dialogCommentEt = null;
    target.dialogSubmitTv = null;
  }
}
