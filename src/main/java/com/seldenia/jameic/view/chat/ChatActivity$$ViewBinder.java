/*
 * Connects the chat screen's views to ChatActivity's fields and sends their clicks to
 * onViewClicked. bind finds each view by id, casts it into the matching field, and gives the
 * voice, send, image and video buttons a debouncing listener that passes the clicked view on.
 * unbind clears the seven fields that bind set.
 */
package com.seldenia.jameic.view.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldenia.jameic.R;

/**
 * Binds the title bar, the message list, the input bar and the recording view; the send, voice,
 * image and video buttons all go to onViewClicked.
 */
public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, and the method where there is one, in the error
    // ButterKnife raises when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.m_action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.m_action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.chat_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.chat_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.chat_input, "field 'mInput'");
    target.mInput = finder.castView(view, R.id.chat_input, "field 'mInput'");
    view = finder.findRequiredView(source, R.id.chat_btn_voice, "field 'mBtnVoice' and method 'onViewClicked'");
    target.mBtnVoice = finder.castView(view, R.id.chat_btn_voice, "field 'mBtnVoice'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chat_btn_talk, "field 'mBtnTalk'");
    target.mBtnTalk = finder.castView(view, R.id.chat_btn_talk, "field 'mBtnTalk'");
    view = finder.findRequiredView(source, R.id.chat_btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = finder.castView(view, R.id.chat_btn_send, "field 'mBtnSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chat_voice_sending, "field 'mVoiceSending'");
    target.mVoiceSending = finder.castView(view, R.id.chat_voice_sending, "field 'mVoiceSending'");
    // The image and video buttons get only a click listener and no field, so ChatActivity has no
    // reference to them.
    view = finder.findRequiredView(source, R.id.chat_btn_image, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chat_btn_video, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * unbind only drops the field references; it does not remove the click listeners that bind set
   * on the views.
   */
  @Override public void unbind(T target) {
    target.mActionBar = null;
    target.mListView = null;
    target.mInput = null;
    target.mBtnVoice = null;
    target.mBtnTalk = null;
    target.mBtnSend = null;
    target.mVoiceSending = null;
  }
}
