/*
 * Binds video posts to list rows and turns taps on a row into callbacks on a listener that the
 * screen registers, or into the adapter's own block-and-report flow. getView fills a recycled row
 * and parses the post's content JSON to find the video cover and link. It also gives each row a
 * fresh click listener that remembers the row's position. Tapping a row's delete icon stores that
 * position in clickedPosition and opens a menu at the icon's screen location. From that menu,
 * blocking asks for confirmation and sends a request, while reporting opens a report dialog, both
 * for the post at clickedPosition. A successful block posts an event, removes the row and sets a
 * flag the caller can read and clear.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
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

public class VideoAdapter extends MyBaseAdapter<VideoListBean> {

    /**
     * Receives row taps. Every forwarding path checks it for null, so taps do nothing until
     * setCustomerDiaryOnItemClickLiener is called.
     */
    private CustomerDiaryOnItemClickLiener itemClickListener;
    /**
     * Created on the first confirmation and reused after that. Its message and buttons are set
     * again each time it is shown.
     */
    private CommonAlertDialog alertDialog;
    private Context                         context;
    private SelectDialog                    shieldDialog;
    /**
     * Index of the row whose delete icon was last tapped, and -1 before any tap. The report and
     * block paths read it as a list index, so they depend on that tap happening first.
     */
    private int                             clickedPosition = -1;
    /**
     * Set to true after a block succeeds and left set until setIsRemove(false) is called, so the
     * owner can see that a row was removed.
     */
    private boolean                         removed         = false;

    public VideoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public interface CustomerDiaryOnItemClickLiener {
        void onHeadImage(int position);

        void onComment(int position);

        void onFabulous(int position);

        void onVideo(String video, String picture);

        void onItem(int position);

        void onLable(int position, String labelName, String id);
    }

    /**
     * Asks the user to confirm a block. Both buttons dismiss the dialog first, and only the
     * positive button goes on to pullBlack.
     */
    private void showShieldConfirm() {
        if(alertDialog == null)
            alertDialog = new CommonAlertDialog(context);
        alertDialog.setMessage("确定要屏蔽这篇视频吗?");
        alertDialog.setNegativeButton(R.string.btn_cancel, context.getResources().getColor(R.color.color_blue),
                new View.OnClickListener() {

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
     * Shows the shield/report menu at the given screen coordinates and reuses one dialog across
     * rows. The click handlers are attached again on every call, and they read clickedPosition
     * when tapped, not when attached.
     */
    private void showSelectDialog(int x, int y) {
        if (shieldDialog == null) {
            shieldDialog = new SelectDialog(context, R.style.dialog_select);
        }
        shieldDialog.show(x, y);
        shieldDialog.setOnClickShield(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty uid means no one is logged in, so the login screen opens and the menu
                // stays up. Otherwise the menu closes before the confirmation dialog opens.
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(context, LoginActivity.class);
                } else {
                    shieldDialog.dismiss();
                    showShieldConfirm();
                }
            }
        });
        shieldDialog.setOnClickReport(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(context, LoginActivity.class);
                } else {
                    shieldDialog.dismiss();
                    // The post id comes from the row stored by the last delete-icon tap.
                    String videoId = getList().get(clickedPosition).id;
                    new ReportDetailsDialog(context, videoId,"2").show();
                }
            }
        });
    }

    /**
     * Rebuilds a row's label chips from scratch. Rows are recycled and would otherwise keep the
     * previous post's labels, so the layout is cleared first. A null tag list leaves the layout
     * empty.
     */
    private void addLabels(LinearLineWrapLayout labelLayout, List<LabelBean> tags, int position) {
        labelLayout.removeAllViews();
        if (tags == null)
            return;
        for (LabelBean tag : tags) {
            TextView tv = new TextView(context);
            LinearLineWrapLayout.LayoutParams layoutParams = new LinearLineWrapLayout.LayoutParams(
                    LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, LinearLineWrapLayout.LayoutParams.WRAP_CONTENT);
            // Each label gets a 10dp left gap, converted to pixels for this screen's density.
            layoutParams.setMargins(DensityUtil.dip2px(context, 10), 0, 0, 0);
            tv.setLayoutParams(layoutParams);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tv.setTextColor(context.getResources().getColor(R.color.color_1d7dd1));
            tv.setText(tag.name);

            labelLayout.addView(tv);

            // The listener captures the row position together with the label's name and id, so the
            // callback knows which post and label were tapped.
            tv.setOnClickListener(new LabelClickListener(position, tag.name, tag.id));
        }
    }

    /**
     * Sends a block request for the post at clickedPosition. On success it notifies other screens
     * through the "pull_black" event, drops the row and raises the removed flag. On failure the
     * list stays as it is.
     */
    private void pullBlack() {
        PullBlackTask task = new PullBlackTask(context, getList().get(clickedPosition).id, PullBlackTask.BLACK_TYPE_VEDIO, null, true);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void onPullBlackSuccess(String blackId) {
                EventBus.getDefault().post(new EventMessage("pull_black"));
                // clickedPosition is read when the request succeeds. If another row's delete icon
                // is tapped before then, that row is the one removed.
                removeItem(clickedPosition);
                removed = true;
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Object result) {
                // The result is cast to String and handed to onPullBlackSuccess, which does not
                // use the value.
                onPullBlackSuccess((String) result);
            }
        });
        task.send();
    }

    public void setCustomerDiaryOnItemClickLiener(CustomerDiaryOnItemClickLiener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Binds one post to a row. It inflates item_video only when there is no recycled view, and
        // otherwise reuses the holder stored in the view's tag.
        VideoListBean bean = getItem(position);
        VideoHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_video, parent, false);
            holder = new VideoHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VideoHolder) convertView.getTag();
        }
        ImageUtil.displayImage(bean.userImg, holder.headImage, R.drawable.icon_head);
        holder.nickName.setText(bean.userName);
        holder.date.setText(bean.createTime);
        ImageUtil.displayImageCenterInside(bean.userLevelUrl, holder.levelIcon);

        // The post content is a JSON array of diary entries, parsed on every bind to find the
        // entry that carries a video.
        List<UpLoadDiaryBean> diarys = JSON.parseArray(bean.content, UpLoadDiaryBean.class);
        // A new listener per bind ties this row's views to the current position, so a recycled
        // view never reports the position of the post it showed before.
        DiaryItemClickListener itemClickListener = new DiaryItemClickListener(position);

        // If several entries carry a video, the last one wins. If none does, onVideo gets nulls
        // and videoImage is left empty.
        holder.videoImage.setImageDrawable(null);
        for (UpLoadDiaryBean diary : diarys) {
            if (!TextUtils.isEmpty(diary.video)) {
                itemClickListener.setVideo(diary.video);
                itemClickListener.setPicture(diary.pictrue);
                ImageUtil.displayImageNotFit(diary.pictrue, holder.videoImage);
            }
        }
        holder.content.setText(bean.contentTxt);

        // Type 1 hides the video-diary tag. INVISIBLE still keeps the tag's space in the layout.
        if (bean.type == 1) {
            holder.videoDiaryTag.setVisibility(View.INVISIBLE);
        } else {
            holder.videoDiaryTag.setVisibility(View.VISIBLE);
        }
        holder.title.setText(bean.postName);
        // The view count is inserted into the txt_diary_read_count format string.
        holder.readCount.setText(String.format(context.getResources().getString(R.string.txt_diary_read_count),
                bean.views_num));
        holder.commentCount.setText(bean.reply_num);
        holder.fabulousCount.setText(bean.praise_num);
        addLabels(holder.labelLayout, bean.tab, position);

        // All six clickable views share this one listener, which tells them apart by view id.
        holder.commentIcon.setOnClickListener(itemClickListener);
        holder.fabulousIcon.setOnClickListener(itemClickListener);
        holder.videoLayout.setOnClickListener(itemClickListener);
        holder.itemLayout.setOnClickListener(itemClickListener);
        holder.headImage.setOnClickListener(itemClickListener);
        holder.deleteIcon.setOnClickListener(itemClickListener);
        return convertView;
    }

    /**
     * Reports whether a block has removed a row since the flag was last cleared.
     */
    public boolean isIsRemove() {
        return removed;
    }

    public void setIsRemove(boolean isRemove) {
        this.removed = isRemove;
    }

    /**
     * Forwards a label tap with the row position and label data captured when the label was built.
     */
    private class LabelClickListener implements View.OnClickListener {

        int    position;
        String labelName;
        String labelId;

        public LabelClickListener(int position, String labelName, String labelId) {
            this.position = position;
            this.labelName = labelName;
            this.labelId = labelId;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onLable(position, labelName, labelId);
            }
        }
    }

    /**
     * Dispatches a tap on any of a row's views to the matching callback. It uses the position and
     * video data captured at bind time.
     */
    private class DiaryItemClickListener implements View.OnClickListener {

        private int    position;
        private String video;
        private String picture;

        public DiaryItemClickListener(int position) {
            this.position = position;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                switch (v.getId()) {
                    case R.id.m_iv_head:
                        itemClickListener.onHeadImage(position);
                        break;
                    case R.id.item_video_video_rl:
                        // video and picture stay null when no diary entry had a video.
                        itemClickListener.onVideo(video, picture);
                        break;
                    case R.id.iv_comment_count:
                        itemClickListener.onComment(position);
                        break;
                    case R.id.iv_fabulous_count:
                        itemClickListener.onFabulous(position);
                        break;
                    case R.id.iv_del:
                        // The position must be stored before the menu opens, because the menu's
                        // block and report actions read it later.
                        clickedPosition = position;
                        // show the shield/report dialog next to the clicked icon
                        final int[] location = new int[2];
                        // getLocationOnScreen fills the array with the icon's left and top in
                        // screen pixels, which are used to place the menu.
                        v.getLocationOnScreen(location);
                        final int x = location[0];
                        final int y = location[1];
                        showSelectDialog(x, y);
                        break;
                    case R.id.item_vider_ll:
                        itemClickListener.onItem(position);
                        break;
                }
            }
        }
    }

    /**
     * Caches a row's views so that findViewById runs once per inflated row rather than on every
     * bind.
     */
    static class VideoHolder {
        CircleImageView headImage;
        TextView nickName;
        ImageView levelIcon;
        SelectableRoundedImageView videoImage;
        RelativeLayout videoLayout;
        TextView date, price, readCount, commentCount, fabulousCount, title, content;
        LinearLineWrapLayout labelLayout;
        ImageView commentIcon, fabulousIcon;
        LinearLayout itemLayout;
        LinearLayout videoDiaryTag;
        ImageView deleteIcon;

        VideoHolder(View view) {
            headImage = (CircleImageView) view.findViewById(R.id.m_iv_head);
            nickName = (TextView) view.findViewById(R.id.m_tv_nick_name);
            levelIcon = (ImageView) view.findViewById(R.id.m_iv_leave);
            date = (TextView) view.findViewById(R.id.m_tv_date);
            videoImage = (SelectableRoundedImageView) view.findViewById(R.id.item_video_video);
            videoLayout = (RelativeLayout) view.findViewById(R.id.item_video_video_rl);
            content = (TextView) view.findViewById(R.id.m_tv_content);
            labelLayout = (LinearLineWrapLayout) view.findViewById(R.id.m_lin_lable);
            price = (TextView) view.findViewById(R.id.m_tv_price);
            readCount = (TextView) view.findViewById(R.id.m_tv_read_count);
            commentIcon = (ImageView) view.findViewById(R.id.iv_comment_count);
            commentCount = (TextView) view.findViewById(R.id.m_tv_comment_count);
            fabulousIcon = (ImageView) view.findViewById(R.id.iv_fabulous_count);
            fabulousCount = (TextView) view.findViewById(R.id.m_tv_fabulous_count);
            title = (TextView) view.findViewById(R.id.m_tv_title);
            videoDiaryTag = (LinearLayout) view.findViewById(R.id.m_tv_is_video_diary);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_vider_ll);
            deleteIcon = (ImageView) view.findViewById(R.id.iv_del);
        }
    }
}
