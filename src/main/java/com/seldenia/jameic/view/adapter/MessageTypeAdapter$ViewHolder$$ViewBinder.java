/*
 * Binds the five widgets of a MessageTypeAdapter row into its ViewHolder: the round avatar, name,
 * last message, time and unread badge. bind looks each one up by id and checks its type. unbind
 * nulls them all.
 */
package com.seldenia.jameic.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.widget.CircleImageView;

public class MessageTypeAdapter$ViewHolder$$ViewBinder<T extends MessageTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        // The avatar is checked against the app's CircleImageView, so the row layout must use that
        // widget at this id.
        target.avatar = (CircleImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.last_message, "field 'lastMessage'");
        target.lastMessage = (TextView) finder.castView(view, R.id.last_message, "field 'lastMessage'");
        view = finder.findRequiredView(source, R.id.message_time, "field 'messageTime'");
        target.messageTime = (TextView) finder.castView(view, R.id.message_time, "field 'messageTime'");
        view = finder.findRequiredView(source, R.id.unread_num, "field 'unreadNum'");
        target.unreadNum = (TextView) finder.castView(view, R.id.unread_num, "field 'unreadNum'");
    }

    /**
     * Releases the row's widgets; the holder is unusable after this.
     */
    @Override public void unbind(T target) {
        target.avatar = null;
        target.name = null;
        target.lastMessage = null;
        target.messageTime = null;
        target.unreadNum = null;
    }
}
