/*
 * Shows doctors as fixed-width RecyclerView cards, and a tap on a card opens DoctorMainActivity
 * with that doctor's id. onCreateViewHolder inflates each card at itemWidth. onBindViewHolder
 * fills the name, title, job age, rating, counts and introduction, and rebuilds the specialty tags
 * through addGoodsAtTags. The list is held by reference and replaced through setList, which
 * redraws all cards. The row position is stored as the container's tag and read back when the card
 * is tapped.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerDoctorAdapter extends RecyclerView.Adapter<RecyclerDoctorAdapter.ViewHolder>{

    private Context context;
    private List<DoctorInfo> doctors;
    /**
     * Card width in pixels given to each new item view; the height wraps content.
     */
    private int itemWidth;
    /**
     * Starts with an empty list, so getItemCount is 0 until setList supplies data.
     */
    public RecyclerDoctorAdapter(Context context,int itemWidth) {
        this.context = context;
        doctors = new ArrayList<>();
        this.itemWidth = itemWidth;
    }
    /**
     * Keeps the given list itself; unlike setList, this constructor does not replace a null list.
     */
    public RecyclerDoctorAdapter(Context context,List<DoctorInfo> doctors,int itemWidth) {
        this.context = context;
        this.doctors = doctors;
        this.itemWidth = itemWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_hospital_doctor_info, parent, false);
        // RecyclerView.LayoutParams replace the params from inflation, so every card gets the same
        // width whatever its parent measures.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DoctorInfo doctor = doctors.get(position);
        ImageUtil.displayImage(doctor.getAvatar(), holder.ivHead, R.drawable.icon_head_doctor);
        holder.tvName.setText(doctor.getName());
        holder.tvLeave.setText(doctor.getJobTitle());
        holder.tvJobAge.setText(String.format(context.getResources().getString(R.string.txt_duc_job_age), doctor.getJobAge()));
        // An empty or null composite score gives 0 stars; any other text is parsed with
        // Float.valueOf, so "4.5" gives 4.5.
        holder.ratingbar.setRating(TextUtils.isEmpty(doctor.getCompositeScore()) ? 0 : Float.valueOf(doctor.getCompositeScore()));
        holder.tvAppointmentCount.setText(doctor.getReserved());
        holder.tvCaseCount.setText(doctor.getCasesNumber());
        holder.tvIntroduction.setText(String.format(context.getResources().getString(R.string.txt_duc_introduction), doctor.getIntroduction()));
        // Tags are rebuilt on every bind, so a recycled card never shows the previous doctor's
        // tags.
        addGoodsAtTags(holder.linGoodsAtContainer,doctor.getGoodsAtProjects());
        // The position of the latest bind is stored here and read back on click. doctors is
        // indexed at click time, so the list in place at that moment decides which id is sent.
        holder.linPrentContainer.setTag(position);
        holder.linPrentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Integer tag is turned back into an int through its text, so tag 3 opens
                // doctors.get(3).
                int position = Integer.valueOf(v.getTag().toString());
                Bundle mbundle = new Bundle();
                mbundle.putString("id",doctors.get(position).getId());
                ActivityUtil.next(context, DoctorMainActivity.class,mbundle, -1);
            }
        });
    }
    /**
     * Holds one card's views, filled by ButterKnife in the constructor after super has stored the
     * item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.lin_parent_container)
        LinearLayout linPrentContainer;
        @Bind(R.id.iv_head)
        CircleImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_leave)
        TextView tvLeave;
        @Bind(R.id.tv_job_age)
        TextView tvJobAge;
        @Bind(R.id.ratingbar)
        RatingBar ratingbar;
        @Bind(R.id.iv_rz)
        ImageView ivRz;
        @Bind(R.id.tv_appointment_count)
        TextView tvAppointmentCount;
        @Bind(R.id.tv_case_count)
        TextView tvCaseCount;
        @Bind(R.id.lin_goods_at_container)
        LinearLineWrapLayout linGoodsAtContainer;
        @Bind(R.id.tv_introduction)
        TextView tvIntroduction;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public int getItemCount() {
        return doctors.size();
    }

    public void setList(List<DoctorInfo> doctors){
        // null becomes an empty list so getItemCount never sees null; any other list is kept by
        // reference, and notifyDataSetChanged redraws every card.
        this.doctors = doctors == null ? new ArrayList<DoctorInfo>() : doctors;
        notifyDataSetChanged();
    }

    private void addGoodsAtTags(LinearLineWrapLayout linGoodsAtContainer, List<GoodsAt> goods) {
        // Old tags are removed first, so a null list leaves the container empty.
        linGoodsAtContainer.removeAllViews();
        if (null != goods) {
            for (int i = 0; i < goods.size(); i++) {
                // Inflating without a parent drops the layout root's params, so explicit
                // wrap-content params are set below.
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_doctor_goods_at, null);
                LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, LinearLineWrapLayout.LayoutParams.WRAP_CONTENT);
                // dip2px turns 5dp into pixels for the left and bottom margins of each tag.
                params.setMargins(DensityUtil.dip2px(context, 5f), 0, 0, DensityUtil.dip2px(context, 5f));
                textView.setLayoutParams(params);
                textView.setText(goods.get(i).getName());
                linGoodsAtContainer.addView(textView);
            }
        }
    }
}
