/*
 * Binds a conversation row's five views into its holder by id: the name, last message and time
 * texts, the unread badge, and the delete button. Each lookup is required, so a layout missing any
 * id makes bind throw with the field named. castView checks that the view fits the field's type,
 * such as Button for delete. unbind sets all five back to null.
 */
package com.seldenia.jameic.view.adapter.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

/**
 * Fills the conversation row's name, last message, time, unread count and delete button.
 */
public class CoversationListAdapter$ViewHolder$$ViewBinder<T extends CoversationListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.conversation_name, "field 'name'");
    target.name = finder.castView(view, R.id.conversation_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.conversation_last_message, "field 'lastMessage'");
    target.lastMessage = finder.castView(view, R.id.conversation_last_message, "field 'lastMessage'");
    view = finder.findRequiredView(source, R.id.conversation_time, "field 'messageTime'");
    target.messageTime = finder.castView(view, R.id.conversation_time, "field 'messageTime'");
    view = finder.findRequiredView(source, R.id.conversation_unread, "field 'unreadNum'");
    target.unreadNum = finder.castView(view, R.id.conversation_unread, "field 'unreadNum'");
    view = finder.findRequiredView(source, R.id.conversation_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.conversation_delete, "field 'delete'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.lastMessage = null;
    target.messageTime = null;
    target.unreadNum = null;
    target.delete = null;
  }
}
