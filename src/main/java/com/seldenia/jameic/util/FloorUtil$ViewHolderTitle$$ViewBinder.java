/*
 * Binds the title, subtitle, right-hand image and clickable container of a titled floor onto a
 * FloorUtil.ViewHolderTitle, and nulls them on unbind.
 */
package com.seldenia.jameic.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class FloorUtil$ViewHolderTitle$$ViewBinder<T extends FloorUtil.ViewHolderTitle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted descriptions only appear in binding error messages; the target field names must
    // still match FloorUtil.ViewHolderTitle exactly, because they are assigned directly.
    view = finder.findRequiredView(source, R.id.m_component_title, "field 'mComponentTitle'");
    target.mComponentTitle = finder.castView(view, R.id.m_component_title, "field 'mComponentTitle'");
    view = finder.findRequiredView(source, R.id.m_component_content, "field 'mComponentContent'");
    target.mComponentContent = finder.castView(view, R.id.m_component_content, "field 'mComponentContent'");
    view = finder.findRequiredView(source, R.id.m_component_img, "field 'mComponentImg'");
    target.mComponentImg = finder.castView(view, R.id.m_component_img, "field 'mComponentImg'");
    view = finder.findRequiredView(source, R.id.m_title_contaner, "field 'mTitleContaner'");
    target.mTitleContaner = finder.castView(view, R.id.m_title_contaner, "field 'mTitleContaner'");
  }

  @Override public void unbind(T target) {
    target.mComponentTitle = null;
    target.mComponentContent = null;
    target.mComponentImg = null;
    target.mTitleContaner = null;
  }
}
