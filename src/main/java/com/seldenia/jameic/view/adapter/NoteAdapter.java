/*
 * Fills list rows of notes, showing the author, date, title, text, up to three images, tag labels
 * and read, comment and like counts. Each row's position is stored as a tag on its clickable
 * icons, so one shared listener can serve every row. The comment icon opens the note's details,
 * and the like icon sends a praise request whose reply raises the local count. The delete icon
 * records selectedPosition and opens a menu at the icon's screen location; shielding then asks for
 * confirmation and runs pullBlack, and reporting opens a report dialog, both for the note at
 * selectedPosition. A successful pull-black removes that row, posts a "pull_black" event and sets
 * isRemove, which the caller reads and resets.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.bean.Note;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.LikedTask;
import com.seldenia.jameic.http.task.PullBlackTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.diary.TagNoteActivity;
import com.seldenia.jameic.view.diary.dialog.ReportDetailsDialog;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;
import com.seldenia.jameic.widget.dialog.SelectDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 日记适配器
 */
public class NoteAdapter extends MyBaseAdapter<Note> {

    private Context context;
    /**
     * Created on first use and then reused; its message and both buttons are set again on every
     * show.
     */
    private CommonAlertDialog confirmDialog;
    // 屏蔽/举报弹窗
    private SelectDialog selectDialog;
    private int spacing;
    /**
     * Applied on all four sides of each newly inflated row, and subtracted twice from the screen
     * width for a single-image row.
     */
    private int padding;
    /**
     * Position of the row whose delete icon was last clicked, or -1 before any click. The report
     * action and pullBlack read it at the moment they run, not when the menu opened.
     */
    private int selectedPosition = -1;
    /**
     * Set to true only after a successful pull-black; the adapter never clears it, so the owner
     * resets it through setIsRemove.
     */
    private boolean isRemove = false;

    public NoteAdapter(Context context, int spacing, int padding) {
        super(context);
        this.context = context;
        this.spacing = spacing;
        this.padding = padding;
    }

    /**
     * One instance is attached to the comment, like and delete icons of every row, and it tells
     * rows apart only by the position tag that getView sets.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Util.isFastDoubleClick()) {
                return;
            }
            // The tag holds the boxed row position; it is turned into a string and parsed back
            // into an int.
            int tag = Integer.valueOf(v.getTag().toString());
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.iv_comment_count://评论
                    bundle.putString("id", getList().get(tag).getId());
                    bundle.putBoolean("type_isnote", true);
                    ActivityUtil.next(context, DocumentDetailsActivity.class, bundle, -1);
                    break;
                case R.id.iv_fabulous_count://点赞
                    // The position is passed along with the request, and the handler reads it back
                    // from msg.arg1 instead of capturing tag.
                    HttpUtil.httpRequestPraise(context, getList().get(tag).getId(), LikedTask.LIKED_TYPE_NOTE, tag, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            int pos = msg.arg1;
                            // praise_num is kept as a string, so it is parsed, incremented and
                            // stored back, e.g. "7" becomes "8"; a non-numeric value makes
                            // Integer.valueOf throw.
                            getList().get(pos).setPraise_num(String.valueOf(Integer.valueOf(getList().get(pos).getPraise_num()) + 1));
                            // Redraws the rows so the new count shows in mTvFabulousCount.
                            notifyDataSetChanged();
                        }
                    });
                    break;
                case R.id.iv_del://屏蔽
                    // Stored here because the menu and confirm callbacks receive no position of
                    // their own.
                    selectedPosition = tag;
                    int[] location = new int[2];
                    // Fills location with the icon's top-left corner in screen pixels, which
                    // positions the menu next to the icon.
                    v.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    showSelectDialog(x, y);
                    break;
            }
        }
    };

    /**
     * 用于显示屏蔽确认的对话框
     */
    private void showDeleteConfirm() {
        if (confirmDialog == null) {
            confirmDialog = new CommonAlertDialog(context);
        }
        confirmDialog.setMessage("确定要屏蔽这篇帖子吗?");
        confirmDialog.setNegativeButton(R.string.btn_cancel, context.getResources().getColor(R.color.color_blue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        // The dialog is dismissed before pullBlack, which acts on whatever selectedPosition holds
        // at this moment.
        confirmDialog.setPositiveButton(R.string.btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                pullBlack();
            }
        });
        confirmDialog.show();
    }

    /**
     * The dialog is shown before its listeners are set, and the listeners are replaced on every
     * call; they read selectedPosition only when clicked.
     */
    private void showSelectDialog(int x, int y) {
        if (selectDialog == null) {
            selectDialog = new SelectDialog(context, R.style.dialog_select);
        }
        selectDialog.show(x, y);
        selectDialog.setOnClickShield(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty uid counts as not logged in; the user is sent to LoginActivity and the
                // menu stays open.
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(context, LoginActivity.class);
                    return;
                }
                selectDialog.dismiss();
                showDeleteConfirm();
            }
        });
        selectDialog.setOnClickReport(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(context, LoginActivity.class);
                    return;
                }
                selectDialog.dismiss();
                //举报
                String noteId = getList().get(selectedPosition).getId();
                // Reports the note at selectedPosition; "1" is passed unchanged as the dialog's
                // third argument.
                ReportDetailsDialog dialog = new ReportDetailsDialog(context, noteId, "1");
                dialog.show();
            }
        });
    }

    static class ViewHolder {
        @Bind(R.id.m_iv_head)
        CircleImageView mIvHead;
        @Bind(R.id.m_tv_nick_name)
        TextView mTvNickName;
        @Bind(R.id.m_iv_leave)
        ImageView mIvLeave;
        @Bind(R.id.m_tv_date)
        TextView mTvDate;
        @Bind(R.id.m_tv_title)
        TextView mTvTitle;
        @Bind(R.id.iv_img_first)
        SelectableRoundedImageView ivImgFirst;
        @Bind(R.id.iv_img_second)
        SelectableRoundedImageView ivImgSecond;
        @Bind(R.id.iv_img_third)
        SelectableRoundedImageView ivImgThird;
        @Bind(R.id.m_tv_content)
        TextView mTvContent;
        @Bind(R.id.m_lin_lable)
        LinearLineWrapLayout mLinLable;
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
        @Bind(R.id.iv_view_first)
        View iv_view_first;
        @Bind(R.id.iv_view_second)
        View iv_view_second;
        @Bind(R.id.iv_del)
        ImageView mIvDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A new row is inflated, padded and given a holder kept in its tag, while a recycled row
     * reuses that holder. In both cases every field is rewritten below, so nothing from the row's
     * previous note stays visible.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final Note item = getItem(position);
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_note, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setPadding(padding, padding, padding, padding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //头像
        ImageUtil.displayImage(item.getUserImg(), holder.mIvHead, R.drawable.icon_head);
        //用户等级
        ImageUtil.displayImageCenterInside(item.getUserLevelUrl(), holder.mIvLeave);
        //昵称
        holder.mTvNickName.setText(item.getUserName());
        //发表时间
        holder.mTvDate.setText(item.getCreateTime());
        //标题
        holder.mTvTitle.setText(item.getPostName());
        //描述
        holder.mTvContent.setText(item.getContentTxt());
        List<String> imgUrlList = item.getImgArray();
        // Each branch sets the visibility of every image and divider, because the recycled row may
        // have shown a different count. Past three URLs, the first three show.
        if (imgUrlList.size() >= 3) {//三张
            // A zero width with weight 1 makes the images share the row width equally, each 100dp
            // tall.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 100));
            layoutParams.weight = 1;
            holder.ivImgFirst.setLayoutParams(layoutParams);
            holder.ivImgSecond.setLayoutParams(layoutParams);
            holder.ivImgThird.setLayoutParams(layoutParams);
            holder.ivImgThird.setVisibility(View.VISIBLE);
            holder.iv_view_second.setVisibility(View.VISIBLE);
            holder.iv_view_first.setVisibility(View.VISIBLE);
            holder.ivImgSecond.setVisibility(View.VISIBLE);
            holder.ivImgFirst.setVisibility(View.VISIBLE);
            ImageUtil.displayImage(imgUrlList.get(2), holder.ivImgThird);
            ImageUtil.displayImage(imgUrlList.get(1), holder.ivImgSecond);
            ImageUtil.displayImage(imgUrlList.get(0), holder.ivImgFirst);
        } else if (imgUrlList.size() == 2) {//二张
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 100));
            layoutParams.weight = 1;
            holder.ivImgFirst.setLayoutParams(layoutParams);
            holder.ivImgSecond.setLayoutParams(layoutParams);
            holder.ivImgThird.setVisibility(View.GONE);
            holder.iv_view_second.setVisibility(View.GONE);
            holder.iv_view_first.setVisibility(View.VISIBLE);
            holder.ivImgSecond.setVisibility(View.VISIBLE);
            holder.ivImgFirst.setVisibility(View.VISIBLE);
            ImageUtil.displayImage(imgUrlList.get(1), holder.ivImgSecond);
            ImageUtil.displayImage(imgUrlList.get(0), holder.ivImgFirst);
        } else if (imgUrlList.size() == 1) {//一张
            // A single image spans the screen minus the padding on both sides, e.g. a 1080 px
            // screen with padding 30 gives 1020 px, and is 160dp tall. The two- and three-image
            // branches set fresh weighted params, which undoes this width when the row is
            // recycled.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels - padding * 2, DensityUtil.dip2px(context, 160));
            holder.ivImgFirst.setLayoutParams(layoutParams);
            holder.ivImgThird.setVisibility(View.GONE);
            holder.iv_view_second.setVisibility(View.GONE);
            holder.iv_view_first.setVisibility(View.GONE);
            holder.ivImgSecond.setVisibility(View.GONE);
            holder.ivImgFirst.setVisibility(View.VISIBLE);
            ImageUtil.displayImage(imgUrlList.get(0), holder.ivImgFirst);
        } else {
            // No new layout params are needed here, because every image and divider is hidden.
            holder.ivImgThird.setVisibility(View.GONE);
            holder.iv_view_second.setVisibility(View.GONE);
            holder.iv_view_first.setVisibility(View.GONE);
            holder.ivImgSecond.setVisibility(View.GONE);
            holder.ivImgFirst.setVisibility(View.GONE);
        }
        // Labels are rebuilt from scratch on every bind.
        addLabels(holder.mLinLable, item.getTab());
        //阅读数量
        holder.mTvReadCount.setText(String.format(context.getResources().getString(R.string.txt_diary_read_count), item.getViews_num()));
        //评论数量
        holder.mTvCommentCount.setText(item.getReply_num());
        //点赞数量
        holder.mTvFabulousCount.setText(item.getPraise_num());
        // Tags are reset on every bind, so a recycled row's icons report the current position
        // rather than the old one.
        holder.ivCommentCount.setTag(position);
        holder.ivCommentCount.setOnClickListener(itemClickListener);
        holder.ivFabulousCount.setTag(position);
        holder.ivFabulousCount.setOnClickListener(itemClickListener);
        holder.mIvDel.setTag(position);
        holder.mIvDel.setOnClickListener(itemClickListener);
        return convertView;
    }

    /**
     * Clears the container first, because a recycled row still holds the previous note's labels; a
     * null tab leaves it empty. Each label uses 12dp text and a 10dp left margin, and its click
     * opens TagNoteActivity with the tag's id and name.
     */
    private void addLabels(LinearLineWrapLayout linLable, List<KeyValue> tab) {
        linLable.removeAllViews();
        if (tab != null) {
            for (KeyValue value : tab) { //添加新的标签
                TextView textView = new TextView(context);
                LinearLineWrapLayout.LayoutParams layoutParams = new LinearLineWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DensityUtil.dip2px(context, 10), 0, 0, 0);
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(context.getResources().getColor(R.color.color_1d7dd1));
                textView.setText(value.getName());
                linLable.addView(textView);
                // The KeyValue rides on the view, so the click listener reads it back from v
                // instead of from the loop variable.
                textView.setTag(value);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyValue keyValue = (KeyValue) v.getTag();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", keyValue.getId());
                        bundle.putString("title", keyValue.getName());
                        ActivityUtil.next(context, TagNoteActivity.class, bundle, -1);
                    }
                });
            }
        }
    }

    // 屏蔽帖子
    private void pullBlack() {
        // Requests a pull-black of the note at selectedPosition as it is when the request is
        // built.
        PullBlackTask task = new PullBlackTask(context, getList().get(selectedPosition).getId(), PullBlackTask.BLACK_TYPE_NOTE, null, true);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void onPullBlackSuccess(String msg) {
                // The event is posted before the row is removed from the list.
                EventBus.getDefault().post(new EventMessage("pull_black"));
                // The row removed is whatever selectedPosition holds when the request succeeds, not
                // when it was sent.
                removeItem(selectedPosition);
                isRemove = true;
            }

            @Override
            public void onSuccess(Object data) {
                // The success payload is cast to String and handed to onPullBlackSuccess.
                onPullBlackSuccess((String) data);
            }

            @Override
            public void onFailure(int result, String message) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        task.send();
    }


    /**
     * Tells the owner whether a pull-black has removed a row since the flag was last reset.
     */
    public boolean isIsRemove() {
        return isRemove;
    }

    public void setIsRemove(boolean isRemove) {
        this.isRemove = isRemove;
    }
}
