/*
 * Renders the chat message list. getView reuses a row holder and decides whether the row shows a
 * time header. It then passes the holder and the adapter's context to the message's showMessage,
 * which fills the panels and bubbles.
 */
package com.seldenia.jameic.view.adapter.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.chat.Message;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

import java.util.Date;

/**
 * 聊天消息列表：一条消息一行，消息自己填气泡（Message.showMessage）
 */
public class ChatAdapter extends MyBaseAdapter<Message> {
    // 与上一条相隔超过 5 分钟才显示时间
    private static final long TIME_GAP = 5 * 60;

    public ChatAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_chat_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Timestamps are in seconds, hence the multiplication by 1000 for Date and the gap of 300.
        // For example, messages at 1000 and 1301 differ by 301, so the second shows its time; at
        // 1300 the difference is exactly 300 and the header is hidden. The first row always shows
        // its time.
        long time = item.getMessage().timestamp();
        if (position == 0 || time - getItem(position - 1).getMessage().timestamp() > TIME_GAP) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(DateUtil.dateToStr(new Date(time * 1000), "yyyy-MM-dd HH:mm"));
        } else {
            // The header must be hidden explicitly because a recycled row may still show one from
            // an earlier message.
            holder.time.setVisibility(View.GONE);
        }
        item.showMessage(holder, context);
        return convertView;
    }

    /**
     * 消息在 prepareBubble/getBubbleView/showStatus 里用到这些控件
     */
    public static class ViewHolder {
        @Bind(R.id.chat_time)
        public TextView time;
        @Bind(R.id.chat_left_panel)
        public LinearLayout leftPanel;
        @Bind(R.id.chat_left_bubble)
        public LinearLayout leftBubble;
        @Bind(R.id.chat_right_panel)
        public LinearLayout rightPanel;
        @Bind(R.id.chat_right_bubble)
        public LinearLayout rightBubble;
        @Bind(R.id.chat_status)
        public TextView status;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
