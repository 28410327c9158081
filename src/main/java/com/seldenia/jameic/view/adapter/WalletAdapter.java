/*
 * Shows wallet transactions as list rows, reusing each row's holder and filling in its name, time,
 * amount and icon. ButterKnife fills the holder's fields through
 * WalletAdapter$ViewHolder$$ViewBinder. The amount's text and color depend on whether the entry
 * adds money.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.WalletDetail;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

/**
 * 我的钱包Adapter 
 */
public class WalletAdapter extends MyBaseAdapter<WalletDetail> {
	private Context context;
	
	public WalletAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WalletDetail wallet = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.adapter_wallet, parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvContent.setText(wallet.getName());
		// The handle time is parsed with seconds and shown without them, so 12:30:45 becomes
		// 12:30.
		holder.tvTime.setText(DateUtil.format(wallet.getHandleTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
		// Only an isAddAmount of 1 counts as income, shown with txt_add_money in red. Any other
		// value uses txt_dis_money in blue.
		if(wallet.getIsAddAmount() == 1) {
			holder.tvMoney.setText(String.format(context.getResources().getString(R.string.txt_add_money), wallet.getMoney()));
			holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_red));
		} else {
			holder.tvMoney.setText(String.format(context.getResources().getString(R.string.txt_dis_money), wallet.getMoney()));
			holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_blue));
		}
		// When type is empty the image is cleared, so a recycled row does not keep its previous icon.
		if(!TextUtils.isEmpty(wallet.getType())){
			// A non-empty type is parsed as an integer, so it must be numeric text. Type 4 gets
			// icon_yqsdjl and any other number gets icon_tx.
			if(Integer.valueOf(wallet.getType())==4){
				holder.ivImg.setImageResource(R.drawable.icon_yqsdjl);
			}else{
				holder.ivImg.setImageResource(R.drawable.icon_tx);
			}
		} else {
			holder.ivImg.setImageDrawable(null);
		}
		return convertView;
	}

	static class ViewHolder {
		@Bind(R.id.iv_img)
		ImageView ivImg;
		@Bind(R.id.tv_content)
		TextView tvContent;
		@Bind(R.id.tv_time)
		TextView tvTime;
		@Bind(R.id.tv_money)
		TextView tvMoney;

		ViewHolder(View view) {
			// ButterKnife.bind fills the @Bind fields from the row view.
			ButterKnife.bind(this, view);
		}
	}
}
