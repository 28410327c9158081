/*
 * List adapter for message categories, one MessageType per row. Each row shows an icon, name, last
 * message, a time from DateUtil and an unread badge. Rows are recycled through the holder kept in
 * the view tag, and every widget is rewritten on each call.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.MessageType;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.CircleImageView;

/**
 * 消息Adapter
 */

public class MessageTypeAdapter extends MyBaseAdapter<MessageType> {
    /**
     * Used to inflate rows through View.inflate.
     */
    Context context;

    public MessageTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageType item = getItem(position);
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.adapter_message_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ImageUtil.displayImage(item.getIcon(), holder.avatar);

        holder.name.setText(item.getName());

        // An empty or null count counts as zero, and other text is parsed with Integer.valueOf,
        // which throws NumberFormatException if it is not a number. Counts above 99 are capped in
        // the label: "150" shows "99+", "7" shows "7", and "" gives 0.
        int nums = TextUtils.isEmpty(item.getNum()) ? 0 : Integer.valueOf(item.getNum());
        String messageNum = nums > 99 ? "99+" : String.valueOf(nums);
        holder.unreadNum.setText(messageNum);
        // A zero count hides the badge as INVISIBLE, keeping its space so the row layout does not
        // shift. Both branches run so recycled rows reset.
        if (nums > 0) {
            holder.unreadNum.setVisibility(View.VISIBLE);
        } else {
            holder.unreadNum.setVisibility(View.INVISIBLE);
        }

        holder.lastMessage.setText(item.getContent());
        holder.messageTime.setText(DateUtil.getTimeState(item.getOp_time(), "yyyy-MM-dd HH:mm:ss"));
        return convertView;
    }

    /**
     * Widgets of one category row; the fields stay non-private so the generated binder can assign
     * them.
     */
    static class ViewHolder {
        @Bind(R.id.avatar)
        CircleImageView avatar;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.last_message)
        TextView lastMessage;
        @Bind(R.id.message_time)
        TextView messageTime;
        @Bind(R.id.unread_num)
        TextView unreadNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
