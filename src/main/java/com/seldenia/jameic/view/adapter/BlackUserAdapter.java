/*
 * Fills rows from BlackUser items and reports taps on each row's btnOutBlack button to the Handler
 * given at construction. getView reuses the ViewHolder kept in the row's tag and loads the avatar
 * and level images through ImageUtil. It then picks a sex icon and sets the name and introduction
 * text. A single clickListener serves every row; it reads the position stored in the button's tag
 * and sends it as arg1 of a Handler message.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.BlackUser;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.CircleImageView;

public class BlackUserAdapter extends MyBaseAdapter<BlackUser> {
    private Context context;
    private Handler handler;

    public BlackUserAdapter(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BlackUser user = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_black_user_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageUtil.displayImage(user.getUserAvatar(), holder.ivUserHead, R.drawable.icon_head);
        // The && short-circuit keeps an empty sex string away from Integer.valueOf. A value of "1"
        // shows the blue man icon, while an empty value or any other number shows the girl icon.
        if (!TextUtils.isEmpty(user.getSex()) && (Integer.valueOf(user.getSex()) == 1)) {
            holder.ivUserSex.setImageResource(R.drawable.icon_sex_man_blue);
        } else {
            holder.ivUserSex.setImageResource(R.drawable.icon_sex_girl);
        }
        holder.tvUserName.setText(user.getUserName());
        // The VIP level value goes to ImageUtil as an image source, so it appears as a picture,
        // not as text.
        ImageUtil.displayImage(user.getVipLevel(), holder.ivUserLeave);
        holder.tvUserSign.setText(user.getIntroduce());
        // The position on the button's tag is how the shared clickListener tells rows apart.
        holder.btnOutBlack.setTag(position);
        holder.btnOutBlack.setOnClickListener(clickListener);
        return convertView;
    }

    /**
     * Created once with the adapter and shared by all rows. It reads handler only when clicked,
     * after the constructor has set it.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = Integer.valueOf(v.getTag().toString());
            Message message = handler.obtainMessage();
            message.arg1 = position;
            message.sendToTarget();
        }
    };

    static class ViewHolder {
        @Bind(R.id.iv_user_head)
        CircleImageView ivUserHead;
        @Bind(R.id.iv_user_sex)
        ImageView ivUserSex;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.iv_user_leave)
        ImageView ivUserLeave;
        @Bind(R.id.tv_user_sign)
        TextView tvUserSign;
        @Bind(R.id.btn_out_black)
        Button btnOutBlack;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
