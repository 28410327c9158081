/*
 * Fills hospital-selection rows from HospitalListBean items and reports taps on a row's name area
 * to a listener. getView reuses or inflates a row with its tagged ViewHolder and writes the name,
 * rounded score, distance and address. It also sets the rating bar, attaches a
 * PositionClickListener holding the row's position, and rebuilds one LableLinearLayot per tag. All
 * rows share the one listener set through setHospistalAdapterOnClickLiener, which is read at click
 * time.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.HospitalListBean;
import com.seldenia.jameic.bean.TagListBean;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.LableLinearLayot;
import com.seldenia.jameic.widget.LinearLineWrapLayout;

import java.util.List;

public class HospistalListAdapter extends MyBaseAdapter<HospitalListBean> {
    HospistalAdapterOnClickLiener clickListener;

    public HospistalListAdapter(Context context, List<HospitalListBean> datas) {
        super(context, datas);
    }

    static class ViewHolder {
        @Bind(R.id.item_hospital_name_tv)
        TextView itemHospitalNameTv;
        @Bind(R.id.item_hospital_score_rb)
        RatingBar itemHospitalScoreRb;
        @Bind(R.id.item_hospital_score_tv)
        TextView itemHospitalScoreTv;
        @Bind(R.id.item_hospital_lable_llwl)
        LinearLineWrapLayout itemHospitalLableLlwl;
        @Bind(R.id.item_hospital_distance_tv)
        TextView itemHospitalDistanceTv;
        @Bind(R.id.item_hospital_address_tv)
        TextView itemHospitalAddressTv;
        @Bind(R.id.item_hospital_name_ll)
        LinearLayout item_hospital_name_ll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HospitalListBean item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_hospitalselect, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemHospitalNameTv.setText(item.orgName);
        // "%.0f" rounds the score to a whole number for the label, while the rating bar below gets
        // the unrounded value; for example 4.6 shows as "5" with 4.6 stars.
        holder.itemHospitalScoreTv.setText(String.format("%.0f", item.compositeScore));
        holder.itemHospitalAddressTv.setText(item.addressDetail);
        holder.itemHospitalDistanceTv.setText(String.format(context.getResources().getString(R.string.txt_distance), item.distance + ""));
        holder.itemHospitalScoreRb.setRating((float) item.compositeScore);
        // A new listener is made on each call because a recycled row must report its current
        // position, not the position it was first built for.
        holder.item_hospital_name_ll.setOnClickListener(new PositionClickListener(position));
        // Labels from the row's previous item are removed before this item's are added.
        // item.tagList must not be null, and every tag is shown, with no cap.
        holder.itemHospitalLableLlwl.removeAllViews();

        for (int i = 0; i < item.tagList.size(); i++) {
            TagListBean tagListBean = item.tagList.get(i);
            LableLinearLayot labelLable = new LableLinearLayot(context);
            // Each label is styled before its name is set: dp_2 padding on three sides and none on
            // the fourth, a rounded background, and no delete button.
            labelLable.setNameTextColor(R.color.color_1d7dd1);
            //设置LinearLayout内容边距
            labelLable.setLlPadding(
                    (int) context.getResources().getDimension(R.dimen.dp_2),
                    (int) context.getResources().getDimension(R.dimen.dp_2),
                    0,
                    (int) context.getResources().getDimension(R.dimen.dp_2));
            //设置整个背景图片
            labelLable.setLabelLlBackgroundResource(R.drawable.btn_d8ecff_180_round);
            //设置右侧是否有删除button
            labelLable.setDeleteAble(false);
            //设置文字
            labelLable.setName(tagListBean.tagName);
            holder.itemHospitalLableLlwl.addView(labelLable);
        }

        return convertView;
    }


    private class PositionClickListener implements View.OnClickListener {
        private int position;

        public PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // clickListener is read only when the tap happens, so a listener must be set through
            // setHospistalAdapterOnClickLiener before the first tap on any row's name.
            clickListener.OnClick(position);
        }
    }

    public void setHospistalAdapterOnClickLiener(HospistalAdapterOnClickLiener clickListener) {
        this.clickListener = clickListener;
    }


    public interface HospistalAdapterOnClickLiener {
        void OnClick(int position);
    }

}
