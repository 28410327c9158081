/*
 * Binds the five widgets of a MessageAdapter row into its ViewHolder by resource id, and clears
 * them in unbind. Each lookup fails with the quoted field name if the id is absent. Each typed
 * field is checked against its widget class.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.receive_time, "field 'receive_time'");
        target.receive_time = (TextView) finder.castView(view, R.id.receive_time, "field 'receive_time'");
        view = finder.findRequiredView(source, R.id.message_title, "field 'message_title'");
        target.message_title = (TextView) finder.castView(view, R.id.message_title, "field 'message_title'");
        view = finder.findRequiredView(source, R.id.message_content, "field 'message_content'");
        target.message_content = (TextView) finder.castView(view, R.id.message_content, "field 'message_content'");
        view = finder.findRequiredView(source, R.id.message_image, "field 'message_image'");
        target.message_image = (ImageView) finder.castView(view, R.id.message_image, "field 'message_image'");
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // The field is declared as a plain View, so the found view is stored without a type check.
        target.viewLine = view;
    }

    /**
     * Drops every widget reference held by the holder; the holder must not be used afterwards.
     */
    @Override public void unbind(T target) {
        target.receive_time = null;
        target.message_title = null;
        target.message_content = null;
        target.message_image = null;
        target.viewLine = null;
    }
}
