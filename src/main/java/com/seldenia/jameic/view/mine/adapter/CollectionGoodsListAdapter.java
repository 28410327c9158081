/*
 * Fills each row of the favourites goods list from a Goods item: image, name, appointment count,
 * price, an optional instalment block and an insurance tag. getView inflates a row once, keeps its
 * views in a ViewHolder stored as the row's tag, and on reuse closes the swipe menu and rewrites
 * every field. Tapping the row opens the goods detail screen for that item's product ID. The
 * delete button in the swipe menu reports the row position to the callback registered through
 * setCollectionGoodsAdapterOnClick, so that callback must be set before a delete can be tapped.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Goods;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.sidelistview.SwipeMenuLayout;

/******************************************************
 *@类描述：我的收藏列表适配器
 *******************************************************
 */

public class CollectionGoodsListAdapter extends MyBaseAdapter<Goods> {
    /**
     * String resource shown on the delete button in the swipe menu. The constructor always
     * overwrites this default with its argument.
     */
    int deleteButtonTextRes = R.string.cancel_collection;
    CollectionGoodsAdapterOnClick deleteCallback;
    private Context context;
    public CollectionGoodsListAdapter(Context context, int deleteButtonTextRes) {
        super(context);
        this.context=context;
        this.deleteButtonTextRes = deleteButtonTextRes;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Goods goods = getItem(position);
        ViewHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // holder is cached as the tag. Otherwise the cached holder is reused and no view lookups
        // are repeated.
        if (null == convertView) {
            convertView = getLayoutInflater().inflate(R.layout.item_minecollection_goods, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mSwml.quickClose();//收起复用视图上已展开的滑动菜单
        ImageUtil.displayImage(goods.getProductImage(),holder.ivGoodsImg);
        holder.tvGoodsName.setText(goods.getProductName());
        holder.tvAppointmentCount.setText(String.format(context.getResources().getString(R.string.txt_appointment_count),goods.getRetentionNum()));
        holder.tvGoodsPrice.setText(String.format(context.getResources().getString(R.string.txt_money),goods.getSalePrice()));

        // The instalment block is hidden when the amount is null or empty. Both instalment texts
        // are still written below, so a reused row never keeps another item's values.
        if(TextUtils.isEmpty(goods.getInstalmentAmount())){
            holder.linInstalmentContainer.setVisibility(View.GONE);
        }else{
            holder.linInstalmentContainer.setVisibility(View.VISIBLE);
        }
        holder.tvInstalmentAmount.setText(String.format(context.getResources().getString(R.string.txt_money),goods.getInstalmentAmount()));
        holder.tvInstalmentCount.setText(String.format(context.getResources().getString(R.string.txt_instalment_count),goods.getInstalmentCount()));

        // Both branches set visibility explicitly because a recycled row keeps whatever state the
        // previous item left.
        if(goods.isInsurance()){
            holder.tvInsurance.setVisibility(View.VISIBLE);
        }else{
            holder.tvInsurance.setVisibility(View.GONE);
        }

        // The text and listener are reset on every call because a reused row view now stands for a
        // different position.
        holder.btnDelete.setText(deleteButtonTextRes);
        holder.btnDelete.setOnClickListener(new DeleteClickListener(position));
        // The position is kept in the view's tag and read back in onClick, so the item is looked
        // up in the current list only when the row is clicked.
        holder.linParentContainer.setTag(position);
        holder.linParentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the tag set above back to an int. The product ID is then passed to
                // GoodsDetailActivity under the bundle key "id".
                int position = Integer.valueOf(v.getTag().toString());
                String goodsID = getList().get(position).getProductId();
                Bundle bundle = new Bundle();
                bundle.putString("id", goodsID);
                ActivityUtil.next(context, GoodsDetailActivity.class, bundle, -1);
            }
        });
        return convertView;
    }
    public void setCollectionGoodsAdapterOnClick(CollectionGoodsAdapterOnClick deleteCallback) {
      this.deleteCallback = deleteCallback;
    }

    /**
     * Captures the row position at bind time. The switch reacts only to clicks from btn_delete, so
     * attaching this listener to any other view does nothing.
     */
    private class DeleteClickListener implements View.OnClickListener {
        int position;
        public DeleteClickListener(int position) {
            this.position=position;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_delete:
                    deleteCallback.onDelete(position);
                    break;
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;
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
        @Bind(R.id.btn_delete)
        Button btnDelete;
        @Bind(R.id.m_swml)
        SwipeMenuLayout mSwml;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the screen that owns the list. onDelete receives the position of the row
     * whose delete button was tapped, and the adapter itself removes nothing.
     */
    public interface CollectionGoodsAdapterOnClick {
        void onDelete(int position);
    }

}
