/*
 * Lists share targets, each row showing an icon from the Share's drawable resource id next to its
 * name. A row's two views are found by id once, when it is inflated, and cached in a holder kept
 * in the view's tag.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Share;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

public class ShareShowListAdapter extends MyBaseAdapter<Share> {

    public ShareShowListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareItemHolder holder = null;
        if (convertView == null) {
            // findViewById runs only here, for a new row; recycled rows reuse the holder stored in
            // their tag.
            holder = new ShareItemHolder();
            convertView = getLayoutInflater().inflate(
                    R.layout.share_show_dialog_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ShareItemHolder) convertView.getTag();
        }
        Share share = getItem(position);
        // Both views are set on every call so a recycled row shows the current Share.
        holder.icon.setImageResource(share.getImgResouceId());
        holder.name.setText(share.getName());
        return convertView;
    }

    /**
     * Plain cache of the row's two views, filled by hand rather than through ButterKnife.
     */
    private class ShareItemHolder {
        ImageView icon;
        TextView name;
    }
}
