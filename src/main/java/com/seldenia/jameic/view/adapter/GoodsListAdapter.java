/*
 * Fills each product row from a Goods in the adapter's list: goods image, name, appointment count,
 * sale price, instalment amount and count, and an insurance label shown only for insured goods.
 * getView inflates a row only when none is recycled and keeps its ViewHolder in the view's tag.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Goods;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

public class GoodsListAdapter extends MyBaseAdapter<Goods> {
    private Context context;

    public GoodsListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Goods data = getItem(position);
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so a new one is inflated and its holder
        // stored in the tag for later reuse.
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.adapter_goods_list, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        ImageUtil.displayImage(data.getProductImage(), viewHolder.ivGoodsImg);
        viewHolder.tvGoodsName.setText(data.getProductName());
        // TextUtils.isEmpty treats null and "" alike, so a missing count reads as "0" in the
        // appointment-count template.
        viewHolder.tvAppointmentCount.setText(String.format(context.getResources().getString(R.string.txt_appointment_count), TextUtils.isEmpty(data.getRetentionNum()) ? "0" : data.getRetentionNum()));
        viewHolder.tvGoodsPrice.setText(data.getSalePrice());
        // The instalment amount and count are each inserted into their own string resource
        // template with String.format.
        viewHolder.tvInstalmentAmount.setText(String.format(context.getResources().getString(R.string.txt_money), data.getInstalmentAmount()));
        viewHolder.tvInstalmentCount.setText(String.format(context.getResources().getString(R.string.txt_instalment_count), data.getInstalmentCount()));
        // Visibility is set in both branches, so a recycled row never keeps the insurance label of
        // the item it showed before; GONE also frees the label's space.
        if (data.isInsurance()) {
            viewHolder.tvInsurance.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvInsurance.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.iv_goods_img)
        SelectableRoundedImageView ivGoodsImg;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_appointment_count)
        TextView tvAppointmentCount;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_insurance)
        TextView tvInsurance;
        @Bind(R.id.v_line)
        View vLine;
        @Bind(R.id.tv_instalment_amount)
        TextView tvInstalmentAmount;
        @Bind(R.id.tv_instalment_count)
        TextView tvInstalmentCount;
        @Bind(R.id.lin_instalment_container)
        LinearLayout linInstalmentContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
