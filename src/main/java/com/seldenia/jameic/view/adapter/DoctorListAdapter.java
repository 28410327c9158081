/*
 * Fills a list of doctor rows from DoctorInfo items held by MyBaseAdapter. getView inflates a row
 * only when no recycled view is offered, and keeps a ViewHolder in the row's tag so later calls
 * reuse the bound views. On every call it rewrites all shown values: the avatar, name, title,
 * hospital, rating and counts. It also rebuilds the wrap layout of skill tags through
 * addGoodsAtTags, so no leftovers from a previous doctor remain.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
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
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;

import java.util.List;

public class DoctorListAdapter extends MyBaseAdapter<DoctorInfo> {
    /**
     * Kept from the constructor so that tag inflation, dp conversion and image sizing can run
     * outside getView's parent.
     */
    private Context context;

    public DoctorListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Turns each GoodsAt entry into one TextView tag inside the wrapping container, in list order.
     * An empty list, or a null list, leaves the container empty.
     */
    private void addGoodsAtTags(LinearLineWrapLayout linear_goods_at_container, List<GoodsAt> list) {
        // Rows are recycled, so the old doctor's tags have to be cleared before adding new ones.
        // Without this, tags from earlier doctors would pile up in the row.
        linear_goods_at_container.removeAllViews();
        if (list != null) {
            TextView tv;
            LinearLineWrapLayout.LayoutParams lp;
            for (int i = 0; i < list.size(); i++) {
                // The tag is inflated without a parent, so it gets no layout params from XML. The
                // params are set by hand just below.
                tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_doctor_goods_at, null);
                lp = new LinearLineWrapLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The margins are 10dp on the right and 3dp at the bottom, converted to pixels for
                // this context. They space out the tags both within a line and between wrapped
                // lines.
                lp.setMargins(0, 0, DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 3));
                tv.setLayoutParams(lp);
                // Builds the label from the name, a space, the appointment number, and a fixed
                // suffix. For example, a name "A" with 12 appointments gives "A 12 预约数".
                tv.setText(list.get(i).getName() + " " + list.get(i).getAppointmentNum() + " 预约数");
                linear_goods_at_container.addView(tv);
            }
        }
    }

    /**
     * The holder pattern: the costly inflation and rating bar sizing happen only when convertView
     * is null. Every call still rebinds all data, because a reused row shows whatever the previous
     * position left in it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoctorInfo info = getItem(position);
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_doctor_info, parent, false);
            viewHolder = new ViewHolder(convertView);
            // This cast requires the rating bar's parent in adapter_doctor_info to be a
            // LinearLayout. The bar's height is pinned to the height of the empty star drawable,
            // and its width wraps the content.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.ratingbar.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.height = ImageUtil.getBitmapHeight(context, R.drawable.icon_empty_star);
            viewHolder.ratingbar.setLayoutParams(params);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageUtil.displayImage(info.getAvatar(), viewHolder.ivHead, R.drawable.icon_head_doctor);
        viewHolder.tvName.setText(info.getName());
        viewHolder.tvLeave.setText(info.getJobTitle());
        viewHolder.tvHospitalName.setText(info.getHospitalAlias());
        // An empty score shows zero stars. Otherwise the text is parsed as a float, so "4.5" shows
        // a rating of 4.5.
        viewHolder.ratingbar.setRating(TextUtils.isEmpty(info.getCompositeScore()) ? 0 : Float.valueOf(info.getCompositeScore()));
        viewHolder.tvApponintmentCount.setText(info.getReserved());
        viewHolder.tvCaseCount.setText(info.getCasesNumber());
        // Runs on every bind, because the holder's container still holds the tags of the row's
        // previous doctor.
        addGoodsAtTags(viewHolder.linGoodsAtContainer, info.getGoodsAtProjects());
        return convertView;
    }

    /**
     * Each field is filled by ButterKnife.bind in the constructor, using the generated binder for
     * this holder. The matching ids must exist in adapter_doctor_info.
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
