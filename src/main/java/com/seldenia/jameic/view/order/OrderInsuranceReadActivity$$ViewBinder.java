/*
 * Wires OrderInsuranceReadActivity to its layout for ButterKnife. bind looks up nine views by
 * resource id and casts each into the matching field of the target. It also attaches debounced
 * click listeners to three rows, and all three forward to target.onViewClicked. unbind later
 * clears the nine view fields. bind must run after the layout is set, because every lookup is
 * required and fails if its id is absent.
 */
package com.seldenia.jameic.view.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class OrderInsuranceReadActivity$$ViewBinder<T extends OrderInsuranceReadActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        // castView assigns through the field's declared type, so a layout view of a different
        // class fails here rather than at first use.
        target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.m_tv_insurance_name, "field 'mTvInsuranceName'");
        target.mTvInsuranceName = finder.castView(view, R.id.m_tv_insurance_name, "field 'mTvInsuranceName'");
        view = finder.findRequiredView(source, R.id.m_tv_insurance_term, "field 'mTvInsuranceTerm'");
        target.mTvInsuranceTerm = finder.castView(view, R.id.m_tv_insurance_term, "field 'mTvInsuranceTerm'");
        view = finder.findRequiredView(source, R.id.m_tv_insurance_price, "field 'mTvInsurancePrice'");
        target.mTvInsurancePrice = finder.castView(view, R.id.m_tv_insurance_price, "field 'mTvInsurancePrice'");
        view = finder.findRequiredView(source, R.id.m_tv_insurance_region, "field 'mTvInsuranceRegion'");
        target.mTvInsuranceRegion = finder.castView(view, R.id.m_tv_insurance_region, "field 'mTvInsuranceRegion'");
        view = finder.findRequiredView(source, R.id.m_tv_insurance_person, "field 'mTvInsurancePerson'");
        target.mTvInsurancePerson = finder.castView(view, R.id.m_tv_insurance_person, "field 'mTvInsurancePerson'");
        view = finder.findRequiredView(source, R.id.m_tv_person_name, "field 'mTvPersonName'");
        target.mTvPersonName = finder.castView(view, R.id.m_tv_person_name, "field 'mTvPersonName'");
        view = finder.findRequiredView(source, R.id.m_tv_person_card_no, "field 'mTvPersonCardNo'");
        target.mTvPersonCardNo = finder.castView(view, R.id.m_tv_person_card_no, "field 'mTvPersonCardNo'");
        view = finder.findRequiredView(source, R.id.m_tv_person_phone, "field 'mTvPersonPhone'");
        target.mTvPersonPhone = finder.castView(view, R.id.m_tv_person_phone, "field 'mTvPersonPhone'");
        // The three rows share one handler, and onViewClicked tells them apart by view id.
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled.
        view = finder.findRequiredView(source, R.id.lin_customer_notice, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_claim_information, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_claim_process, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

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
    }
}
