/*
 * Connects the goods campaign list screen's layout to its activity through ButterKnife. bind looks
 * up each view by resource id in the source, casts it to the field's type and stores it on the
 * target. It also attaches click and item-click listeners that forward to the activity's
 * onViewClicked and OnItemClick, and unbind later clears the same fields. The description strings
 * name the field or method a view serves, so a missing or mistyped view is reported against that
 * member. bind must run after the activity's layout is set, because every lookup is required.
 */
package com.seldenia.jameic.view.goods;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * T is bounded by the activity so the binder can write its package-private fields and call its
 * handlers directly; the same binder serves a subclass of the activity as well.
 */
public class GoodsCampainListActivity$$ViewBinder<T extends GoodsCampainListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups top to bottom, reusing one view variable. Each findRequiredView call must
   * find its id in source, so a layout lacking one of these ids ends binding with an error naming
   * the description instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = (CommonActionBar) finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    // m_tv_recommend is both a field and a click source, so its description names the field and
    // the method, and the listener goes on the same view object just cast.
    view = finder.findRequiredView(source, R.id.m_tv_recommend, "field 'mTvRecommend' and method 'onViewClicked'");
    target.mTvRecommend = (TextView) finder.castView(view, R.id.m_tv_recommend, "field 'mTvRecommend'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a quick double tap sends a single onViewClicked; the clicked view is passed on so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_sales, "field 'mTvSales'");
    target.mTvSales = (TextView) finder.castView(view, R.id.m_tv_sales, "field 'mTvSales'");
    view = finder.findRequiredView(source, R.id.m_iv_sales_up, "field 'mIvSalesUp'");
    target.mIvSalesUp = (ImageView) finder.castView(view, R.id.m_iv_sales_up, "field 'mIvSalesUp'");
    view = finder.findRequiredView(source, R.id.m_iv_sales_down, "field 'mIvSalesDown'");
    target.mIvSalesDown = (ImageView) finder.castView(view, R.id.m_iv_sales_down, "field 'mIvSalesDown'");
    view = finder.findRequiredView(source, R.id.m_tv_score, "field 'mTvScore'");
    target.mTvScore = (TextView) finder.castView(view, R.id.m_tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.m_iv_score_up, "field 'mIvScoreUp'");
    target.mIvScoreUp = (ImageView) finder.castView(view, R.id.m_iv_score_up, "field 'mIvScoreUp'");
    view = finder.findRequiredView(source, R.id.m_iv_score_down, "field 'mIvScoreDown'");
    target.mIvScoreDown = (ImageView) finder.castView(view, R.id.m_iv_score_down, "field 'mIvScoreDown'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_iv_price_up, "field 'mIvPriceUp'");
    target.mIvPriceUp = (ImageView) finder.castView(view, R.id.m_iv_price_up, "field 'mIvPriceUp'");
    view = finder.findRequiredView(source, R.id.m_iv_price_down, "field 'mIvPriceDown'");
    target.mIvPriceDown = (ImageView) finder.castView(view, R.id.m_iv_price_down, "field 'mIvPriceDown'");
    view = finder.findRequiredView(source, R.id.m_tv_screen, "field 'mTvScreen'");
    target.mTvScreen = (TextView) finder.castView(view, R.id.m_tv_screen, "field 'mTvScreen'");
    view = finder.findRequiredView(source, R.id.m_iv_screen, "field 'mIvScreen'");
    target.mIvScreen = (ImageView) finder.castView(view, R.id.m_iv_screen, "field 'mIvScreen'");
    // The list is treated as an AdapterView to set the item listener, which hands on only the raw
    // position; that position still counts header rows, and the activity subtracts them.
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListView' and method 'OnItemClick'");
    target.mListView = (XListView) finder.castView(view, R.id.m_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        target.OnItemClick(position);
      }
    });
    view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = (DataLoadingLayout) finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.m_lin_welfare_container, "field 'mLinWelfareContainer'");
    target.mLinWelfareContainer = (LinearLineWrapLayout) finder.castView(view, R.id.m_lin_welfare_container, "field 'mLinWelfareContainer'");
    view = finder.findRequiredView(source, R.id.m_et_min_price, "field 'mEtMinPrice'");
    target.mEtMinPrice = (EditText) finder.castView(view, R.id.m_et_min_price, "field 'mEtMinPrice'");
    view = finder.findRequiredView(source, R.id.m_et_max_price, "field 'mEtMaxPrice'");
    target.mEtMaxPrice = (EditText) finder.castView(view, R.id.m_et_max_price, "field 'mEtMaxPrice'");
    view = finder.findRequiredView(source, R.id.m_cb_case, "field 'mCbCase'");
    target.mCbCase = (CheckBox) finder.castView(view, R.id.m_cb_case, "field 'mCbCase'");
    view = finder.findRequiredView(source, R.id.m_lin_brand_container, "field 'mLinBrandContainer'");
    target.mLinBrandContainer = (LinearLineWrapLayout) finder.castView(view, R.id.m_lin_brand_container, "field 'mLinBrandContainer'");
    view = finder.findRequiredView(source, R.id.n_lin_screen_container, "field 'nLinScreenContainer'");
    target.nLinScreenContainer = (LinearLayout) finder.castView(view, R.id.n_lin_screen_container, "field 'nLinScreenContainer'");
    view = finder.findRequiredView(source, R.id.lin_service, "field 'mLinService'");
    target.mLinService = (LinearLayout) finder.castView(view, R.id.lin_service, "field 'mLinService'");
    view = finder.findRequiredView(source, R.id.lin_brand, "field 'mLinBrand'");
    target.mLinBrand = (LinearLayout) finder.castView(view, R.id.lin_brand, "field 'mLinBrand'");
    // The four rl_ rows and btn_sure have no fields; they are looked up only to attach the shared
    // click handler, and all six click sources end in the same onViewClicked, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.rl_sales, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_score, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_screen, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the fields bind set, in the same order, so the activity stops holding its views;
   * listeners stay on the views themselves, and the click-only views have no field to clear.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mTvRecommend = null;
    target.mTvSales = null;
    target.mIvSalesUp = null;
    target.mIvSalesDown = null;
    target.mTvScore = null;
    target.mIvScoreUp = null;
    target.mIvScoreDown = null;
    target.mTvPrice = null;
    target.mIvPriceUp = null;
    target.mIvPriceDown = null;
    target.mTvScreen = null;
    target.mIvScreen = null;
    target.mListView = null;
    target.mDataLayout = null;
    target.mLinWelfareContainer = null;
    target.mEtMinPrice = null;
    target.mEtMaxPrice = null;
    target.mCbCase = null;
    target.mLinBrandContainer = null;
    target.nLinScreenContainer = null;
    target.mLinService = null;
    target.mLinBrand = null;
  }
}
