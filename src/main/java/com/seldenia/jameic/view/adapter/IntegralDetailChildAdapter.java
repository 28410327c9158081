/*
 * Shows the entries inside one integral detail group, each as a remark and a signed amount. The
 * row view and its tagged holder are reused when offered. On every call, the remark is set and the
 * amount string is turned into a long for display.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.IntegralDetailChild;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

public class IntegralDetailChildAdapter extends MyBaseAdapter<IntegralDetailChild> {
    private Context context;

    public IntegralDetailChildAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        IntegralDetailChild data = getItem(position);
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_integral_detail_child, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContent.setText(data.getRemark());
        long amount;
        // TextUtils.isEmpty is true for both null and an empty string; either case is shown as 0.
        if (TextUtils.isEmpty(data.getAmount())) {
            amount = 0;
        } else {
            amount = Long.valueOf(data.getAmount());
        }
        // Zero and positive amounts get an explicit plus sign: "5" shows as "+5" and an empty
        // amount as "+0". Negative values already carry a minus sign, so "-20" shows as "-20".
        if (amount >= 0) {
            holder.tvIntegeal.setText("+" + amount);
        } else {
            holder.tvIntegeal.setText(String.valueOf(amount));
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_integeal)
        TextView tvIntegeal;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
