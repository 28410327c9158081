/*
 * Fills the diary list rows from a list of Diary items and turns taps inside a row into actions.
 * Taps open the doctor page, the diary, the document details or the author's homepage, or send a
 * praise request and raise the shown count. Every row shares one click listener that reads the row
 * index from the tapped view's tag, which getView sets on each bind. The delete icon stores its
 * row in selectedPosition and opens a select dialog. From there, report opens a report dialog, and
 * block goes through a confirm dialog to blockDiary, which on success posts a pull_black event,
 * removes the row and sets the removed flag. Callers read that flag with isIsRemove and reset it
 * with setIsRemove.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.Diary;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.LikedTask;
import com.seldenia.jameic.http.task.PullBlackTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.CustomerManagement.CustomerHomepageActivity;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.diary.DiaryListByTagActivity;
import com.seldenia.jameic.view.diary.DiaryMainActivity;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.diary.dialog.ReportDetailsDialog;
import com.seldenia.jameic.view.doctor.DoctorMainActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;
import com.seldenia.jameic.widget.dialog.SelectDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 日记列表
 */
public class DiaryAdapter extends MyBaseAdapter<Diary>{

    /**
     * Used to build dialogs, start activities, convert dp to pixels and read colors and strings.
     */
    private Context context;

    /** 布尔推荐 */
    private boolean recommend = false;

    /** Item小方块的边长度 */
    private int imageSize;
    /** Item间隔 */
    private int padding;

    /**
     * Row index of the last tapped delete icon, and -1 before any tap. The report action and
     * blockDiary both read it later, so it must be set before showSelectDialog runs.
     */
    private int selectedPosition = -1;

    /**
     * Created on first use and then reused; its click listeners are replaced each time it is
     * shown.
     */
    private SelectDialog selectDialog;

    /**
     * Created lazily and reused in the same way; its message and both buttons are set again before
     * every show.
     */
    private CommonAlertDialog alertDialog;

    /**
     * Set once a block request succeeds and its row is removed; callers read it through
     * isIsRemove() and reset it with setIsRemove().
     */
    private boolean removed = false;

    /**
     * Sent as the "index_home" extra of the pull_black event after a successful block.
     */
    private boolean isMainActivity = false;

    /**
     * One listener serves every row. The row index comes from the tag that getView set, for
     * example tag 3 becomes "3" and then 3. A tap is ignored whenever Util.isFastDoubleClick()
     * returns true.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if(!Util.isFastDoubleClick()){
                int position = Integer.valueOf(v.getTag().toString());
                Bundle bundle = new Bundle();
                switch (v.getId()) {
                    // Each branch puts a different Diary id under the same "id" key: the doctor
                    // id, diary_id, id or the user id.
                    case R.id.lin_doctor_info:
                        bundle.putString("id", getList().get(position).getDoctorId());
                        ActivityUtil.next(context, DoctorMainActivity.class, bundle, -1);
                        break;
                    case R.id.lin_parent_container:
                        bundle.putString("id", getList().get(position).getDiary_id());
                        ActivityUtil.next(context, DiaryMainActivity.class, bundle, -1);
                        break;
                    case R.id.iv_comment_count:
                        bundle.putString("id", getList().get(position).getId());
                        ActivityUtil.next(context, DocumentDetailsActivity.class, bundle, -1);
                        break;
                    case R.id.iv_fabulous_count:
                        // The handler takes the row from msg.arg1 rather than from position, then
                        // adds one to the praise count stored as a string, so "12" becomes "13".
                        // It then redraws the list.
                        HttpUtil.httpRequestPraise(context,getList().get(position).getId(),LikedTask.LIKED_TYPE_DIARY,position,
                                new Handler(){
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        int pos = msg.arg1;
                                        //改里面的点赞数
                                        getList().get(pos).setPraise_num(String.valueOf(Integer.valueOf(getList().get(pos).getPraise_num()) + 1));
                                        notifyDataSetChanged();
                                    }
                                }
                        );
                        break;
                    case R.id.rl_head_container:
                        bundle.putString("id", getList().get(position).getUserId());
                        ActivityUtil.next(context, CustomerHomepageActivity.class, bundle, -1);
                        break;
                    case R.id.iv_del:
                        // Stores the row before the dialog opens, because the dialog's report and
                        // block actions run later and read selectedPosition.
                        selectedPosition = position;
                        int[] location = new int[2];
                        // Screen coordinates of the icon are passed on so the dialog can be placed
                        // at the icon.
                        v.getLocationOnScreen(location);// 获取在屏幕上的绝对坐标
                        int xx = location[0];
                        int yy = location[1];
                        showSelectDialog(xx,yy);
                        break;

                }

            }
        }
    };

    /**
     * imageSize and padding go straight into setPadding and LayoutParams, so both are in pixels.
     */
    public DiaryAdapter(Context context, int imageSize, int padding){
        super(context);
        this.context = context;
        this.imageSize = imageSize;
        this.padding = padding;
    }

    /**
     * Sets the buttons again on every call. Cancel only dismisses the dialog, while the positive
     * button dismisses it and then calls blockDiary for the row in selectedPosition.
     */
    private void showBlockConfirmDialog(){
        if(alertDialog == null){
            alertDialog = new CommonAlertDialog(context);
        }
        alertDialog.setMessage("确定要屏蔽这篇日记吗?");
        alertDialog.setNegativeButton(R.string.btn_cancel, context.getResources().getColor(R.color.color_blue),
            new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            }
        );
        alertDialog.setPositiveButton(R.string.btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                blockDiary();
            }
        });

        alertDialog.show();
    }

    /**
     * Shows the dialog first and then attaches both listeners. Each action checks the current
     * user's uid: if it is empty it opens LoginActivity and leaves the dialog open; otherwise it
     * dismisses the dialog and goes on.
     */
    private void showSelectDialog(int x,int y ){

        if(selectDialog == null){
            selectDialog = new SelectDialog(context, R.style.dialog_select);
        }
        selectDialog.show(x,y);

        selectDialog.setOnClickShield(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())){
                    ActivityUtil.next(context, LoginActivity.class);
                }else {
                    selectDialog.dismiss();
                    showBlockConfirmDialog();
                }

            }
        });

        selectDialog.setOnClickReport(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())){
                    ActivityUtil.next(context, LoginActivity.class);
                }else {
                    selectDialog.dismiss();
                    // Reads the diary id when the report is tapped, using the row stored by the
                    // last delete tap.
                    String id = getList().get(selectedPosition).getId();
                    new ReportDetailsDialog(context,id,"0").show();
                }

            }
        });
    }

    /**
     * 给日记添加标签
     */
    private void addLabels(LinearLineWrapLayout ll, List<KeyValue> data){
        // Clears old labels first, because a recycled row still holds the labels of the item it
        // showed before. A null list leaves the row with no labels.
        ll.removeAllViews();
        if(data != null){
            for(KeyValue i : data){
                TextView view = new TextView(context);
                LinearLineWrapLayout.LayoutParams lp = new LinearLineWrapLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each label gets an 8 dp left margin, converted to pixels, and 12 dp text.
                lp.setMargins(DensityUtil.dip2px(context, 8), 0, 0, 0);
                view.setLayoutParams(lp);
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                view.setTextColor(context.getResources().getColor(R.color.color_1d7dd1));
                view.setText(i.getName());
                ll.addView(view);
                view.setTag(i.getName());
                // This second tag replaces the name tag, so the view ends up tagged with the
                // KeyValue that the click handler casts back to read its id and name.
                view.setTag(i);
                view.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        KeyValue i = (KeyValue) v.getTag();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", i.getId());
                        bundle.putString("title", i.getName());
                        ActivityUtil.next(context, DiaryListByTagActivity.class, bundle, -1);
                    }
                });
            }
        }
    }

    /**
     * 屏蔽某日记
     */
    private void blockDiary(){
        // Builds a request to block the diary at selectedPosition, using the diary type constant.
        PullBlackTask task = new PullBlackTask(context,getList().get(selectedPosition).getId(),PullBlackTask.BLACK_TYPE_DIARY, null,true);
        task.setCallBack(true, new AbstractHttpResponseHandler() {

            // Posts a "pull_black" EventMessage whose bundle carries isMainActivity under
            // "index_home".
            public void postPullBlackEvent(String msg){
                Bundle b = new Bundle();
                b.putBoolean("index_home",isMainActivity);
                EventBus.getDefault().post(new EventMessage("pull_black", b));
            }
            @Override
            public void onSuccess(Object data) {
                postPullBlackEvent((String) data);
                // The row is removed and the flag set only after a successful block.
                removeItem(selectedPosition);
                removed = true;
            }
            @Override
            public void onFailure(int error,String msg) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

        });

        // Sent only after the callback is attached, so the success handling is in place before any
        // response arrives.
        task.send();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Diary i = getItem(position);
        ViewHolder holder;
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.item_diary, parent, false);
            holder = new ViewHolder(view);
            holder.linParentContainer.setPadding(padding, padding, padding, padding);
            holder.rlImgBefore.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
            params.setMargins(DensityUtil.dip2px(context, 10), 0, 0, 0);
            holder.rlImgAfter.setLayoutParams(params);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //头像，昵称，日期
        ImageUtil.displayImage(i.getUserImg(), holder.mIvHead, R.drawable.icon_head);
        holder.mTvNickName.setText(i.getUserName());
        holder.mTvDate.setText(i.getCreateTime());
        ImageUtil.displayImageCenterInside(i.getUserLevelUrl(), holder.mIvLeave);//用户等级

        ImageUtil.displayImage(i.getBeforeImg(), holder.ivImgBefore);//前后图片
        ImageUtil.displayImage(i.getNewImg(), holder.ivImgAfter);
        holder.mTvContent.setText(i.getContentTxt());//正文

        ImageUtil.displayImage(i.getDoctorImg(), holder.mIvDocHead, R.drawable.icon_head_doctor);//医生头像(如有)
        holder.mTvDocName.setText(i.getDoctorName());//医生姓名
        holder.mTvDocLeave.setText(i.getDoctorLev());//医生职称
        holder.mTvPrice.setText(i.getTotal_money());//费用

        // An empty or null doctor id hides the doctor block. The else branch is needed because a
        // recycled row may have been hidden earlier.
        if(TextUtils.isEmpty(i.getDoctorId())){//没有填写医生的日记，隐藏之
            holder.linDoctorInfo.setVisibility(View.GONE);
        }else {
            holder.linDoctorInfo.setVisibility(View.VISIBLE);
        }

        // The view count is passed into the txt_diary_read_count format string.
        holder.mTvReadCount.setText(String.format(context.getResources().getString(R.string.txt_diary_read_count), i.getViews_num()));
        holder.mTvCommentCount.setText(i.getReply_num());//评论数
        holder.mTvFabulousCount.setText(i.getPraise_num());//赞赏数

        //标签
        addLabels(holder.mLinLable, i.getTab());

        // Tags are set again on every bind, because a recycled row would otherwise report the
        // position of the item it showed before.
        holder.ivCommentCount.setTag(position);
        holder.ivCommentCount.setOnClickListener(itemClickListener);
        holder.ivFabulousCount.setTag(position);
        holder.ivFabulousCount.setOnClickListener(itemClickListener);
        holder.linDoctorInfo.setTag(position);
        holder.linDoctorInfo.setOnClickListener(itemClickListener);
        holder.linParentContainer.setTag(position);
        holder.linParentContainer.setOnClickListener(itemClickListener);
        holder.rlHeadContainer.setTag(position);
        holder.rlHeadContainer.setOnClickListener(itemClickListener);
        holder.mIvDel.setTag(position);
        holder.mIvDel.setOnClickListener(itemClickListener);
        return view;
    }

    /**
     * Returns true after a block has succeeded, and stays true until setIsRemove resets it.
     */
    public boolean isIsRemove() {
        return removed;
    }

    /**
     * Holds the row's views so recycled rows skip the lookups; ButterKnife.bind in the constructor
     * fills every annotated field.
     */
    static class ViewHolder {
        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;
        @Bind(R.id.rl_head_container)
        RelativeLayout rlHeadContainer;
        @Bind(R.id.m_iv_head)
        CircleImageView mIvHead;
        @Bind(R.id.m_tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.m_iv_leave)
        ImageView mIvLeave;
        @Bind(R.id.m_iv_recommend)
        ImageView mIvRecommend;
        @Bind(R.id.iv_del)
        ImageView mIvDel;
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

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    /**
     * Callers reset the flag with this method, because blockDiary only ever sets it to true.
     */
    public void setIsRemove(boolean status){
        this.removed = status;
    }

    /**
     * The stored value is read when the next successful block posts its event.
     */
    public void setIsMainActivity(boolean status){
        this.isMainActivity = status;
    }

}
