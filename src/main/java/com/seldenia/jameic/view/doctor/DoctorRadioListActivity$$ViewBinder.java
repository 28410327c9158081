/*
 * Connects DoctorRadioListActivity to its inflated layout. bind looks up each view by resource id,
 * stores the cast view in the matching package-private field of the target, and attaches listeners
 * that forward clicks to the target's onViewClicked and list item clicks to its OnItemClick.
 * unbind only reverses the field assignments, by nulling them. bind has to run before the activity
 * touches any of those fields, which is why the activity calls ButterKnife.bind right after
 * setContentView.
 */
package com.seldenia.jameic.view.doctor;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

public class DoctorRadioListActivity$$ViewBinder<T extends DoctorRadioListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view both fills a field and forwards clicks, so the same reference is used for the cast
    // and for the listener before view is reassigned.
    view = finder.findRequiredView(source, R.id.m_tv_recommend, "field 'mTvRecommend' and method 'onViewClicked'");
    target.mTvRecommend = finder.castView(view, R.id.m_tv_recommend, "field 'mTvRecommend'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // previous debounced click. This works on top of the fast-double-click check in the activity's
    // onViewClicked.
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
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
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
    // The back arrow and the three sort headers are bound for clicks only. No field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sales, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_score, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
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
  }
}
