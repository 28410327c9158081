/*
 * Fills each row of a swipe-menu list of notes with the author header, title, text, up to three
 * images, clickable tags, counts and a delete button whose label comes from the constructor.
 * getView reuses a ViewHolder kept in the row view's tag and rewrites every field for the current
 * note. It stores the row position in the tag of each clickable view and attaches one shared
 * listener to all of them. That listener reads the position back and switches on the view id to
 * open the detail screen, send a praise request, or pass the position to the callback set through
 * setCollectionNoteAdapterOnClick. When the praise request answers, its handler raises the stored
 * count by one and redraws the list.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.bean.Note;
import com.seldenia.jameic.http.task.LikedTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.view.diary.DocumentDetailsActivity;
import com.seldenia.jameic.view.diary.TagNoteActivity;
import com.seldenia.jameic.widget.CircleImageView;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.sidelistview.SwipeMenuLayout;

import java.util.List;

/**
 * 收藏笔记Adapter
 */
public class CollectionNoteAdapter extends MyBaseAdapter<Note> {
    /**
     * 删除按钮显示的文字资源
     */
    int deleteTextRes = R.string.cancel_collection;

    /**
     * deleteTextRes is a string resource id that getView hands to Button.setText on every row. It
     * replaces the cancel_collection default, so one adapter class can label the button
     * differently for each screen.
     */
    public CollectionNoteAdapter(Context context, int deleteTextRes) {
        super(context);
        this.deleteTextRes = deleteTextRes;
    }

    /**
     * The adapter never removes the item itself; it only reports the tapped row's position and
     * leaves changing the list to the implementer.
     */
    public interface CollectionNoteAdapterOnClick {
        void onDelete(int pos);
    }

    /**
     * Must be set before any delete button is tapped, because the shared listener calls it
     * directly for btn_delete clicks.
     */
    CollectionNoteAdapterOnClick deleteListener;

    public void setCollectionNoteAdapterOnClick(CollectionNoteAdapterOnClick deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * 添加标签
     *
     * @param linny 容器
     * @param keys  标签数据
     */
    private void addTagViews(LinearLineWrapLayout linny, List<KeyValue> keys) {
        // Recycled rows still hold the previous note's tags, so the container is emptied first.
        // Without this, tags from earlier notes would pile up, and a null tag list leaves the
        // container empty.
        linny.removeAllViews();
        if (keys != null) {
            for (KeyValue key : keys) {
                TextView tv = new TextView(context);
                LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, LinearLineWrapLayout.LayoutParams.WRAP_CONTENT);
                // The 10dp left margin, converted to pixels for this screen, spaces the tags apart
                // as the wrap layout lays them out in lines.
                params.setMargins(DensityUtil.dip2px(context, 10), 0, 0, 0);
                tv.setLayoutParams(params);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tv.setTextColor(context.getResources().getColor(R.color.color_1d7dd1));
                tv.setText(key.getName());
                linny.addView(tv);
                // The KeyValue rides in the view's tag, so the click handler reads the id and name
                // from the clicked view instead of capturing the loop variable.
                tv.setTag(key);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyValue keyValue = (KeyValue) v.getTag();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", keyValue.getId());
                        bundle.putString("title", keyValue.getName());
                        // Opens TagNoteActivity with the tag's id and its name under "title".
                        ActivityUtil.next(context, TagNoteActivity.class, bundle, -1);
                    }
                });
            }
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CollectionNoteAdapter.ViewHolder holder;
        Note entity = getItem(i);
        // A null view means there is nothing to recycle, so the row is inflated without being
        // attached to the parent and its holder is bound once and stored in the tag. Recycled rows
        // reuse that holder, so everything below must be reset for each position, including
        // closing a swipe menu left open by the previous row.
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.item_sideslip_note, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // 收起侧滑菜单
        holder.mSwml.quickClose();
        //用户头像
        ImageUtil.displayImage(entity.getUserImg(), holder.mIvHead, R.drawable.icon_head);
        //用户等级标志
        ImageUtil.displayImageCenterInside(entity.getUserLevelUrl(), holder.mIvLeave);
        //笔记作者昵称
        holder.mTvNickName.setText(entity.getUserName());
        //创建时间
        holder.mTvDate.setText(entity.getCreateTime());
        //笔记标题
        holder.mTvTitle.setText(entity.getPostName());
        //笔记内容
        holder.mTvContent.setText(entity.getContentTxt());
        //笔记图片
        List<String> imgs = entity.getImgArray();
        // Three (the first three of more) or two images share the row equally: width 0 with weight 1, and 100dp tall. One
        // image takes the screen width minus 12dp on each side and is 160dp tall. For example, a
        // 1080px screen where 12dp is 36px gives 1080 - 72 = 1008px wide.
        if (imgs.size() >= 3) {
            // Layout params are set again on every bind, because a recycled row may still carry
            // the wide single-image size.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 100));
            params.weight = 1;
            holder.ivImgFirst.setLayoutParams(params);
            holder.ivImgSecond.setLayoutParams(params);
            holder.ivImgThird.setLayoutParams(params);

            // iv_view_first is shown only with two or more images and iv_view_second only with
            // three. Each of these plain views goes visible with the image that follows it.
            holder.ivImgThird.setVisibility(View.VISIBLE);
            holder.iv_view_second.setVisibility(View.VISIBLE);
            holder.iv_view_first.setVisibility(View.VISIBLE);
            holder.ivImgSecond.setVisibility(View.VISIBLE);
            holder.ivImgFirst.setVisibility(View.VISIBLE);

            // Only the first three URLs are displayed; any further images in the list are not
            // shown.
            ImageUtil.displayImage(imgs.get(2), holder.ivImgThird);
            ImageUtil.displayImage(imgs.get(1), holder.ivImgSecond);
            ImageUtil.displayImage(imgs.get(0), holder.ivImgFirst);
        } else if (imgs.size() == 2) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 100));
            params.weight = 1;
            holder.ivImgFirst.setLayoutParams(params);
            holder.ivImgSecond.setLayoutParams(params);

            // With two images, the third image and the view before it are hidden so the two
            // weighted images split the row.
            holder.ivImgThird.setVisibility(View.GONE);
            holder.iv_view_second.setVisibility(View.GONE);
            holder.iv_view_first.setVisibility(View.VISIBLE);
            holder.ivImgSecond.setVisibility(View.VISIBLE);
            holder.ivImgFirst.setVisibility(View.VISIBLE);

            ImageUtil.displayImage(imgs.get(1), holder.ivImgSecond);
            ImageUtil.displayImage(imgs.get(0), holder.ivImgFirst);
        } else if (imgs.size() == 1) {
            // No weight is set here, so this single image keeps its fixed pixel width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 12) * 2, DensityUtil.dip2px(context, 160));
            holder.ivImgFirst.setLayoutParams(params);

            holder.ivImgThird.setVisibility(View.GONE);
            holder.iv_view_second.setVisibility(View.GONE);
            holder.iv_view_first.setVisibility(View.GONE);
            holder.ivImgSecond.setVisibility(View.GONE);
            holder.ivImgFirst.setVisibility(View.VISIBLE);

            ImageUtil.displayImage(imgs.get(0), holder.ivImgFirst);
        } else {
            // With no images, every child of the image row is hidden.
            holder.ivImgThird.setVisibility(View.GONE);
            holder.iv_view_second.setVisibility(View.GONE);
            holder.iv_view_first.setVisibility(View.GONE);
            holder.ivImgSecond.setVisibility(View.GONE);
            holder.ivImgFirst.setVisibility(View.GONE);
        }
        //添加标签
        addTagViews(holder.mLinLable, entity.getTab());
        //浏览数
        holder.mTvReadCount.setText(String.format(context.getResources().getString(R.string.txt_diary_read_count), entity.getViews_num()));
        //评论数
        holder.mTvCommentCount.setText(entity.getReply_num());
        //点赞数
        holder.mTvFabulousCount.setText(entity.getPraise_num());
        //评论点击事件
        holder.ivCommentCount.setTag(i);
        // Each clickable view gets the row position as its tag on every bind, so a recycled view
        // points at its current row. The shared listener parses the position back out.
        holder.ivCommentCount.setOnClickListener(itemClickListener);
        //点赞点击事件
        holder.ivFabulousCount.setTag(i);
        holder.ivFabulousCount.setOnClickListener(itemClickListener);
        //删除/取消收藏事件
        holder.btnDelete.setText(deleteTextRes);
        // The button text is set from a resource id rather than a literal string. Its tag carries
        // the position like the other clickable views.
        holder.btnDelete.setOnClickListener(itemClickListener);
        holder.btnDelete.setTag(i);

        //记录下当前的位置信息
        holder.linParentContainer.setTag(i);
        // Clicking anywhere on the row container opens the note's detail screen through the
        // item_note_ll case.
        holder.linParentContainer.setOnClickListener(itemClickListener);

        return view;

    }

    /**
     * One listener instance serves every row and dispatches on the view id. Util.isFastDoubleClick
     * decides whether a click is dropped as a rapid repeat before anything runs.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //防止快速重复点击
            if (!Util.isFastDoubleClick()) {
                //获取点击控件的位置
                int position = Integer.valueOf(view.getTag().toString());
                // The tags hold Integer positions, turned back into ints through toString and
                // Integer.valueOf. One Bundle is built per click and filled only by the cases that
                // open a screen.
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    //跳转到详情页
                    case R.id.iv_comment_count:
                        // The comment icon opens the detail screen with only the note id, while
                        // the row click also adds type_isnote.
                        bundle.putString("id", getList().get(position).getId());
                        ActivityUtil.next(context, DocumentDetailsActivity.class, bundle, -1);
                        break;
                    //点赞
                    case R.id.iv_fabulous_count:
                        // The position goes along with the request, and the handler reads it back
                        // from msg.arg1. Because the Handler is created inside onClick, its
                        // messages run on the thread handling the click.
                        HttpUtil.httpRequestPraise(context, getList().get(position).getId(), LikedTask.LIKED_TYPE_NOTE, position, new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                int pos = msg.arg1;
                                //更新点赞个数
                                getList().get(pos).setPraise_num(String.valueOf(Integer.valueOf(getList().get(pos).getPraise_num()) + 1));
                                // Redraws the rows so the new praise count appears.
                                notifyDataSetChanged();
                            }
                        });
                        break;
                    //删除/取消收藏
                    case R.id.btn_delete:
                        // Passes only the position; the caller decides what to remove and must
                        // refresh the adapter itself.
                        deleteListener.onDelete(position);
                        break;
                    //笔记详情
                    case R.id.item_note_ll:
                        bundle.putString("id", getList().get(position).getId());
                        // type_isnote marks the request as a note, which the comment-icon case
                        // does not add.
                        bundle.putBoolean("type_isnote", true);
                        ActivityUtil.next(context, DocumentDetailsActivity.class, bundle, -1);
                        break;
                }
            }
        }
    };

    /**
     * 防止每次都去findviewid
     */
    static class ViewHolder {
        /**
         * Each annotation pairs a field with its id in item_sideslip_note; the field types must
         * match the views the layout declares there.
         */
        @Bind(R.id.item_note_ll)
        LinearLayout linParentContainer;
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
        @Bind(R.id.btn_delete)
        Button btnDelete;

        @Bind(R.id.m_swml)
        SwipeMenuLayout mSwml;

        /**
         * ButterKnife.bind fills every annotated field from v, so the holder is complete once the
         * constructor returns.
         */
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
