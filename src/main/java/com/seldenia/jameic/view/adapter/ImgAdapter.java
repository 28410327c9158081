/*
 * Shows ImageUrl entries as square, rounded images whose side is itemWidth. A new cell is inflated
 * and styled only when no recycled view is offered. Its holder is kept in the tag, and the image
 * is loaded again on every getView call.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ImageUrl;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

public class ImgAdapter extends MyBaseAdapter<ImageUrl> {
    private Context context;
    private int itemWidth;

    public ImgAdapter(Context context, int itemWidth) {
        super(context);
        this.context = context;
        this.itemWidth = itemWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ImageUrl data = getItem(position);
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_img, parent, false);
            holder = new ViewHolder(convertView);
            // The image is square, itemWidth by itemWidth; for example, 200 gives a 200×200 box.
            // The params type has to match the image's parent in adapter_img.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            holder.ivImg.setLayoutParams(params2);
            // All four corners get a 5dp radius. Recycled cells keep both the size and the radius,
            // so these are set once per inflated cell.
            holder.ivImg.setCornerRadiiDP(5.0F, 5.0F, 5.0F, 5.0F);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Loaded on every call, including for recycled cells, so a reused view shows the image of
        // its new position.
        ImageUtil.displayImageLarge(data.getImage(), holder.ivImg);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_img)
        SelectableRoundedImageView ivImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
