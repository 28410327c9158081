/*
 * RecyclerView adapter for a list of ClassListBean items, where each item's essence_addre value
 * selects both its layout and the way it is bound. Values 0 and 2 share one layout with text and
 * an image on the right, which is hidden for 2. Value 1 uses a layout with up to three images
 * whose sizes are worked out from the screen width. Each bound row gets an ItemClickListener that
 * records its position and forwards taps on the row, and on the praise icon in the right-image
 * layout, to the OnItemClickLiener set with setOnItemClickLiener.
 */
package com.seldenia.jameic.view.beautifulsaid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.ClassListBean;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.diary.bean.LabelBean;
import com.seldenia.jameic.widget.SelectableRoundedImageView;

import java.util.List;

public class ClassRlvAdapter extends RecyclerView.Adapter<ClassRlvAdapter.BaseViewHolder> {
    /**
     * The adapter keeps this list by reference, so the count and the view types follow its current
     * contents.
     */
    private List<ClassListBean> beans;
    /**
     * Stays null until setOnItemClickLiener is called, and taps before then are ignored.
     */
    private OnItemClickLiener itemClickListener;
    private Context context;
    public ClassRlvAdapter(Context context, List<ClassListBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same essence_addre value chooses the holder class in onCreateViewHolder and the
        // branch in onBindViewHolder, so the casts below depend on it.
        return beans.get(position).essence_addre;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ClassListBean bean = beans.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case 0:// 右边一个图模式
            case 2:// 无图模式
                RightItemViewHolder rightItemViewHolder = (RightItemViewHolder) holder;
                // Types 0 and 2 share one holder class, so a recycled holder may come from either
                // type, and visibility has to be set in both directions.
                if (type == 0) {
                    ImageUtil.displayImageNotFit(bean.cover_img, rightItemViewHolder.coverImage);
                    rightItemViewHolder.coverImage.setVisibility(View.VISIBLE);
                } else {
                    rightItemViewHolder.coverImage.setVisibility(View.GONE);
                }
                rightItemViewHolder.titleView.setText(bean.name);
                rightItemViewHolder.contentView.setText(bean.content_txt);
                rightItemViewHolder.fabulousCountView.setText(bean.praise_num);
                rightItemViewHolder.commentCountView.setText(bean.reply_num);
                // Each tab becomes "#name# ", so tabs A and B produce "#A# #B# " with a trailing
                // space, and an empty tab list produces an empty string.
                StringBuilder strBuilder = new StringBuilder();
                for (LabelBean labelBean : bean.tab) {
                    strBuilder.append("#").append(labelBean.name).append("#").append(" ");
                }
                rightItemViewHolder.labelView.setText(strBuilder.toString());
                // One listener is created per bind and records this position, which is the
                // position at bind time and not one looked up when the tap happens.
                ItemClickListener clickListener = new ItemClickListener(position);
                rightItemViewHolder.itemLayout.setOnClickListener(clickListener);
                // The row and the praise icon share one listener, which tells them apart by view
                // ID.
                rightItemViewHolder.fabulousIcon.setOnClickListener(clickListener);
                break;
            case 1:// 多图模式
                MultiImageViewHolder multiImageViewHolder = (MultiImageViewHolder) holder;
                // With no second or third image, image1 fills the width at 160dp tall with square
                // corners, and the other two images are hidden.
                if (TextUtils.isEmpty(bean.cover_img2) && TextUtils.isEmpty(bean.cover_img3)) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup
                            .LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 160));
                    params.setMargins(0, DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 10));
                    multiImageViewHolder.image1.setCornerRadiiDP(0, 0, 0, 0);
                    multiImageViewHolder.image1.setLayoutParams(params);
                    ImageUtil.displayImageNotFit(bean.cover_img, multiImageViewHolder.image1);
                    multiImageViewHolder.image2.setVisibility(View.GONE);
                    multiImageViewHolder.image3.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(bean.cover_img2) && TextUtils.isEmpty(bean.cover_img3)) {
                    // Two images split the width that is left after three 10dp gaps. For example,
                    // on a 1080px screen where 10dp is 30px, each image is (1080 - 90) / 2 = 495px
                    // wide. image1 has 10dp margins on the left and right and image2 on the right,
                    // which adds up to the three gaps subtracted.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((context.getResources()
                            .getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 10) * 3) / 2, DensityUtil.dip2px(context, 160));
                    params.setMargins(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10));
                    multiImageViewHolder.image1.setLayoutParams(params);

                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 10) * 3) / 2,
                            DensityUtil.dip2px(context, 160));
                    params1.setMargins(0, DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10));
                    multiImageViewHolder.image2.setLayoutParams(params1);
                    // The corners are rounded again here because the one-image branch sets them to
                    // 0, and a recycled holder may still have that setting.
                    multiImageViewHolder.image1.setCornerRadiiDP(5, 5, 5, 5);
                    multiImageViewHolder.image2.setCornerRadiiDP(5, 5, 5, 5);
                    ImageUtil.displayImageNotFit(bean.cover_img2, multiImageViewHolder.image2);
                    ImageUtil.displayImageNotFit(bean.cover_img, multiImageViewHolder.image1);
                    multiImageViewHolder.image2.setVisibility(View.VISIBLE);
                    multiImageViewHolder.image3.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(bean.cover_img2) && !TextUtils.isEmpty(bean.cover_img3)) {
                    // Three square images each take one third of the width after five 10dp gaps.
                    // On a 1080px screen with 30px per 10dp, that is (1080 - 150) / 3 = 310px on
                    // each side.
                    int width = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 10) * 5) / 3;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.setMargins(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 10));
                    multiImageViewHolder.image1.setLayoutParams(params);
                    // image1 and image2 share one params object, so they always get the same size
                    // and margins.
                    multiImageViewHolder.image2.setLayoutParams(params);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, width);
                    params1.setMargins(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10));
                    multiImageViewHolder.image3.setLayoutParams(params1);
                    multiImageViewHolder.image1.setCornerRadiiDP(5, 5, 5, 5);
                    multiImageViewHolder.image2.setCornerRadiiDP(5, 5, 5, 5);
                    multiImageViewHolder.image3.setCornerRadiiDP(5, 5, 5, 5);
                    ImageUtil.displayImageNotFit(bean.cover_img, multiImageViewHolder.image1);
                    ImageUtil.displayImageNotFit(bean.cover_img2, multiImageViewHolder.image2);
                    ImageUtil.displayImageNotFit(bean.cover_img3, multiImageViewHolder.image3);
                    multiImageViewHolder.image2.setVisibility(View.VISIBLE);
                    multiImageViewHolder.image3.setVisibility(View.VISIBLE);
                }
                multiImageViewHolder.titleView.setText(bean.name);
                multiImageViewHolder.contentView.setText(bean.content_txt);
                // views_num is formatted into the txt_diary_read_count string resource.
                multiImageViewHolder.readCountView.setText(String.format(context.getResources().getString(R.string.txt_diary_read_count), bean.views_num));
                StringBuilder strBuilder1 = new StringBuilder();
                for (LabelBean labelBean1 : bean.tab) {
                    strBuilder1.append("#").append(labelBean1.name).append("#").append(" ");
                }
                multiImageViewHolder.labelView.setText(strBuilder1.toString());
                ItemClickListener clickListener1 = new ItemClickListener(position);
                // In this layout only the row root gets the listener, so taps reach onItem and
                // never onFabulous.
                multiImageViewHolder.itemLayout.setOnClickListener(clickListener1);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        View view = null;
        switch (viewType) {
            case 0:
            case 2:
                // right image item layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_right, parent, false);
                baseViewHolder = new RightItemViewHolder(view);
                break;
            case 1:
                // multi image item layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false);
                baseViewHolder = new MultiImageViewHolder(view);
                break;
            default:
                // none layout
                break;
        }
        return baseViewHolder;
    }

    /**
     * This can be called at any time, because the listeners read the field only when a tap
     * happens.
     */
    public void setOnItemClickLiener(OnItemClickLiener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Common base type, so the adapter can be declared with a single holder type while it creates
     * two subclasses.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 统一的点击事件监听器
     */
    private class ItemClickListener implements View.OnClickListener {
        int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // When no callback has been set, taps are dropped without any effect.
            if (itemClickListener != null) {
                // Only the praise icon ID and the row root ID are handled, and taps on any other
                // view that has this listener do nothing.
                switch (v.getId()) {
                    case R.id.item_class_fabulous_count_iv:
                        itemClickListener.onFabulous(position);
                        break;
                    case R.id.item_class_ll:
                        itemClickListener.onItem(position);
                        break;
                }
            }
        }
    }

    class RightItemViewHolder  extends BaseViewHolder {

        private LinearLayout itemLayout;
        private SelectableRoundedImageView coverImage;
        private TextView titleView;
        private TextView contentView;
        private TextView labelView;
        private ImageView commentIcon;
        private TextView commentCountView;
        private ImageView fabulousIcon;
        private TextView fabulousCountView;

        /**
         * The views are looked up once per holder, so later binds reuse these references without
         * calling findViewById again.
         */
        public RightItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_class_ll);
            titleView = (TextView) itemView.findViewById(R.id.item_class_title_tv);
            contentView = (TextView) itemView.findViewById(R.id.item_class_context_tv);
            labelView = (TextView) itemView.findViewById(R.id.item_class_lable_tv);
            commentIcon = (ImageView) itemView.findViewById(R.id.item_class_comment_count_iv);
            commentCountView = (TextView) itemView.findViewById(R.id.item_class_comment_count_tv);
            fabulousIcon = (ImageView) itemView.findViewById(R.id.item_class_fabulous_count_iv);
            fabulousCountView = (TextView) itemView.findViewById(R.id.item_class_fabulous_count_tv);
            coverImage = (SelectableRoundedImageView)itemView.findViewById(R.id.item_class_iv);
        }

    }

    class MultiImageViewHolder extends BaseViewHolder {

        SelectableRoundedImageView image3;
        SelectableRoundedImageView image2;
        SelectableRoundedImageView image1;
        TextView titleView;
        TextView contentView;
        TextView readCountView;
        TextView labelView;
        LinearLayout itemLayout;

        /**
         * Unlike RightItemViewHolder, this holder has no praise or comment views, so its rows can
         * raise only onItem.
         */
        public MultiImageViewHolder(View itemView) {
            super(itemView);
            image1 = (SelectableRoundedImageView) itemView.findViewById(R.id.item_class_iv_1);
            image2 = (SelectableRoundedImageView) itemView.findViewById(R.id.item_class_iv_2);
            image3 = (SelectableRoundedImageView) itemView.findViewById(R.id.item_class_iv_3);
            titleView = (TextView) itemView.findViewById(R.id.item_class_title_tv);
            contentView = (TextView) itemView.findViewById(R.id.item_class_context_tv);
            labelView = (TextView) itemView.findViewById(R.id.item_class_lable_tv);
            readCountView = (TextView) itemView.findViewById(R.id.item_class_read_tv);

            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_class_ll);
        }

    }

    /**
     * 点击事件回调接口
     */
    public interface OnItemClickLiener {
        void onItem(int position);
        void onFabulous(int position);
    }

}
