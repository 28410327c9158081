/*
 * Fills a ListView-style list with diary entries and attaches the actions a reader can take on
 * each row. getView recycles rows through a ViewHolder, shows the year header only where the year
 * changes from the row above, writes the counters and lays out up to nine pictures with
 * layoutImages. The like icon sends a praise request and adds one to the row's count when the
 * reply arrives, and the comment icon opens the diary's details screen. The delete icon stores its
 * row in selectedPosition and opens a menu. From that menu, report and shield both read
 * selectedPosition, and a successful shield request removes that row from the list.
 */
package com.seldenia.jameic.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DiaryMainDetail;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.LikedTask;
import com.seldenia.jameic.http.task.PullBlackTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DateUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.account.LoginActivity;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.diary.bean.UpLoadDiaryBean;
import com.seldenia.jameic.view.diary.dialog.ReportDetailsDialog;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.dialog.CommonAlertDialog;
import com.seldenia.jameic.widget.dialog.SelectDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from the list held by MyBaseAdapter; getItem, getList, removeItem, context and
 * getLayoutInflater are all read from there.
 */
public class DiaryMainAdapter extends MyBaseAdapter<DiaryMainDetail> {
    /**
     * Created on the first tap of a delete icon and then reused for every row, so its listeners
     * are set again on every showing.
     */
    private SelectDialog selectDialog;
    /**
     * Reused in the same way as selectDialog; each call to showShieldConfirmDialog sets the
     * message and both buttons again.
     */
    private CommonAlertDialog alertDialog;
    /**
     * Index of the row whose delete icon was tapped last; it stays -1 until the first tap. Report
     * and pullBlack both read the item at this index.
     */
    private int selectedPosition = -1;
    /**
     * Pixel width shared by the image grids of all rows, fixed when the adapter is built.
     */
    private int gridWidth;

    public DiaryMainAdapter(Context context) {
        super(context);
        // context must be an Activity, or this cast throws. For example, on a 1080 px screen at
        // density 3, 57 dp is 171 px, so gridWidth is 909.
        gridWidth = DensityUtil.getScreenWidth((Activity) context) - DensityUtil.dip2px(context, 57);
    }

    /**
     * Cached in each row view's tag, so a recycled row skips the id lookups.
     */
    static class ViewHolder {
        @Bind(R.id.tv_year)
        TextView tvYear;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_diary_number)
        TextView tvDiaryNumber;
        @Bind(R.id.tv_diary_days_count)
        TextView tvDiaryDaysCount;
        @Bind(R.id.lin_diary_content_container)
        LinearLayout linDiaryContentContainer;
        @Bind(R.id.tv_diary_content)
        TextView tvDiaryContent;
        @Bind(R.id.gridLayout_img)
        GridLayout gridLayoutImg;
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
        @Bind(R.id.iv_del)
        ImageView mIvDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The message and both buttons are set on every call, so the confirm button always acts on the
     * current selectedPosition.
     */
    private void showShieldConfirmDialog() {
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
                // Dismissing first closes the confirmation before the request starts; pullBlack
                // removes the row only after the request succeeds.
                pullBlack();

            }
        });
        alertDialog.show();
    }

    /**
     * x and y are the screen coordinates of the tapped delete icon, and they are passed to the
     * menu so it opens next to it.
     */
    private void showOperationDialog(int x, int y) {
        if (selectDialog == null) {
            selectDialog = new SelectDialog(context, R.style.dialog_select);
        }
        selectDialog.show(x, y);

        // Listeners are attached after show and replaced on each call, so only the newest handlers
        // stay active on the reused dialog.
        selectDialog.setOnClickShield(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty uid means no one is signed in: the login screen opens and the menu
                // stays open.
                if (TextUtils.isEmpty(MyApplication.getInstance().getCurrentUser().getUid())) {
                    ActivityUtil.next(context, LoginActivity.class);
                } else {
                    selectDialog.dismiss();
                    showShieldConfirmDialog();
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
                    // selectedPosition was set by the delete icon's click just before this menu
                    // opened, so this reads the diary of that row.
                    String diaryId = (getList().get(selectedPosition)).getId();
                    new ReportDetailsDialog(context, diaryId, "0").show();
                }

            }
        });



    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The item is taken before the view is recycled because every field below is filled again
        // from it; a reused row keeps no text from its earlier item.
        final DiaryMainDetail diaryMainDetail = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.adapter_diary_main, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String currentYear = DateUtil.format(diaryMainDetail.getCreateTimeString(), "yyyy-MM-dd HH:mm:ss", "yyyy年");
        holder.tvYear.setText(currentYear);

        // The year is hidden when the previous item has the same year. For example, items from
        // 2020, 2020 and 2019 show the label on rows 0 and 2 only. Row 0 always shows it because
        // position - 1 is negative there.
        if (position - 1 >= 0 && DateUtil.format(diaryMainDetail.getCreateTimeString(), "yyyy-MM-dd HH:mm:ss", "yyyy年")
                .equals(DateUtil.format(getList().get(position - 1).getCreateTimeString(), "yyyy-MM-dd HH:mm:ss", "yyyy年"))) {
            holder.tvYear.setVisibility(View.GONE);
        } else {
            holder.tvYear.setVisibility(View.VISIBLE);
        }
        String date = DateUtil.format(diaryMainDetail.getCreateTimeString(), "yyyy-MM-dd HH:mm:ss", "M月d日");
        holder.tvDate.setText(date);
        // Each counter is set from a string resource template filled by String.format with this
        // item's values.
        holder.tvDiaryNumber.setText(String.format(context.getResources().getString(R.string.txt_diary_number), diaryMainDetail.getDiaryNum()));
        holder.tvDiaryDaysCount.setText(String.format(context.getResources().getString(R.string.txt_diary_project), diaryMainDetail.getProduct_type(), diaryMainDetail.getDateNum()));
        holder.tvDiaryContent.setText(diaryMainDetail.getContentTxt());
        holder.mTvReadCount.setText(String.format(context.getResources().getString(R.string.txt_diary_read_count), diaryMainDetail.getViewsNum()));
        holder.mTvCommentCount.setText(diaryMainDetail.getReplyNum());
        holder.mTvFabulousCount.setText(diaryMainDetail.getPraiseNum());


        // Takes the first nine entries whose pictrue is not empty, in the order parsed from the
        // content JSON; entries without a picture are skipped. For example, twelve entries with
        // eleven pictures give nine images here.
        List<UpLoadDiaryBean> data = new ArrayList<>();
        for (UpLoadDiaryBean upLoadDiaryBean : JSON.parseArray(diaryMainDetail.getContent(), UpLoadDiaryBean.class)) {
            if (!TextUtils.isEmpty(upLoadDiaryBean.pictrue) && data.size() < 9) {
                data.add(upLoadDiaryBean);
            }
        }
        layoutImages(holder.gridLayoutImg, data);

        // The row index is written into the tag on every bind because recycled rows keep old
        // listeners and tags; the click handler reads the index back from the tag.
        holder.ivFabulousCount.setTag(position);
        holder.ivFabulousCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = Integer.valueOf(v.getTag().toString());
                // Sends the praise request with pos as an argument. The handler below reads the
                // row back from msg.arg1, so it relies on the request putting that same pos there.
                HttpUtil.httpRequestPraise(context, getList().get(pos).getId(), LikedTask.LIKED_TYPE_DIARY, pos, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        int pos = msg.arg1;
                        // praiseNum is stored as a string, so it is parsed, increased by one and
                        // written back. For example, "12" becomes "13". notifyDataSetChanged then
                        // redraws the rows so the new count is shown.
                        getList().get(pos).setPraiseNum(String.valueOf(Integer.valueOf(getList().get(pos).getPraiseNum()) + 1));
                        notifyDataSetChanged();
                    }
                });
            }
        });

        holder.ivCommentCount.setTag(position);
        holder.ivCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = Integer.valueOf(v.getTag().toString());
                Bundle bundle = new Bundle();
                bundle.putString("id", getList().get(pos).getId());
                // The diary id goes to the details screen under the key "id"; the -1 is passed
                // through to ActivityUtil.next as given.
                ActivityUtil.next(context, DocumentDetailsActivity.class, bundle, -1);
            }
        });

        holder.mIvDel.setTag(position);
        holder.mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the captured position instead of the tag. Either way the value is the row
                // bound last, because a new listener is attached on every bind.
                selectedPosition = position;
                int[] location = new int[2];
                // The icon's on-screen position places the pop-up menu next to the row that was
                // tapped.
                v.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                showOperationDialog(x, y);
            }
        });

        return convertView;
    }

    /**
     * 布局九宫
     *
     * @param gvImg
     */
    private void layoutImages(GridLayout gvImg, List<UpLoadDiaryBean> list) {
        // Clearing first is needed because recycled rows keep the views of the item they showed
        // before. An empty list falls through every branch and leaves the grid empty.
        gvImg.removeAllViews();
        // singleSize is the side of one of six equal cells across gridWidth, less 4 px. With
        // gridWidth 909 it is 909 / 6 - 4 = 147 px.
        int singleSize = gridWidth / 6 - 4;
        // Only the single-picture case wraps the image in a RelativeLayout, draws a play icon over
        // it or handles clicks; the other counts show plain images.
        if (list.size() == 1) {
            gvImg.setColumnCount(1);
            gvImg.setRowCount(1);
            GridLayout.Spec row = GridLayout.spec(GridLayout.UNDEFINED);
            GridLayout.Spec col = GridLayout.spec(GridLayout.UNDEFINED);
            GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams(row, col);
            gridParams.width = gridWidth;
            // The single image spans the full width and three cells of height. With singleSize 147
            // that is 909 by 441 px.
            gridParams.height = singleSize * 3;
            RelativeLayout relativeLayout = new RelativeLayout(context);
            gvImg.addView(relativeLayout, gridParams);
            SelectableRoundedImageView ivGrid0 = new SelectableRoundedImageView(context);
            ivGrid0.setCornerRadiiDP(5, 5, 5, 5);
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ivGrid0.setLayoutParams(relativeLayoutParams);
            ImageUtil.displayImageNotFit(list.get(0).pictrue, ivGrid0);
            relativeLayout.addView(ivGrid0);
            ivGrid0.setScaleType(ImageView.ScaleType.CENTER_CROP);


            // The 45 dp play icon is always added and centred; it is only hidden when the entry
            // has no video, so the layout is the same either way.
            ImageView video = new ImageView(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 45), DensityUtil.dip2px(context, 45));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            video.setLayoutParams(lp);
            video.setImageResource(R.drawable.icon_bf);
            if (!TextUtils.isEmpty(list.get(0).video)) {
                video.setVisibility(View.VISIBLE);
                // The video URL is stored on the image under R.id.parent_id, so the click handler
                // reads it from the clicked view and not from list.
                ivGrid0.setTag(R.id.parent_id, list.get(0).video);

                ivGrid0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String videoUrl = v.getTag(R.id.parent_id).toString();
                        // Opens the video in the full-screen JZVideoPlayerStandard player.
                        JZVideoPlayer.startFullscreen(context, JZVideoPlayerStandard.class, videoUrl);
                    }
                });

            } else {
                video.setVisibility(View.INVISIBLE);
            }
            relativeLayout.addView(video);
        } else if (list.size() == 2) {
            // Two images sit side by side, each half of gridWidth and three cells tall, with a 5
            // px margin on every side.
            gvImg.setColumnCount(2);
            gvImg.setRowCount(1);
            for (int i = 0; i < list.size(); i++) {
                GridLayout.Spec row = GridLayout.spec(GridLayout.UNDEFINED);
                GridLayout.Spec col = GridLayout.spec(GridLayout.UNDEFINED);
                GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams(row, col);
                gridParams.width = gridWidth / 2;
                gridParams.height = singleSize * 3;
                gridParams.setMargins(5, 5, 5, 5);
                SelectableRoundedImageView ivGrid0 = new SelectableRoundedImageView(context);
                ivGrid0.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivGrid0.setCornerRadiiDP(5, 5, 5, 5);
                ImageUtil.displayImageNotFit(list.get(i).pictrue, ivGrid0);
                gvImg.addView(ivGrid0, gridParams);
            }
        } else if (list.size() == 3) {
            // Six columns of singleSize cells. The first image spans 4 by 4 cells and the other
            // two span 2 by 2; with singleSize 147 that is 588 px and 294 px squares.
            gvImg.setColumnCount(6);
            gvImg.setRowCount(4);
            for (int i = 0; i < list.size(); i++) {
                GridLayout.Spec row = null;
                GridLayout.Spec col = null;
                if (i == 0) {
                    row = GridLayout.spec(GridLayout.UNDEFINED, 4);
                    col = GridLayout.spec(GridLayout.UNDEFINED, 4);
                } else {
                    row = GridLayout.spec(GridLayout.UNDEFINED, 2);
                    col = GridLayout.spec(GridLayout.UNDEFINED, 2);
                }

                GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams(row, col);

                if (i == 0) {
                    gridParams.width = singleSize * 4;
                    gridParams.height = singleSize * 4;
                } else {
                    gridParams.width = singleSize * 2;
                    gridParams.height = singleSize * 2;
                }
                gridParams.setMargins(5, 5, 5, 5);
                SelectableRoundedImageView ivGrid0 = new SelectableRoundedImageView(context);
                ivGrid0.setCornerRadiiDP(5, 5, 5, 5);
                ivGrid0.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.displayImageNotFit(list.get(i).pictrue, ivGrid0);
                gvImg.addView(ivGrid0, gridParams);
            }
        } else if (list.size() == 4) {
            // Four images, each spanning 3 by 3 cells, give two images on each of two rows.
            gvImg.setColumnCount(6);
            gvImg.setRowCount(6);
            for (int i = 0; i < list.size(); i++) {
                GridLayout.Spec row = GridLayout.spec(GridLayout.UNDEFINED, 3);
                GridLayout.Spec col = GridLayout.spec(GridLayout.UNDEFINED, 3);
                GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams(row, col);
                gridParams.width = singleSize * 3;
                gridParams.height = singleSize * 3;
                gridParams.setMargins(5, 5, 5, 5);
                SelectableRoundedImageView ivGrid0 = new SelectableRoundedImageView(context);
                ivGrid0.setCornerRadiiDP(5, 5, 5, 5);
                ivGrid0.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.displayImageNotFit(list.get(i).pictrue, ivGrid0);
                gvImg.addView(ivGrid0, gridParams);
            }
        } else if (list.size() == 5) {
            // The first two images span 3 by 3 cells, filling one six-cell row, and the last three
            // span 2 by 2.
            gvImg.setColumnCount(6);
            gvImg.setRowCount(5);
            for (int i = 0; i < list.size(); i++) {

                GridLayout.Spec row = null;
                GridLayout.Spec col = null;
                if (i < 2) {
                    row = GridLayout.spec(GridLayout.UNDEFINED, 3);
                    col = GridLayout.spec(GridLayout.UNDEFINED, 3);
                } else {
                    row = GridLayout.spec(GridLayout.UNDEFINED, 2);
                    col = GridLayout.spec(GridLayout.UNDEFINED, 2);
                }

                GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams(row, col);

                if (i < 2) {
                    gridParams.width = singleSize * 3;
                    gridParams.height = singleSize * 3;
                } else {
                    gridParams.width = singleSize * 2;
                    gridParams.height = singleSize * 2;
                }

                gridParams.setMargins(5, 5, 5, 5);
                SelectableRoundedImageView imageView = new SelectableRoundedImageView(context);
                imageView.setCornerRadiiDP(5, 5, 5, 5);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.displayImageNotFit(list.get(i).pictrue, imageView);
                gvImg.addView(imageView, gridParams);
            }

        } else if (list.size() == 6) {

            // One large image of 4 by 4 cells followed by five of 2 by 2.
            gvImg.setColumnCount(6);
            gvImg.setRowCount(6);
            for (int i = 0; i < list.size(); i++) {
                GridLayout.Spec row = null;
                GridLayout.Spec col = null;
                if (i == 0) {
                    row = GridLayout.spec(GridLayout.UNDEFINED, 4);
                    col = GridLayout.spec(GridLayout.UNDEFINED, 4);
                } else {
                    row = GridLayout.spec(GridLayout.UNDEFINED, 2);
                    col = GridLayout.spec(GridLayout.UNDEFINED, 2);
                }
                GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams(row, col);
                if (i == 0) {
                    gridParams.width = singleSize * 4;
                    gridParams.height = singleSize * 4;
                } else {
                    gridParams.width = singleSize * 2;
                    gridParams.height = singleSize * 2;
                }
                gridParams.setMargins(5, 5, 5, 5);
                SelectableRoundedImageView imageView = new SelectableRoundedImageView(context);
                imageView.setCornerRadiiDP(5, 5, 5, 5);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.displayImageNotFit(list.get(i).pictrue, imageView);
                gvImg.addView(imageView, gridParams);
            }

        } else if (list.size() == 7) {

            // The first four images span 3 by 3 cells, filling two rows of two, and the last three
            // span 2 by 2.
            gvImg.setColumnCount(6);
            gvImg.setRowCount(8);
            for (int i = 0; i < list.size(); i++) {
                GridLayout.Spec row = null;
                GridLayout.Spec col = null;
                if (i < 4) {
                    row = GridLayout.spec(GridLayout.UNDEFINED, 3);
                    col = GridLayout.spec(GridLayout.UNDEFINED, 3);
                } else {
                    row = GridLayout.spec(GridLayout.UNDEFINED, 2);
                    col = GridLayout.spec(GridLayout.UNDEFINED, 2);
                }
                GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams(row, col);

                if (i < 4) {
                    gridParams.width = singleSize * 3;
                    gridParams.height = singleSize * 3;
                } else {
                    gridParams.width = singleSize * 2;
                    gridParams.height = singleSize * 2;
                }

                gridParams.setMargins(5, 5, 5, 5);
                SelectableRoundedImageView imageView = new SelectableRoundedImageView(context);
                imageView.setCornerRadiiDP(5, 5, 5, 5);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.displayImageNotFit(list.get(i).pictrue, imageView);
                gvImg.addView(imageView, gridParams);
            }
        } else if (list.size() == 8) {
            // The first two images span 3 by 3 cells and the remaining six span 2 by 2, giving two
            // rows of three below.
            gvImg.setColumnCount(6);
            gvImg.setRowCount(7);
            for (int i = 0; i < list.size(); i++) {
                GridLayout.Spec row = null;
                GridLayout.Spec col = null;
                if (i < 2) {
                    row = GridLayout.spec(GridLayout.UNDEFINED, 3);
                    col = GridLayout.spec(GridLayout.UNDEFINED, 3);
                } else {
                    row = GridLayout.spec(GridLayout.UNDEFINED, 2);
                    col = GridLayout.spec(GridLayout.UNDEFINED, 2);
                }
                GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams(row, col);

                if (i < 2) {
                    gridParams.width = singleSize * 3;
                    gridParams.height = singleSize * 3;
                } else {
                    gridParams.width = singleSize * 2;
                    gridParams.height = singleSize * 2;
                }

                gridParams.setMargins(5, 5, 5, 5);
                SelectableRoundedImageView imageView = new SelectableRoundedImageView(context);
                imageView.setCornerRadiiDP(5, 5, 5, 5);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.displayImageNotFit(list.get(i).pictrue, imageView);
                gvImg.addView(imageView, gridParams);
            }
        } else if (list.size() == 9) {
            // All nine images span 2 by 2 cells, giving three rows of three. Counts above nine
            // cannot reach here because getView keeps at most nine.
            gvImg.setColumnCount(6);
            gvImg.setRowCount(6);

            for (int i = 0; i < list.size(); i++) {
                GridLayout.Spec row = GridLayout.spec(GridLayout.UNDEFINED, 2);
                GridLayout.Spec col = GridLayout.spec(GridLayout.UNDEFINED, 2);
                GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams(row, col);

                gridParams.width = singleSize * 2;
                gridParams.height = singleSize * 2;

                gridParams.setMargins(5, 5, 5, 5);
                SelectableRoundedImageView imageView = new SelectableRoundedImageView(context);
                imageView.setCornerRadiiDP(5, 5, 5, 5);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtil.displayImageNotFit(list.get(i).pictrue, imageView);
                gvImg.addView(imageView, gridParams);
            }
        }

    }

    /**
     * 屏蔽帖子
     */
    private void pullBlack() {

        // Blocks the diary at selectedPosition. Because the task only reads that index here, a
        // later tap on another row does not change which diary is sent.
        PullBlackTask pullBlackTask = new PullBlackTask(context, getList().get(selectedPosition).getId(), PullBlackTask.BLACK_TYPE_DIARY, null, true);
        pullBlackTask.setCallBack(true, new AbstractHttpResponseHandler() {
            // A new handler is made for each request, so this flag belongs to one request only and
            // starts false.
            private boolean shielded;

            @Override
            public void onSuccess(Object o) {
                shielded = true;
                // Success both marks the request for row removal in onFinish and broadcasts the
                // result.
                postPullBlackEvent((String) o);
            }

            public void postPullBlackEvent(String tag) {
                // Posts an EventMessage tagged "pull_black" on the default EventBus so subscribers
                // elsewhere in the app can react to the block.
                EventBus.getDefault().post(new EventMessage("pull_black"));
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {

            }

            @Override
            public void onFinish() {
                // This runs in onFinish, after the request's outcome callback, and removes the row
                // at selectedPosition from the list only when the request succeeded.
                if (shielded) {
                    // removeItem reads selectedPosition when onFinish runs, not when the request
                    // was sent, so it removes whatever row is selected at that moment.
                    removeItem(selectedPosition);
                }
                // Calls the base handler's own finish step after the row has been removed.
                super.onFinish();
            }
        });
        pullBlackTask.send();

    }
}
