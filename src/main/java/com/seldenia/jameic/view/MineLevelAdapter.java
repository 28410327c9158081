/*
 * Turns a list of PrivilegeListBean items into rows of the item_authority layout, each showing a
 * name, a remarks line and an icon loaded from the item's privilegeIco through ImageUtil. Rows are
 * recycled: a new row gets a ViewHolder stored as its tag, and a reused row reads that holder back
 * instead of looking up its views again.
 */
package com.seldenia.jameic.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.PrivilegeListBean;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

public class MineLevelAdapter extends MyBaseAdapter<PrivilegeListBean> {
    public MineLevelAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_authority, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three views are set on every call, so a reused row never keeps text or an image from
        // an earlier item.
        PrivilegeListBean privilegeListBean = getItem(position);
        holder.itemDuthorityName.setText(privilegeListBean.name);
        holder.itemDuthorityRemarks.setText(privilegeListBean.remarks);
        ImageUtil.displayImageNotFit(privilegeListBean.privilegeIco, holder.itemDuthorityIcon);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_duthority_icon)
        ImageView itemDuthorityIcon;
        @Bind(R.id.item_duthority_name)
        TextView itemDuthorityName;
        @Bind(R.id.item_duthority_remarks)
        TextView itemDuthorityRemarks;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
