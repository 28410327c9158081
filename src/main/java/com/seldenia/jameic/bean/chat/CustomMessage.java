/*
 * Wraps a custom-element IM message and shows its payload bytes, decoded as UTF-8 text, in the
 * chat bubble with the send status below.
 */
package com.seldenia.jameic.bean.chat;

import android.content.Context;

import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.seldenia.jameic.view.adapter.chat.ChatAdapter;

import java.nio.charset.Charset;

/**
 * 自定义消息：内容按 UTF-8 文字显示
 */
public class CustomMessage extends Message {

    public CustomMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        // Assumes the first element is a custom element. A null payload gives an empty summary
        // rather than an error.
        byte[] data = ((TIMCustomElem) message.getElement(0)).getData();
        return data == null ? "" : new String(data, Charset.forName("UTF-8"));
    }

    @Override
    public void save() {
        // 自定义消息没有要存的文件
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
        showText(holder, context, getSummary());
        showStatus(holder);
    }
}
