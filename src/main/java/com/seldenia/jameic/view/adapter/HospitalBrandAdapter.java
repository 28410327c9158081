/*
 * Shows HospitalBrand items as rows with a name, image, icon, company and an optional market time.
 * The image size comes from the imageWidth given to the constructor and is set once per inflated
 * row. Text, images and the time line are refreshed on every getView call through the tagged
 * ViewHolder.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HospitalBrand;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

public class HospitalBrandAdapter extends MyBaseAdapter<HospitalBrand> {

    private Context context;
    /**
     * Width in pixels given to the brand image; its height is half of this value.
     */
    private int imageWidth;

    public HospitalBrandAdapter(Context context, int imageWidth) {
        super(context);
        this.context = context;
        this.imageWidth = imageWidth;
    }

    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_img)
        SelectableRoundedImageView ivImg;
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_company_name)
        TextView tvCompanyName;
        @Bind(R.id.tv_belonged_company)
        TextView tvBelongedCompany;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HospitalBrand item = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_hospital_brand, parent, false);
            holder = new ViewHolder(convertView);
            // The size is set only when the row is created, and recycled rows keep it. For an
            // imageWidth of 600 the image is 600 by 300; an odd width rounds down, so 601 gives
            // 300.
            holder.ivImg.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageWidth / 2));
            holder.ivImg.setCornerRadiiDP(5, 5, 5, 5);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(item.getName());
        ImageUtil.displayImage(item.getImage(), holder.ivImg);
        ImageUtil.displayImage(item.getIcon(), holder.ivIcon);
        holder.tvCompanyName.setText(item.getCompany());
        // An empty or null listed time hides the time line. Otherwise the time is formatted into
        // txt_market_time and the line is made visible again, which matters for a recycled row
        // that had hidden it.
        if (!TextUtils.isEmpty(item.getListedTime())) {
            holder.tvTime.setText(String.format(context.getResources().getString(R.string.txt_market_time), item.getListedTime()));
            holder.tvTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }

        return convertView;
    }
}
