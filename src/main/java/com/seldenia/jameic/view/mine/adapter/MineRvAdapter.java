/*
 * Shows a list of Goods in a RecyclerView where a null entry turns into a View More cell.
 * onBindViewHolder fills a product cell with image, name, sale price and original price, or hides
 * it for a null entry. It stores the product id, or an empty string, as the tag of the row's outer
 * layout. The click listener reads that tag back and passes it with the position to the
 * MineRvItemOnClick given to setMineRvItemOnClick.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Goods;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

import java.util.List;

public class MineRvAdapter extends RecyclerView.Adapter<MineRvAdapter.MineRvViewHolder> {

    List<Goods> goodsList;

    Context context;

    MineRvItemOnClick onItemClickListener;

    public MineRvAdapter(List<Goods> goodsList ,Context context){
        this.goodsList = goodsList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(MineRvViewHolder mineRvViewHolder, int i) {
        Goods goods =  goodsList.get(i);
        // A null entry shows a two-line label whose second line is smaller, in place of the goods
        // layout.
        if(goods  ==null){
            mineRvViewHolder.moreTv.setVisibility(View.VISIBLE);
            mineRvViewHolder.goodsLayout.setVisibility(View.GONE);
            mineRvViewHolder.moreTv.setText(Html.fromHtml("查看更多<br/><small>View More</small>") );
            // Keeps the tag non-null so the click's toString call works, and replaces a product id
            // left by a recycled row, so a tap on this cell reports an empty id.
            mineRvViewHolder.itemLayout.setTag("");
        }else{
            ImageUtil.displayImage(goods.getProductImage(),mineRvViewHolder.productImage) ;
            mineRvViewHolder.nameTv.setText(goods.getProductName());
            mineRvViewHolder.priceTv.setText(Util.addMoneyRmdBigAndSmall(goods.getSalePrice()));
            // The original price gets a Chinese label prefix, then the same money formatting as
            // the sale price.
            mineRvViewHolder.oldPriceTv.setText("原价：" + Util.addMoneyRmdBigAndSmall(goods.getOldPrice()));
            mineRvViewHolder.moreTv.setVisibility(View.GONE);
            mineRvViewHolder.goodsLayout.setVisibility(View.VISIBLE);
            mineRvViewHolder.itemLayout.setTag(goods.getProductId());
        }
        // A fresh listener on each bind holds the current position; the id comes from the tag at
        // click time.
        mineRvViewHolder.itemLayout.setOnClickListener(new ItemClickListener(i));
    }

    @Override
    public MineRvViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_mine_rv, viewGroup, false);
        return new MineRvViewHolder(v);
    }

    public void setMineRvItemOnClick( MineRvItemOnClick onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Views are looked up once per holder; a view of another type at one of these ids fails the
     * cast when the holder is created.
     */
    public class MineRvViewHolder extends RecyclerView.ViewHolder {

        SelectableRoundedImageView productImage;
        TextView nameTv;
        TextView priceTv;
        TextView oldPriceTv;
        TextView moreTv;
        LinearLayout itemLayout;
        LinearLayout goodsLayout;

        public MineRvViewHolder(View view) {
            super(view);
            productImage = (SelectableRoundedImageView) view.findViewById(R.id.item_mine_rv_image);
            nameTv = (TextView) view.findViewById(R.id.item_mine_rv_name);
            priceTv = (TextView) view.findViewById(R.id.item_mine_rv_price);
            oldPriceTv = (TextView) view.findViewById(R.id.item_mine_rv_oldprice);
            moreTv = (TextView) view.findViewById(R.id.item_mine_rv_more);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_mine_rv_ll);
            goodsLayout = (LinearLayout) view.findViewById(R.id.item_mine_rv_goods_ll);

        }
    }

    public interface MineRvItemOnClick {
        void onItem(int position,String id);
    }

    private class ItemClickListener implements View.OnClickListener {

        int position;

        public ItemClickListener( int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.onItem(position,view.getTag().toString());
        }
    }

}
