/*
 * Fills each doctor-rankings row from a DoctorInfo. The row shows the avatar, name, title,
 * hospital, score, counts, distance, tags for the doctor's projects, and a nested list of
 * appointment goods. getView inflates a row and its ButterKnife holder only when no recycled view
 * is passed in, then rebinds every widget from the item at that position. Clicks on the row body
 * and on the "look all" text go to one shared listener. It reads the row's position from the view
 * tag and opens a doctor or goods screen with that doctor's id.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.bean.GoodsAt;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.view.goods.GoodsAppointmentListActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.MyListView;

import java.util.List;

/**
 * 排行榜列表的适配器
 */
public class DoctorRankingsListAdapter extends MyBaseAdapter<DoctorInfo> {
    /**
     * Kept for resource lookups, inflating tag views and starting activities from the click
     * listener.
     */
    private Context context;

    public DoctorRankingsListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DoctorInfo data = getItem(position);
        ViewHolder holder;
        // Sizing the rating bar happens only when a row is first inflated, because a recycled row
        // keeps the layout params it already has. The cast to LinearLayout.LayoutParams needs the
        // rating bar's parent in adapter_doctor_rankings_info to be a LinearLayout.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_doctor_rankings_info, parent, false);
            holder = new ViewHolder(convertView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ratingbar.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            // The bar is made exactly as tall as the empty-star drawable, so its height follows
            // the star images whatever the layout file says.
            int h = ImageUtil.getBitmapHeight(context, R.drawable.icon_empty_star);
            params.height = h;
            holder.ratingbar.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set again on each call, because a recycled row still shows the previous
        // doctor's values.
        ImageUtil.displayImage(data.getAvatar(), holder.ivHead, R.drawable.icon_head_doctor);
        holder.tvName.setText(data.getName());
        holder.tvLeave.setText(data.getJobTitle());
        holder.tvHospitalName.setText(data.getHospitalAlias());
        // An empty or null score shows zero stars; any other text goes through Float.valueOf,
        // which throws NumberFormatException if it is not a number. For example, "4.5" gives 4.5
        // stars.
        holder.ratingbar.setRating(TextUtils.isEmpty(data.getCompositeScore()) ? 0 : Float.valueOf(data.getCompositeScore()));
        holder.tvApponintmentCount.setText(data.getReserved());
        holder.tvCaseCount.setText(data.getCasesNumber());
        // The distance is read as kilometres. Below 1 it is scaled to metres: "0.5" becomes 0.5 *
        // 1000 = 500.0, shown as "500.0m". From 1 upward the original text is kept, so "2.3" shows
        // as "2.3km". An empty distance hides the view.
        if (!TextUtils.isEmpty(data.getHospitalDistance())) {
            holder.tvHospitalDistance.setVisibility(View.VISIBLE);
            String s;
            if (Double.valueOf(data.getHospitalDistance()) < 1) {
                s = String.valueOf((Double.valueOf(data.getHospitalDistance()) * 1000))+"m";
            } else {
                s = data.getHospitalDistance()+"km";
            }
            holder.tvHospitalDistance.setText(s);
        } else {
            holder.tvHospitalDistance.setVisibility(View.GONE);
        }
        // The appointment-goods count fills the format string, and an empty count falls back to
        // "0".
        holder.tvLookAllGoods.setText(String.format(context.getResources().getString(R.string.txt_look_all_appointment), TextUtils.isEmpty(data.getAppointGoodsCount()) ? "0" : data.getAppointGoodsCount()));
        // The position is stored as the tag so the shared clickListener can find the DoctorInfo
        // behind whichever row was clicked.
        holder.tvLookAllGoods.setTag(position);
        holder.tvLookAllGoods.setOnClickListener(clickListener);
        holder.linParentContainer.setTag(position);
        holder.linParentContainer.setOnClickListener(clickListener);
        //设置标签
        addGoodsAtTags(holder.linGoodsAtContainer, data.getGoodsAtProjects());
        // A new goods adapter, tied to this doctor's id, is built on every bind. The nested list
        // therefore always shows the current doctor's goods even when the row is recycled.
        DoctorRankingsGoodstAdapter adapter = new DoctorRankingsGoodstAdapter(context, data.getId());
        adapter.setList(data.getAppointGoods());
        holder.lvGoods.setAdapter(adapter);
        return convertView;
    }

    /**
     * 为标签容器添加标签
     *
     * @param tagsContainer 容器
     * @param picked        标签集合
     */
    private void addGoodsAtTags(LinearLineWrapLayout tagsContainer, List<GoodsAt> picked) {
        // Tags from the row's previous use are removed first; a null list leaves the container
        // empty.
        tagsContainer.removeAllViews();
        if (picked != null) {
            for (int i = 0; i < picked.size(); i++) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_doctor_goods_at, null);
                LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, LinearLineWrapLayout.LayoutParams.WRAP_CONTENT);
                // Each tag gets a 5dp right margin and a 3dp bottom margin, converted to pixels
                // for the device density.
                params.setMargins(0, 0, DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 3));
                tv.setLayoutParams(params);
                picked.get(i).getAppointmentNum();
                tv.setText(picked.get(i).getName());
                tagsContainer.addView(tv);
            }
        }
    }

    /**
     * A single listener instance serves every row. The position comes from the clicked view's tag,
     * and the view id picks the target screen.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the Integer set in getView, so it is read back through toString and
            // parsed. The lookup uses the adapter's current list, so that list must still match
            // what was on screen when the click happened.
            int position = Integer.valueOf(v.getTag().toString());
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.tv_look_all_goods://查看此医生名下的所有活动
                    bundle.putString("doctor_id", getList().get(position).getId());
                    ActivityUtil.next(context, GoodsAppointmentListActivity.class, bundle, -1);
                    break;
                case R.id.lin_parent_container://点击列表item
                    bundle.putString("id", getList().get(position).getId());
                    ActivityUtil.next(context, DoctorMainActivity.class, bundle, -1);
                    break;
            }
        }
    };

    /**
     * Holds the widgets of one row so they are looked up once per inflated view rather than on
     * every bind.
     */
    static class ViewHolder {
        @Bind(R.id.iv_head)
        CircleImageView ivHead;//头像
        @Bind(R.id.tv_name)
        TextView tvName;//姓名
        @Bind(R.id.tv_leave)
        TextView tvLeave;//职称
        @Bind(R.id.iv_rz)
        ImageView ivRz;//认证标志
        @Bind(R.id.tv_hospital_name)
        TextView tvHospitalName;//医院名称
        @Bind(R.id.tv_hospital_distance)
        TextView tvHospitalDistance;//距离
        @Bind(R.id.ratingbar)
        RatingBar ratingbar;//评分
        @Bind(R.id.tv_apponintment_count)
        TextView tvApponintmentCount;//预约数量
        @Bind(R.id.tv_case_count)
        TextView tvCaseCount;//病例数量
        @Bind(R.id.lin_goods_at_container)
        LinearLineWrapLayout linGoodsAtContainer;//擅长项目
        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;//父容器
        @Bind(R.id.lv_goods)
        MyListView lvGoods;//活动列表
        @Bind(R.id.tv_look_all_goods)
        TextView tvLookAllGoods;//查看全部
        @Bind(R.id.lin_goods_container)
        LinearLayout linGoodsContainer;//活动容器

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
