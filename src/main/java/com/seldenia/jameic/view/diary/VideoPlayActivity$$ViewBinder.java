/*
 * Copies the two views that VideoPlayActivity marks with @Bind from a ButterKnife source into its
 * fields, and clears them on unbind. Each lookup is required, so a missing id or a view of another
 * type fails with the quoted field description.
 */
package com.seldenia.jameic.view.diary;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.view.diary.richtext.view.DataVideoView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View)finder.findRequiredView(source,R.id.edit_videoView,"field \'editVideoView\'");
        target.editVideoView = (DataVideoView)finder.castView(view, R.id.edit_videoView, "field \'editVideoView\'");

        view = (View)finder.findRequiredView(source,R.id.m_action_bar,"field \'mActionBar\'");
        target.mActionBar = (CommonActionBar)finder.castView(view, R.id.m_action_bar, "field \'mActionBar\'");
    }

    @Override
    public void unbind(T target) {
        // Nulls both fields so the activity stops referring to its views after unbinding.
        target.editVideoView = null;
        target.mActionBar = null;
    }
}
