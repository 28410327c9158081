/*
 * Shows doctors as selectable cards, with at most one doctor chosen at a time. The choice lives in
 * selectedItems, keyed by doctor id. A doctor becomes chosen in one of two ways. A tap on a card's
 * bottom bar or radio button selects it at once. setSelectId stores a pending id, which getView
 * applies when it next binds that doctor's row. After either change, an empty message goes to the
 * handler so its owner can read getSelectObj. Tapping the avatar instead opens DoctorMainActivity
 * for that doctor.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.widget.CircleImageView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DoctorRadioListAdapter extends MyBaseAdapter<DoctorInfo> {
    /**
     * Maps a doctor id to its DoctorInfo. Every put is preceded by clear, so the map holds zero or
     * one entry.
     */
    private Map<String, Object> selectedItems;
    private Context context;
    /**
     * A selection requested through setSelectId that has not been applied yet. It is set back to
     * null as soon as the matching row is bound.
     */
    private String selectedId;
    /**
     * Receives an empty message after every selection change, both from a tap and from a pending
     * id being applied.
     */
    private Handler handler;
    /**
     * The fixed pixel width given to every row's layout params when the row is first inflated.
     */
    private int itemWidth;

    public DoctorRadioListAdapter(Context context, Handler handler, int itemWidth) {
        super(context);
        this.context = context;
        this.handler = handler;
        this.itemWidth = itemWidth;
        selectedItems = new HashMap<>();
    }

    /**
     * Returns the value of the first entry the iterator yields, or null when nothing is selected.
     * Because the map never holds more than one entry, this value is the current selection.
     */
    public Object getSelectObj() {
        Object obj = null;
        Iterator<String> iter = selectedItems.keySet().iterator();
        if (iter.hasNext()) {
            String key = iter.next();
            obj = selectedItems.get(key);
        }
        return obj;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoctorInfo info = getItem(position);
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_doctor_radio_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The row width comes from the constructor, and the height wraps the content. The
            // params must be of the AbsListView type because the row sits directly in the list.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(itemWidth, AbsListView.LayoutParams.WRAP_CONTENT);
            convertView.setLayoutParams(layoutParams);
            // This cast requires the rating bar's parent to be a LinearLayout. The bar is sized to
            // the star drawable's height.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.ratingbar.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.height = ImageUtil.getBitmapHeight(context, R.drawable.icon_empty_star);
            viewHolder.ratingbar.setLayoutParams(params);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageUtil.displayImage(info.getAvatar(), viewHolder.ivImg, R.drawable.icon_head_doctor);
        viewHolder.tvName.setText(info.getName());
        viewHolder.tvLeave.setText(String.format(context.getResources().getString(R.string.txt_doctor_post), info.getJobTitle(), info.getJobAge()));
        viewHolder.ratingbar.setRating(TextUtils.isEmpty(info.getCompositeScore()) ? 0 : Float.valueOf(info.getCompositeScore()));
        // Empty scores show "0.0". Other scores go through Util.formatNumber with 1 as its second
        // argument.
        viewHolder.tvScore.setText(TextUtils.isEmpty(info.getCompositeScore()) ? "0.0" : Util.formatNumber(info.getCompositeScore(),1));
        // Names longer than five characters are cut to their first five characters plus "...". For
        // example, "ABCDEFG" becomes "ABCDE...", while "ABCDE" stays whole.
        if (info.getProductName().length() > 5) {
            viewHolder.tvProject.setText(info.getProductName().substring(0, 5) + "...");
        }else {
            viewHolder.tvProject.setText(info.getProductName());
        }
        viewHolder.tvAppointmentCount.setText(String.format(context.getResources().getString(R.string.txt_doctor_appointment), info.getReserved()));
        viewHolder.tvServiceMoney.setText(String.format(context.getResources().getString(R.string.txt_doctor_service_money), info.getServiceFee()));
        // Applies a pending setSelectId request the first time that doctor's row is bound. The
        // pending id is then cleared so the handler is told only once. If the row is never bound,
        // the request stays pending.
        if (info.getId().equals(selectedId)) {
            selectedItems.clear();
            selectedItems.put(info.getId(), info);
            selectedId = null;
            handler.obtainMessage().sendToTarget();
        }
        // Both branches set every style, because a recycled row may still carry the highlight of a
        // previously selected doctor.
        if (selectedItems.get(info.getId()) != null) {
            viewHolder.linParentContainer.setBackgroundResource(R.drawable.bg_circular5_white_border_blue);
            viewHolder.vLine.setBackgroundColor(context.getResources().getColor(R.color.color_blue));
            viewHolder.linBottomContainer.setBackgroundResource(R.drawable.bg_circular5_bottom_blue);
            viewHolder.rbCheckDoctor.setChecked(true);
        } else {
            viewHolder.linParentContainer.setBackgroundResource(R.drawable.bg_circular5_white);
            viewHolder.vLine.setBackgroundColor(context.getResources().getColor(R.color.color_cacaca));
            viewHolder.linBottomContainer.setBackgroundResource(R.drawable.bg_circular5_bottom_white);
            viewHolder.rbCheckDoctor.setChecked(false);
        }
        // The position is stored under the R.id.parent_id key. The shared listener uses it to find
        // the item for whichever of the three views was clicked.
        viewHolder.ivImg.setTag(R.id.parent_id, position);
        viewHolder.linBottomContainer.setTag(R.id.parent_id, position);
        viewHolder.rbCheckDoctor.setTag(R.id.parent_id, position);
        // A single listener serves all rows. It tells the avatar apart from the other two targets
        // by view id.
        viewHolder.ivImg.setOnClickListener(itemClickListener);
        viewHolder.linBottomContainer.setOnClickListener(itemClickListener);
        viewHolder.rbCheckDoctor.setOnClickListener(itemClickListener);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_img)
        CircleImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_leave)
        TextView tvLeave;
        @Bind(R.id.ratingbar)
        RatingBar ratingbar;
        @Bind(R.id.tv_score)
        TextView tvScore;
        @Bind(R.id.tv_project)
        TextView tvProject;
        @Bind(R.id.tv_appointment_count)
        TextView tvAppointmentCount;
        @Bind(R.id.tv_service_money)
        TextView tvServiceMoney;
        @Bind(R.id.v_line)
        View vLine;
        @Bind(R.id.rb_check_doctor)
        RadioButton rbCheckDoctor;
        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;
        @Bind(R.id.lin_bottom_container)
        LinearLayout linBottomContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Stores the id and refreshes the list, so that getView can match it while rebinding rows.
     */
    public void setSelectId(String id) {
        selectedId = id;
        notifyDataSetChanged();
    }


    /**
     * Reads the row position from the clicked view's tag and looks the item up in getList(). The
     * avatar opens the doctor's page with the id under the key "id". Any other target replaces the
     * selection, redraws every row so the old highlight goes away, and then notifies the handler.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = Integer.valueOf(v.getTag(R.id.parent_id).toString());
            DoctorInfo info = getList().get(position);
            Bundle bundle;
            switch (v.getId()) {
                case R.id.iv_img:
                    bundle = new Bundle();
                    bundle.putString("id", info.getId());
                    ActivityUtil.next(context, DoctorMainActivity.class, bundle, -1);
                    break;
                default:
                    selectedItems.clear();
                    selectedItems.put(info.getId(), info);
                    // The whole list is redrawn, not just this row, because the previously
                    // selected card elsewhere must lose its blue styling.
                    DoctorRadioListAdapter.this.notifyDataSetChanged();
                    handler.obtainMessage().sendToTarget();
                    break;
            }
        }
    };


}
