/*
 * Connects a BeautifulSaidFragment to the views of its inflated layout. bind looks up each
 * required view by resource id through the ButterKnife Finder, casts it to the type of the
 * matching field and stores it on the target; unbind sets all of those fields back to null. Eight
 * of the views also get a DebouncingOnClickListener that forwards the click to the target's
 * onViewClicked, which tells them apart by view id. bind has to run once the layout exists and
 * before the fragment reads any of these fields. unbind follows when the view hierarchy is torn
 * down, so the fragment stops holding the old views.
 */
package com.seldenia.jameic.view.beautifulsaid.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

/**
 * The type parameter lets one binder fill the fragment or a subclass of it, because it only writes
 * fields declared on BeautifulSaidFragment; those fields must stay visible within the package for
 * these direct assignments to compile.
 */
public class BeautifulSaidFragment$$ViewBinder<T extends BeautifulSaidFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind. findRequiredView throws instead of
   * returning null when an id is missing from the layout, and its description string names the
   * field and, where there is one, the click method, so the error says which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every view that also needs a click listener, so the instance stored on
    // the field is the same one that receives the listener.
    View view;
    view = finder.findRequiredView(source, R.id.beautysaid_selected_iv_1, "field 'beautysaidSelectedIv1' and method 'onViewClicked'");
    // castView converts the found View to the field's declared type, here ImageView; if the layout
    // puts a different widget under this id, the cast fails with the same field description.
    target.beautysaidSelectedIv1 = finder.castView(view, R.id.beautysaid_selected_iv_1, "field 'beautysaidSelectedIv1'");
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap on a slot does not run onViewClicked twice and start
    // two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the clicked view itself, and onViewClicked switches on its id, so every wired
          // view can share this one target method.
          target.onViewClicked(p0);
        }
      });
    // The image-count label gets no listener; only the slot image above it is clickable, and
    // loadRefinedDiaries later fills this label with the read count.
    target.beautysaidSelectedImagenumTv1 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_imagenum_tv_1, "field 'beautysaidSelectedImagenumTv1'"), R.id.beautysaid_selected_imagenum_tv_1, "field 'beautysaidSelectedImagenumTv1'");
    // Slots 2 to 5 repeat the slot 1 pattern of image, listener and count label; every slot image
    // leads to the same onViewClicked, which reads the diary id stored in a tag on that image.
    view = finder.findRequiredView(source, R.id.beautysaid_selected_iv_2, "field 'beautysaidSelectedIv2' and method 'onViewClicked'");
    target.beautysaidSelectedIv2 = finder.castView(view, R.id.beautysaid_selected_iv_2, "field 'beautysaidSelectedIv2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.beautysaidSelectedImagenumTv2 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_imagenum_tv_2, "field 'beautysaidSelectedImagenumTv2'"), R.id.beautysaid_selected_imagenum_tv_2, "field 'beautysaidSelectedImagenumTv2'");
    view = finder.findRequiredView(source, R.id.beautysaid_selected_iv_3, "field 'beautysaidSelectedIv3' and method 'onViewClicked'");
    target.beautysaidSelectedIv3 = finder.castView(view, R.id.beautysaid_selected_iv_3, "field 'beautysaidSelectedIv3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.beautysaidSelectedImagenumTv3 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_imagenum_tv_3, "field 'beautysaidSelectedImagenumTv3'"), R.id.beautysaid_selected_imagenum_tv_3, "field 'beautysaidSelectedImagenumTv3'");
    view = finder.findRequiredView(source, R.id.beautysaid_selected_iv_4, "field 'beautysaidSelectedIv4' and method 'onViewClicked'");
    target.beautysaidSelectedIv4 = finder.castView(view, R.id.beautysaid_selected_iv_4, "field 'beautysaidSelectedIv4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.beautysaidSelectedImagenumTv4 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_imagenum_tv_4, "field 'beautysaidSelectedImagenumTv4'"), R.id.beautysaid_selected_imagenum_tv_4, "field 'beautysaidSelectedImagenumTv4'");
    view = finder.findRequiredView(source, R.id.beautysaid_selected_iv_5, "field 'beautysaidSelectedIv5' and method 'onViewClicked'");
    target.beautysaidSelectedIv5 = finder.castView(view, R.id.beautysaid_selected_iv_5, "field 'beautysaidSelectedIv5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.beautysaidSelectedImagenumTv5 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_imagenum_tv_5, "field 'beautysaidSelectedImagenumTv5'"), R.id.beautysaid_selected_imagenum_tv_5, "field 'beautysaidSelectedImagenumTv5'");
    // The layout containers from here to the header row are only stored; the fragment attaches its
    // own listeners to them later, in initViewPagerAndListeners, which is why they must be bound
    // before that runs.
    target.beautysaidToolbar = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_toolbar, "field 'beautysaidToolbar'"), R.id.beautysaid_toolbar, "field 'beautysaidToolbar'");
    target.beautysaidTab = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_tab, "field 'beautysaidTab'"), R.id.beautysaid_tab, "field 'beautysaidTab'");
    target.beautysaidAppbar = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_appbar, "field 'beautysaidAppbar'"), R.id.beautysaid_appbar, "field 'beautysaidAppbar'");
    // The ViewPager must be bound before initFragments, since initViewPagerAndListeners sets the
    // pager adapter and ties the TabLayout to this pager.
    target.beautysaidViewpage = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_viewpage, "field 'beautysaidViewpage'"), R.id.beautysaid_viewpage, "field 'beautysaidViewpage'");
    target.beautysaidNsv = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_nsv, "field 'beautysaidNsv'"), R.id.beautysaid_nsv, "field 'beautysaidNsv'");
    target.beautysaidCl = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_cl, "field 'beautysaidCl'"), R.id.beautysaid_cl, "field 'beautysaidCl'");
    // This SwipeRefreshLayout field is also read by the fragment's refreshFinishListener, which
    // checks for null because unbind clears it while a child page may still be loading.
    target.beautysaidRefresh = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_refresh, "field 'beautysaidRefresh'"), R.id.beautysaid_refresh, "field 'beautysaidRefresh'");
    target.beautysaidHeadLl = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_head_ll, "field 'beautysaidHeadLl'"), R.id.beautysaid_head_ll, "field 'beautysaidHeadLl'");
    // The three filter labels share onViewClicked with the slot images, and the view id decides
    // whether the click opens the city list, the product picker or the label picker.
    view = finder.findRequiredView(source, R.id.beautifulsaid_select_city, "field 'beautifulsaidSelectCity' and method 'onViewClicked'");
    target.beautifulsaidSelectCity = finder.castView(view, R.id.beautifulsaid_select_city, "field 'beautifulsaidSelectCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.beautifulsaid_select_project, "field 'beautifulsaidSelectProject' and method 'onViewClicked'");
    target.beautifulsaidSelectProject = finder.castView(view, R.id.beautifulsaid_select_project, "field 'beautifulsaidSelectProject'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.beautifulsaid_select_hotdairy, "field 'beautifulsaidSelectHotdairy' and method 'onViewClicked'");
    target.beautifulsaidSelectHotdairy = finder.castView(view, R.id.beautifulsaid_select_hotdairy, "field 'beautifulsaidSelectHotdairy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The row that holds the three filter labels is only stored; the fragment changes its
    // visibility when the pager page changes.
    target.beautifulsaidSelectLl = finder.castView(
        finder.findRequiredView(source, R.id.beautifulsaid_select_ll, "field 'beautifulsaidSelectLl'"), R.id.beautifulsaid_select_ll, "field 'beautifulsaidSelectLl'");
    // The title and name labels of the five slots get no listeners; loadRefinedDiaries writes each
    // entry's content and user name into them by slot index.
    target.beautysaidSelectedTitleTv1 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_title_tv_1, "field 'beautysaidSelectedTitleTv1'"), R.id.beautysaid_selected_title_tv_1, "field 'beautysaidSelectedTitleTv1'");
    target.beautysaidSelectedNameTv1 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_name_tv_1, "field 'beautysaidSelectedNameTv1'"), R.id.beautysaid_selected_name_tv_1, "field 'beautysaidSelectedNameTv1'");
    target.beautysaidSelectedTitleTv2 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_title_tv_2, "field 'beautysaidSelectedTitleTv2'"), R.id.beautysaid_selected_title_tv_2, "field 'beautysaidSelectedTitleTv2'");
    target.beautysaidSelectedNameTv2 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_name_tv_2, "field 'beautysaidSelectedNameTv2'"), R.id.beautysaid_selected_name_tv_2, "field 'beautysaidSelectedNameTv2'");
    target.beautysaidSelectedTitleTv3 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_title_tv_3, "field 'beautysaidSelectedTitleTv3'"), R.id.beautysaid_selected_title_tv_3, "field 'beautysaidSelectedTitleTv3'");
    target.beautysaidSelectedNameTv3 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_name_tv_3, "field 'beautysaidSelectedNameTv3'"), R.id.beautysaid_selected_name_tv_3, "field 'beautysaidSelectedNameTv3'");
    target.beautysaidSelectedTitleTv4 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_title_tv_4, "field 'beautysaidSelectedTitleTv4'"), R.id.beautysaid_selected_title_tv_4, "field 'beautysaidSelectedTitleTv4'");
    target.beautysaidSelectedNameTv4 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_name_tv_4, "field 'beautysaidSelectedNameTv4'"), R.id.beautysaid_selected_name_tv_4, "field 'beautysaidSelectedNameTv4'");
    target.beautysaidSelectedTitleTv5 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_title_tv_5, "field 'beautysaidSelectedTitleTv5'"), R.id.beautysaid_selected_title_tv_5, "field 'beautysaidSelectedTitleTv5'");
    target.beautysaidSelectedNameTv5 = finder.castView(
        finder.findRequiredView(source, R.id.beautysaid_selected_name_tv_5, "field 'beautysaidSelectedNameTv5'"), R.id.beautysaid_selected_name_tv_5, "field 'beautysaidSelectedNameTv5'");
    // The custom action bar is bound last and configured by initActionBar, which onCreateView
    // calls right after binding.
    target.mActionBar = finder.castView(
        finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'"), R.id.m_action_bar, "field 'mActionBar'");
  }

  /**
   * Clears every field bind assigned, so the fragment holds no views once its view is destroyed.
   * The click listeners are not removed here and stay on the views, which are released along with
   * the hierarchy. Because all fields become null together, the fragment's asynchronous callbacks
   * can check a single field to know whether the views are still there.
   */
  @Override public void unbind(T target) {
    target.beautysaidSelectedIv1 = null;
    target.beautysaidSelectedImagenumTv1 = null;
    target.beautysaidSelectedIv2 = null;
    target.beautysaidSelectedImagenumTv2 = null;
    target.beautysaidSelectedIv3 = null;
    target.beautysaidSelectedImagenumTv3 = null;
    target.beautysaidSelectedIv4 = null;
    target.beautysaidSelectedImagenumTv4 = null;
    target.beautysaidSelectedIv5 = null;
    target.beautysaidSelectedImagenumTv5 = null;
    target.beautysaidToolbar = null;
    target.beautysaidTab = null;
    target.beautysaidAppbar = null;
    target.beautysaidViewpage = null;
    target.beautysaidNsv = null;
    target.beautysaidCl = null;
    target.beautysaidRefresh = null;
    target.beautysaidHeadLl = null;
    target.beautifulsaidSelectCity = null;
    target.beautifulsaidSelectProject = null;
    target.beautifulsaidSelectHotdairy = null;
    target.beautifulsaidSelectLl = null;
    target.beautysaidSelectedTitleTv1 = null;
    target.beautysaidSelectedNameTv1 = null;
    target.beautysaidSelectedTitleTv2 = null;
    target.beautysaidSelectedNameTv2 = null;
    target.beautysaidSelectedTitleTv3 = null;
    target.beautysaidSelectedNameTv3 = null;
    target.beautysaidSelectedTitleTv4 = null;
    target.beautysaidSelectedNameTv4 = null;
    target.beautysaidSelectedTitleTv5 = null;
    target.beautysaidSelectedNameTv5 = null;
    target.mActionBar = null;
  }
}
