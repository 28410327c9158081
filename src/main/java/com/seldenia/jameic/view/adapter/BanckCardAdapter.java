/*
 * Fills bank-card rows from WithdrawalsInfo items and reports taps on each row's itemDel view to
 * the Handler given at construction. getView reuses the ViewHolder kept in the row's tag, loads
 * the bank icon and sets the name and card number. It also stores the row position on itemDel. A
 * tap sends a message from that Handler with the position in arg1, so the receiver decides what to
 * do with it.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.WithdrawalsInfo;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.sidelistview.SwipeMenuLayout;

public class BanckCardAdapter extends MyBaseAdapter<Object>{
    private Context context;
    private Handler handler;

    public BanckCardAdapter(Context context, Handler handler) {
        super(context);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Items are held as Object and cast here, so an item of any other type throws
        // ClassCastException.
        WithdrawalsInfo card = (WithdrawalsInfo) getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_bank_card, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageUtil.displayImage(card.getBankIcon(), holder.ivImg);
        holder.tvBankName.setText(card.getBankName());
        holder.tvCardNo.setText(card.getBankCardNo());
        // The listener reads the position back from this tag rather than from the captured
        // parameter, so a reused row reports the position it was last bound to.
        holder.itemDel.setTag(position);
        holder.itemDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int postion = Integer.valueOf(v.getTag().toString());
                Message message = handler.obtainMessage();
                message.arg1 = postion;
                message.sendToTarget();
            }
        });
        // A reused row may still have its swipe menu open from its previous item; closing it here
        // keeps that state from carrying over to the new item.
        holder.viewParent.quickClose();
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.view_parent)
        SwipeMenuLayout viewParent;
        @Bind(R.id.iv_img)
        CircleImageView ivImg;
        @Bind(R.id.tv_bank_name)
        TextView tvBankName;
        @Bind(R.id.tv_card_type)
        TextView tvCardType;
        @Bind(R.id.tv_card_no)
        TextView tvCardNo;
        @Bind(R.id.item_del)
        TextView itemDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
