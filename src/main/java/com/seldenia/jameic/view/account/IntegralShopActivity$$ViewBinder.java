/*
 * Connects IntegralShopActivity to its inflated layout. bind looks up each required view by id in
 * the given source, casts it to the type of the matching activity field and stores it there. It
 * also attaches listeners that forward taps to the activity's onViewClicked, onItemClickGoods and
 * onItemClickCoupon. It must run before the activity touches any of these fields, and unbind
 * clears the field references afterwards. Lookups happen in one fixed order through a single
 * reused local, so a missing id stops binding at that view.
 */
package com.seldenia.jameic.view.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyGridView;

/**
 * The bound on T lets bind write the activity's package-private fields directly, which works
 * because this class sits in the same package.
 */
public class IntegralShopActivity$$ViewBinder<T extends IntegralShopActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in. Each findRequiredView call throws when the id
   * is absent, and its error message names the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The eight ImageViews mIv1 to mIv8 are the slots the activity lights one after another during
    // a spin. They are bound out of numeric order, which is harmless because each lookup is
    // independent.
    view = finder.findRequiredView(source, R.id.m_iv1, "field 'mIv1'");
    target.mIv1 = finder.<ImageView>castView(view, R.id.m_iv1, "field 'mIv1'");
    view = finder.findRequiredView(source, R.id.m_iv2, "field 'mIv2'");
    target.mIv2 = finder.<ImageView>castView(view, R.id.m_iv2, "field 'mIv2'");
    view = finder.findRequiredView(source, R.id.m_iv3, "field 'mIv3'");
    target.mIv3 = finder.<ImageView>castView(view, R.id.m_iv3, "field 'mIv3'");
    view = finder.findRequiredView(source, R.id.m_iv8, "field 'mIv8'");
    target.mIv8 = finder.<ImageView>castView(view, R.id.m_iv8, "field 'mIv8'");
    // tvStart is both a field and a click target, so its description mentions both and a listener
    // is attached right after the cast.
    view = finder.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = finder.<ImageView>castView(view, R.id.tvStart, "field 'tvStart'");
    // Each click listener is a DebouncingOnClickListener, which drops a rapid repeat tap before it
    // reaches doClick; the activity adds its own fast-double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv4, "field 'mIv4'");
    target.mIv4 = finder.<ImageView>castView(view, R.id.m_iv4, "field 'mIv4'");
    view = finder.findRequiredView(source, R.id.m_iv7, "field 'mIv7'");
    target.mIv7 = finder.<ImageView>castView(view, R.id.m_iv7, "field 'mIv7'");
    view = finder.findRequiredView(source, R.id.m_iv6, "field 'mIv6'");
    target.mIv6 = finder.<ImageView>castView(view, R.id.m_iv6, "field 'mIv6'");
    view = finder.findRequiredView(source, R.id.m_iv5, "field 'mIv5'");
    target.mIv5 = finder.<ImageView>castView(view, R.id.m_iv5, "field 'mIv5'");
    view = finder.findRequiredView(source, R.id.m_luck_container, "field 'mLuckContainer'");
    target.mLuckContainer = finder.<LinearLayout>castView(view, R.id.m_luck_container, "field 'mLuckContainer'");
    view = finder.findRequiredView(source, R.id.m_tv_integral, "field 'mTvIntegral' and method 'onViewClicked'");
    target.mTvIntegral = finder.<TextView>castView(view, R.id.m_tv_integral, "field 'mTvIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_goods_grid_view, "field 'mGoodsGridView' and method 'onItemClickGoods'");
    // castView returns a MyGridView, but setting an item listener only needs the AdapterView,
    // hence the cast of the raw view. Only the tapped position is passed on; the parent, item view
    // and row id are dropped.
    target.mGoodsGridView = finder.<MyGridView>castView(view, R.id.m_goods_grid_view, "field 'mGoodsGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        target.onItemClickGoods(position);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lin_goods_container, "field 'mLinGoodsContainer'");
    target.mLinGoodsContainer = finder.<LinearLayout>castView(view, R.id.m_lin_goods_container, "field 'mLinGoodsContainer'");
    // The coupon grid is wired the same way as the goods grid and forwards only the position, to
    // onItemClickCoupon.
    view = finder.findRequiredView(source, R.id.m_coupon_grid_view, "field 'mCouponGridView' and method 'onItemClickCoupon'");
    target.mCouponGridView = finder.<MyGridView>castView(view, R.id.m_coupon_grid_view, "field 'mCouponGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        target.onItemClickCoupon(position);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lin_coupon_container, "field 'mLinCouponContainer'");
    target.mLinCouponContainer = finder.<LinearLayout>castView(view, R.id.m_lin_coupon_container, "field 'mLinCouponContainer'");
    view = finder.findRequiredView(source, R.id.m_v_integral_use_des, "field 'mVIntegralUseDes' and method 'onViewClicked'");
    target.mVIntegralUseDes = finder.<TextView>castView(view, R.id.m_v_integral_use_des, "field 'mVIntegralUseDes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_integral_count, "field 'mTvIntegralCount'");
    target.mTvIntegralCount = finder.<TextView>castView(view, R.id.m_tv_integral_count, "field 'mTvIntegralCount'");
    view = finder.findRequiredView(source, R.id.m_tv_integral_consume, "field 'mTvIntegralConsume'");
    target.mTvIntegralConsume = finder.<TextView>castView(view, R.id.m_tv_integral_consume, "field 'mTvIntegralConsume'");
    view = finder.findRequiredView(source, R.id.lin_integral_count_container, "field 'mLinIntegralCountContainer'");
    target.mLinIntegralCountContainer = finder.<LinearLayout>castView(view, R.id.lin_integral_count_container, "field 'mLinIntegralCountContainer'");
    // The remaining ids are bound only for clicks and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_integral, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_goods_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_coupon_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Sets to null each of the nineteen fields that bind assigned, so the activity no longer holds
   * those views; the click and item listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mIv8 = null;
    target.tvStart = null;
    target.mIv4 = null;
    target.mIv7 = null;
    target.mIv6 = null;
    target.mIv5 = null;
    target.mLuckContainer = null;
    target.mTvIntegral = null;
    target.mGoodsGridView = null;
    target.mLinGoodsContainer = null;
    target.mCouponGridView = null;
    target.mLinCouponContainer = null;
    target.mVIntegralUseDes = null;
    target.mTvIntegralCount = null;
    target.mTvIntegralConsume = null;
    target.mLinIntegralCountContainer = null;
  }
}
