/*
 * Binds the seven views of DiaryProductAcitivity by id from a ButterKnife source into its
 * package-visible fields, and sets all of them back to null on unbind. Every lookup is required,
 * so a missing id stops binding with the quoted field description, and castView then checks the
 * view against the field's type: one CommonActionBar, one ClearEditText, three ListViews, one
 * LinearLineWrapLayout and one LinearLayout. Binding has to finish before the activity's setup
 * methods run, because they use these fields directly and would meet nulls otherwise.
 */
package com.seldenia.jameic.view.diary.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.ClearEditText;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class DiaryProductAcitivity$$ViewBinder<T extends DiaryProductAcitivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder,final T target , Object source) {
        
        // One local is reused for every lookup; each id is looked up on its own, so the order of
        // the pairs below does not matter.
        View view;
        view = (View)finder.findRequiredView(source,R.id.m_action_bar,"field \'mActionBar\'");
        target.mActionBar = (CommonActionBar)finder.castView(view, R.id.m_action_bar, "field \'mActionBar\'");

        view = (View)finder.findRequiredView(source,R.id.diaryproduct_sreach_cet,"field \'diaryproductSreachCet\'");
        target.diaryproductSreachCet = (ClearEditText)finder.castView(view, R.id.diaryproduct_sreach_cet, "field \'diaryproductSreachCet\'");

        view = (View)finder.findRequiredView(source,R.id.diaryproduct_sreach_lv,"field \'diaryproductSreachLv\'");
        target.diaryproductSreachLv = (ListView)finder.castView(view, R.id.diaryproduct_sreach_lv, "field \'diaryproductSreachLv\'");

        view = (View)finder.findRequiredView(source,R.id.diaryproduct_selected_llwl,"field \'diaryproductSelectedLlwl\'");
        target.diaryproductSelectedLlwl = (LinearLineWrapLayout)finder.castView(view, R.id.diaryproduct_selected_llwl, "field \'diaryproductSelectedLlwl\'");

        view = (View)finder.findRequiredView(source,R.id.diaryproduct_classification_lv,"field \'diaryproductClassificationLv\'");
        target.diaryproductClassificationLv = (ListView)finder.castView(view, R.id.diaryproduct_classification_lv, "field \'diaryproductClassificationLv\'");

        view = (View)finder.findRequiredView(source,R.id.diaryproduct_detailed_lv,"field \'diaryproductDetailedLv\'");
        target.diaryproductDetailedLv = (ListView)finder.castView(view, R.id.diaryproduct_detailed_lv, "field \'diaryproductDetailedLv\'");

        view = (View)finder.findRequiredView(source,R.id.diaryproduct_select_ll,"field \'diaryproductSelectLl\'");
        target.diaryproductSelectLl = (LinearLayout)finder.castView(view, R.id.diaryproduct_select_ll, "field \'diaryproductSelectLl\'");
    }

    @Override
    public void unbind(T target) {

        // Clears all seven fields so the activity no longer refers to views from its layout.
        target.mActionBar= null;
        target.diaryproductSreachCet= null;
        target.diaryproductSreachLv= null;
        target.diaryproductSelectedLlwl= null;
        target.diaryproductClassificationLv= null;
        target.diaryproductDetailedLv= null;
        target.diaryproductSelectLl= null;
    }
}
