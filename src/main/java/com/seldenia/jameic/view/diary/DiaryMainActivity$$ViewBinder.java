/*
 * Connects each view field of DiaryMainActivity to its view in the inflated layout and routes
 * clicks back to the activity. bind walks a fixed list of ids. For each id it looks the view up
 * through the ButterKnife Finder, casts it to the field's declared type and stores it on the
 * target. For ids handled by onViewClicked it also installs a debounced click listener that
 * forwards the clicked view. Six ids get a listener but no field; unbind clears the stored fields,
 * while the listeners set during bind stay on their views.
 */
package com.seldenia.jameic.view.diary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

/**
 * The type bound T lets the same binder serve DiaryMainActivity or any subclass, writing straight
 * to its package-visible fields.
 */
public class DiaryMainActivity$$ViewBinder<T extends DiaryMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind call; source is the object the Finder searches in. Every lookup is
   * required, so a layout lacking any of these ids makes ButterKnife throw, and the quoted
   * description string names the field or method in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each listener is attached right after its own
    // lookup, before the next assignment replaces the reference.
    View view;
    view = finder.findRequiredView(source, R.id.m_iv_old_img1, "field 'mIvOldImg1'");
    // castView checks the found view against the field type; if the layout declares a different
    // widget class for this id, ButterKnife reports it with this description rather than letting a
    // bare ClassCastException escape.
    target.mIvOldImg1 = (SelectableRoundedImageView) finder.castView(view, R.id.m_iv_old_img1, "field 'mIvOldImg1'");
    view = finder.findRequiredView(source, R.id.m_iv_old_img2, "field 'mIvOldImg2'");
    target.mIvOldImg2 = (SelectableRoundedImageView) finder.castView(view, R.id.m_iv_old_img2, "field 'mIvOldImg2'");
    view = finder.findRequiredView(source, R.id.m_iv_old_img3, "field 'mIvOldImg3'");
    target.mIvOldImg3 = (SelectableRoundedImageView) finder.castView(view, R.id.m_iv_old_img3, "field 'mIvOldImg3'");
    view = finder.findRequiredView(source, R.id.m_lv_diary, "field 'mLvDiary'");
    target.mLvDiary = (MyListView) finder.castView(view, R.id.m_lv_diary, "field 'mLvDiary'");
    // This id is both a field and a click target, so the description mentions both; the same view
    // reference is stored first and then receives the listener.
    view = finder.findRequiredView(source, R.id.m_iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = (ImageView) finder.castView(view, R.id.m_iv_head, "field 'mIvHead'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // processed, and doClick passes the clicked view on so onViewClicked can switch on its id. The
    // activity applies its own fast double-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is a final parameter captured by the anonymous listener, so each later click
        // calls onViewClicked on the activity that was bound here.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = (TextView) finder.castView(view, R.id.m_tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.m_iv_leave, "field 'mIvLeave'");
    target.mIvLeave = (ImageView) finder.castView(view, R.id.m_iv_leave, "field 'mIvLeave'");
    view = finder.findRequiredView(source, R.id.m_tv_diary_time, "field 'mTvDiaryTime'");
    target.mTvDiaryTime = (TextView) finder.castView(view, R.id.m_tv_diary_time, "field 'mTvDiaryTime'");
    view = finder.findRequiredView(source, R.id.m_tv_diary_count, "field 'mTvDiaryCount'");
    target.mTvDiaryCount = (TextView) finder.castView(view, R.id.m_tv_diary_count, "field 'mTvDiaryCount'");
    view = finder.findRequiredView(source, R.id.lin_goods_container, "field 'mLinGoodsConttainer'");
    target.mLinGoodsConttainer = (LinearLayout) finder.castView(view, R.id.lin_goods_container, "field 'mLinGoodsConttainer'");
    view = finder.findRequiredView(source, R.id.m_iv_goods_img, "field 'mIvGoodsImg'");
    target.mIvGoodsImg = (SelectableRoundedImageView) finder.castView(view, R.id.m_iv_goods_img, "field 'mIvGoodsImg'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = (TextView) finder.castView(view, R.id.m_tv_goods_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.m_tv_docor_name, "field 'mTvDocorName'");
    target.mTvDocorName = (TextView) finder.castView(view, R.id.m_tv_docor_name, "field 'mTvDocorName'");
    view = finder.findRequiredView(source, R.id.m_tv_hspital_name, "field 'mTvHspitalName'");
    target.mTvHspitalName = (TextView) finder.castView(view, R.id.m_tv_hspital_name, "field 'mTvHspitalName'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_price, "field 'mTvGoodsPrice'");
    target.mTvGoodsPrice = (TextView) finder.castView(view, R.id.m_tv_goods_price, "field 'mTvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.m_tv_goods_price_old, "field 'mTvGoodsPriceOld'");
    target.mTvGoodsPriceOld = (TextView) finder.castView(view, R.id.m_tv_goods_price_old, "field 'mTvGoodsPriceOld'");
    view = finder.findRequiredView(source, R.id.m_ratingbar, "field 'mRatingbar'");
    target.mRatingbar = (RatingBar) finder.castView(view, R.id.m_ratingbar, "field 'mRatingbar'");
    view = finder.findRequiredView(source, R.id.m_tv_score, "field 'mTvScore'");
    target.mTvScore = (TextView) finder.castView(view, R.id.m_tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.tv_diary_reward_des, "field 'tvDiaryRewardDes' and method 'onViewClicked'");
    target.tvDiaryRewardDes = (TextView) finder.castView(view, R.id.tv_diary_reward_des, "field 'tvDiaryRewardDes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_to_write_diary, "field 'ivToWriteDiary' and method 'onViewClicked'");
    target.ivToWriteDiary = (ImageView) finder.castView(view, R.id.iv_to_write_diary, "field 'ivToWriteDiary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This loading layout is handed to the first diary request and carries the reload listener set
    // in initViews.
    view = finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = (DataLoadingLayout) finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.m_lin_lable_contaienr, "field 'mLinLableContaienr'");
    target.mLinLableContaienr = (LinearLineWrapLayout) finder.castView(view, R.id.m_lin_lable_contaienr, "field 'mLinLableContaienr'");
    view = finder.findRequiredView(source, R.id.iv_order_by, "field 'mIvOrderBy'");
    target.mIvOrderBy = (ImageView) finder.castView(view, R.id.iv_order_by, "field 'mIvOrderBy'");
    view = finder.findRequiredView(source, R.id.tv_only_look_video, "field 'mTvOnlyLookVideo' and method 'onViewClicked'");
    target.mTvOnlyLookVideo = (TextView) finder.castView(view, R.id.tv_only_look_video, "field 'mTvOnlyLookVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The follow area is both a field, shown or hidden by updateFollowButton, and a click target
    // that leads either to login or to a follow toggle.
    view = finder.findRequiredView(source, R.id.m_lin_gz, "field 'mLinGz' and method 'onViewClicked'");
    target.mLinGz = (LinearLayout) finder.castView(view, R.id.m_lin_gz, "field 'mLinGz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // initViews replaces this container's layout params with a square a third of the usable width,
    // so the lookup must have succeeded before initViews runs, which onCreate's order guarantees.
    view = finder.findRequiredView(source, R.id.m_img1_container, "field 'mImg1Container'");
    target.mImg1Container = (RelativeLayout) finder.castView(view, R.id.m_img1_container, "field 'mImg1Container'");
    view = finder.findRequiredView(source, R.id.m_tv_appointment_count, "field 'mTvAppointmentCount'");
    target.mTvAppointmentCount = (TextView) finder.castView(view, R.id.m_tv_appointment_count, "field 'mTvAppointmentCount'");
    view = finder.findRequiredView(source, R.id.m_iv_gz, "field 'mIvGz'");
    target.mIvGz = (ImageView) finder.castView(view, R.id.m_iv_gz, "field 'mIvGz'");
    view = finder.findRequiredView(source, R.id.m_tv_gz, "field 'mTvGz'");
    target.mTvGz = (TextView) finder.castView(view, R.id.m_tv_gz, "field 'mTvGz'");
    // From here on the ids have no field on the activity; only a listener is attached, and the
    // view reference is dropped after each block.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_to_all_score and iv_to_all_score reach the same case in onViewClicked, which opens the
    // score list for the diary's product.
    view = finder.findRequiredView(source, R.id.tv_to_all_score, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_to_all_score, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping this row flips the sort order of the diary entries and reloads them, while
    // mIvOrderBy shows the current direction.
    view = finder.findRequiredView(source, R.id.lin_time_order_by, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields assigned in bind, in the same order, so the activity drops its view
   * references; ids bound only to listeners have no field to clear.
   */
  @Override public void unbind(T target) {
    target.mIvOldImg1 = null;
    target.mIvOldImg2 = null;
    target.mIvOldImg3 = null;
    target.mLvDiary = null;
    target.mIvHead = null;
    target.mTvNickName = null;
    target.mIvLeave = null;
    target.mTvDiaryTime = null;
    target.mTvDiaryCount = null;
    target.mLinGoodsConttainer = null;
    target.mIvGoodsImg = null;
    target.mTvGoodsName = null;
    target.mTvDocorName = null;
    target.mTvHspitalName = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsPriceOld = null;
    target.mRatingbar = null;
    target.mTvScore = null;
    target.tvDiaryRewardDes = null;
    target.ivToWriteDiary = null;
    target.mDataLayout = null;
    target.mLinLableContaienr = null;
    target.mIvOrderBy = null;
    target.mTvOnlyLookVideo = null;
    target.mLinGz = null;
    target.mImg1Container = null;
    target.mTvAppointmentCount = null;
    target.mIvGz = null;
    target.mTvGz = null;
  }
}
