/*
 * Binds the six views of a chat row into the holder by id: the time header, the left and right
 * panels with a bubble in each, and the status text. Every lookup is required and throws with the
 * field named if the id is missing, so the row layout must hold all six. unbind nulls the same
 * six.
 */
package com.seldenia.jameic.view.adapter.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.seldenia.jameic.R;

/**
 * Fills the chat row's time, both sides' panels and bubbles and the sending status.
 */
public class ChatAdapter$ViewHolder$$ViewBinder<T extends ChatAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_time, "field 'time'");
    target.time = finder.castView(view, R.id.chat_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.chat_left_panel, "field 'leftPanel'");
    target.leftPanel = finder.castView(view, R.id.chat_left_panel, "field 'leftPanel'");
    view = finder.findRequiredView(source, R.id.chat_left_bubble, "field 'leftBubble'");
    target.leftBubble = finder.castView(view, R.id.chat_left_bubble, "field 'leftBubble'");
    view = finder.findRequiredView(source, R.id.chat_right_panel, "field 'rightPanel'");
    target.rightPanel = finder.castView(view, R.id.chat_right_panel, "field 'rightPanel'");
    view = finder.findRequiredView(source, R.id.chat_right_bubble, "field 'rightBubble'");
    target.rightBubble = finder.castView(view, R.id.chat_right_bubble, "field 'rightBubble'");
    // status is cast to the holder's TextView type, so a view of another type at this id fails the
    // cast.
    view = finder.findRequiredView(source, R.id.chat_status, "field 'status'");
    target.status = finder.castView(view, R.id.chat_status, "field 'status'");
  }

  @Override public void unbind(T target) {
    target.time = null;
    target.leftPanel = null;
    target.leftBubble = null;
    target.rightPanel = null;
    target.rightBubble = null;
    target.status = null;
  }
}
