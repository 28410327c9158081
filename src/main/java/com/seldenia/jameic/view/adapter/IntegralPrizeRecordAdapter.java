/*
 * List adapter that renders one points lottery record per row from a PrizeRecord. getView inflates
 * or recycles a row, fills its cached widgets from the item, and shows the coupon button block
 * only for records carrying a coupon id. The button opens the red envelope screen.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.PrizeRecord;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.mine.activity.MineRedenvelopesActivity;

/**
 * 积分抽奖记录适配器
 */
public class IntegralPrizeRecordAdapter extends MyBaseAdapter<PrizeRecord> {

    /**
     * Kept for reading the points format string and for starting the coupon screen from the row's
     * click listener.
     */
    private Context context;

    public IntegralPrizeRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Rows are recycled: a new row is inflated against parent without attaching it, and its holder
     * is kept in the tag; a reused row gets the holder back from the tag. Every widget is
     * rewritten on each call, so a recycled row never keeps the previous item's values.
     */
    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        PrizeRecord item = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_integral_prize_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvRecordName.setText(item.getLuckDrawName());
        holder.tvTime.setText(DateUtil.format(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        ImageUtil.displayImage(item.getImage(), holder.ivImg);
        holder.tvContent.setText(item.getName());
        // The txt_goods_integral resource is used as a format template, filled with
        // getMaxIntegralTime. Its placeholder must accept that value's type, or String.format
        // throws.
        holder.tvIntegral.setText(String.format(context.getResources().getString(R.string.txt_goods_integral), item.getMaxIntegralTime()));

        //已中优惠券，显示【去领取】按钮
        if (TextUtils.isEmpty(item.getCouponId())) {
            // Both branches set visibility explicitly, because a recycled row that last showed the
            // button block would otherwise keep it for a record with no coupon.
            holder.linBtnContainer.setVisibility(View.GONE);
        } else {
            holder.linBtnContainer.setVisibility(View.VISIBLE);
        }
        //领优惠券
        holder.btnToCoupon.setOnClickListener(new View.OnClickListener() {
            // A fresh listener replaces the recycled row's one on every getView. It does not read
            // the item, so every row's button opens the same screen.
            @Override
            public void onClick(View v) {
                ActivityUtil.next(context, MineRedenvelopesActivity.class);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's widgets so lookups happen once per inflated row. The fields are not private
     * because the generated binder assigns them directly.
     */
    static class ViewHolder {
        @Bind(R.id.tv_record_name)
        TextView tvRecordName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_integral)
        TextView tvIntegral;
        @Bind(R.id.btn_to_coupon)
        Button btnToCoupon;
        @Bind(R.id.lin_btn_container)
        LinearLayout linBtnContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
