/*
 * Binds VideoListBean items to item_video rows in a RecyclerView. Each row shows author, counts,
 * labels, a video-diary tag and one thumbnail taken from the JSON in the item's content field.
 * Taps go to a CustomerDiaryOnItemClickLiener, and the thumbnail area reports the video and
 * picture URLs instead of a position. The delete icon opens a SelectDialog whose actions either
 * open a report dialog or, after a confirmation, send a PullBlackTask for the row stored in
 * selectedPosition. A successful block posts an EventMessage on the default EventBus, removes the
 * row from the caller's videos list and sets the removed flag.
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

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.VideoListBean;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.PullBlackTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.VideoUtil;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.diary.bean.LabelBean;
import com.seldenia.jameic.view.diary.bean.UpLoadDiaryBean;
import com.seldenia.jameic.view.diary.dialog.ReportDetailsDialog;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;
import com.seldenia.jameic.widget.dialog.SelectDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

public class VideoRlvAdapter extends RecyclerView.Adapter<VideoRlvAdapter.ItemViewHolder> {

    /**
     * Kept by reference, so removeItem deletes from the caller's own list.
     */
    private List<VideoListBean> videos;

    /**
     * While it is null every tap is dropped, including the delete icon, because ItemClickListener
     * checks it first.
     */
    private CustomerDiaryOnItemClickLiener itemClickListener;

    /**
     * Used for resources, dialogs and the label TextViews.
     */
    private Context context;
    /**
     * Created on first use and reused; both buttons are set again each time it is shown.
     */
    private CommonAlertDialog alertDialog;
    private VideoUtil videoUtil = new VideoUtil();
    private int firstCount = 0;
    private int secondCount = 0;
    private SelectDialog selectDialog;
    /**
     * 是否屏蔽，影响下拉刷新
     */
    private boolean removed = false;


    /**
     * Row picked through the delete icon and read by the report action and by pullBlack; it stays
     * -1 until the first tap.
     */
    private int selectedPosition = -1;

    /**
     * Tells whether a block has succeeded since the flag was last cleared through setIsRemove.
     */
    public boolean isIsRemove() {
        return removed;
    }

    public void setIsRemove(boolean isRemove) {
        this.removed = isRemove;
    }

    public VideoRlvAdapter(List<VideoListBean> videos, Context context) {
        this.context = context;
        this.videos = videos;
    }

    /**
     * Confirms blocking the row at selectedPosition; only the positive button goes on to
     * pullBlack.
     */
    private void showDeleteVideoDialog() {
    	if(alertDialog==null){
    		alertDialog = new CommonAlertDialog(context);
    	}
        alertDialog.setMessage("\u786e\u5b9a\u8981\u5c4f\u853d\u8fd9\u7bc7\u89c6\u9891\u5417?");
        alertDialog.setNegativeButton(R.string.btn_cancel,
                context.getResources().getColor(R.color.color_blue),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
        alertDialog.setPositiveButton(R.string.btn_sure,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        pullBlack();
                    }
                });
        alertDialog.show();
    }

    /**
     * Opens the row menu at the icon's screen point. Both actions need a non-empty uid; without
     * one they open LoginActivity and leave the menu open.
     */
    private void showSelectDialog(int x, int y) {
        if (selectDialog == null)
            selectDialog = new SelectDialog(context, R.style.dialog_select);
        selectDialog.show(x, y);
        selectDialog.setOnClickShield(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
					ActivityUtil.next(context, LoginActivity.class);	
				}else {
					selectDialog.dismiss();
	                showDeleteVideoDialog();
				}
            }
        });
        selectDialog.setOnClickReport(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
					ActivityUtil.next(context, LoginActivity.class);	
				}else {
					selectDialog.dismiss();
	                // Reads the id of the row stored when the delete icon was tapped.
	                String postid = videos.get(selectedPosition).id;
	                // Passes "2" as the type, where the note adapter passes "1".
	                ReportDetailsDialog reportDialog = new ReportDetailsDialog(context,postid,"2");
	                reportDialog.show();
				}
            }
        });
    }

    /**
     * Clears and rebuilds the labels on every bind so a recycled row drops the previous item's
     * labels; a null list leaves the strip empty.
     */
    private void fillLabels(final LinearLineWrapLayout layout, List<LabelBean> list, final int position) {

        layout.removeAllViews();
        if (list != null) {
            for (LabelBean label : list) {
                TextView textView = new TextView(context);
                LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DensityUtil.dip2px(context, 10), 0, 0, 0);
                textView.setLayoutParams(params);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(context.getResources().getColor(R.color.color_1d7dd1));
                textView.setText(label.name);

                layout.addView(textView);

                textView.setOnClickListener(new LabelClickListener(position, label.name, label.id));
            }
        }
    }

    private void pullBlack() {
        // Uses PullBlackTask.BLACK_TYPE_VEDIO as the block type, where the note adapter passes a
        // literal 2.
        PullBlackTask task = new PullBlackTask(context, videos.get(selectedPosition).id, PullBlackTask.BLACK_TYPE_VEDIO, null, true);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            // Unlike the note adapter, the row is removed inside the success path itself rather
            // than in onFinish.
            public void onPullBlackSuccess(String content) {
                //屏蔽并且刷新
                EventBus.getDefault().post(new EventMessage("pull_black"));
                // selectedPosition is read when the response arrives, not when the request was
                // sent, and the removal is followed by a full list refresh.
                removeItem(selectedPosition);
                removed = true;
            }

            @Override
            public void onSuccess(Object data) {
                onPullBlackSuccess((String) data);
            }

            @Override
            public void onFailure(int arg0, String arg1) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        task.send();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // The content field is parsed again on every bind.
        VideoListBean bean = videos.get(position);

        ImageUtil.displayImage(bean.userImg, holder.headImage, R.drawable.icon_head);
        holder.nickName.setText(bean.userName);
        holder.dateText.setText(bean.createTime);
        ImageUtil.displayImageCenterInside(bean.userLevelUrl, holder.leaveIcon);
        // Parses the content JSON into UpLoadDiaryBean entries, which are scanned below for a
        // video.
        List<UpLoadDiaryBean> uploadDiaryBeans = JSON.parseArray(bean.content, UpLoadDiaryBean.class);
        ItemClickListener listener = new ItemClickListener(position);
        // Clears the thumbnail first so a recycled row shows no stale image when no entry has a
        // video.
        holder.videoImage.setImageDrawable(null);
        // Each entry with a non-empty video overwrites the listener's URLs and the thumbnail, so
        // the last such entry wins. For example, with entries [picture only, video A, video B],
        // B's URLs and picture are used.
        for (UpLoadDiaryBean uploadBean : uploadDiaryBeans) {
            if (!TextUtils.isEmpty(uploadBean.video)) {

                listener.setVideoUrl(uploadBean.video);
                listener.setPictureUrl(uploadBean.pictrue);
                ImageUtil.displayImageNotFit(uploadBean.pictrue, holder.videoImage);
            }
        }

        holder.contentText.setText(bean.contentTxt);
        // Type 1 hides the video-diary tag but keeps its space; any other type shows it.
        if (bean.type == 1) {
            holder.videoDiaryTag.setVisibility(View.INVISIBLE);
        } else {
            holder.videoDiaryTag.setVisibility(View.VISIBLE);
        }
        holder.titleText.setText(bean.postName);
        // Fills the view count into the R.string.txt_diary_read_count format pattern.
        holder.readCountText.setText(String.format(context.getResources().getString(R.string.txt_diary_read_count), bean.views_num));
        holder.commentCountText.setText(bean.reply_num);
        holder.fabulousCountText.setText(bean.praise_num);

        fillLabels(holder.labelLayout, bean.tab, position);

        holder.commentIcon.setOnClickListener(listener);
        holder.fabulousIcon.setOnClickListener(listener);

        // The thumbnail container shares the listener, and its id makes the tap report onVideo.
        holder.videoLayout.setOnClickListener(listener);
        holder.itemLayout.setOnClickListener(listener);
        holder.headImage.setOnClickListener(listener);
        holder.deleteIcon.setOnClickListener(listener);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates item_video without attaching it, leaving that to RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        return holder;
    }

    /**
     * Removes the entry only when position is below the list size, then refreshes everything so
     * later rows rebind with their shifted positions.
     */
    public void removeItem(int position) {
        if (position < videos.size())
            videos.remove(position);

        notifyDataSetChanged();
    }

    public void setCustomerDiaryOnItemClickLiener(CustomerDiaryOnItemClickLiener customerDiaryOnItemClickLiener) {
        this.itemClickListener = customerDiaryOnItemClickLiener;
    }

    /**
     * Row tap callbacks; onVideo gets the URLs gathered during bind instead of a position.
     */
    public interface CustomerDiaryOnItemClickLiener {
        void onLable(int position, String lable, String id);

        void onItem(int position);

        void onVideo(String url, String picture);

        void onComment(int position);

        void onHeadImage(int position);

        void onFabulous(int position);
    }

    /**
     * Finds each row view once at creation for onBindViewHolder to fill.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        CircleImageView headImage;
        TextView nickName;
        ImageView leaveIcon;
        TextView dateText;
        LinearLayout videoDiaryTag;

        TextView titleText;

        SelectableRoundedImageView videoImage;
        RelativeLayout videoLayout;

        TextView contentText;
        LinearLineWrapLayout labelLayout;

        TextView priceText;
        TextView readCountText;

        ImageView commentIcon;
        TextView commentCountText;

        ImageView fabulousIcon;
        TextView fabulousCountText;

        LinearLayout itemLayout;
        ImageView deleteIcon;
        public ItemViewHolder(View view) {
            super(view);
            headImage = (CircleImageView) view.findViewById(R.id.m_iv_head);
            nickName = (TextView) view.findViewById(R.id.m_tv_nick_name);
            leaveIcon = (ImageView) view.findViewById(R.id.m_iv_leave);
            dateText = (TextView) view.findViewById(R.id.m_tv_date);

            videoImage = (SelectableRoundedImageView) view.findViewById(R.id.item_video_video);
            videoLayout = (RelativeLayout) view.findViewById(R.id.item_video_video_rl);

            contentText = (TextView) view.findViewById(R.id.m_tv_content);
            labelLayout = (LinearLineWrapLayout) view.findViewById(R.id.m_lin_lable);

            priceText = (TextView) view.findViewById(R.id.m_tv_price);
            readCountText = (TextView) view.findViewById(R.id.m_tv_read_count);

            commentIcon = (ImageView) view.findViewById(R.id.iv_comment_count);
            commentCountText = (TextView) view.findViewById(R.id.m_tv_comment_count);
            fabulousIcon = (ImageView) view.findViewById(R.id.iv_fabulous_count);
            fabulousCountText = (TextView) view.findViewById(R.id.m_tv_fabulous_count);

            titleText = (TextView) view.findViewById(R.id.m_tv_title);
            videoDiaryTag = (LinearLayout) view.findViewById(R.id.m_tv_is_video_diary);

            itemLayout = (LinearLayout) view.findViewById(R.id.item_vider_ll);
            deleteIcon = (ImageView) view.findViewById(R.id.iv_del);
        }

    }

    /**
     * Captures the row position and label data at fill time and hands them to onLable.
     */
    private class LabelClickListener implements View.OnClickListener {
        int position;
        String labelName;
        String labelId;

        public LabelClickListener(int position, String lable, String labelId) {
            this.position = position;
            this.labelName = lable;
            this.labelId = labelId;
        }

        @Override
        public void onClick(View v) {
            if (VideoRlvAdapter.this.itemClickListener != null) {
                VideoRlvAdapter.this.itemClickListener.onLable(position, labelName, labelId);
            }
        }
    }

    /**
     * Carries the row position plus the video and picture URLs set during bind; both URLs stay
     * null when the content held no entry with a video.
     */
    private class ItemClickListener implements View.OnClickListener {
        int position;
        String videoUrl;
        String pictureUrl;

        public ItemClickListener(int position) {
            this.position = position;
        }

        public void setVideoUrl(String url) {
            this.videoUrl = url;
        }

        public void setPictureUrl(String url) {
            this.pictureUrl = url;
        }


        @Override
        public void onClick(View v) {
            if (VideoRlvAdapter.this.itemClickListener != null) {
                switch (v.getId()) {
                    // Thumbnail taps report the stored URLs, which may be null, rather than the
                    // row position.
                    case R.id.item_video_video_rl:
                        VideoRlvAdapter.this.itemClickListener.onVideo(videoUrl, pictureUrl);
                        break;
                    case R.id.item_vider_ll:
                        VideoRlvAdapter.this.itemClickListener.onItem(position);
                        break;
                    case R.id.iv_comment_count:
                        VideoRlvAdapter.this.itemClickListener.onComment(position);
                        break;
                    case R.id.iv_fabulous_count:
                        VideoRlvAdapter.this.itemClickListener.onFabulous(position);
                        break;
                    case R.id.iv_del:
                        // Stores the row before the menu opens, since the report and block actions
                        // read it later.
                        selectedPosition = position;
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        int x = location[0];// 获取点击View相对屏幕的坐标，以dialog作为参考
                        int y = location[1];
                        showSelectDialog(x, y);
                        break;
                    case R.id.m_iv_head:
                        VideoRlvAdapter.this.itemClickListener.onHeadImage(position);
                        break;
                    default:
                        // Clicks from any other view id are ignored.
                        break;
                }
            }
        }
    }
}
