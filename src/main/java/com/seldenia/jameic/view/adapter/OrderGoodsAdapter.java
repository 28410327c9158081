/*
 * Lists order goods with image, name, quantity and either a points value or a booking deposit,
 * chosen once per adapter. getView reuses rows through a ViewHolder kept as the row's tag and
 * fills every view from the OrderGoods at that position. The constructor's flag decides which
 * price label and value every row shows.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderGoods;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

public class OrderGoodsAdapter extends MyBaseAdapter<OrderGoods>
{
	//true:显示积分，false:显示预约金
	private boolean showIntegral;
	/**
	 * The flag is fixed for the adapter's life; a different mode needs a new adapter.
	 */
	public OrderGoodsAdapter(Context context,boolean showIntegral)
	{
		super(context);
		this.showIntegral = showIntegral;
	}

	/**
	 * The string format uses context, which this class does not declare and so takes from
	 * MyBaseAdapter.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		OrderGoods orderGoods = getItem(position);
		ViewHolder viewHolder;
		// A new row is inflated without attaching to parent and its holder is saved as the tag; a
		// recycled row reuses that tag.
		if (convertView == null)
		{
			convertView = getLayoutInflater().inflate(R.layout.adapter_order_goods, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		//图片
		ImageUtil.displayImage(orderGoods.getImgUrl(), viewHolder.ivGoodsImg);
		//商品名称
		viewHolder.tvGoodsName.setText(orderGoods.getGoodsName());
		//商品数量
		viewHolder.tvGoodsNum.setText(String.format(context.getResources().getString(R.string.txt_goods_num1),orderGoods.getGoodsNum()));
		// Both branches set the label and the value, so a recycled row never mixes the two modes.
		if (showIntegral)
		{
			viewHolder.tvGoodsPriceTxt.setText("积分:");
			// The points value is set with no formatting, while the deposit branch goes through
			// Util.formatMoney.
			viewHolder.tvGoodsPrice.setText(orderGoods.getIntegral());
		}
		else
		{
			viewHolder.tvGoodsPriceTxt.setText("预约金:¥");
			viewHolder.tvGoodsPrice.setText(Util.formatMoney(orderGoods.getReservations(),2));
		}
		return convertView;
	}

	/**
	 * Caches the row's views so that recycled rows skip the lookups; ButterKnife fills them in the
	 * constructor.
	 */
	static class ViewHolder
	{
		@Bind(R.id.iv_goods_img)
		SelectableRoundedImageView ivGoodsImg;
		@Bind(R.id.tv_goods_name)
		TextView tvGoodsName;
		@Bind(R.id.tv_goods_price_txt)
		TextView tvGoodsPriceTxt;
		@Bind(R.id.tv_goods_price)
		TextView tvGoodsPrice;
		@Bind(R.id.tv_goods_num)
		TextView tvGoodsNum;

		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
