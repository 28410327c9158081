/*
 * List adapter that shows one message per row from a MessageItem: title, date, content and an
 * optional picture. getView inflates a row or recycles one through the holder in its tag, then
 * rewrites each widget from the item.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.MessageItem;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

public class MessageAdapter extends MyBaseAdapter<MessageItem> {
    /**
     * Needed to inflate rows, since View.inflate takes a context rather than an inflater.
     */
    private Context context;

    public MessageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageItem item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null root means the layout's own root layout parameters are not
            // resolved against the list.
            convertView = View.inflate(context, R.layout.adapter_message_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.message_title.setText(item.getTitle());
        holder.receive_time.setText(item.getDate());
        holder.message_content.setText(item.getContent());

        // The picture view is hidden when the item has no image address and loaded otherwise.
        // Setting visibility in both branches keeps a recycled row from showing a hidden or stale
        // picture.
        if (TextUtils.isEmpty(item.getImg())) {
            holder.message_image.setVisibility(View.GONE);
        } else {
            holder.message_image.setVisibility(View.VISIBLE);
            ImageUtil.displayImage(item.getImg(), holder.message_image);
        }

        return convertView;

    }

    /**
     * Widgets of one message row, filled by the generated binder when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder {
        @Bind(R.id.receive_time)
        TextView receive_time;
        @Bind(R.id.message_title)
        TextView message_title;
        @Bind(R.id.message_content)
        TextView message_content;
        @Bind(R.id.message_image)
        ImageView message_image;
        @Bind(R.id.view_line)
        View viewLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
