/*
 * Wraps a text IM message built from a received message, from a string to send, or from a draft's
 * elements. Its summary joins the text of every text element, and showMessage puts that summary in
 * the bubble.
 */
package com.seldenia.jameic.bean.chat;

import android.content.Context;

import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMTextElem;
import com.seldenia.jameic.view.adapter.chat.ChatAdapter;

/**
 * 文字消息，也用来读出草稿里的文字
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    //发送的文字消息
    public TextMessage(String text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
    }

    //草稿：把草稿的元素放进一条消息
    public TextMessage(TIMMessageDraft draft) {
        message = new TIMMessage();
        // Copies the draft's elements in order into a new message. Non-text elements are kept, but
        // getSummary ignores them.
        for (TIMElem elem : draft.getElems()) {
            message.addElement(elem);
        }
    }

    /**
     * 各文字元素依次连起来；不是文字的元素略过
     */
    @Override
    public String getSummary() {
        StringBuilder text = new StringBuilder();
        // Example: the elements text "Hi ", an image, and text "there" give "Hi there". A message
        // with no text element gives an empty string.
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) instanceof TIMTextElem) {
                text.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        return text.toString();
    }

    @Override
    public void save() {
        // 文字消息没有要存的文件
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
        showText(holder, context, getSummary());
        showStatus(holder);
    }
}
