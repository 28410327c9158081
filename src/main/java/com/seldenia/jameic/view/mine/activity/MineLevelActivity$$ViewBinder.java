/*
 * Connects MineLevelActivity's view fields to the inflated layout and sends clicks on three of
 * those views to its onViewClicked. bind looks up each id in the source, casts the view to the
 * field's type and stores it on the target. unbind clears the same seven fields. bind must run
 * before any of these fields is read.
 */
package com.seldenia.jameic.view.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.MyListView;

public class MineLevelActivity$$ViewBinder<T extends MineLevelActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a click listener, and it is
    // reassigned before each setOnClickListener call.
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so binding
    // stops at the first missing view.
    view = finder.findRequiredView(source, R.id.minelevel_back_iv, "field 'minelevelBackIv' and method 'onViewClicked'");
    target.minelevelBackIv = finder.castView(view, R.id.minelevel_back_iv, "field 'minelevelBackIv'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // reset on the main thread, so a quick double tap on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.minelevel_levelmesg_tv, "field 'minelevelLevelmesgTv' and method 'onViewClicked'");
    target.minelevelLevelmesgTv = finder.castView(view, R.id.minelevel_levelmesg_tv, "field 'minelevelLevelmesgTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click method are found and cast in one step, and no listener is attached
    // to them.
    target.minelevelExpTv = finder.castView(finder.findRequiredView(source, R.id.minelevel_exp_tv, "field 'minelevelExpTv'"), R.id.minelevel_exp_tv, "field 'minelevelExpTv'");
    target.minelevelPrivilegeMgv = finder.castView(finder.findRequiredView(source, R.id.minelevel_privilege_mgv, "field 'minelevelPrivilegeMgv'"), R.id.minelevel_privilege_mgv, "field 'minelevelPrivilegeMgv'");
    view = finder.findRequiredView(source, R.id.minelevel_alltask_tv, "field 'minelevelAlltaskTv' and method 'onViewClicked'");
    target.minelevelAlltaskTv = finder.castView(view, R.id.minelevel_alltask_tv, "field 'minelevelAlltaskTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.minelevelTaskMlv = finder.castView(finder.findRequiredView(source, R.id.minelevel_task_mlv, "field 'minelevelTaskMlv'"), R.id.minelevel_task_mlv, "field 'minelevelTaskMlv'");
    target.minelevelLevelRv = finder.castView(finder.findRequiredView(source, R.id.minelevel_level_rv, "field 'minelevelLevelRv'"), R.id.minelevel_level_rv, "field 'minelevelLevelRv'");
  }

  @Override  
  public void unbind(T target) {
    // Clearing the fields lets the views be collected while the activity object lives on, and any
    // read after this sees null.
    target.minelevelBackIv = null;
    target.minelevelLevelmesgTv = null;
    target.minelevelExpTv = null;
    target.minelevelPrivilegeMgv = null;
    target.minelevelAlltaskTv = null;
    target.minelevelTaskMlv = null;
    target.minelevelLevelRv = null;
  }
}
