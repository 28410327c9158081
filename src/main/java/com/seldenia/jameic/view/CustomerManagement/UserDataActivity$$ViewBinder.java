/*
 * Binds the views of the user data screen to the matching fields of a UserDataActivity and clears
 * them again. bind looks up each view by resource id in the given source, casts it to the field's
 * type and stores it on the target. Four of those views also get a click listener that forwards to
 * the target's onViewClicked. unbind sets every bound field back to null, so the target must not
 * touch these fields after unbind until bind runs again.
 */
package com.seldenia.jameic.view.CustomerManagement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

/**
 * Generic over T so that the same binder serves UserDataActivity and any subclass. It writes the
 * fields directly on the target, which works because those fields have no access modifier and this
 * class is in the same package.
 */
public class UserDataActivity$$ViewBinder<T extends UserDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn and every lookup overwrites it, so a click
    // listener must be attached before the next lookup reassigns it.
    View view;
    // findRequiredView treats the view as mandatory, and the quoted text names the field in the
    // error raised when the layout has no view with this id. castView uses the same kind of text
    // when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.userdata_head_tv, "field 'userdataHeadTv'");
    target.userdataHeadTv = finder.castView(view, R.id.userdata_head_tv, "field 'userdataHeadTv'");
    // The description also names onViewClicked because this view gets a click binding below. Here
    // the avatar image itself is the clickable view, not a row container as with sex, age and
    // address.
    view = finder.findRequiredView(source, R.id.userdata_head, "field 'userdataHead' and method 'onViewClicked'");
    target.userdataHead = finder.castView(view, R.id.userdata_head, "field 'userdataHead'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // dispatched, so a quick double tap triggers the handler once. target is final so the
    // anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.userdata_head_iv, "field 'userdataHeadIv'");
    target.userdataHeadIv = finder.castView(view, R.id.userdata_head_iv, "field 'userdataHeadIv'");
    view = finder.findRequiredView(source, R.id.userdata_head_ll, "field 'userdataHeadLl'");
    target.userdataHeadLl = finder.castView(view, R.id.userdata_head_ll, "field 'userdataHeadLl'");
    view = finder.findRequiredView(source, R.id.userdata_nickname_tv, "field 'userdataNicknameTv'");
    target.userdataNicknameTv = finder.castView(view, R.id.userdata_nickname_tv, "field 'userdataNicknameTv'");
    view = finder.findRequiredView(source, R.id.userdata_nickname, "field 'userdataNickname'");
    target.userdataNickname = finder.castView(view, R.id.userdata_nickname, "field 'userdataNickname'");
    view = finder.findRequiredView(source, R.id.userdata_nickname_iv, "field 'userdataNicknameIv'");
    target.userdataNicknameIv = finder.castView(view, R.id.userdata_nickname_iv, "field 'userdataNicknameIv'");
    view = finder.findRequiredView(source, R.id.userdata_nickname_ll, "field 'userdataNicknameLl'");
    target.userdataNicknameLl = finder.castView(view, R.id.userdata_nickname_ll, "field 'userdataNicknameLl'");
    view = finder.findRequiredView(source, R.id.userdata_sex_tv, "field 'userdataSexTv'");
    target.userdataSexTv = finder.castView(view, R.id.userdata_sex_tv, "field 'userdataSexTv'");
    view = finder.findRequiredView(source, R.id.userdata_sex, "field 'userdataSex'");
    target.userdataSex = finder.castView(view, R.id.userdata_sex, "field 'userdataSex'");
    view = finder.findRequiredView(source, R.id.userdata_sex_iv, "field 'userdataSexIv'");
    target.userdataSexIv = finder.castView(view, R.id.userdata_sex_iv, "field 'userdataSexIv'");
    // The sex, age and address rows are bound on their LinearLayout containers rather than on the
    // value text views, so a tap anywhere on the row reaches onViewClicked, which tells the rows
    // apart by view id.
    view = finder.findRequiredView(source, R.id.userdata_sex_ll, "field 'userdataSexLl' and method 'onViewClicked'");
    target.userdataSexLl = finder.castView(view, R.id.userdata_sex_ll, "field 'userdataSexLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.userdata_age_tv, "field 'userdataAgeTv'");
    target.userdataAgeTv = finder.castView(view, R.id.userdata_age_tv, "field 'userdataAgeTv'");
    view = finder.findRequiredView(source, R.id.userdata_age, "field 'userdataAge'");
    target.userdataAge = finder.castView(view, R.id.userdata_age, "field 'userdataAge'");
    view = finder.findRequiredView(source, R.id.userdata_age_iv, "field 'userdataAgeIv'");
    target.userdataAgeIv = finder.castView(view, R.id.userdata_age_iv, "field 'userdataAgeIv'");
    view = finder.findRequiredView(source, R.id.userdata_age_ll, "field 'userdataAgeLl' and method 'onViewClicked'");
    target.userdataAgeLl = finder.castView(view, R.id.userdata_age_ll, "field 'userdataAgeLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.userdata_address_tv, "field 'userdataAddressTv'");
    target.userdataAddressTv = finder.castView(view, R.id.userdata_address_tv, "field 'userdataAddressTv'");
    view = finder.findRequiredView(source, R.id.userdata_address, "field 'userdataAddress'");
    target.userdataAddress = finder.castView(view, R.id.userdata_address, "field 'userdataAddress'");
    view = finder.findRequiredView(source, R.id.userdata_address_iv, "field 'userdataAddressIv'");
    target.userdataAddressIv = finder.castView(view, R.id.userdata_address_iv, "field 'userdataAddressIv'");
    view = finder.findRequiredView(source, R.id.userdata_address_ll, "field 'userdataAddressLl' and method 'onViewClicked'");
    target.userdataAddressLl = finder.castView(view, R.id.userdata_address_ll, "field 'userdataAddressLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.userdata_level_tv, "field 'userdataLevelTv'");
    target.userdataLevelTv = finder.castView(view, R.id.userdata_level_tv, "field 'userdataLevelTv'");
    view = finder.findRequiredView(source, R.id.userdata_level, "field 'userdataLevel'");
    target.userdataLevel = finder.castView(view, R.id.userdata_level, "field 'userdataLevel'");
    view = finder.findRequiredView(source, R.id.userdata_level_iv, "field 'userdataLevelIv'");
    target.userdataLevelIv = finder.castView(view, R.id.userdata_level_iv, "field 'userdataLevelIv'");
    // The nickname, level and individual rows get no click binding: nickname and individual are
    // EditText fields that are edited in place, and the level row has no handler.
    view = finder.findRequiredView(source, R.id.userdata_level_ll, "field 'userdataLevelLl'");
    target.userdataLevelLl = finder.castView(view, R.id.userdata_level_ll, "field 'userdataLevelLl'");
    view = finder.findRequiredView(source, R.id.userdata_individual_tv, "field 'userdataIndividualTv'");
    target.userdataIndividualTv = finder.castView(view, R.id.userdata_individual_tv, "field 'userdataIndividualTv'");
    view = finder.findRequiredView(source, R.id.userdata_individual, "field 'userdataIndividual'");
    target.userdataIndividual = finder.castView(view, R.id.userdata_individual, "field 'userdataIndividual'");
    view = finder.findRequiredView(source, R.id.userdata_individual_iv, "field 'userdataIndividualIv'");
    target.userdataIndividualIv = finder.castView(view, R.id.userdata_individual_iv, "field 'userdataIndividualIv'");
    view = finder.findRequiredView(source, R.id.userdata_individual_ll, "field 'userdataIndividualLl'");
    target.userdataIndividualLl = finder.castView(view, R.id.userdata_individual_ll, "field 'userdataIndividualLl'");
    // The two project containers are bound as plain fields. The activity creates their child
    // labels and attaches their listeners at runtime.
    view = finder.findRequiredView(source, R.id.userdata_has_project, "field 'userdataHasProject'");
    target.userdataHasProject = finder.castView(view, R.id.userdata_has_project, "field 'userdataHasProject'");
    view = finder.findRequiredView(source, R.id.userdata_want_project, "field 'userdataWantProject'");
    target.userdataWantProject = finder.castView(view, R.id.userdata_want_project, "field 'userdataWantProject'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind are not removed here,
   * so they stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mActionBar = null;
    target.userdataHeadTv = null;
    target.userdataHead = null;
    target.userdataHeadIv = null;
    target.userdataHeadLl = null;
    target.userdataNicknameTv = null;
    target.userdataNickname = null;
    target.userdataNicknameIv = null;
    target.userdataNicknameLl = null;
    target.userdataSexTv = null;
    target.userdataSex = null;
    target.userdataSexIv = null;
    target.userdataSexLl = null;
    target.userdataAgeTv = null;
    target.userdataAge = null;
    target.userdataAgeIv = null;
    target.userdataAgeLl = null;
    target.userdataAddressTv = null;
    target.userdataAddress = null;
    target.userdataAddressIv = null;
    target.userdataAddressLl = null;
    target.userdataLevelTv = null;
    target.userdataLevel = null;
    target.userdataLevelIv = null;
    target.userdataLevelLl = null;
    target.userdataIndividualTv = null;
    target.userdataIndividual = null;
    target.userdataIndividualIv = null;
    target.userdataIndividualLl = null;
    target.userdataHasProject = null;
    target.userdataWantProject = null;
  }
}
