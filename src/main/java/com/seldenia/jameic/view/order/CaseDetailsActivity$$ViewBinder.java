/*
 * Looks up each view the case details screen declares by its resource id in source and stores it,
 * cast to the field's type, into the matching field of the target activity. Two of those views,
 * the back image and the goods row, also get a click listener that forwards to the target's single
 * onViewClicked handler, which tells them apart by id. unbind clears every field that bind sets,
 * so it pairs with a bind on the same target.
 */
package com.seldenia.jameic.view.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CaseDetailsActivity$$ViewBinder<T extends com.seldenia.jameic.view.order.CaseDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order. findRequiredView throws if an id is not present in
     * source, and castView throws if the view is not of the field's type. So a layout missing,
     * say, casedetails_sv stops binding there and leaves every field after it unset. The quoted
     * description strings only feed those error messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the looked-up view for the two clickable entries, since each needs it both for the
        // cast and for attaching the listener; it is reused for the second one.
        View view;
        // The cast target comes from the field's declared type, CircleImageView here, so the plain
        // View lookup is narrowed without a cast written at the call.
        target.casedetailsCustomerHeadimageCiv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_customer_headimage_civ, "field 'casedetailsCustomerHeadimageCiv'"), com.seldenia.jameic.R.id.casedetails_customer_headimage_civ, "field 'casedetailsCustomerHeadimageCiv'");
        target.casedetailsCustomerNameTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_customer_name_tv, "field 'casedetailsCustomerNameTv'"), com.seldenia.jameic.R.id.casedetails_customer_name_tv, "field 'casedetailsCustomerNameTv'");
        target.casedetailsGoodsIv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_goods_iv, "field 'casedetailsGoodsIv'"), com.seldenia.jameic.R.id.casedetails_goods_iv, "field 'casedetailsGoodsIv'");
        target.casedetailsGoodsnameTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_goodsname_tv, "field 'casedetailsGoodsnameTv'"), com.seldenia.jameic.R.id.casedetails_goodsname_tv, "field 'casedetailsGoodsnameTv'");
        target.casedetailsNameTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_name_tv, "field 'casedetailsNameTv'"), com.seldenia.jameic.R.id.casedetails_name_tv, "field 'casedetailsNameTv'");
        target.casedetailsTimeTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_time_tv, "field 'casedetailsTimeTv'"), com.seldenia.jameic.R.id.casedetails_time_tv, "field 'casedetailsTimeTv'");
        target.casedetailsProductTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_product_tv, "field 'casedetailsProductTv'"), com.seldenia.jameic.R.id.casedetails_product_tv, "field 'casedetailsProductTv'");
        target.casedetailsProductnumTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_productnum_tv, "field 'casedetailsProductnumTv'"), com.seldenia.jameic.R.id.casedetails_productnum_tv, "field 'casedetailsProductnumTv'");
        target.casedetailsHospitalTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_hospital_tv, "field 'casedetailsHospitalTv'"), com.seldenia.jameic.R.id.casedetails_hospital_tv, "field 'casedetailsHospitalTv'");
        target.casedetailsAddressTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_address_tv, "field 'casedetailsAddressTv'"), com.seldenia.jameic.R.id.casedetails_address_tv, "field 'casedetailsAddressTv'");
        target.casedetailsUsemethodTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_usemethod_tv, "field 'casedetailsUsemethodTv'"), com.seldenia.jameic.R.id.casedetails_usemethod_tv, "field 'casedetailsUsemethodTv'");
        target.casedetailsFoundernameTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_foundername_tv, "field 'casedetailsFoundernameTv'"), com.seldenia.jameic.R.id.casedetails_foundername_tv, "field 'casedetailsFoundernameTv'");
        target.casedetailsCreatetimeTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_createtime_tv, "field 'casedetailsCreatetimeTv'"), com.seldenia.jameic.R.id.casedetails_createtime_tv, "field 'casedetailsCreatetimeTv'");
        target.casedetailsAudittimeTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_audittime_tv, "field 'casedetailsAudittimeTv'"), com.seldenia.jameic.R.id.casedetails_audittime_tv, "field 'casedetailsAudittimeTv'");
        // addcaseImageLlwl is the wrapping container the activity later fills with case photos,
        // while caseImageLl at the end of bind is the section it makes visible only when photos
        // exist.
        target.addcaseImageLlwl = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.addcase_image_llwl, "field 'addcaseImageLlwl'"), com.seldenia.jameic.R.id.addcase_image_llwl, "field 'addcaseImageLlwl'");
        target.casedetailsGoodspriceTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_goodsprice_tv, "field 'casedetailsGoodspriceTv'"), com.seldenia.jameic.R.id.casedetails_goodsprice_tv, "field 'casedetailsGoodspriceTv'");
        target.casedetailsGoodsoldpriceTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_goodsoldprice_tv, "field 'casedetailsGoodsoldpriceTv'"), com.seldenia.jameic.R.id.casedetails_goodsoldprice_tv, "field 'casedetailsGoodsoldpriceTv'");
        target.casedetailsGoodsreservationTv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_goodsreservation_tv, "field 'casedetailsGoodsreservationTv'"), com.seldenia.jameic.R.id.casedetails_goodsreservation_tv, "field 'casedetailsGoodsreservationTv'");
        target.casedetailsSv = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_sv, "field 'casedetailsSv'"), com.seldenia.jameic.R.id.casedetails_sv, "field 'casedetailsSv'");
        // The description names both the field and the method, so a missing back image reports
        // that the click binding failed as well as the field.
        view = (View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_back_iv, "field 'casedetailsBackIv' and method 'onViewClicked'");
        target.casedetailsBackIv = finder.castView(view, com.seldenia.jameic.R.id.casedetails_back_iv, "field 'casedetailsBackIv'");
        // DebouncingOnClickListener drops a click that comes in while a previous one is still
        // being handled, so a quick double tap on back does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself, whose id onViewClicked switches on to choose
                // between finishing and opening the goods page.
                target.onViewClicked(clicked);
            }
        });
        target.casedetailsRl = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_rl, "field 'casedetailsRl'"), com.seldenia.jameic.R.id.casedetails_rl, "field 'casedetailsRl'");
        // Same pattern as the back image: lookup, cast into the field, then a debounced listener
        // that reaches the same onViewClicked.
        view = (View) finder.findRequiredView(source, com.seldenia.jameic.R.id.casedetails_goods_rl, "field 'casedetailsGoodsRl' and method 'onViewClicked'");
        target.casedetailsGoodsRl = finder.castView(view, com.seldenia.jameic.R.id.casedetails_goods_rl, "field 'casedetailsGoodsRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.caseImageLl = finder.castView((View) finder.findRequiredView(source, com.seldenia.jameic.R.id.case_image_ll, "field 'caseImageLl'"), com.seldenia.jameic.R.id.case_image_ll, "field 'caseImageLl'");
    }

    /**
     * Sets each bound field back to null so the activity no longer holds the views; the click
     * listeners attached in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.casedetailsCustomerHeadimageCiv = null;
        target.casedetailsCustomerNameTv = null;
        target.casedetailsGoodsIv = null;
        target.casedetailsGoodsnameTv = null;
        target.casedetailsNameTv = null;
        target.casedetailsTimeTv = null;
        target.casedetailsProductTv = null;
        target.casedetailsProductnumTv = null;
        target.casedetailsHospitalTv = null;
        target.casedetailsAddressTv = null;
        target.casedetailsUsemethodTv = null;
        target.casedetailsFoundernameTv = null;
        target.casedetailsCreatetimeTv = null;
        target.casedetailsAudittimeTv = null;
        target.addcaseImageLlwl = null;
        target.casedetailsGoodspriceTv = null;
        target.casedetailsGoodsoldpriceTv = null;
        target.casedetailsGoodsreservationTv = null;
        target.casedetailsSv = null;
        target.casedetailsBackIv = null;
        target.casedetailsRl = null;
        target.casedetailsGoodsRl = null;
        target.caseImageLl = null;
    }
}
