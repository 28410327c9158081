/*
 * Connects GoodsListActivity's layout to its fields and handlers through ButterKnife's ViewBinder
 * contract. bind looks up each view by resource id in the given source, casts it to the field's
 * type and stores it on the target. It also attaches click and item-click listeners that forward
 * to the target's onViewClicked and OnItemClick. unbind later drops the stored view references.
 * bind has to run after the layout is in place, because every lookup is required and fails when
 * its id is absent.
 */
package com.seldenia.jameic.view.goods;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class GoodsListActivity$$ViewBinder<T extends com.seldenia.jameic.view.goods.GoodsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so bind throws instead of leaving a null field in two cases:
   * the layout lacks one of these ids, or it holds a view of a different type than the field. The
   * quoted text in each call names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The recommend label is both a field and a click source, so the found view is kept in the
    // shared local to attach the listener after the cast.
    view = finder.findRequiredView(source, R.id.m_tv_recommend, "field 'mTvRecommend' and method 'onViewClicked'");
    target.mTvRecommend = finder.castView(view, R.id.m_tv_recommend, "field 'mTvRecommend'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so quick repeated taps do not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // The clicked view is passed on so that the target's single handler can tell the sources
        // apart by id.
        target.onViewClicked(clickedView);
      }
    });
    // The sort labels and their up and down arrow images are bound as plain fields; taps on them
    // are taken by the rl_* containers bound further down.
    target.mTvSales = finder.castView(finder.findRequiredView(source, R.id.m_tv_sales, "field 'mTvSales'"), R.id.m_tv_sales, "field 'mTvSales'");
    target.mIvSalesUp = finder.castView(finder.findRequiredView(source, R.id.m_iv_sales_up, "field 'mIvSalesUp'"), R.id.m_iv_sales_up, "field 'mIvSalesUp'");
    target.mIvSalesDown = finder.castView(finder.findRequiredView(source, R.id.m_iv_sales_down, "field 'mIvSalesDown'"), R.id.m_iv_sales_down, "field 'mIvSalesDown'");
    target.mTvScore = finder.castView(finder.findRequiredView(source, R.id.m_tv_score, "field 'mTvScore'"), R.id.m_tv_score, "field 'mTvScore'");
    target.mIvScoreUp = finder.castView(finder.findRequiredView(source, R.id.m_iv_score_up, "field 'mIvScoreUp'"), R.id.m_iv_score_up, "field 'mIvScoreUp'");
    target.mIvScoreDown = finder.castView(finder.findRequiredView(source, R.id.m_iv_score_down, "field 'mIvScoreDown'"), R.id.m_iv_score_down, "field 'mIvScoreDown'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'"), R.id.m_tv_price, "field 'mTvPrice'");
    target.mIvPriceUp = finder.castView(finder.findRequiredView(source, R.id.m_iv_price_up, "field 'mIvPriceUp'"), R.id.m_iv_price_up, "field 'mIvPriceUp'");
    target.mIvPriceDown = finder.castView(finder.findRequiredView(source, R.id.m_iv_price_down, "field 'mIvPriceDown'"), R.id.m_iv_price_down, "field 'mIvPriceDown'");
    target.mTvScreen = finder.castView(finder.findRequiredView(source, R.id.m_tv_screen, "field 'mTvScreen'"), R.id.m_tv_screen, "field 'mTvScreen'");
    target.mIvScreen = finder.castView(finder.findRequiredView(source, R.id.m_iv_screen, "field 'mIvScreen'"), R.id.m_iv_screen, "field 'mIvScreen'");
    // The list is kept as a field and, cast to AdapterView, gets an item listener in the same
    // step.
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListView' and method 'OnItemClick'");
    target.mListView = finder.castView(view, R.id.m_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        // Parent, item view and row id are dropped; OnItemClick gets the position as the list
        // reports it, with header rows counted in.
        target.OnItemClick(position);
      }
    });
    // The remaining lookups cover the loading-state wrapper, the filter panel's inputs and label
    // containers, and the title; none of them gets a listener here.
    target.mDataLayout = finder.castView(finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'"), R.id.m_data_layout, "field 'mDataLayout'");
    target.mLinWelfareContainer = finder.castView(finder.findRequiredView(source, R.id.m_lin_welfare_container, "field 'mLinWelfareContainer'"), R.id.m_lin_welfare_container, "field 'mLinWelfareContainer'");
    target.mEtMinPrice = finder.castView(finder.findRequiredView(source, R.id.m_et_min_price, "field 'mEtMinPrice'"), R.id.m_et_min_price, "field 'mEtMinPrice'");
    target.mEtMaxPrice = finder.castView(finder.findRequiredView(source, R.id.m_et_max_price, "field 'mEtMaxPrice'"), R.id.m_et_max_price, "field 'mEtMaxPrice'");
    target.mCbCase = finder.castView(finder.findRequiredView(source, R.id.m_cb_case, "field 'mCbCase'"), R.id.m_cb_case, "field 'mCbCase'");
    target.mLinBrandContainer = finder.castView(finder.findRequiredView(source, R.id.m_lin_brand_container, "field 'mLinBrandContainer'"), R.id.m_lin_brand_container, "field 'mLinBrandContainer'");
    target.nLinScreenContainer = finder.castView(finder.findRequiredView(source, R.id.n_lin_screen_container, "field 'nLinScreenContainer'"), R.id.n_lin_screen_container, "field 'nLinScreenContainer'");
    target.mLinService = finder.castView(finder.findRequiredView(source, R.id.lin_service, "field 'mLinService'"), R.id.lin_service, "field 'mLinService'");
    target.mLinBrand = finder.castView(finder.findRequiredView(source, R.id.lin_brand, "field 'mLinBrand'"), R.id.lin_brand, "field 'mLinBrand'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.m_tv_title, "field 'mTvTitle'"), R.id.m_tv_title, "field 'mTvTitle'");
    // These ids are bound only for clicks and are not stored on the target, so the same local is
    // reused for each one; all of them route to onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_sales, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_score, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_screen, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The filter panel's confirm button shares the handler with the sort headers and the toolbar
    // icons.
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_btn_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gwc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind remain on the views, so the
   * target must not read these fields after this call.
   */
  @Override public void unbind(T target) {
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
    target.mTvTitle = null;
  }
}
