/*
 * Shows a list of Diary entries as swipeable rows, each with author, before and after images,
 * content, tags, an optional doctor block, counts and a delete button revealed by swiping. getView
 * inflates a row or reuses a recycled one through ViewHolder, then fills it from the diary at that
 * position and stores the position as a tag on each clickable view. All those views share
 * itemClickListener, which reads the position back and, by view id, opens a detail screen, sends a
 * praise request, or hands the position to the registered CollectionDiaryAdapterOnClick.
 * fillLabels rebuilds the tag row on each bind and routes tag taps to a list filtered by that tag.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Diary;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.http.task.LikedTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.diary.DiaryListByTagActivity;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.sidelistview.SwipeMenuLayout;

import java.util.List;

public class CollectionDiaryAdapter extends MyBaseAdapter<Diary> {
    /**
     * Width and height in pixels for both the before and after image containers, applied once per
     * inflated row.
     */
    private int imageSize;
    /**
     * String resource shown on the swipe delete button; the constructor always replaces this
     * default.
     */
    int deleteTextResId = R.string.cancel_collection;

    public CollectionDiaryAdapter(Context context, int itemImgSize, int deleteTextResId) {
        super(context);
        this.imageSize = itemImgSize;
        this.deleteTextResId = deleteTextResId;
    }

    /**
     * Removes every child first, because a recycled row still holds the previous diary's tags; a
     * null list therefore leaves the row empty. Each tag becomes a 12dp TextView with a 10dp left
     * margin, and tapping it opens DiaryListByTagActivity with the tag's id and name.
     */
    private void fillLabels(LinearLineWrapLayout linLineWrapTags, List<KeyValue> tabs) {
        linLineWrapTags.removeAllViews();
        if (tabs == null) {
            return;
        }
        for (KeyValue tab : tabs) {
            TextView tvTabs = new TextView(context);
            LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, LinearLineWrapLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtil.dip2px(context, 10), 0, 0, 0);
            tvTabs.setLayoutParams(params);
            tvTabs.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tvTabs.setTextColor(context.getResources().getColor(R.color.color_1d7dd1));
            tvTabs.setText(tab.getName());
            linLineWrapTags.addView(tvTabs);
            // The KeyValue is kept on the view so the click handler reads the tapped tag from the
            // view itself rather than from the loop variable.
            tvTabs.setTag(tab);
            tvTabs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyValue tag = (KeyValue) view.getTag();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tag.getId());
                    bundle.putString("title", tag.getName());
                    ActivityUtil.next(context, DiaryListByTagActivity.class, bundle, -1);
                }
            });
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Diary diary = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_sideslip_diary, parent, false);
            holder = new ViewHolder(convertView);
            // Sizes are set only when a row is inflated, since recycled rows keep their layout
            // params; with imageSize 300 both containers are 300 by 300 pixels and the after
            // container gets a 10dp left margin from the before one.
            holder.rlImgBefore.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
            params.setMargins(DensityUtil.dip2px(context, 10), 0, 0, 0);
            holder.rlImgAfter.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Closes the swipe menu on every bind, new or recycled, so a row reused for another diary
        // does not keep the state of the row it came from.
        holder.mSwml.quickClose();
        ImageUtil.displayImage(diary.getUserImg(), holder.mIvHead);
        holder.mTvNickName.setText(diary.getUserName());
        holder.mTvDate.setText(diary.getCreateTime());
        ImageUtil.displayImageCenterInside(diary.getUserLevelUrl(), holder.mIvLeave);
        ImageUtil.displayImage(diary.getBeforeImg(), holder.ivImgBefore);
        ImageUtil.displayImage(diary.getNewImg(), holder.ivImgAfter);
        holder.mTvContent.setText(diary.getContentTxt());
        ImageUtil.displayImage(diary.getDoctorImg(), holder.mIvDocHead);
        holder.mTvDocName.setText(diary.getDoctorName());
        holder.mTvDocLeave.setText(String.format(context.getResources().getString(R.string.txt_doctor_leave), diary.getDoctorLev()));
        holder.mTvPrice.setText(String.format(context.getResources().getString(R.string.txt_money), diary.getTotal_money()));
        // The doctor block is hidden when the id is empty, null or the literal text "null"; any
        // other id shows it, and tapping it opens that doctor's page.
        if (TextUtils.isEmpty(diary.getDoctorId()) || diary.getDoctorId().equals("null")) {
            holder.linDoctorInfo.setVisibility(View.GONE);
        } else {
            holder.linDoctorInfo.setVisibility(View.VISIBLE);
        }
        holder.mTvReadCount.setText(String.format(context.getResources().getString(R.string.txt_diary_read_count), diary.getViews_num()));
        holder.mTvCommentCount.setText(diary.getReply_num());
        holder.mTvFabulousCount.setText(diary.getPraise_num());
        fillLabels(holder.mLinLable, diary.getTab());
        // Each clickable view carries its row position as an Integer tag, rewritten on every bind
        // so recycled views point at their current row.
        holder.ivCommentCount.setTag(position);
        holder.ivCommentCount.setOnClickListener(itemClickListener);
        holder.ivFabulousCount.setTag(position);
        holder.ivFabulousCount.setOnClickListener(itemClickListener);
        holder.linDoctorInfo.setTag(position);
        holder.linDoctorInfo.setOnClickListener(itemClickListener);
        holder.linParentContainer.setTag(position);
        holder.linParentContainer.setOnClickListener(itemClickListener);
        holder.btnDelete.setText(deleteTextResId);
        holder.btnDelete.setOnClickListener(itemClickListener);
        holder.btnDelete.setTag(position);
        return convertView;
    }

    /**
     * Ignores rapid repeat taps through Util.isFastDoubleClick, then parses the position from the
     * tag and picks the action by view id; the diary is read from the current list at tap time, so
     * the position has to still be in range when the tap arrives.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Util.isFastDoubleClick()) {
                return;
            }
            int position = Integer.valueOf(v.getTag().toString());
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.lin_parent_container:
                    bundle.putString("id", getList().get(position).getId());
                    ActivityUtil.next(context, DocumentDetailsActivity.class, bundle, -1);
                    break;
                case R.id.lin_doctor_info:
                    bundle.putString("id", getList().get(position).getDoctorId());
                    ActivityUtil.next(context, DoctorMainActivity.class, bundle, -1);
                    break;
                case R.id.iv_fabulous_count:
                    // The handler reads the row from msg.arg1, so it relies on the position passed
                    // here coming back in that field.
                    HttpUtil.httpRequestPraise(context, getList().get(position).getId(), LikedTask.LIKED_TYPE_DIARY, position, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            int position = msg.arg1;
                            // The praise count is kept as a string: it is parsed, incremented and
                            // stored back, so "7" becomes "8", and notifyDataSetChanged redraws
                            // the row with the new value.
                            getList().get(position).setPraise_num(String.valueOf(Integer.valueOf(getList().get(position).getPraise_num()) + 1));
                            notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.iv_comment_count:
                    bundle.putString("id", getList().get(position).getId());
                    // The flag marks that the tap came from the comment icon; a tap on the row
                    // itself opens the same screen without it.
                    bundle.putBoolean("type_isnote", true);
                    ActivityUtil.next(context, DocumentDetailsActivity.class, bundle, -1);
                    break;
                case R.id.btn_delete:
                    // Deleting is left to the registered listener, which has to be set through
                    // setCollectionDiaryAdapterOnClick before a delete tap.
                    listener.onDelete(position);
                    break;
            }
        }
    };

    /**
     * Holds one row's views so getView looks them up once per inflation; the constructor fills
     * every annotated field through ButterKnife.
     */
    static class ViewHolder {
        @Bind(R.id.m_swml)
        SwipeMenuLayout mSwml;
        @Bind(R.id.btn_delete)
        Button btnDelete;
        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;
        @Bind(R.id.m_iv_head)
        CircleImageView mIvHead;
        @Bind(R.id.m_tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.m_iv_leave)
        ImageView mIvLeave;
        @Bind(R.id.m_tv_date)
        TextView mTvDate;
        @Bind(R.id.iv_img_before)
        SelectableRoundedImageView ivImgBefore;
        @Bind(R.id.rl_img_before)
        RelativeLayout rlImgBefore;
        @Bind(R.id.iv_img_after)
        SelectableRoundedImageView ivImgAfter;
        @Bind(R.id.rl_img_after)
        RelativeLayout rlImgAfter;
        @Bind(R.id.m_tv_content)
        TextView mTvContent;
        @Bind(R.id.m_lin_lable)
        LinearLineWrapLayout mLinLable;
        @Bind(R.id.m_iv_doc_head)
        CircleImageView mIvDocHead;
        @Bind(R.id.m_tv_doc_name)
        TextView mTvDocName;
        @Bind(R.id.m_tv_doc_leave)
        TextView mTvDocLeave;
        @Bind(R.id.m_tv_price)
        TextView mTvPrice;
        @Bind(R.id.m_tv_read_count)
        TextView mTvReadCount;
        @Bind(R.id.iv_comment_count)
        ImageView ivCommentCount;
        @Bind(R.id.m_tv_comment_count)
        TextView mTvCommentCount;
        @Bind(R.id.iv_fabulous_count)
        ImageView ivFabulousCount;
        @Bind(R.id.m_tv_fabulous_count)
        TextView mTvFabulousCount;
        @Bind(R.id.lin_doctor_info)
        LinearLayout linDoctorInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for the swipe delete button, given the tapped row's position in the adapter's list.
     */
    public interface CollectionDiaryAdapterOnClick {
        void onDelete(int position);
    }

    CollectionDiaryAdapterOnClick listener;

    public void setCollectionDiaryAdapterOnClick(CollectionDiaryAdapterOnClick listener) {
        this.listener = listener;
    }

}
