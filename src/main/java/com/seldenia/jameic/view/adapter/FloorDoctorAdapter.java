/*
 * Fills fixed-width doctor cards in a `RecyclerView` from a list of `DoctorInfo`. `setList` swaps
 * in a new list and redraws every item. `onCreateViewHolder` inflates a card, forces its width to
 * `itemWidth` and, if given, tints its background. `onBindViewHolder` copies one doctor's fields
 * into the card, rebuilds its tag views and pads the first card differently. It stores the doctor
 * id on the card, and a tap opens `DoctorMainActivity` with that id under "id".
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class FloorDoctorAdapter extends RecyclerView.Adapter<FloorDoctorAdapter.ViewHolder> {

    /**
     * May be null when the second constructor receives null; `getItemCount` then reports 0, so
     * `onBindViewHolder` is not reached.
     */
    private List<DoctorInfo> doctors;
    private Context context;
    /**
     * Card width in pixels, used as the `RecyclerView.LayoutParams` width of every inflated card.
     */
    private int itemWidth;
    /**
     * Passed to `Color.parseColor` when non-empty, which throws `IllegalArgumentException` for any
     * string it cannot parse; an empty or null value keeps the layout's own background.
     */
    private String backgroundColor;

    public FloorDoctorAdapter(Context context, int itemWidth, String backgroundColor) {
        this.context = context;
        this.itemWidth = itemWidth;
        this.backgroundColor = backgroundColor;
        doctors = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up after the next
     * notify.
     */
    public FloorDoctorAdapter(Context context, List<DoctorInfo> doctors, int itemWidth, String backgroundColor) {
        this.context = context;
        this.doctors = doctors;
        this.itemWidth = itemWidth;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getItemCount() {
        return doctors == null ? 0 : doctors.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DoctorInfo doctorInfo = doctors.get(position);
        ImageUtil.displayImage(doctorInfo.getAvatar(), holder.ivHead, R.drawable.icon_head_doctor);
        holder.tvName.setText(doctorInfo.getName());
        holder.tvLeave.setText(doctorInfo.getJobTitle());
        // Inserts the job age into a localized format string, so the surrounding text comes from
        // resources rather than from the data.
        holder.tvJobAge.setText(String.format(context.getResources().getString(R.string.txt_duc_job_age), doctorInfo.getJobAge()));
        // An empty or null score shows 0 stars; otherwise the text must parse as a float, for
        // example "4.5" gives 4.5, or `Float.valueOf` throws `NumberFormatException`.
        holder.ratingbar.setRating(TextUtils.isEmpty(doctorInfo.getCompositeScore()) ? 0 : Float.valueOf(doctorInfo.getCompositeScore()));
        holder.tvAppointmentCount.setText(doctorInfo.getReserved());
        holder.tvCaseCount.setText(doctorInfo.getCasesNumber());
        holder.tvIntroduction.setText(String.format(context.getResources().getString(R.string.txt_duc_introduction), doctorInfo.getIntroduction()));
        // Rebuilt on every bind because holders are recycled and could still show another doctor's
        // tags.
        addGoodsAtViews(holder.linGoodsAtContainer, doctorInfo.getGoodsAtProjects());
        // Only the first card gets a 12dp left inset. Every later card has 0 on the left and
        // relies on the previous card's 12dp right padding for spacing, as converted by
        // `DensityUtil.dip2px`.
        if (position == 0) {
            holder.linParentContainer.setPadding(DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 10));
        } else {
            holder.linParentContainer.setPadding(0, DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 10));
        }
        // The id is read back from the tag when the card is tapped, so a recycled card always
        // opens the doctor it currently shows.
        holder.linParentContainer.setTag(doctorInfo.getId());
        holder.linParentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", v.getTag().toString());
                ActivityUtil.next(context,DoctorMainActivity.class, bundle,-1);
            }
        });
    }

    /**
     * Clears the container first so a recycled card drops old tags. A null list leaves it empty,
     * and each `GoodsAt` becomes one wrapped `TextView` with 5dp left and bottom margins.
     */
    private void addGoodsAtViews(LinearLineWrapLayout linearLineWrapLayout, List<GoodsAt> goodsAts) {
        linearLineWrapLayout.removeAllViews();
        if (goodsAts != null) {
            for (int i = 0; i < goodsAts.size(); i++) {
                // Inflated with a null root, so the layout's own params are not applied and are
                // set explicitly just below.
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_doctor_goods_at, null);
                LinearLineWrapLayout.LayoutParams layoutParams = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DensityUtil.dip2px(context, 5), 0, 0, DensityUtil.dip2px(context, 5));
                textView.setLayoutParams(layoutParams);
                textView.setText(goodsAts.get(i).getName());
                linearLineWrapLayout.addView(textView);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against `parent` without attaching, since the `RecyclerView` attaches the item
        // itself.
        View viewHome = LayoutInflater.from(context).inflate(R.layout.adapter_floor_doctor_info, parent, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
        viewHome.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(backgroundColor)) {
            viewHome.setBackgroundColor(Color.parseColor(backgroundColor));
        }
        return new ViewHolder(viewHome);
    }

    /**
     * `ButterKnife.bind` fills these fields through the binder class, which fails if any id is
     * missing from the card layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;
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

    /**
     * A null argument becomes an empty list, so `getItemCount` and `onBindViewHolder` always see a
     * list; the whole list is redrawn rather than individual changes.
     */
    public void setList(List<DoctorInfo> doctorInfos) {
        this.doctors = (doctorInfos == null ? new ArrayList<DoctorInfo>() : doctorInfos);
        notifyDataSetChanged();
    }
}
