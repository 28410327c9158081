/*
 * Binds the views of OrderInsuranceActivity's layout into its fields and routes clicks on eight
 * views to its onViewClicked method. bind looks up each id in source through the finder, casts the
 * view to the field's declared type and assigns it. unbind later clears only those field
 * references. The activity triggers bind through ButterKnife.bind right after setContentView, so
 * every lookup here expects the layout to be inflated already.
 */
package com.seldenia.jameic.view.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderInsuranceActivity$$ViewBinder<T extends com.seldenia.jameic.view.order.OrderInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids fails during binding
   * rather than leaving a null field. The quoted text after the id only names the field or method
   * in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    // castView checks the found view against the field type, so an id that points at a view of
    // another class also fails here instead of at first use.
    target.mActionBar = (CommonActionBar) finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = (View) finder.findRequiredView(source, R.id.m_tv_insurance_name, "field 'mTvInsuranceName'");
    target.mTvInsuranceName = (TextView) finder.castView(view, R.id.m_tv_insurance_name, "field 'mTvInsuranceName'");
    view = (View) finder.findRequiredView(source, R.id.m_tv_insurance_term, "field 'mTvInsuranceTerm'");
    target.mTvInsuranceTerm = (TextView) finder.castView(view, R.id.m_tv_insurance_term, "field 'mTvInsuranceTerm'");
    view = (View) finder.findRequiredView(source, R.id.m_tv_insurance_price, "field 'mTvInsurancePrice'");
    target.mTvInsurancePrice = (TextView) finder.castView(view, R.id.m_tv_insurance_price, "field 'mTvInsurancePrice'");
    view = (View) finder.findRequiredView(source, R.id.m_tv_insurance_region, "field 'mTvInsuranceRegion'");
    target.mTvInsuranceRegion = (TextView) finder.castView(view, R.id.m_tv_insurance_region, "field 'mTvInsuranceRegion'");
    view = (View) finder.findRequiredView(source, R.id.m_tv_insurance_person, "field 'mTvInsurancePerson'");
    target.mTvInsurancePerson = (TextView) finder.castView(view, R.id.m_tv_insurance_person, "field 'mTvInsurancePerson'");
    view = (View) finder.findRequiredView(source, R.id.m_tv_person_name, "field 'mTvPersonName'");
    target.mTvPersonName = (TextView) finder.castView(view, R.id.m_tv_person_name, "field 'mTvPersonName'");
    view = (View) finder.findRequiredView(source, R.id.m_tv_person_card_no, "field 'mTvPersonCardNo'");
    target.mTvPersonCardNo = (TextView) finder.castView(view, R.id.m_tv_person_card_no, "field 'mTvPersonCardNo'");
    view = (View) finder.findRequiredView(source, R.id.m_tv_person_phone, "field 'mTvPersonPhone'");
    target.mTvPersonPhone = (TextView) finder.castView(view, R.id.m_tv_person_phone, "field 'mTvPersonPhone'");
    view = (View) finder.findRequiredView(source, R.id.m_cb_agreement, "field 'mCbAgreement'");
    target.mCbAgreement = (CheckBox) finder.castView(view, R.id.m_cb_agreement, "field 'mCbAgreement'");
    // The confirm button is both stored in btnSure and given a click listener, so its description
    // names both roles. The lookup happens once and the same view serves both.
    view = (View) finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = (Button) finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // Each listener is a DebouncingOnClickListener, which drops further clicks until it re-enables
    // itself and otherwise forwards the view to onViewClicked. The activity tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rows and text view from here on are only wired for clicks and have no field, so unbind
    // has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.lin_customer_notice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lin_claim_information, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lin_claim_process, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lin_person_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lin_person_card_no, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lin_person_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the eleven field references set in bind so the activity no longer points at the views.
   * The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.mTvInsuranceName = null;
    target.mTvInsuranceTerm = null;
    target.mTvInsurancePrice = null;
    target.mTvInsuranceRegion = null;
    target.mTvInsurancePerson = null;
    target.mTvPersonName = null;
    target.mTvPersonCardNo = null;
    target.mTvPersonPhone = null;
    target.mCbAgreement = null;
    target.btnSure = null;
  }
}
