/*
 * Fills one map-list row per HospitalListBean. getView reuses or inflates the row and keeps its
 * bound views in a ViewHolder stored as the row's tag. It then writes the name, score, distance
 * and address, and rebuilds up to three tag labels through fillTags. The Context from the
 * constructor is kept for reading string resources and inflating the tag views.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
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
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;

import java.util.List;

/**
 * 地图定位
 */
public class HospialMapAdapter extends MyBaseAdapter<HospitalListBean> {
    private Context context;

    public HospialMapAdapter(Context context) {
        super(context);
        this.context = context;
    }

    static class ViewHolder {
        @Bind(R.id.m_tv_hopital_name)
        TextView mTvHopitalName;
        @Bind(R.id.m_rb_score)
        RatingBar mRbScore;
        @Bind(R.id.m_tv_score)
        TextView mTvScore;
        @Bind(R.id.m_lin_lable_contaienr)
        LinearLayout mLinLableContaienr;
        @Bind(R.id.m_tv_distance)
        TextView mTvDistance;
        @Bind(R.id.m_tv_hospital_address)
        TextView mTvHospitalAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HospitalListBean item = getItem(position);
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder as its tag, so views are looked up only
        // when a row is first inflated; any row passed in must therefore come from this adapter.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_hospital_map, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvHopitalName.setText(item.orgName);
        // The score goes through its string form to become a float for the RatingBar; for example
        // a compositeScore of 4.5 becomes "4.5" and then 4.5f.
        holder.mRbScore.setRating(Float.valueOf(String.valueOf(item.compositeScore)));
        holder.mTvScore.setText(String.valueOf(item.compositeScore));//分数

        // txt_distance is used as a format pattern, with the distance text as its only argument.
        holder.mTvDistance.setText(String.format(context.getResources().getString(R.string.txt_distance), String.valueOf(item.distance)));
        holder.mTvHospitalAddress.setText(item.addressDetail);//医院地址

        fillTags(item.tagList, holder.mLinLableContaienr);

        return convertView;
    }

    private void fillTags(List<TagListBean> tagListBeen, LinearLayout mLinLableContaienr) {
        // Old tag views are removed first because the container may belong to a recycled row that
        // still shows another hospital's tags; a null list leaves the container empty.
        mLinLableContaienr.removeAllViews();
        if (null != tagListBeen) {
            for (int i = 0; i < tagListBeen.size(); i++) {
                // Only indexes 0 to 2 get a view; for a list of five tags the loop still runs five
                // times but adds three views.
                if (i < 3) {
                    TagListBean tagListBean = tagListBeen.get(i);
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(
                            R.layout.layout_doctor_goods_at_read, null);
                    // The length filter also applies to setText, so a tag name longer than four
                    // characters shows only its first four; the right margin from
                    // DensityUtil.dip2px spaces neighbouring tags apart.
                    textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, DensityUtil.dip2px(context, 4), 0);
                    textView.setLayoutParams(params);
                    textView.setText(tagListBean.tagName);
                    mLinLableContaienr.addView(textView);
                }
            }
        }
    }
}
