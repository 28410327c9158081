/*
 * Picks the summary text and time to show for a conversation's newest entry by weighing its saved
 * draft against its last message, and passes profile lookups on to the friendship manager. Both
 * getters use the same timestamp rule, so the text and the time shown always come from the same
 * source.
 */
package com.seldenia.jameic.util.chat;

import com.tencent.TIMConversation;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.chat.Message;
import com.seldenia.jameic.bean.chat.TextMessage;

import java.util.List;

/**
 * 提供会话相关的工具类
 */

public class ChatUtil {

    public static String getLastMessageSummary(TIMConversation conversation, Message message) {

        // case 1: if has draft
        // case 2: last message
        String summary;
        if (conversation.hasDraft()) {

            TextMessage msg = new TextMessage(conversation.getDraft());
            // The message wins when its timestamp is at least the draft's. For example, a message
            // at 100 and a draft at 100 shows the message summary, but a draft at 101 shows the
            // draft label followed by the draft's text.
            if (message != null && message.getMessage().timestamp() >= conversation.getDraft().getTimestamp()) {
                //消息不早于草稿,显示消息的简要
                summary = message.getSummary();

            } else {
                //没有更新的消息,直接显示草稿
                summary = MyApplication.getInstance().getString(R.string.conversation_draft) + msg.getSummary();

            }
        } else {

            //如果没有草稿但消息不为空的再显示简要
            if (message == null)
                summary =  "";
            else
                summary= message.getSummary();
        }
        // The summary is empty only when there is no draft and no message.
        return summary;
    }
    /**
     * Returns the time of whichever source getLastMessageSummary shows, or 0 when there is neither
     * a draft nor a message.
     */
    public static long getLastMessageTime(TIMConversation conversation,Message message){

        if (conversation.hasDraft()) {

            // Uses the same greater-or-equal tie rule as the summary, so on equal times the
            // message's timestamp is returned.
            if (message != null && message.getMessage().timestamp() >= conversation.getDraft().getTimestamp()) {

                return message.getMessage().timestamp();
            } else {
                return conversation.getDraft().getTimestamp();

            }
        } else {

            //如果没有草稿但消息不为空,返回消息时间
            if (message == null)
                return 0;
            else
                return message.getMessage().timestamp();
        }
    }

    /**
     * Results come back through callBack rather than as a return value.
     */
    public static void getProfile(List<String>userList,  TIMValueCallBack<List<TIMUserProfile>> callBack){
        TIMFriendshipManager.getInstance().getUsersProfile(userList,callBack);
    }
}
