/*
 * Connects SelectDoctorListActivity to its layout through Butterknife. bind looks up each required
 * view by id in source, casts it into the matching field on target, and attaches click and
 * item-click listeners that call back into the activity. unbind later clears the same twenty
 * fields. The six clickable views all go to onViewClicked, which tells them apart by view id. The
 * search list sends item taps to OnItemClick with only the row position. bind must run after the
 * activity's layout is set, because every lookup here is required.
 */
package com.seldenia.jameic.view.doctor;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

/**
 * The bound type must be SelectDoctorListActivity or a subclass. The fields and handler methods
 * touched below are package-private on that activity, so access works only because this class
 * shares its package.
 */
public class SelectDoctorListActivity$$ViewBinder<T extends SelectDoctorListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description string that Butterknife puts into its error when the view is
   * missing, so a layout without one of these ids makes bind fail rather than leave a null field.
   * The single view local is reused, and each listener attaches to the view looked up just before
   * it. When lines are moved, a lookup and its listener must stay together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_recommend, "field 'mTvRecommend' and method 'onViewClicked'");
    target.mTvRecommend = finder.castView(view, R.id.m_tv_recommend, "field 'mTvRecommend'");
    // The debouncing listener drops clicks that come in quick succession before they reach
    // onViewClicked, which also makes its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_sales, "field 'mTvSales'");
    target.mTvSales = finder.castView(view, R.id.m_tv_sales, "field 'mTvSales'");
    view = finder.findRequiredView(source, R.id.m_iv_sales_up, "field 'mIvSalesUp'");
    target.mIvSalesUp = finder.castView(view, R.id.m_iv_sales_up, "field 'mIvSalesUp'");
    view = finder.findRequiredView(source, R.id.m_iv_sales_down, "field 'mIvSalesDown'");
    target.mIvSalesDown = finder.castView(view, R.id.m_iv_sales_down, "field 'mIvSalesDown'");
    view = finder.findRequiredView(source, R.id.m_tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.m_tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.m_iv_score_up, "field 'mIvScoreUp'");
    target.mIvScoreUp = finder.castView(view, R.id.m_iv_score_up, "field 'mIvScoreUp'");
    view = finder.findRequiredView(source, R.id.m_iv_score_down, "field 'mIvScoreDown'");
    target.mIvScoreDown = finder.castView(view, R.id.m_iv_score_down, "field 'mIvScoreDown'");
    view = finder.findRequiredView(source, R.id.m_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.m_tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.m_iv_price_up, "field 'mIvPriceUp'");
    target.mIvPriceUp = finder.castView(view, R.id.m_iv_price_up, "field 'mIvPriceUp'");
    view = finder.findRequiredView(source, R.id.m_iv_price_down, "field 'mIvPriceDown'");
    target.mIvPriceDown = finder.castView(view, R.id.m_iv_price_down, "field 'mIvPriceDown'");
    view = finder.findRequiredView(source, R.id.m_et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.m_et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.m_gridView, "field 'mPullToRefreshGridView'");
    target.mPullToRefreshGridView = finder.castView(view, R.id.m_gridView, "field 'mPullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListView' and method 'OnItemClick'");
    target.mListView = finder.castView(view, R.id.m_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.OnItemClick(position);
      }
    });
    view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sales, "field 'rlSales' and method 'onViewClicked'");
    target.rlSales = finder.castView(view, R.id.rl_sales, "field 'rlSales'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_score, "field 'rlScore' and method 'onViewClicked'");
    target.rlScore = finder.castView(view, R.id.rl_score, "field 'rlScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_menu, "field 'linMenu'");
    target.linMenu = finder.castView(view, R.id.lin_menu, "field 'linMenu'");
  }

  /**
   * Only the twenty fields set in bind are nulled here. The listeners stay attached to the views,
   * and any later use of these fields through target finds null.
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
    target.mEtContent = null;
    target.mPullToRefreshGridView = null;
    target.mListView = null;
    target.mDataLayout = null;
    target.mBtnSure = null;
    target.ivBack = null;
    target.rlSales = null;
    target.rlScore = null;
    target.rlPrice = null;
    target.linMenu = null;
  }
}
