/*
 * Wraps a raw SDK message in the app's Message subclass chosen by the type of its first element.
 * The private constructor leaves only the static factory method.
 */
package com.seldenia.jameic.util.chat;

import com.tencent.TIMMessage;
import com.seldenia.jameic.bean.chat.CustomMessage;
import com.seldenia.jameic.bean.chat.FileMessage;
import com.seldenia.jameic.bean.chat.ImageMessage;
import com.seldenia.jameic.bean.chat.Message;
import com.seldenia.jameic.bean.chat.TextMessage;
import com.seldenia.jameic.bean.chat.VideoMessage;
import com.seldenia.jameic.bean.chat.VoiceMessage;
import com.seldenia.jameic.util.LogUtil;

public class MessageFactory {
    private MessageFactory() {
    }

    public static Message getMessage(TIMMessage msg) {
        Message message;
        // This logs at error level on every call, even for normal messages.
        LogUtil.e("msgType:" + msg.getElement(0).getType());

        // Only element 0 decides the wrapper type, and any later elements are not examined here.
        switch (msg.getElement(0).getType()) {
            case Text:
            // Face falls through to Text, so emoticon messages are wrapped as TextMessage.
            case Face:
                message = new TextMessage(msg);
                break;
            case Image:
                message = new ImageMessage(msg);
                break;
            case Sound:
                message = new VoiceMessage(msg);
                break;
            case Video:
                message = new VideoMessage(msg);
                break;
            case File:
                message = new FileMessage(msg);
                break;
            case Custom:
                message = new CustomMessage(msg);
                break;
            // Any other element type yields null, so callers must check for null before using the
            // result.
            default:
                message = null;
        }

        return message;
    }


}
