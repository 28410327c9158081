/*
 * Shows doctors as fixed-width cards where at most one card is selected; the selected card gets
 * blue borders and a checked radio button. The selection lives in selectedItems, keyed by list
 * position. It changes either when the user clicks a card's body, bottom bar or radio button, or
 * through setSelectId, which selects the row whose doctor id matches the next time that row is
 * drawn. Each change sends an empty message to the caller's Handler, which can then read the
 * choice through getSelectObj.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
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
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class SelectDoctorListAdapter extends MyBaseAdapter<DoctorInfo> {

    /**
     * Receives an empty message whenever the selection changes, whether from a click or from a
     * matched selectId.
     */
    private Handler handler;
    /**
     * Width in pixels given to every row through its AbsListView layout params.
     */
    private int itemWidth;
    /**
     * Holds at most one entry, since each write clears it first. The key is the selected position;
     * the value is the clicked DoctorInfo, or Boolean true after a selectId match.
     */
    private Map<Integer, Object> selectedItems;
    private Context context;
    /**
     * Doctor id waiting to be selected. It is cleared as soon as a drawn row matches it, so the
     * match is applied only once.
     */
    private String selectId;

    public SelectDoctorListAdapter(Context context, Handler handler, int itemWidth) {
        super(context);
        this.context = context;
        this.handler = handler;
        this.itemWidth = itemWidth;
        selectedItems = new HashMap<>();
    }

    /**
     * Returns the value of the single entry, or null when nothing is selected. Depending on how
     * the selection was made, the result is a DoctorInfo or Boolean true.
     */
    public Object getSelectObj() {
        Object obj = null;

        for (Integer integer : selectedItems.keySet()) {
            obj = selectedItems.get(integer);
            break;
        }
        return obj;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        DoctorInfo item = getItem(position);
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_doctor_radio_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            // This runs only on inflation; recycled rows keep these params and the rating bar
            // height set below.
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, AbsListView.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.ratingbar.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            // The rating bar is made as tall as the empty-star drawable's bitmap, and its width
            // wraps the content.
            params.height = ImageUtil.getBitmapHeight(context,R.drawable.icon_empty_star);
            viewHolder.ratingbar.setLayoutParams(params);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ImageUtil.displayImage(item.getAvatar(), viewHolder.ivImg, R.drawable.icon_head_doctor);

        viewHolder.tvName.setText(item.getName());
        viewHolder.tvLeave.setText(String.format(context.getResources().getString(R.string.txt_doctor_post), item.getJobTitle(), item.getJobAge()));

        // An empty composite score counts as 0, so the bar shows no stars and the label shows
        // "0.0". Any other value is parsed as a float; for example, "4.5" sets a rating of 4.5.
        float score = TextUtils.isEmpty(item.getCompositeScore()) ? 0 : Float.valueOf(item.getCompositeScore());
        viewHolder.ratingbar.setRating(score);
        viewHolder.tvScore.setText(TextUtils.isEmpty(item.getCompositeScore()) ? "0.0" :Util.formatNumber(item.getCompositeScore(), 1));
        // Product names longer than five characters are cut to their first five plus "...", so
        // "Whitening" becomes "White...". Names of five characters or fewer are shown whole.
        if (item.getProductName().length() > 5){
            viewHolder.tvProject.setText(item.getProductName().substring(0,5) + "...");
        }else{
            viewHolder.tvProject.setText(item.getProductName());
        }
        viewHolder.tvAppointmentCount.setText(String.format(context.getResources().getString(R.string.txt_doctor_appointment), item.getReserved()));


        // Because the comparison is on the item's id, a null selectId never matches. For example,
        // after setSelectId("17"), drawing row 4 whose doctor id is "17" makes row 4 the only
        // selection, clears selectId and notifies the handler. It runs before the styling below,
        // so row 4 is drawn as selected in this same pass.
        if (item.getId().equals(selectId)){
            selectedItems.clear();
            selectedItems.put(position, true);

            selectId = null;
            handler.obtainMessage().sendToTarget();
        }

        // Both branches set every styled view, because a recycled row may arrive styled either
        // way.
        if (selectedItems.get(position) != null) {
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
        // The service fee label is hidden for every row.
        viewHolder.tvServiceMoney.setVisibility(View.GONE);


        // Tags are reset on every bind because recycled views move between positions, and the
        // shared listener reads the position from whichever view was clicked.
        viewHolder.linParentContainer.setTag(position);
        viewHolder.linBottomContainer.setTag(position);
        viewHolder.rbCheckDoctor.setTag(position);

        viewHolder.linParentContainer.setOnClickListener(itemClickListener);
        viewHolder.linBottomContainer.setOnClickListener(itemClickListener);
        viewHolder.rbCheckDoctor.setOnClickListener(itemClickListener);

        return convertView;
    }

    /**
     * Only stores the id and redraws the list. The actual selection happens in getView when the
     * matching row is drawn, so a doctor whose row is never drawn is never selected.
     */
    public void setSelectId(String doctorId){
        this.selectId = doctorId;
        this.notifyDataSetChanged();
    }

    /**
     * Shared by the card, bottom bar and radio button of every row.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer position set in getView; it is turned into a string and
            // parsed back to an int.
            int position = Integer.valueOf(v.getTag().toString());
            DoctorInfo d = getList().get(position);

            // Clearing before the put keeps the single-selection rule. For example, clicking row 2
            // after row 5 leaves only {2: doctor at 2}.
            selectedItems.clear();
            selectedItems.put(position, d);

            // The redraw restyles both the old and the new selected row, and the message tells the
            // handler that a doctor is now chosen.
            SelectDoctorListAdapter.this.notifyDataSetChanged();
            handler.obtainMessage().sendToTarget();
        }
    };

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
}
