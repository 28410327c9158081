/*
 * Binds a list of Diary entries to RecyclerView rows inflated from item_diary, filling the avatar,
 * names, before and after images, counts, doctor block, price and tappable labels. Taps on parts
 * of a row go through per-row ItemClickListener and LabelClickListener objects to an optional
 * CustomerDiaryOnItemClickLiener set by the host. The delete icon instead records selectedPosition
 * and opens a SelectDialog at the icon's screen location. Its shield action goes through a
 * confirmation dialog to pullBlack, and its report action opens a ReportDetailsDialog; users with
 * an empty uid are sent to LoginActivity instead. A successful pull-black request posts a
 * "pull_black" EventMessage, removes the diary from the shared list and sets isRemove.
 */
package com.seldenia.jameic.view.beautifulsaid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Diary;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.PullBlackTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.diary.dialog.ReportDetailsDialog;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;
import com.seldenia.jameic.widget.dialog.SelectDialog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class DiaryRlvAdapter extends RecyclerView.Adapter<DiaryRlvAdapter.DiaryViewHolder> {

    private Context context;
    /**
     * The list is the caller's own object, since only the reference is stored, so removeItem
     * changes it for the caller as well.
     */
    private List<Diary> diaries;
    private int imageSize;
    private CustomerDiaryOnItemClickLiener itemClickListener;
    /**
     * Stays -1 until a delete icon is tapped; the report handler and pullBlack both index diaries
     * with it, so they rely on that tap having happened first.
     */
    private int selectedPosition = -1;
    /**
     * Created on first use and reused afterwards; its message and both buttons are set again on
     * every showDeleteDialog call.
     */
    private CommonAlertDialog alertDialog;
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.getDefault());
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private SelectDialog selectDialog;
    /**
     * Written true only after a successful pull-black request; the adapter never reads it, so it
     * is state for the host to poll through isIsRemove and reset through setIsRemove.
     */
    private boolean isRemove = false;

    public boolean isIsRemove() {
        return isRemove;
    }

    public void setIsRemove(boolean isRemove) {
        this.isRemove = isRemove;
    }

    /**
     * imageSize becomes both the width and height, in pixels, of the before and after image
     * containers in every row.
     */
    public DiaryRlvAdapter(List<Diary> diaries, Context context, int imageSize) {
        this.context = context;
        this.diaries = diaries;
        this.imageSize = imageSize;
    }

    /**
     * Cancel only closes the dialog; confirm closes it and then calls pullBlack, which acts on the
     * diary at selectedPosition recorded by the delete-icon tap.
     */
    private void showDeleteDialog() {
        if (alertDialog == null) {
            alertDialog = new CommonAlertDialog(context);
        }
        alertDialog.setMessage("确定要屏蔽这篇日记吗?");
        alertDialog.setNegativeButton(R.string.btn_cancel, context.getResources().getColor(R.color.color_blue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setPositiveButton(R.string.btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                pullBlack();
            }
        });
        alertDialog.show();
    }

    /**
     * x and y are the delete icon's screen coordinates from getLocationOnScreen. The dialog is
     * reused, but both click listeners are replaced on each call.
     */
    private void showSelectDialog(int x, int y) {
        if (selectDialog == null) {
            selectDialog = new SelectDialog(context, R.style.dialog_select);

        }
        selectDialog.show(x, y);
        selectDialog.setOnClickShield(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null uid counts as logged out; the login screen opens and the select
                // dialog is left showing.
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(context, LoginActivity.class);
                } else {
                    selectDialog.dismiss();
                    showDeleteDialog();
                }
            }
        });
        selectDialog.setOnClickReport(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(context, LoginActivity.class);
                } else {
                    selectDialog.dismiss();
                    // The diary id is read at click time from selectedPosition, not passed in, so
                    // it reflects the last delete icon tapped.
                    String mainId = diaries.get(selectedPosition).getId();
                    ReportDetailsDialog reportDetailsDialog = new ReportDetailsDialog(context, mainId, "0");
                    reportDetailsDialog.show();
                }
            }
        });
    }


    @Override
    public DiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diary,
                parent, false);
        DiaryViewHolder diaryViewHolder = new DiaryViewHolder(itemView);
        // Each container gets its own LayoutParams. With imageSize 300 both are 300x300 px, and
        // the after image is shifted right by a 10dp left margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
        diaryViewHolder.beforeImageLayout.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(imageSize, imageSize);
        params1.setMargins(DensityUtil.dip2px(context, 10), 0, 0, 0);
        diaryViewHolder.afterImageLayout.setLayoutParams(params1);
        return diaryViewHolder;
    }

    @Override
    public void onBindViewHolder(DiaryViewHolder holder, int position) {
        // Holders are recycled, so every field is set on each bind; for the same reason doctorInfo
        // visibility is set in both branches below rather than only when shown.
        Diary diary = diaries.get(position);
        //头像
        ImageUtil.displayImage(diary.getUserImg(), holder.headImage, R.drawable.icon_head);
        //昵称
        holder.nickName.setText(diary.getUserName());
        holder.date.setText(diary.getCreateTime());
        //用户标
        ImageUtil.displayImageCenterInside(diary.getUserLevelUrl(), holder.leaveIcon);
        //术前、术后图片
        ImageUtil.displayImageNotFit(diary.getBeforeImg(), holder.beforeImage);
        ImageUtil.displayImageNotFit(diary.getNewImg(), holder.afterImage);
        //内容
        holder.content.setText(diary.getContentTxt());
        //浏览数
        String readFormat = context.getResources().getString(R.string.txt_diary_read_count);
        // The read-count string resource is a format pattern, and views_num fills its placeholder.
        holder.readCount.setText(String.format(readFormat, diary.getViews_num()));

        //评论数
        holder.commentCount.setText(diary.getReply_num());
        //点赞数
        holder.fabulousCount.setText(diary.getPraise_num());

        //医生头像
        ImageUtil.displayImage(diary.getDoctorImg(), holder.doctorHeadImage);
        //医生名称
        holder.doctorName.setText(diary.getDoctorName());
        //医生标
        holder.doctorLevel.setText(diary.getDoctorLev());
        // TextUtils.isEmpty treats null and "" alike, so the doctor block is hidden in both cases.
        if (!TextUtils.isEmpty(diary.getDoctorName())) {
            holder.doctorInfo.setVisibility(View.VISIBLE);
        }else {
            holder.doctorInfo.setVisibility(View.GONE);
        }
        //价格
        holder.price.setText(diary.getTotal_money());
        //标签
        addLabels(holder.labelLayout, diary.getTab(), position);
        // A fresh listener captures this bind's position. removeItem's notifyDataSetChanged
        // rebinds visible rows, which replaces these listeners with ones holding updated
        // positions.
        ItemClickListener itemClickListener = new ItemClickListener(position);
        holder.commentIcon.setOnClickListener(itemClickListener);
        holder.fabulousIcon.setOnClickListener(itemClickListener);
        holder.doctorInfo.setOnClickListener(itemClickListener);
        holder.detailsLayout.setOnClickListener(itemClickListener);
        holder.headImage.setOnClickListener(itemClickListener);
        holder.deleteIcon.setOnClickListener(itemClickListener);
    }

    private class ItemClickListener implements View.OnClickListener {
        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // With no host listener set, every tap is ignored, including the delete icon, so the
            // select dialog never opens either.
            if (itemClickListener != null) {
                switch (v.getId()) {
                    //点赞
                    case R.id.iv_fabulous_count:
                        itemClickListener.onFabulous(position);
                        break;
                    //评论
                    case R.id.iv_comment_count:
                        itemClickListener.onComment(position);
                        break;
                    //医生de信息
                    case R.id.lin_doctor_info:
                        itemClickListener.onToDoctor(position);
                        break;
                    //详情
                    case R.id.m_ll:
                        itemClickListener.onToDetails(position);
                        break;
                    //头像
                    case R.id.m_iv_head:
                        itemClickListener.onHeadImage(position);
                        break;
                    //头部删除
                    case R.id.iv_del:
                        // The dialogs' callbacks get no position, so the tapped row is stored here
                        // for showSelectDialog and pullBlack to read.
                        selectedPosition = position;
                        int[] location = new int[2];
                        //获得view的位置
                        v.getLocationOnScreen(location);
                        // location[0] is the left edge and location[1] the top edge of the icon on
                        // screen.
                        int x = location[0];
                        int y = location[1];
                        showSelectDialog(x, y);
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return diaries.size();
    }

    /**
     * A position at or past the end removes nothing but still refreshes; for example, with 5
     * diaries, position 5 only calls notifyDataSetChanged. The position must not be negative,
     * since List.remove would throw.
     */
    public void removeItem(int position) {
        if (position < diaries.size()) {
            diaries.remove(position);
            this.notifyDataSetChanged();
        } else {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Old labels are cleared first because a recycled layout still holds the previous row's
     * labels; a null list leaves the layout empty.
     */
    private void addLabels(LinearLineWrapLayout linearLineWrapLayout, List<KeyValue> labels, int position) {
        linearLineWrapLayout.removeAllViews();
        if (null != labels) {
            for (KeyValue key : labels) {
                TextView label = new TextView(context);
                LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each label gets a 10dp left margin and 12dp text, matching the spacing used
                // between the row images.
                params.setMargins(DensityUtil.dip2px(context, 10), 0, 0, 0);
                label.setLayoutParams(params);
                label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                label.setTextColor(context.getResources().getColor(R.color.color_1d7dd1));
                label.setText(key.getName());
                linearLineWrapLayout.addView(label);
                // Each label's listener keeps the row position plus that KeyValue's name and id,
                // so the host learns which tag on which row was tapped.
                label.setOnClickListener(new LabelClickListener(position,key.getName(), key.getId()));
            }
        }
    }

    private class LabelClickListener implements View.OnClickListener {
        String labelName;
        String labelId;
         int position;

        public LabelClickListener(int position,String labelName, String labelId) {
            this.position = position;
            this.labelName = labelName;
            this.labelId = labelId;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onLable(position,labelName, labelId);
            }
        }
    }

    /**
     * Every child view is looked up once when the holder is created, so onBindViewHolder only sets
     * values and never calls findViewById.
     */
    class DiaryViewHolder extends RecyclerView.ViewHolder {

        CircleImageView headImage;
        TextView nickName;
        ImageView leaveIcon;
        TextView date;

        SelectableRoundedImageView beforeImage;
        RelativeLayout beforeImageLayout;
        SelectableRoundedImageView afterImage;
        RelativeLayout afterImageLayout;

        TextView content;
        LinearLineWrapLayout labelLayout;

        CircleImageView doctorHeadImage;
        LinearLayout doctorInfo;
        TextView doctorName;
        TextView doctorLevel;

        TextView price;

        TextView readCount;
        ImageView commentIcon;
        TextView commentCount;
        ImageView fabulousIcon;
        TextView fabulousCount;
        LinearLayout detailsLayout;
        ImageView deleteIcon;

        public DiaryViewHolder(View itemView) {
            super(itemView);
            headImage = (CircleImageView) itemView.findViewById(R.id.m_iv_head);
            nickName = (TextView) itemView.findViewById(R.id.m_tv_nick_name);
            leaveIcon = (ImageView) itemView.findViewById(R.id.m_iv_leave);
            date = (TextView) itemView.findViewById(R.id.m_tv_date);

            beforeImage = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_img_before);
            beforeImageLayout = (RelativeLayout) itemView.findViewById(R.id.rl_img_before);
            afterImage = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_img_after);
            afterImageLayout = (RelativeLayout) itemView.findViewById(R.id.rl_img_after);

            content = (TextView) itemView.findViewById(R.id.m_tv_content);
            labelLayout = (LinearLineWrapLayout) itemView.findViewById(R.id.m_lin_lable);

            doctorHeadImage = (CircleImageView) itemView.findViewById(R.id.m_iv_doc_head);
            doctorInfo = (LinearLayout) itemView.findViewById(R.id.lin_doctor_info);
            doctorName = (TextView) itemView.findViewById(R.id.m_tv_doc_name);
            doctorLevel = (TextView) itemView.findViewById(R.id.m_tv_doc_leave);

            price = (TextView) itemView.findViewById(R.id.m_tv_price);
            readCount = (TextView) itemView.findViewById(R.id.m_tv_read_count);
            commentIcon = (ImageView) itemView.findViewById(R.id.iv_comment_count);
            commentCount = (TextView) itemView.findViewById(R.id.m_tv_comment_count);
            fabulousIcon = (ImageView) itemView.findViewById(R.id.iv_fabulous_count);
            fabulousCount = (TextView) itemView.findViewById(R.id.m_tv_fabulous_count);
            detailsLayout = (LinearLayout) itemView.findViewById(R.id.m_ll);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_del);

        }
    }

    private void pullBlack() {
        // The Diary object itself is kept, not the index, so onSuccess can find the row again with
        // indexOf even if the list shifted during the request. A result below zero means the diary
        // is already gone, and nothing is removed.
        final Diary diary = diaries.get(selectedPosition);
        PullBlackTask task = new PullBlackTask(context, diary.getId(), PullBlackTask.BLACK_TYPE_DIARY,
                null, true);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            @Override
            public void onSuccess(Object result) {
            	// The result is cast to String before posting; postPullBlackEvent does not use it.
            	postPullBlackEvent((String) result);
				// The row is dropped only in onSuccess, so a failed request leaves the list as is.
				int index = diaries.indexOf(diary);
				if (index >= 0) {
					removeItem(index);
				}
            	// This is set even when the diary was no longer in the list.
            	isRemove = true;
            }

			@Override
			public void onFinish() {
                super.onFinish();
			}

            @Override
            public void onFailure(int errorType, String errorMessage) {

            }
        });
        // The callback is attached before send so the response is always handled by the handler
        // above.
        task.send();
    }
    
    private void postPullBlackEvent(String result) {
    	// The event carries only the "pull_black" key, not the diary id, so subscribers know a
    	// block happened but not which diary.
    	EventBus.getDefault().post(new EventMessage("pull_black"));
	}

    /**
     * Passing null is allowed and makes all row and label taps do nothing.
     */
    public void setCustomerDiaryOnItemClickLiener(CustomerDiaryOnItemClickLiener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Every position is the adapter position captured when the row was last bound; onLable also
     * gets the tapped label's name and id from its KeyValue.
     */
    public interface CustomerDiaryOnItemClickLiener {

        void onToDetails(int position);

        void onFabulous(int position);

        void onComment(int position);

        void onHeadImage(int position);

        void onToDoctor(int position);

        void onLable(int position,String labelName, String labelId);

    }
}
