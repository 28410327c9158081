/*
 * Lists the goods linked to one doctor, showing each product's name, appointment count and sale
 * price. getView reuses recycled rows through a tagged ViewHolder. It stores the row position on
 * the outer container so that clickListener can find the product. A tap opens GoodsDetailActivity
 * with the product id and this adapter's doctorId.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Goods;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;

public class DoctorRankingsGoodstAdapter extends MyBaseAdapter<Goods> {

    private Context context;
    /**
     * Not shown in the rows. It is only forwarded under "doctor_id" when a product's detail screen
     * is opened.
     */
    private String doctorId;

    public DoctorRankingsGoodstAdapter(Context context, String doctorId) {
        super(context);
        this.context = context;
        this.doctorId = doctorId;
    }

    /**
     * Only the first call for a row inflates it and creates the holder. Every call rewrites the
     * three texts, the position tag and the listener for the current item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Goods info = getItem(position);
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_doctor_rankings_goods, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvGoodsName.setText(info.getProductName());
        // Both texts are filled through format string resources. The retention number fills the
        // count template, and the sale price fills the money template.
        viewHolder.tvApponintmentCount.setText(String.format(context.getResources().getString(R.string.txt_appointment_count), info.getRetentionNum()));
        viewHolder.tvGoodsPrice.setText(String.format(context.getResources().getString(R.string.txt_money), info.getSalePrice()));

        // The position is stored as the container's plain tag, with no key. The listener reads it
        // back with getTag and parses it as an integer.
        viewHolder.linParentContainer.setTag(position);
        viewHolder.linParentContainer.setOnClickListener(clickListener);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_fenqi)
        TextView tvFenqi;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_apponintment_count)
        TextView tvApponintmentCount;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Responds only to the row container, matched by its id. Clicks from any other view are
     * ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.lin_parent_container:
                    // The tag's text form is parsed back to an int, so position 3 stored as the
                    // Integer 3 reads back as 3.
                    int position = Integer.valueOf(v.getTag().toString());
                    Goods info = getList().get(position);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the product id under "id" and this adapter's
                    // doctor id under "doctor_id".
                    bundle.putString("id", info.getProductId());
                    bundle.putString("doctor_id", doctorId);
                    ActivityUtil.next(context, GoodsDetailActivity.class, bundle, -1);
                    break;
                default:
                    break;
            }
        }
    };
}
