/*
 * Connects the views of a GoodsDetailActivity layout to the activity's fields and its click
 * handler. bind goes through the ids in a fixed sequence. For each id it looks the view up in
 * source, casts it to the type of the matching field and stores it on the target. For clickable
 * ids it also attaches a debounced listener that forwards to the target's single onViewClicked,
 * which picks the action by view id. Eight ids are looked up only to get a listener and keep no
 * field. unbind later writes null into every field that bind set.
 */
package com.seldenia.jameic.view.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

/**
 * The bound T extends GoodsDetailActivity so that bind and unbind can write its package-private
 * view fields directly. Those fields are reachable only because this class sits in the same
 * package.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws an IllegalStateException carrying its description text when
   * the id is not found in source. A layout lacking any one of these ids therefore stops bind at
   * that id, with the fields before it already assigned and the rest still null. Here source is
   * the activity itself, handed over through ButterKnife.bind(this).
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listeners never read it; they act on the clicked
    // view passed to doClick, so reassigning it later does not change what an earlier listener
    // forwards.
    View view;
    view = finder.findRequiredView(source, R.id.m_rl_title_container, "field 'mRlTitleContainer'");
    // castView converts the found View to the field's declared type, here RelativeLayout. If the
    // layout declares a different widget under this id, the cast fails and is reported as an
    // IllegalStateException naming the field.
    target.mRlTitleContainer = finder.castView(view, R.id.m_rl_title_container, "field 'mRlTitleContainer'");
    view = finder.findRequiredView(source, R.id.m_lin_tab, "field 'mLinTab'");
    target.mLinTab = finder.castView(view, R.id.m_lin_tab, "field 'mLinTab'");
    // The description names both the field and the method because this single lookup serves both
    // bindings: the same view is stored in the field and receives the listener below.
    view = finder.findRequiredView(source, R.id.m_tv_goods_info, "field 'mTvGoodsInfo' and method 'onViewClicked'");
    target.mTvGoodsInfo = finder.castView(view, R.id.m_tv_goods_info, "field 'mTvGoodsInfo'");
    // DebouncingOnClickListener checks a static flag shared by every such listener. The first
    // click clears the flag and posts a task to set it again, so any other debounced click
    // arriving before the main thread runs that task is dropped, even on a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id, so for this tab label it
        // ends up selecting tab 0. The target also runs its own fast-double-click check on top of
        // the debounce.
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the detail tab; in the target its click opens the sliding details panel
    // rather than scrolling.
    view = finder.findRequiredView(source, R.id.m_tv_goods_detail, "field 'mTvGoodsDetail' and method 'onViewClicked'");
    target.mTvGoodsDetail = finder.castView(view, R.id.m_tv_goods_detail, "field 'mTvGoodsDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The score tab scrolls to the measured start of the score section. Until that offset is
    // measured, the target scrolls to 0.
    view = finder.findRequiredView(source, R.id.m_tv_goods_score, "field 'mTvGoodsScore' and method 'onViewClicked'");
    target.mTvGoodsScore = finder.castView(view, R.id.m_tv_goods_score, "field 'mTvGoodsScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_goods_diary, "field 'mTvGoodsDiary' and method 'onViewClicked'");
    target.mTvGoodsDiary = finder.castView(view, R.id.m_tv_goods_diary, "field 'mTvGoodsDiary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTabCursor is declared as a plain View, so the found view is stored as is, with no cast
    // step.
    view = finder.findRequiredView(source, R.id.v_tab_cursor, "field 'mTabCursor'");
    target.mTabCursor = view;
    // ll_pull_up gets no listener here. The target attaches its own OnClickListener to this field
    // after bind returns, which is why bind has to run first.
    view = finder.findRequiredView(source, R.id.ll_pull_up, "field 'mLinPullUp'");
    target.mLinPullUp = finder.castView(view, R.id.ll_pull_up, "field 'mLinPullUp'");
    // The cast targets the custom scroll view type that the target later hooks with a
    // scroll-change listener.
    view = finder.findRequiredView(source, R.id.sv_goods_info, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.sv_goods_info, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.sv_switch, "field 'mSdSwitch'");
    target.mSdSwitch = finder.castView(view, R.id.sv_switch, "field 'mSdSwitch'");
    view = finder.findRequiredView(source, R.id.m_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.m_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_price, "field 'mTvGoodsPrice'");
    target.mTvGoodsPrice = finder.castView(view, R.id.m_tv_goods_price, "field 'mTvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_price_old, "field 'mTvGoodsPriceOld'");
    target.mTvGoodsPriceOld = finder.castView(view, R.id.m_tv_goods_price_old, "field 'mTvGoodsPriceOld'");
    view = finder.findRequiredView(source, R.id.m_tv_discount, "field 'mTvDiscount'");
    target.mTvDiscount = finder.castView(view, R.id.m_tv_discount, "field 'mTvDiscount'");
    view = finder.findRequiredView(source, R.id.m_tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.m_tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.m_lin_service, "field 'mLinService'");
    target.mLinService = finder.castView(view, R.id.m_lin_service, "field 'mLinService'");
    view = finder.findRequiredView(source, R.id.m_tv_appointment_count, "field 'mTvAppointmentCount'");
    target.mTvAppointmentCount = finder.castView(view, R.id.m_tv_appointment_count, "field 'mTvAppointmentCount'");
    view = finder.findRequiredView(source, R.id.tv_instalment_amount, "field 'tvInstalmentAmount'");
    target.tvInstalmentAmount = finder.castView(view, R.id.tv_instalment_amount, "field 'tvInstalmentAmount'");
    view = finder.findRequiredView(source, R.id.tv_instalment_count, "field 'tvInstalmentCount'");
    target.tvInstalmentCount = finder.castView(view, R.id.tv_instalment_count, "field 'tvInstalmentCount'");
    view = finder.findRequiredView(source, R.id.m_tv_voucher, "field 'mTvVoucher'");
    target.mTvVoucher = finder.castView(view, R.id.m_tv_voucher, "field 'mTvVoucher'");
    view = finder.findRequiredView(source, R.id.m_iv_hospital_img, "field 'mIvHospitalImg'");
    target.mIvHospitalImg = finder.castView(view, R.id.m_iv_hospital_img, "field 'mIvHospitalImg'");
    view = finder.findRequiredView(source, R.id.m_tv_hospital_self, "field 'mTvHospitalSelf'");
    target.mTvHospitalSelf = finder.castView(view, R.id.m_tv_hospital_self, "field 'mTvHospitalSelf'");
    view = finder.findRequiredView(source, R.id.m_tv_hospital_name, "field 'mTvHospitalName'");
    target.mTvHospitalName = finder.castView(view, R.id.m_tv_hospital_name, "field 'mTvHospitalName'");
    view = finder.findRequiredView(source, R.id.m_tv_hospital_1ualifications, "field 'mTvHospitalQualifications'");
    target.mTvHospitalQualifications = finder.castView(view, R.id.m_tv_hospital_1ualifications, "field 'mTvHospitalQualifications'");
    view = finder.findRequiredView(source, R.id.m_tv_hospital_address, "field 'mTvHospitalAddress'");
    target.mTvHospitalAddress = finder.castView(view, R.id.m_tv_hospital_address, "field 'mTvHospitalAddress'");
    // m_tv_score is both a field, whose text the target fills with the composite score, and a
    // click source that opens the full score list.
    view = finder.findRequiredView(source, R.id.m_tv_score, "field 'mTvScore' and method 'onViewClicked'");
    target.mTvScore = finder.castView(view, R.id.m_tv_score, "field 'mTvScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lin_score_lable_contaienr, "field 'mLinScoreLableContaienr'");
    target.mLinScoreLableContaienr = finder.castView(view, R.id.m_lin_score_lable_contaienr, "field 'mLinScoreLableContaienr'");
    view = finder.findRequiredView(source, R.id.m_lv_score, "field 'mLvScore'");
    target.mLvScore = finder.castView(view, R.id.m_lv_score, "field 'mLvScore'");
    view = finder.findRequiredView(source, R.id.m_tv_diary_count, "field 'mTvDiaryCount'");
    target.mTvDiaryCount = finder.castView(view, R.id.m_tv_diary_count, "field 'mTvDiaryCount'");
    view = finder.findRequiredView(source, R.id.m_lv_diary, "field 'mLvDiary'");
    target.mLvDiary = finder.castView(view, R.id.m_lv_diary, "field 'mLvDiary'");
    view = finder.findRequiredView(source, R.id.m_tv_appointment_money, "field 'mTvAppointmentMoney'");
    target.mTvAppointmentMoney = finder.castView(view, R.id.m_tv_appointment_money, "field 'mTvAppointmentMoney'");
    view = finder.findRequiredView(source, R.id.m_lin_score_container, "field 'mLinScoreContainer'");
    target.mLinScoreContainer = finder.castView(view, R.id.m_lin_score_container, "field 'mLinScoreContainer'");
    view = finder.findRequiredView(source, R.id.m_lin_diary_container, "field 'mLinDiaryContainer'");
    target.mLinDiaryContainer = finder.castView(view, R.id.m_lin_diary_container, "field 'mLinDiaryContainer'");
    // tv_look_all_score shares the score-list action with m_tv_score and iv_score_jt. The target
    // hides it when there are no comments, and a GONE view receives no clicks.
    view = finder.findRequiredView(source, R.id.tv_look_all_score, "field 'mTvLookAllScore' and method 'onViewClicked'");
    target.mTvLookAllScore = finder.castView(view, R.id.tv_look_all_score, "field 'mTvLookAllScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_comment_head_container, "field 'mLinCommentHeadContainer'");
    target.mLinCommentHeadContainer = finder.castView(view, R.id.lin_comment_head_container, "field 'mLinCommentHeadContainer'");
    view = finder.findRequiredView(source, R.id.m_tv_none_comment, "field 'mTvNoneComment'");
    target.mTvNoneComment = finder.castView(view, R.id.m_tv_none_comment, "field 'mTvNoneComment'");
    view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
    // The target switches ivBtnSc's image and tag to track the favourite state; clicks here
    // request the toggle.
    view = finder.findRequiredView(source, R.id.iv_btn_sc, "field 'ivBtnSc' and method 'onViewClicked'");
    target.ivBtnSc = finder.castView(view, R.id.iv_btn_sc, "field 'ivBtnSc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_btn_gwc, "field 'ivBtnGwc' and method 'onViewClicked'");
    target.ivBtnGwc = finder.castView(view, R.id.iv_btn_gwc, "field 'ivBtnGwc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_doctor_head, "field 'mIvDoctorHead'");
    target.mIvDoctorHead = finder.castView(view, R.id.m_iv_doctor_head, "field 'mIvDoctorHead'");
    view = finder.findRequiredView(source, R.id.m_tv_doctor_name, "field 'mTvDoctorName'");
    target.mTvDoctorName = finder.castView(view, R.id.m_tv_doctor_name, "field 'mTvDoctorName'");
    view = finder.findRequiredView(source, R.id.m_tv_doctor_service_money, "field 'mTvDoctorServiceMoney'");
    target.mTvDoctorServiceMoney = finder.castView(view, R.id.m_tv_doctor_service_money, "field 'mTvDoctorServiceMoney'");
    // Tapping the doctor row opens the doctor picker in the target, and the picker's result comes
    // back through onActivityResult.
    view = finder.findRequiredView(source, R.id.lin_doctor_info, "field 'mLinDoctorInfo' and method 'onViewClicked'");
    target.mLinDoctorInfo = finder.castView(view, R.id.lin_doctor_info, "field 'mLinDoctorInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_gwc and iv_btn_gwc are distinct views with distinct actions in the target: the first
    // adds to the cart, the second opens the cart screen.
    view = finder.findRequiredView(source, R.id.btn_gwc, "field 'mBtnGwc' and method 'onViewClicked'");
    target.mBtnGwc = finder.castView(view, R.id.btn_gwc, "field 'mBtnGwc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The target declares this field as a LinearLayout, so the layout must use a LinearLayout or a
    // subclass under this id even though it is clicked like a button.
    view = finder.findRequiredView(source, R.id.btn_now_by, "field 'mBtnNowBy' and method 'onViewClicked'");
    target.mBtnNowBy = finder.castView(view, R.id.btn_now_by, "field 'mBtnNowBy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The target shows this only in points mode. Its enabled state depends on the loaded detail,
    // and a disabled view delivers no clicks to this listener.
    view = finder.findRequiredView(source, R.id.btn_integral_buy, "field 'mBtnIntegralBuy' and method 'onViewClicked'");
    target.mBtnIntegralBuy = finder.castView(view, R.id.btn_integral_buy, "field 'mBtnIntegralBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_service_jt, "field 'IvServiceJt' and method 'onViewClicked'");
    target.IvServiceJt = finder.castView(view, R.id.iv_service_jt, "field 'IvServiceJt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lin_instalment_container, "field 'mLinInstalmentContainer'");
    target.mLinInstalmentContainer = finder.castView(view, R.id.m_lin_instalment_container, "field 'mLinInstalmentContainer'");
    // The voucher row is a container that both holds mTvVoucher and takes the click as a whole.
    view = finder.findRequiredView(source, R.id.m_lin_voucher_container, "field 'mLinVoucherContainer' and method 'onViewClicked'");
    target.mLinVoucherContainer = finder.castView(view, R.id.m_lin_voucher_container, "field 'mLinVoucherContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rl_price_container, "field 'mRlPriceContainer'");
    target.mRlPriceContainer = finder.castView(view, R.id.m_rl_price_container, "field 'mRlPriceContainer'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_integral, "field 'mTvGoodsIntegral'");
    target.mTvGoodsIntegral = finder.castView(view, R.id.m_tv_goods_integral, "field 'mTvGoodsIntegral'");
    view = finder.findRequiredView(source, R.id.m_tv_city1, "field 'mTvCity1'");
    target.mTvCity1 = finder.castView(view, R.id.m_tv_city1, "field 'mTvCity1'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_progress, "field 'mTvProgress'");
    target.mTvProgress = finder.castView(view, R.id.m_tv_progress, "field 'mTvProgress'");
    view = finder.findRequiredView(source, R.id.m_rl_integral_container, "field 'mRlIntegralContainer'");
    target.mRlIntegralContainer = finder.castView(view, R.id.m_rl_integral_container, "field 'mRlIntegralContainer'");
    // From here on the ids are bound for clicks only. No field is written, so the target cannot
    // reach these views through fields and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the target, this row and btn_zx lead to the same customer-service action.
    view = finder.findRequiredView(source, R.id.lin_hospital_customer_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row's click goes through the target's runtime permission request before dialling.
    view = finder.findRequiredView(source, R.id.lin_hospital_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_score_jt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_look_all_diary, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yz, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; an id missing from the layout would already have thrown at its own lookup.
    view = finder.findRequiredView(source, R.id.rl_hospital_container, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls exactly the fields bind assigned, in the same sequence. It leaves the click
   * listeners attached to their views and touches only the target object.
   */
  @Override
  public void unbind(T target) {
    target.mRlTitleContainer = null;
    target.mLinTab = null;
    target.mTvGoodsInfo = null;
    target.mTvGoodsDetail = null;
    target.mTvGoodsScore = null;
    target.mTvGoodsDiary = null;
    target.mTabCursor = null;
    target.mLinPullUp = null;
    target.mScrollView = null;
    target.mSdSwitch = null;
    target.mBanner = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsPriceOld = null;
    target.mTvDiscount = null;
    target.mTvCity = null;
    target.mLinService = null;
    target.mTvAppointmentCount = null;
    target.tvInstalmentAmount = null;
    target.tvInstalmentCount = null;
    target.mTvVoucher = null;
    target.mIvHospitalImg = null;
    target.mTvHospitalSelf = null;
    target.mTvHospitalName = null;
    target.mTvHospitalQualifications = null;
    target.mTvHospitalAddress = null;
    target.mTvScore = null;
    target.mLinScoreLableContaienr = null;
    target.mLvScore = null;
    target.mTvDiaryCount = null;
    target.mLvDiary = null;
    target.mTvAppointmentMoney = null;
    target.mLinScoreContainer = null;
    target.mLinDiaryContainer = null;
    target.mTvLookAllScore = null;
    target.mLinCommentHeadContainer = null;
    target.mTvNoneComment = null;
    target.mDataLayout = null;
    target.ivBtnSc = null;
    target.ivBtnGwc = null;
    target.mIvDoctorHead = null;
    target.mTvDoctorName = null;
    target.mTvDoctorServiceMoney = null;
    target.mLinDoctorInfo = null;
    target.mBtnGwc = null;
    target.mBtnNowBy = null;
    target.mBtnIntegralBuy = null;
    target.IvServiceJt = null;
    target.mLinInstalmentContainer = null;
    target.mLinVoucherContainer = null;
    target.mRlPriceContainer = null;
    target.mTvGoodsIntegral = null;
    target.mTvCity1 = null;
    target.mProgressBar = null;
    target.mTvProgress = null;
    target.mRlIntegralContainer = null;
  }
}
