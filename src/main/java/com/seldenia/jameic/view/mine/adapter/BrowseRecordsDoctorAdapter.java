/*
 * Turns a list of DoctorInfo into rows, each with a delete button and a swipe container. getView
 * inflates a row or reuses a recycled one, keeps its ViewHolder in the row's tag, closes the swipe
 * container, then copies the doctor's avatar, name, title, hospital, score, counts and specialty
 * tags into it. Tapping the row starts DoctorMainActivity with the doctor's id under the key "id".
 * Tapping the delete button hands the row position to collectionListener, which the owner must set
 * through setCollectionDoctorAdapterOnClick before any delete click.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.sidelistview.SwipeMenuLayout;

import java.util.List;

public class BrowseRecordsDoctorAdapter extends MyBaseAdapter<DoctorInfo> {
    private Context context;

    /**
     * The only constructor overwrites this default with its argument, so the button label always
     * comes from the caller.
     */
    int deleteTextRes = R.string.cancel_collection;

    public BrowseRecordsDoctorAdapter(Context aContext, int deleteTextRes) {
        super(aContext);
        context = aContext;
        this.deleteTextRes = deleteTextRes;
    }

    /**
     * Recycled rows still hold the previous doctor's tags, so all children are removed first; a
     * null list leaves the container empty. Each entry becomes one TextView with wrap-content size
     * and right and bottom margins of 10dp and 3dp, showing the name, a space, the appointment
     * count, a space and a fixed suffix.
     */
    private void fillGoodsAt(LinearLineWrapLayout rl, List<GoodsAt> list) {
        rl.removeAllViews();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Inflating with a null parent drops the layout params from the XML root, which is
                // why explicit params are built and set below.
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_doctor_goods_at, null);
                LinearLineWrapLayout.LayoutParams layoutParams = new LinearLineWrapLayout.LayoutParams(
                        LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, LinearLineWrapLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 3));
                textView.setLayoutParams(layoutParams);
                textView.setText(list.get(i).getName() + " " + list.get(i).getAppointmentNum() + " 预约数");
                rl.addView(textView);

            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DoctorInfo doctorInfo = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(
                    R.layout.item_sideslip_doctor, parent,
                    false);
            holder = new ViewHolder(convertView);
            // Runs only when a new row is inflated, so the rating bar's height is fixed once to
            // the empty-star drawable's height and recycled rows keep it. The cast requires the
            // rating bar's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ratingbar.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ImageUtil.getBitmapHeight(context, R.drawable.icon_empty_star);
            holder.ratingbar.setLayoutParams(layoutParams);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row may have been left open for another doctor, so it is closed before new
        // data goes in.
        holder.mSwml.quickClose();
        ImageUtil.displayImage(doctorInfo.getAvatar(), holder.ivHead, R.drawable.icon_head_doctor);
        holder.tvName.setText(doctorInfo.getName());
        holder.tvLeave.setText(doctorInfo.getJobTitle());
        holder.tvHospitalName.setText(doctorInfo.getHospitalAlias());
        // TextUtils.isEmpty treats null and "" as empty, giving 0 stars; otherwise the string is
        // parsed, so "4.5" gives a rating of 4.5 and a non-numeric score throws
        // NumberFormatException.
        holder.ratingbar.setRating(TextUtils.isEmpty(doctorInfo.getCompositeScore()) ? 0f : Float.valueOf(doctorInfo.getCompositeScore()));
        holder.tvApponintmentCount.setText(doctorInfo.getReserved());
        holder.tvCaseCount.setText(doctorInfo.getCasesNumber());
        fillGoodsAt(holder.linGoodsAtContainer, doctorInfo.getGoodsAtProjects());

        holder.btnDelete.setText(deleteTextRes);
        // A new listener is made on each bind so it captures the position this row now shows.
        holder.btnDelete.setOnClickListener(new DeleteClickListener(position));
        holder.btnDelete.setTag(position);

        holder.linParentContainer.setTag(position);
        holder.linParentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read back from the tag at click time, so a recycled row opens
                // the doctor it was last bound to, not the one it was first inflated for.
                int position = Integer.valueOf(v.getTag().toString());
                String doctorId = getList().get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("id", doctorId);
                ActivityUtil.next(context, DoctorMainActivity.class, bundle, -1);
            }
        });

        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife in the constructor, using the binder for this holder.
     */
    static class ViewHolder {
        @Bind(R.id.iv_head)
        CircleImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_leave)
        TextView tvLeave;
        @Bind(R.id.iv_rz)
        ImageView ivRz;
        @Bind(R.id.tv_hospital_name)
        TextView tvHospitalName;
        @Bind(R.id.ratingbar)
        RatingBar ratingbar;
        @Bind(R.id.tv_apponintment_count)
        TextView tvApponintmentCount;
        @Bind(R.id.tv_case_count)
        TextView tvCaseCount;
        @Bind(R.id.lin_goods_at_container)
        LinearLineWrapLayout linGoodsAtContainer;
        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;
        @Bind(R.id.btn_delete)
        Button btnDelete;
        @Bind(R.id.m_swml)
        SwipeMenuLayout mSwml;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

    private class DeleteClickListener implements View.OnClickListener {
        int position;

        public DeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only the delete button's id triggers onDelete. collectionListener is not
            // null-checked, so a click before the listener is set fails.
            switch (v.getId()) {
                case R.id.btn_delete:
                    collectionListener.onDelete(position);
                    break;
            }
        }
    }

    CollectionDoctorAdapterOnClick collectionListener;

    public void setCollectionDoctorAdapterOnClick(CollectionDoctorAdapterOnClick listener) {
        collectionListener = listener;
    }

    /**
     * onDelete receives the adapter position of the row whose delete button was tapped.
     */
    public interface CollectionDoctorAdapterOnClick {
        void onDelete(int position);
    }

}
