/*
 * Binds the five views of BankCardAddFirstActivity to its fields by resource id, and sends
 * confirm-button clicks to onViewClicked through a debouncing listener. Each lookup is required
 * and names its field, so a layout without that id fails at bind time. unbind clears exactly the
 * fields that bind assigned.
 */
package com.seldenia.jameic.view.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class BankCardAddFirstActivity$$ViewBinder<T extends BankCardAddFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.m_et_card_name, "field 'mEtCardName'");
    target.mEtCardName = finder.castView(view, R.id.m_et_card_name, "field 'mEtCardName'");
    view = finder.findRequiredView(source, R.id.m_et_id_number, "field 'mEtIdNumber'");
    target.mEtIdNumber = finder.castView(view, R.id.m_et_id_number, "field 'mEtIdNumber'");
    view = finder.findRequiredView(source, R.id.m_et_card_no, "field 'mEtCardNo'");
    target.mEtCardNo = finder.castView(view, R.id.m_et_card_no, "field 'mEtCardNo'");
    // The button's description names both the field and the click method, because this one view
    // supplies both.
    view = finder.findRequiredView(source, R.id.m_btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = finder.castView(view, R.id.m_btn_sure, "field 'mBtnSure'");
    // The listener is attached to the view found for m_btn_sure, so only that button reaches
    // onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the view references held by the activity.
    target.mActionBar = null;
    target.mEtCardName = null;
    target.mEtIdNumber = null;
    target.mEtCardNo = null;
    target.mBtnSure = null;
  }
}
