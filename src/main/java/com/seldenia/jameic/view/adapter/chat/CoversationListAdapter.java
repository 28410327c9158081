/*
 * Renders Conversation rows and turns taps into handler messages, so the owner of the handler does
 * the opening and deleting. getView fills the texts from the wrapped IM conversation through
 * ChatUtil. It stores the row's position in the holder and in the delete button's tag, where the
 * two shared click listeners read it back and pass it to send.
 */
package com.seldenia.jameic.view.adapter.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.bean.chat.Conversation;
import com.seldenia.jameic.R;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.util.chat.ChatUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

import java.util.Date;

/**
 * IM 会话列表：名字、最新消息简要（或草稿）、时间、未读数。
 * 点一行发 what 1，点删除发 what 0，arg1 为行号，交给 handler
 */
public class CoversationListAdapter extends MyBaseAdapter<Conversation> {
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private Handler handler;

    public CoversationListAdapter(Context context, Handler handler) {
        super(context);
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Conversation item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_conversation_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(item.getName());
        // The fully qualified name is needed because android.os.Message is imported for handler
        // messages.
        com.seldenia.jameic.bean.chat.Message last = item.getLastMessage();
        holder.lastMessage.setText(ChatUtil.getLastMessageSummary(item.getConversation(), last));
        // A time of 0 leaves the field blank. Otherwise the seconds value is turned into a Date,
        // formatted with TIME_PATTERN, and passed to DateUtil.getTimeState with the same pattern.
        long time = ChatUtil.getLastMessageTime(item.getConversation(), last);
        holder.messageTime.setText(time == 0 ? "" : DateUtil.getTimeState(
                DateUtil.dateToStr(new Date(time * 1000), TIME_PATTERN), TIME_PATTERN));
        long nums = item.getConversation().getUnreadMessageNum();
        // Counts above 99 are capped, so 150 shows "99+". A count of zero hides the badge with
        // INVISIBLE, which keeps its space in the row.
        holder.unreadNum.setText(nums > 99 ? "99+" : String.valueOf(nums));
        holder.unreadNum.setVisibility(nums > 0 ? View.VISIBLE : View.INVISIBLE);
        // 同一个监听器服务所有行，从 tag 取行号
        holder.position = position;
        holder.delete.setTag(position);
        // The same two listener objects are set on every bind. Only the holder's position and the
        // button's tag change from row to row.
        convertView.setOnClickListener(openListener);
        holder.delete.setOnClickListener(deleteListener);
        return convertView;
    }

    /**
     * obtainMessage takes a pooled Message already aimed at handler, and sendToTarget queues it on
     * that handler's thread.
     */
    private void send(int what, int position) {
        Message message = handler.obtainMessage(what);
        message.arg1 = position;
        message.sendToTarget();
    }

    View.OnClickListener openListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row view's tag is its ViewHolder, set in getView, so the position read here is
            // the one last bound to that recycled view.
            send(1, ((ViewHolder) v.getTag()).position);
        }
    };

    View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The delete button's tag holds the position as a boxed Integer, unboxed here.
            send(0, (Integer) v.getTag());
        }
    };

    static class ViewHolder {
        @Bind(R.id.conversation_name)
        TextView name;
        @Bind(R.id.conversation_last_message)
        TextView lastMessage;
        @Bind(R.id.conversation_time)
        TextView messageTime;
        @Bind(R.id.conversation_unread)
        TextView unreadNum;
        @Bind(R.id.conversation_delete)
        Button delete;
        /**
         * Not bound to a view; getView sets it on every call.
         */
        int position;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
