/*
 * Fills the nine view fields of a MineLevelRvAdapter.ViewHolder from its inflated item layout and
 * clears them again. bind looks up each id in source through the finder, which fails with the
 * field's description string when the id is absent, then casts the view to the field's declared
 * type. unbind sets the same nine fields back to null. ButterKnife.bind in the holder's
 * constructor locates this class by its name, so the name must stay paired with the holder's
 * class.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class MineLevelRvAdapter$ViewHolder$$ViewBinder<T extends MineLevelRvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast pair uses the same id and description, so an error message names the
   * field whose view is missing or of the wrong type. The order of the pairs has no effect on the
   * result.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_mine_level_user_image_iv, "field 'itemMineLevelUserImageIv'");
    target.itemMineLevelUserImageIv = finder.castView(view, R.id.item_mine_level_user_image_iv, "field 'itemMineLevelUserImageIv'");
    view = finder.findRequiredView(source, R.id.item_mine_level_user_level_iv, "field 'itemMineLevelUserLevelIv'");
    target.itemMineLevelUserLevelIv = finder.castView(view, R.id.item_mine_level_user_level_iv, "field 'itemMineLevelUserLevelIv'");
    view = finder.findRequiredView(source, R.id.item_mine_level_user_name_tv, "field 'itemMineLevelUserNameTv'");
    target.itemMineLevelUserNameTv = finder.castView(view, R.id.item_mine_level_user_name_tv, "field 'itemMineLevelUserNameTv'");
    view = finder.findRequiredView(source, R.id.item_mine_level_user_sex_iv, "field 'itemMineLevelUserSexIv'");
    target.itemMineLevelUserSexIv = finder.castView(view, R.id.item_mine_level_user_sex_iv, "field 'itemMineLevelUserSexIv'");
    view = finder.findRequiredView(source, R.id.item_mine_level_leve_iv, "field 'itemMineLevelLeveIv'");
    target.itemMineLevelLeveIv = finder.castView(view, R.id.item_mine_level_leve_iv, "field 'itemMineLevelLeveIv'");
    view = finder.findRequiredView(source, R.id.item_mine_level_level_tv, "field 'itemMineLevelLevelTv'");
    target.itemMineLevelLevelTv = finder.castView(view, R.id.item_mine_level_level_tv, "field 'itemMineLevelLevelTv'");
    view = finder.findRequiredView(source, R.id.item_mine_level_rl, "field 'itemMineLevelRl'");
    target.itemMineLevelRl = finder.castView(view, R.id.item_mine_level_rl, "field 'itemMineLevelRl'");
    view = finder.findRequiredView(source, R.id.item_mine_level_ll, "field 'itemMineLevelLl'");
    target.itemMineLevelLl = finder.castView(view, R.id.item_mine_level_ll, "field 'itemMineLevelLl'");
    view = finder.findRequiredView(source, R.id.item_mine_level_user_rl, "field 'itemMineLevelUserRl'");
    target.itemMineLevelUserRl = finder.castView(view, R.id.item_mine_level_user_rl, "field 'itemMineLevelUserRl'");
  }

  /**
   * Dropping the references lets the holder outlive its views without keeping them alive; after
   * this call, any access to these fields sees null.
   */
  @Override public void unbind(T target) {
    target.itemMineLevelUserImageIv = null;
    target.itemMineLevelUserLevelIv = null;
    target.itemMineLevelUserNameTv = null;
    target.itemMineLevelUserSexIv = null;
    target.itemMineLevelLeveIv = null;
    target.itemMineLevelLevelTv = null;
    target.itemMineLevelRl = null;
    target.itemMineLevelLl = null;
    target.itemMineLevelUserRl = null;
  }
}
