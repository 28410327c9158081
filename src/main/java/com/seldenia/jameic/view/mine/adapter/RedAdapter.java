/*
 * Adapts a list of RedEnvelopesListBaen entries to rows of a list view, each showing amount, rule
 * text, name, product remark and time. getView reuses convertView when given one and keeps the
 * holder in its tag. It then picks the row's two backgrounds from the type fixed in the
 * constructor, so every row of one adapter shares a look. getItem, getLayoutInflater and context
 * come from MyBaseAdapter.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.RedEnvelopesListBaen;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.mine.constant.MineConstant;

public class RedAdapter extends MyBaseAdapter<RedEnvelopesListBaen> {
    /**
     * One of the MineConstant red-envelope types; any other value skips the switch, and the
     * backgrounds stay as the layout or a reused row left them.
     */
    private int type;
    public RedAdapter(Context c,int type) {
        super(c);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedEnvelopesListBaen baen = getItem(position);
        ViewHolder holder = null;
        // The holder is created and stored once per inflated row, so later calls reuse its bound
        // views without looking them up again.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_minerednvelopes,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        switch (type){
            case MineConstant.RED_TYPE_NOTUSE://可用
                holder.itemMineredenvelopesLl.setBackgroundResource(R.drawable.bg_red_able);
                holder.itemMineredenvelopesRl.setBackgroundResource(R.drawable.bg_red_notuse);
                break;
            case MineConstant.RED_TYPE_USED://不可用
                holder.itemMineredenvelopesLl.setBackgroundResource(R.drawable.bg_red_unable);
                holder.itemMineredenvelopesRl.setBackgroundResource(R.drawable.bg_red_used);
                break;
            case MineConstant.RED_TYPE_OVERDUE://过期的红包
                holder.itemMineredenvelopesLl.setBackgroundResource(R.drawable.bg_red_unable);
                holder.itemMineredenvelopesRl.setBackgroundResource(R.drawable.bg_red_overdue);
                break;
        }

        holder.itemMineredenvelopesAmout.setText(baen.amount);
        // The txt_ruleContent resource is used as a format string with ruleAmount as its only
        // argument, so it must hold a specifier matching that value.
        holder.itemMineredenvelopesRulecontent.setText(String.format(context.getResources().getString(R.string.txt_ruleContent),baen.ruleAmount));
        holder.itemMineredenvelopesName.setText(baen.name);
        holder.itemMineredenvelopesUseproductcontent.setText(baen.useProductRemark);
        holder.itemMineredenvelopesTime.setText(baen.useTimeDetail);
        return convertView;
    }

    /**
     * Filled by ButterKnife.bind through RedAdapter$ViewHolder$$ViewBinder; the fields stay
     * package-private so that class can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.item_mineredenvelopes_amout)
        TextView itemMineredenvelopesAmout;
        @Bind(R.id.item_mineredenvelopes_rulecontent)
        TextView itemMineredenvelopesRulecontent;
        @Bind(R.id.item_mineredenvelopes_ll)
        LinearLayout itemMineredenvelopesLl;
        @Bind(R.id.item_mineredenvelopes_name)
        TextView itemMineredenvelopesName;
        @Bind(R.id.item_mineredenvelopes_time)
        TextView itemMineredenvelopesTime;
        @Bind(R.id.item_mineredenvelopes_useproductcontent)
        TextView itemMineredenvelopesUseproductcontent;
        @Bind(R.id.item_mineredenvelopes_rl)
        RelativeLayout itemMineredenvelopesRl;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
