/*
 * Connects the diary-book creation screen's fields to the views in its inflated layout and sends
 * that screen's clicks back to it. bind looks up every required view by id in the source, casts it
 * to its field's type, assigns the field, and attaches debounced click listeners to the six
 * clickable rows, all of which forward to the same handler. unbind later sets every field back to
 * null. bind can only run after the layout holding these ids has been inflated, or the first
 * lookup fails.
 */
package com.seldenia.jameic.view.diary.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

/**
 * Generic over the activity type, so any subclass of the screen can be bound with the same
 * lookups.
 */
public class CreatDiarysBookActivity$$ViewBinder<T extends CreatDiarysBookActivity> implements ViewBinder<T> {
    /**
     * Looks up each view through the finder, whichever kind of source it is given, then assigns it
     * straight to the target's package-visible field. The field set here is the same one unbind
     * clears.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is not in the source, and
        // castView fails the same way if the view's class does not match the field. A layout
        // change therefore shows up as an error at bind time, not as a null field later.
        view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
        target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.creatdiarybook_headimage_civ, "field 'creatdiarybookHeadimageCiv'");
        target.creatdiarybookHeadimageCiv = finder.castView(view, R.id.creatdiarybook_headimage_civ, "field 'creatdiarybookHeadimageCiv'");
        view = finder.findRequiredView(source, R.id.creatdiarybook_name_tv, "field 'creatdiarybookNameTv'");
        target.creatdiarybookNameTv = finder.castView(view, R.id.creatdiarybook_name_tv, "field 'creatdiarybookNameTv'");
        // The description names both the field and the handler because this one view fills a field
        // and also receives a click listener.
        view = finder.findRequiredView(source, R.id.creatdiarybook_selectproduct_lll, "field 'creatdiarybookSelectproductLll' and method 'onViewClicked'");
        target.creatdiarybookSelectproductLll = finder.castView(view, R.id.creatdiarybook_selectproduct_lll, "field 'creatdiarybookSelectproductLll'");
        // The debouncing listener drops rapid repeat taps, so a double tap cannot open two
        // screens. Every listener passes the clicked view to the same onViewClicked, which tells
        // the rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.creatdiarybook_product_llwl, "field 'creatdiarybookProductLlwl'");
        target.creatdiarybookProductLlwl = finder.castView(view, R.id.creatdiarybook_product_llwl, "field 'creatdiarybookProductLlwl'");
        view = finder.findRequiredView(source, R.id.creatdiarybook_select_time_iv, "field 'creatdiarybookSelectTimeIv'");
        target.creatdiarybookSelectTimeIv = finder.castView(view, R.id.creatdiarybook_select_time_iv, "field 'creatdiarybookSelectTimeIv'");
        view = finder.findRequiredView(source, R.id.creatdiarybook_select_time_tv, "field 'creatdiarybookSelectTimeTv'");
        target.creatdiarybookSelectTimeTv = finder.castView(view, R.id.creatdiarybook_select_time_tv, "field 'creatdiarybookSelectTimeTv'");
        // The time, order, hospital and doctor rows follow the same pattern: the icon and text
        // views are bound as plain fields, and only the enclosing row gets a listener.
        view = finder.findRequiredView(source, R.id.creatdiarybook_select_time_ll, "field 'creatdiarybookSelectTimeLl' and method 'onViewClicked'");
        target.creatdiarybookSelectTimeLl = finder.castView(view, R.id.creatdiarybook_select_time_ll, "field 'creatdiarybookSelectTimeLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.creatdiarybook_select_order_iv, "field 'creatdiarybookSelectOrderIv'");
        target.creatdiarybookSelectOrderIv = finder.castView(view, R.id.creatdiarybook_select_order_iv, "field 'creatdiarybookSelectOrderIv'");
        view = finder.findRequiredView(source, R.id.creatdiarybook_select_order_tv, "field 'creatdiarybookSelectOrderTv'");
        target.creatdiarybookSelectOrderTv = finder.castView(view, R.id.creatdiarybook_select_order_tv, "field 'creatdiarybookSelectOrderTv'");
        view = finder.findRequiredView(source, R.id.creatdiarybook_select_order_ll, "field 'creatdiarybookSelectOrderLl' and method 'onViewClicked'");
        target.creatdiarybookSelectOrderLl = finder.castView(view, R.id.creatdiarybook_select_order_ll, "field 'creatdiarybookSelectOrderLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.creatdiarybook_select_hospital_iv, "field 'creatdiarybookSelectHospitalIv'");
        target.creatdiarybookSelectHospitalIv = finder.castView(view, R.id.creatdiarybook_select_hospital_iv, "field 'creatdiarybookSelectHospitalIv'");
        view = finder.findRequiredView(source, R.id.creatdiarybook_select_hospital_tv, "field 'creatdiarybookSelectHospitalTv'");
        target.creatdiarybookSelectHospitalTv = finder.castView(view, R.id.creatdiarybook_select_hospital_tv, "field 'creatdiarybookSelectHospitalTv'");
        view = finder.findRequiredView(source, R.id.creatdiarybook_select_hospital_ll, "field 'creatdiarybookSelectHospitalLl' and method 'onViewClicked'");
        target.creatdiarybookSelectHospitalLl = finder.castView(view, R.id.creatdiarybook_select_hospital_ll, "field 'creatdiarybookSelectHospitalLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.creatdiarybook_select_doctor_iv, "field 'creatdiarybookSelectDoctorIv'");
        target.creatdiarybookSelectDoctorIv = finder.castView(view, R.id.creatdiarybook_select_doctor_iv, "field 'creatdiarybookSelectDoctorIv'");
        view = finder.findRequiredView(source, R.id.creatdiarybook_select_doctor_tv, "field 'creatdiarybookSelectDoctorTv'");
        target.creatdiarybookSelectDoctorTv = finder.castView(view, R.id.creatdiarybook_select_doctor_tv, "field 'creatdiarybookSelectDoctorTv'");
        view = finder.findRequiredView(source, R.id.creatdiarybook_select_doctor_ll, "field 'creatdiarybookSelectDoctorLl' and method 'onViewClicked'");
        target.creatdiarybookSelectDoctorLl = finder.castView(view, R.id.creatdiarybook_select_doctor_ll, "field 'creatdiarybookSelectDoctorLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The add-photo tile has both a field and a listener; the activity hides and shows it as
        // photos are added and removed.
        view = finder.findRequiredView(source, R.id.creatdiarybook_add_before_image_ll, "field 'creatdiarybookAddBeforeImageLl' and method 'onViewClicked'");
        target.creatdiarybookAddBeforeImageLl = finder.castView(view, R.id.creatdiarybook_add_before_image_ll, "field 'creatdiarybookAddBeforeImageLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The container that holds the photo thumbnails is only bound, not clicked; the activity
        // inserts and removes child views in it.
        view = finder.findRequiredView(source, R.id.creatdiarybook_before_image_ll, "field 'creatdiarybookBeforeImageLl'");
        target.creatdiarybookBeforeImageLl = finder.castView(view, R.id.creatdiarybook_before_image_ll, "field 'creatdiarybookBeforeImageLl'");
        view = finder.findRequiredView(source, R.id.creatdiarybook_sex_iv, "field 'creatdiarybookSexIv'");
        target.creatdiarybookSexIv = finder.castView(view, R.id.creatdiarybook_sex_iv, "field 'creatdiarybookSexIv'");
    }

    /**
     * Clears every field bind assigned, so the target keeps no references to its views after
     * unbinding. The click listeners stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.mActionBar = null;
        target.creatdiarybookHeadimageCiv = null;
        target.creatdiarybookNameTv = null;
        target.creatdiarybookSelectproductLll = null;
        target.creatdiarybookProductLlwl = null;
        target.creatdiarybookSelectTimeIv = null;
        target.creatdiarybookSelectTimeTv = null;
        target.creatdiarybookSelectTimeLl = null;
        target.creatdiarybookSelectOrderIv = null;
        target.creatdiarybookSelectOrderTv = null;
        target.creatdiarybookSelectOrderLl = null;
        target.creatdiarybookSelectHospitalIv = null;
        target.creatdiarybookSelectHospitalTv = null;
        target.creatdiarybookSelectHospitalLl = null;
        target.creatdiarybookSelectDoctorIv = null;
        target.creatdiarybookSelectDoctorTv = null;
        target.creatdiarybookSelectDoctorLl = null;
        target.creatdiarybookAddBeforeImageLl = null;
        target.creatdiarybookBeforeImageLl = null;
        target.creatdiarybookSexIv = null;
    }
}
