/*
 * Wires the activity's layout views into its fields and tap handling once the layout has been set.
 * bind looks up each view by resource id through the Finder, casts it to the field's declared type
 * and stores it on the target. For the views that take taps, it also attaches a debouncing
 * listener that forwards to the target's onViewClicked. unbind sets the same fields back to null.
 * The activity reaches this class through ButterKnife.bind(this) after setContentView, so every id
 * looked up here must exist in the layout that was just inflated.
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
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshScrollView;

/**
 * Generic over T so the same binder also serves any subclass of the activity. It writes the fields
 * directly, which works because they are package-visible and this class sits in the same package.
 */
public class DocumentDetailsActivity$$ViewBinder<T extends DocumentDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs each lookup in order and stops at the first failure. findRequiredView throws if the id is
   * absent from source, and castView throws if the found view is not of the field's type. In both
   * cases the quoted description names the field in the exception message. For an activity, source
   * is the activity whose content view was just set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each block assigns it before reading it, so no block
    // sees a previous view.
    View view;
    // The description mentions both the field and onViewClicked because this view is stored and
    // also made clickable. The text only shows up in the exception thrown for a missing or
    // mistyped view.
    view = (View) finder.findRequiredView(source, R.id.detalis_back_iv, "field 'detalisBackIv' and method 'onViewClicked'");
    target.detalisBackIv = (ImageView) finder.castView(view, R.id.detalis_back_iv, "field 'detalisBackIv'");
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a tap on
    // any bound view, further taps are dropped until the flag is reset by a post back to the main
    // thread, so a quick double tap cannot fire the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so the activity's single handler has to tell the views
        // apart by their id.
        target.onViewClicked(p0);
      }
    });
    // Collection icon: its tap reaches the same handler, which chooses between adding and removing
    // a favourite.
    view = (View) finder.findRequiredView(source, R.id.detalis_collection_iv, "field 'detalisCollectionIv' and method 'onViewClicked'");
    target.detalisCollectionIv = (ImageView) finder.castView(view, R.id.detalis_collection_iv, "field 'detalisCollectionIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detalis_share_iv, "field 'detalisShareIv' and method 'onViewClicked'");
    target.detalisShareIv = (ImageView) finder.castView(view, R.id.detalis_share_iv, "field 'detalisShareIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as the project's CircleImageView. The cast fails at bind time if the layout declares
    // an unrelated class under this id.
    view = (View) finder.findRequiredView(source, R.id.detalis_headimage, "field 'detalisHeadimage' and method 'onViewClicked'");
    target.detalisHeadimage = (CircleImageView) finder.castView(view, R.id.detalis_headimage, "field 'detalisHeadimage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The display-only fields from here down to the label container get no listener, and their
    // descriptions leave out the method name for that reason.
    view = (View) finder.findRequiredView(source, R.id.detalis_name, "field 'detalisName'");
    target.detalisName = (TextView) finder.castView(view, R.id.detalis_name, "field 'detalisName'");
    view = (View) finder.findRequiredView(source, R.id.detalis_sex, "field 'detalisSex'");
    target.detalisSex = (TextView) finder.castView(view, R.id.detalis_sex, "field 'detalisSex'");
    view = (View) finder.findRequiredView(source, R.id.detalis_age, "field 'detalisAge'");
    target.detalisAge = (TextView) finder.castView(view, R.id.detalis_age, "field 'detalisAge'");
    view = (View) finder.findRequiredView(source, R.id.detalis_city, "field 'detalisCity'");
    target.detalisCity = (TextView) finder.castView(view, R.id.detalis_city, "field 'detalisCity'");
    // Container that the activity empties and refills with label TextViews after each details
    // load.
    view = (View) finder.findRequiredView(source, R.id.detalis_label_llwl, "field 'detalisLabelLlwl'");
    target.detalisLabelLlwl = (LinearLineWrapLayout) finder.castView(view, R.id.detalis_label_llwl, "field 'detalisLabelLlwl'");
    // The follow text is the tap target. Its enclosing container, detalis_follow_ll, is bound
    // further down as a plain field with no listener.
    view = (View) finder.findRequiredView(source, R.id.detalis_follow_tv, "field 'detalisFollowTv' and method 'onViewClicked'");
    target.detalisFollowTv = (TextView) finder.castView(view, R.id.detalis_follow_tv, "field 'detalisFollowTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detalis_rl, "field 'detalisRl'");
    target.detalisRl = (RelativeLayout) finder.castView(view, R.id.detalis_rl, "field 'detalisRl'");
    view = (View) finder.findRequiredView(source, R.id.detalis_diarynum_tv, "field 'detalisDiarynumTv'");
    target.detalisDiarynumTv = (TextView) finder.castView(view, R.id.detalis_diarynum_tv, "field 'detalisDiarynumTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_time_iv, "field 'detalisTimeIv'");
    target.detalisTimeIv = (ImageView) finder.castView(view, R.id.detalis_time_iv, "field 'detalisTimeIv'");
    // The whole row is clickable rather than the count text inside it, so a tap anywhere in the
    // container reaches the handler.
    view = (View) finder.findRequiredView(source, R.id.detalis_diarynum_ll, "field 'detalisDiarynumLl' and method 'onViewClicked'");
    target.detalisDiarynumLl = (LinearLayout) finder.castView(view, R.id.detalis_diarynum_ll, "field 'detalisDiarynumLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detalis_hospital_tv, "field 'detalisHospitalTv'");
    target.detalisHospitalTv = (TextView) finder.castView(view, R.id.detalis_hospital_tv, "field 'detalisHospitalTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_hospital_iv, "field 'detalisHospitalIv'");
    target.detalisHospitalIv = (ImageView) finder.castView(view, R.id.detalis_hospital_iv, "field 'detalisHospitalIv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_hospital_ll, "field 'detalisHospitalLl' and method 'onViewClicked'");
    target.detalisHospitalLl = (LinearLayout) finder.castView(view, R.id.detalis_hospital_ll, "field 'detalisHospitalLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detalis_doctor_tv, "field 'detalisDoctorTv'");
    target.detalisDoctorTv = (TextView) finder.castView(view, R.id.detalis_doctor_tv, "field 'detalisDoctorTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_doctor_iv, "field 'detalisDoctorIv'");
    target.detalisDoctorIv = (ImageView) finder.castView(view, R.id.detalis_doctor_iv, "field 'detalisDoctorIv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_doctor_ll, "field 'detalisDoctorLl' and method 'onViewClicked'");
    target.detalisDoctorLl = (LinearLayout) finder.castView(view, R.id.detalis_doctor_ll, "field 'detalisDoctorLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The goods image is a SelectableRoundedImageView with no listener of its own. Only the
    // surrounding detalis_goods_ll row, bound further down, reacts to taps.
    view = (View) finder.findRequiredView(source, R.id.detalis_goods_iv, "field 'detalisGoodsIv'");
    target.detalisGoodsIv = (SelectableRoundedImageView) finder.castView(view, R.id.detalis_goods_iv, "field 'detalisGoodsIv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_goodsname_tv, "field 'detalisGoodsnameTv'");
    target.detalisGoodsnameTv = (TextView) finder.castView(view, R.id.detalis_goodsname_tv, "field 'detalisGoodsnameTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_goodsprice_tv, "field 'detalisGoodspriceTv'");
    target.detalisGoodspriceTv = (TextView) finder.castView(view, R.id.detalis_goodsprice_tv, "field 'detalisGoodspriceTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_goodsoldprice_tv, "field 'detalisGoodsoldpriceTv'");
    target.detalisGoodsoldpriceTv = (TextView) finder.castView(view, R.id.detalis_goodsoldprice_tv, "field 'detalisGoodsoldpriceTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_goodsreservation_tv, "field 'detalisGoodsreservationTv'");
    target.detalisGoodsreservationTv = (TextView) finder.castView(view, R.id.detalis_goodsreservation_tv, "field 'detalisGoodsreservationTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_evaluate_tv, "field 'detalisEvaluateTv'");
    target.detalisEvaluateTv = (TextView) finder.castView(view, R.id.detalis_evaluate_tv, "field 'detalisEvaluateTv'");
    // The all-evaluations link is one of the plain TextViews that also gets a tap listener.
    view = (View) finder.findRequiredView(source, R.id.detalis_allevaluate_tv, "field 'detalisAllevaluateTv' and method 'onViewClicked'");
    target.detalisAllevaluateTv = (TextView) finder.castView(view, R.id.detalis_allevaluate_tv, "field 'detalisAllevaluateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detalis_score_tv, "field 'detalisScoreTv'");
    target.detalisScoreTv = (TextView) finder.castView(view, R.id.detalis_score_tv, "field 'detalisScoreTv'");
    // RatingBar field, whose rating the activity sets from the loaded composite evaluation score.
    view = (View) finder.findRequiredView(source, R.id.detalis_score_ratingbar, "field 'detalisScoreRatingbar'");
    target.detalisScoreRatingbar = (RatingBar) finder.castView(view, R.id.detalis_score_ratingbar, "field 'detalisScoreRatingbar'");
    view = (View) finder.findRequiredView(source, R.id.detalis_otherscore_tv, "field 'detalisOtherscoreTv'");
    target.detalisOtherscoreTv = (TextView) finder.castView(view, R.id.detalis_otherscore_tv, "field 'detalisOtherscoreTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_goods_ll, "field 'detalisGoodsLl' and method 'onViewClicked'");
    target.detalisGoodsLl = (LinearLayout) finder.castView(view, R.id.detalis_goods_ll, "field 'detalisGoodsLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detalis_operationday_tv, "field 'detalisOperationdayTv'");
    target.detalisOperationdayTv = (TextView) finder.castView(view, R.id.detalis_operationday_tv, "field 'detalisOperationdayTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_content_ll, "field 'detalisContentLl'");
    target.detalisContentLl = (LinearLayout) finder.castView(view, R.id.detalis_content_ll, "field 'detalisContentLl'");
    view = (View) finder.findRequiredView(source, R.id.detalis_read_tv, "field 'detalisReadTv'");
    target.detalisReadTv = (TextView) finder.castView(view, R.id.detalis_read_tv, "field 'detalisReadTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_comment_iv, "field 'detalisCommentIv'");
    target.detalisCommentIv = (ImageView) finder.castView(view, R.id.detalis_comment_iv, "field 'detalisCommentIv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_comment_tv, "field 'detalisCommentTv'");
    target.detalisCommentTv = (TextView) finder.castView(view, R.id.detalis_comment_tv, "field 'detalisCommentTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_fabulous_iv, "field 'detalisFabulousIv'");
    target.detalisFabulousIv = (ImageView) finder.castView(view, R.id.detalis_fabulous_iv, "field 'detalisFabulousIv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_fabulous_tv, "field 'detalisFabulousTv'");
    target.detalisFabulousTv = (TextView) finder.castView(view, R.id.detalis_fabulous_tv, "field 'detalisFabulousTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_followadd_tv, "field 'detalisFollowaddTv'");
    target.detalisFollowaddTv = (TextView) finder.castView(view, R.id.detalis_followadd_tv, "field 'detalisFollowaddTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_follow_ll, "field 'detalisFollowLl'");
    target.detalisFollowLl = (LinearLayout) finder.castView(view, R.id.detalis_follow_ll, "field 'detalisFollowLl'");
    view = (View) finder.findRequiredView(source, R.id.detalis_time_tv, "field 'detalisTimeTv'");
    target.detalisTimeTv = (TextView) finder.castView(view, R.id.detalis_time_tv, "field 'detalisTimeTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_wirte_tv, "field 'detalisWirteTv' and method 'onViewClicked'");
    target.detalisWirteTv = (TextView) finder.castView(view, R.id.detalis_wirte_tv, "field 'detalisWirteTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Similar-diaries link. The handler opens a screen for it only in diary mode.
    view = (View) finder.findRequiredView(source, R.id.detalis_allsimilar_tv, "field 'detalisAllsimilarTv' and method 'onViewClicked'");
    target.detalisAllsimilarTv = (TextView) finder.castView(view, R.id.detalis_allsimilar_tv, "field 'detalisAllsimilarTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The like icon is clickable, but its count text detalis_tofabulous_tv, bound next, is not.
    view = (View) finder.findRequiredView(source, R.id.detalis_tofabulous_iv, "field 'detalisTofabulousIv' and method 'onViewClicked'");
    target.detalisTofabulousIv = (ImageView) finder.castView(view, R.id.detalis_tofabulous_iv, "field 'detalisTofabulousIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detalis_tofabulous_tv, "field 'detalisTofabulousTv'");
    target.detalisTofabulousTv = (TextView) finder.castView(view, R.id.detalis_tofabulous_tv, "field 'detalisTofabulousTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_tocomment_ll, "field 'detalisTocommentLl'");
    target.detalisTocommentLl = (LinearLayout) finder.castView(view, R.id.detalis_tocomment_ll, "field 'detalisTocommentLl'");
    // Pull-to-refresh scroll container. The binder only stores it, and the activity attaches its
    // refresh listener after bind returns.
    view = (View) finder.findRequiredView(source, R.id.detalis_ptrsv, "field 'detalisPtrsv'");
    target.detalisPtrsv = (PullToRefreshScrollView) finder.castView(view, R.id.detalis_ptrsv, "field 'detalisPtrsv'");
    // MyListView that shows the comment rows. The activity sets its adapter once binding is done.
    view = (View) finder.findRequiredView(source, R.id.detalis_comment_lv, "field 'detalisCommentLv'");
    target.detalisCommentLv = (MyListView) finder.castView(view, R.id.detalis_comment_lv, "field 'detalisCommentLv'");
    // Cast to TextView, so the layout must declare a TextView or a subclass of it under this id.
    // Tapping it reaches the View handler, which opens the comment dialog.
    view = (View) finder.findRequiredView(source, R.id.detalis_tocomment_et, "field 'detalisTocommentEt' and method 'onViewClicked'");
    target.detalisTocommentEt = (TextView) finder.castView(view, R.id.detalis_tocomment_et, "field 'detalisTocommentEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detalis_wirte_reward_tv, "field 'detalisWirteRewardTv'");
    target.detalisWirteRewardTv = (TextView) finder.castView(view, R.id.detalis_wirte_reward_tv, "field 'detalisWirteRewardTv'");
    view = (View) finder.findRequiredView(source, R.id.detalis_tocomment_submit, "field 'detalisTocommentSubmit' and method 'onViewClicked'");
    target.detalisTocommentSubmit = (TextView) finder.castView(view, R.id.detalis_tocomment_submit, "field 'detalisTocommentSubmit'");
    // The submit button is the only listener that calls the no-argument onViewClicked overload, so
    // its taps never pass through the id switch of the View overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detalis_tofabulous_ll, "field 'detalisTofabulousLl'");
    target.detalisTofabulousLl = (LinearLayout) finder.castView(view, R.id.detalis_tofabulous_ll, "field 'detalisTofabulousLl'");
    // The loading-state layout uses the m_data_layout id rather than the detalis_ prefix. The
    // activity hands it to the details request and listens for reload taps on it.
    view = (View) finder.findRequiredView(source, R.id.m_data_layout, "field 'mDataLayout'");
    target.mDataLayout = (DataLoadingLayout) finder.castView(view, R.id.m_data_layout, "field 'mDataLayout'");
    view = (View) finder.findRequiredView(source, R.id.detalis_sex_iv, "field 'detalisSexIv'");
    target.detalisSexIv = (ImageView) finder.castView(view, R.id.detalis_sex_iv, "field 'detalisSexIv'");
    // The report and remove icons are bound as clickable even though the activity may set them
    // GONE after loading. A GONE view receives no taps.
    view = (View) finder.findRequiredView(source, R.id.detalis_report_iv, "field 'detalisReportIv' and method 'onViewClicked'");
    target.detalisReportIv = (ImageView) finder.castView(view, R.id.detalis_report_iv, "field 'detalisReportIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detalis_remove_iv, "field 'detalisRemoveIv' and method 'onViewClicked'");
    target.detalisRemoveIv = (ImageView) finder.castView(view, R.id.detalis_remove_iv, "field 'detalisRemoveIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reached through ButterKnife.unbind. It only clears references so the activity stops holding
   * the view tree; the tap listeners stay set on the views themselves. Once it has run, any
   * activity code that touches these fields gets a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.detalisBackIv = null;
    target.detalisCollectionIv = null;
    target.detalisShareIv = null;
    target.detalisHeadimage = null;
    target.detalisName = null;
    target.detalisSex = null;
    target.detalisAge = null;
    target.detalisCity = null;
    target.detalisLabelLlwl = null;
    target.detalisFollowTv = null;
    target.detalisRl = null;
    target.detalisDiarynumTv = null;
    target.detalisTimeIv = null;
    target.detalisDiarynumLl = null;
    target.detalisHospitalTv = null;
    target.detalisHospitalIv = null;
    target.detalisHospitalLl = null;
    target.detalisDoctorTv = null;
    target.detalisDoctorIv = null;
    target.detalisDoctorLl = null;
    target.detalisGoodsIv = null;
    target.detalisGoodsnameTv = null;
    target.detalisGoodspriceTv = null;
    target.detalisGoodsoldpriceTv = null;
    target.detalisGoodsreservationTv = null;
    target.detalisEvaluateTv = null;
    target.detalisAllevaluateTv = null;
    target.detalisScoreTv = null;
    target.detalisScoreRatingbar = null;
    target.detalisOtherscoreTv = null;
    target.detalisGoodsLl = null;
    target.detalisOperationdayTv = null;
    target.detalisContentLl = null;
    target.detalisReadTv = null;
    target.detalisCommentIv = null;
    target.detalisCommentTv = null;
    target.detalisFabulousIv = null;
    target.detalisFabulousTv = null;
    target.detalisFollowaddTv = null;
    target.detalisFollowLl = null;
    target.detalisTimeTv = null;
    target.detalisWirteTv = null;
    target.detalisAllsimilarTv = null;
    target.detalisTofabulousIv = null;
    target.detalisTofabulousTv = null;
    target.detalisTocommentLl = null;
    target.detalisPtrsv = null;
    target.detalisCommentLv = null;
    target.detalisTocommentEt = null;
    target.detalisWirteRewardTv = null;
    target.detalisTocommentSubmit = null;
    target.detalisTofabulousLl = null;
    target.mDataLayout = null;
    target.detalisSexIv = null;
    target.detalisReportIv = null;
    // A field added to bind needs a matching clear here, or its view stays referenced after
    // unbind.
    target.detalisRemoveIv = null;
  }
}
