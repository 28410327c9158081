/*
 * Shows order items grouped by hospital, one row per hospital with a nested list of that
 * hospital's goods. getView reuses rows through a ViewHolder tag, sets the hospital name, and
 * gives the inner list a fresh goods adapter. That adapter receives this adapter's context and
 * Handler, so the Handler the caller passes in is handed on to every nested goods list.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.OrderHospital;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.MyListView;

/**
 * Each item is an OrderHospital whose getGoods() supplies the nested list.
 */
public class OrderPayTailAdapter extends MyBaseAdapter<OrderHospital>
{
	private Context context;
	private Handler handler;
	/**
	 * Context and handler are only stored here; getView passes them to each inner goods adapter.
	 */
	public OrderPayTailAdapter(Context context, Handler handler)
	{
		super(context);
		this.context = context;
		this.handler = handler;
	}

	/**
	 * Rows use the adapter_order_confirm layout.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		OrderHospital orderHospital = getItem(position);
		ViewHolder viewHolder;
		if (convertView ==null)
		{
			// Inflated without attaching to parent; the holder is kept as the tag so later calls
			// with this row skip the lookups.
			convertView = getLayoutInflater().inflate(R.layout.adapter_order_confirm, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tvHospitalName.setText(orderHospital.getHospitalName());
		//设置适配器
		OrderPayTailGoodsAdapter goodsAdapter = new OrderPayTailGoodsAdapter(context,handler);
		// The list is set before setAdapter, so the nested list has its items on its first layout
		// pass.
		goodsAdapter.setList(orderHospital.getGoods());
		viewHolder.mLvGoods.setAdapter(goodsAdapter);

		return convertView;
	}

	/**
	 * Caches the hospital row's views; ButterKnife fills them in the constructor.
	 */
	static class ViewHolder
	{
		@Bind(R.id.tv_self_tag)
		TextView tvSelfTag;
		@Bind(R.id.tv_hospital_name)
		TextView tvHospitalName;
		@Bind(R.id.m_lv_goods)
		MyListView mLvGoods;

		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
