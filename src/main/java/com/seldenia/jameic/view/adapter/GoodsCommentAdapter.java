/*
 * Fills each row of a product comment list from a GoodsComent in the adapter's list: avatar and
 * name, overall rating, four sub-scores, comment text and date, and read, reply and praise counts.
 * getView inflates a row only when no recycled one is given, keeps its ViewHolder in the view's
 * tag and sizes the rating bar once at that point. Both count icons carry their row position in
 * their tag and share one click listener. A praise click sends a request, and its Handler callback
 * raises that item's praise count by one and redraws the list.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.GoodsComent;
import com.seldenia.jameic.http.task.LikedTask;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.CircleImageView;

public class GoodsCommentAdapter extends MyBaseAdapter<GoodsComent> {
    /**
     * Pixel height given to the rating bar of each newly inflated row, since LayoutParams.height
     * is measured in pixels.
     */
    private int ratingHeight;
    private Context context;

    public GoodsCommentAdapter(Context context, int ratingHeight) {
        super(context);
        this.context = context;
        this.ratingHeight = ratingHeight;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GoodsComent data = getItem(position);
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so the layout is inflated, bound through
        // ViewHolder and stored in the tag; recycled rows reuse that holder and skip the sizing
        // below.
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.adapter_goods_comment, parent, false);
            viewHolder = new ViewHolder(view);
            // The cast requires the rating bar's parent in the layout to be a LinearLayout; any
            // other parent makes it throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.ratingbar.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = this.ratingHeight;
            viewHolder.ratingbar.setLayoutParams(params);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        ImageUtil.displayImage(data.getUserImg(), viewHolder.ivHead, R.drawable.icon_head);
        viewHolder.tvName.setText(data.getUserName());
        viewHolder.ratingbar.setRating(Float.valueOf(data.getComprehensive()));
        viewHolder.tvScoreEnvironment.setText(String.format(context.getResources().getString(R.string.txt_environment_score), Util.formatNumber(data.getEnvironment(), 1)));
        viewHolder.tvScoreMajor.setText(String.format(context.getResources().getString(R.string.txt_major_score), Util.formatNumber(data.getMaior(), 1)));
        viewHolder.tvScoreService.setText(String.format(context.getResources().getString(R.string.txt_service_score), Util.formatNumber(data.getService(), 1)));
        viewHolder.tvScoreEffect.setText(String.format(context.getResources().getString(R.string.txt_effect_score), Util.formatNumber(data.getEffect(), 1)));
        viewHolder.tvContent.setText(data.getEvaluateInfo());
        viewHolder.tvDate.setText(data.getEvaluateTime());
        // TextUtils.isEmpty is true for both null and "", so a missing browse count reads as "0"
        // in the read-count template; the reply and praise counts below do the same.
        viewHolder.tvReadCount.setText(String.format(context.getResources().getString(R.string.txt_diary_read_count), TextUtils.isEmpty(data.getBrowseNum()) ? "0" : data.getBrowseNum()));
        viewHolder.tvCommentCount.setText(TextUtils.isEmpty(data.getReplyNum()) ? "0" : data.getReplyNum());
        viewHolder.tvFabulousCount.setText(TextUtils.isEmpty(data.getPraiseNum()) ? "0" : data.getPraiseNum());
        // The tag is set on every bind because a recycled icon would otherwise keep the position
        // of the row it last showed.
        viewHolder.ivCommentCount.setTag(position);
        viewHolder.ivCommentCount.setOnClickListener(clickListener);
        viewHolder.ivFabulousCount.setTag(position);
        viewHolder.ivFabulousCount.setOnClickListener(clickListener);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.iv_head)
        CircleImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.m_ratingbar)
        RatingBar ratingbar;
        @Bind(R.id.tv_score_environment)
        TextView tvScoreEnvironment;
        @Bind(R.id.tv_score_major)
        TextView tvScoreMajor;
        @Bind(R.id.tv_score_service)
        TextView tvScoreService;
        @Bind(R.id.tv_score_effect)
        TextView tvScoreEffect;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_read_count)
        TextView tvReadCount;
        @Bind(R.id.iv_comment_count)
        ImageView ivCommentCount;
        @Bind(R.id.m_tv_comment_count)
        TextView tvCommentCount;
        @Bind(R.id.iv_fabulous_count)
        ImageView ivFabulousCount;
        @Bind(R.id.tv_fabulous_count)
        TextView tvFabulousCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int position = Integer.valueOf(v.getTag().toString());
            switch (v.getId()) {
                case R.id.iv_fabulous_count:
                    // For the praise icon, the item's id, the comment-praise type and the row
                    // position go to the request, with a Handler for the reply.
                    HttpUtil.httpRequestPraise(context, getList().get(position).getId(), LikedTask.LIKED_TYPE_COMMODITY_COMMENT, position, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // The handler takes msg.arg1 as the row index rather than the position
                            // captured in this click.
                            int pos = msg.arg1;
                            // an empty praise count is shown as 0
                            String praiseNum = getList().get(pos).getPraiseNum();
                            // The count is parsed, raised by one and stored back as text: "12"
                            // becomes "13" and an empty count becomes "1". A non-numeric count
                            // makes Integer.valueOf throw NumberFormatException.
                            getList().get(pos).setPraiseNum(String.valueOf((TextUtils.isEmpty(praiseNum) ? 0 : Integer.valueOf(praiseNum)) + 1));
                            // Redrawing makes getView show the new count from the list item.
                            notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    };
}
