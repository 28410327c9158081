/*
 * Backs a RecyclerView of level entries in which the row at the selected position shows the user's
 * avatar, name, sex icon and that level's icon, while every other row shows the level's own image
 * and name. The caller passes the list and a pixel width that onCreateViewHolder applies to each
 * row. It sets the user data with setMineLevelBean before the selected row is bound and chooses
 * the row with setSelectposition. Taps on a row's outer layout reach the OnClick given to
 * setOnClick with the row's bean and position.
 */
package com.seldenia.jameic.view.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.MineLevelBean;
import com.seldenia.jameic.bean.MineLevelListBean;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.widget.CircleImageView;

import java.util.List;

public class MineLevelRvAdapter extends
        RecyclerView.Adapter<MineLevelRvAdapter.ViewHolder> {


    List<MineLevelListBean> levelList;
    /**
     * User data read only when binding the selected row; it is dereferenced there, so it must be
     * set before that row is bound.
     */
    MineLevelBean mineLevelBean;
    private OnClick clickListener;

    private int itemWidth;
    /**
     * Starts at 0, so the first row shows the user panel until setSelectposition changes it. The
     * adapter does not notify itself, so a change shows only after the rows are rebound.
     */
    private int selectPosition;

    public MineLevelRvAdapter(List<MineLevelListBean> levelList, int itemWidth) {
        this.levelList = levelList;
        this.itemWidth = itemWidth ;
    }

    @Override
    public int getItemCount() {
        return levelList.size();
    }
    public int getSelectposition() {
        return selectPosition;
    }

    /**
     * Both branches set the visibility of both panels because holders are recycled; without this,
     * a holder last used for the selected row would still show the user panel. With selectPosition
     * 2, row 2 shows the user panel and rows 0, 1 and 3 show the level panel.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        MineLevelListBean item = levelList.get(position);
        if (item != null) {
            if (selectPosition == position) {
                ImageUtil.displayImageCenterInside(item.levelIco, viewHolder.itemMineLevelUserLevelIv);
                ImageUtil.displayImage(mineLevelBean.avatar,viewHolder.itemMineLevelUserImageIv, R.drawable.icon_head);
                viewHolder.itemMineLevelUserNameTv.setText(mineLevelBean.name);
                // A sex value of 1 picks the man icon; any other value picks the girl icon.
                viewHolder.itemMineLevelUserSexIv.setImageResource(mineLevelBean.sex == 1? R.drawable.icon_sex_man : R.drawable.icon_sex_girl);
                viewHolder.itemMineLevelUserRl.setVisibility(View.VISIBLE);
                viewHolder.itemMineLevelLl.setVisibility(View.GONE);
            }else {
                ImageUtil.displayImage(item.levelImg,viewHolder.itemMineLevelLeveIv);
                viewHolder.itemMineLevelLevelTv.setText(item.levelName);
                viewHolder.itemMineLevelUserRl.setVisibility(View.GONE);
                viewHolder.itemMineLevelLl.setVisibility(View.VISIBLE);
            }
            viewHolder.itemMineLevelRl.setOnClickListener(new ItemClickListener(item,position));

        }else {
            // A null entry hides both panels and leaves the row blank.
            viewHolder.itemMineLevelLl.setVisibility(View.GONE);
            viewHolder.itemMineLevelUserRl.setVisibility(View.GONE);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_level, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // Replaces the row layout's parameters with a fixed itemWidth and full height, centered.
        // This happens once per holder, since the width never changes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        viewHolder.itemMineLevelRl.setLayoutParams(layoutParams);
        return viewHolder;
    }

    public void setMineLevelBean(MineLevelBean mineLevelBean) {
        this.mineLevelBean = mineLevelBean;
    }

    public void setOnClick(OnClick clickListener) {
        this.clickListener = clickListener ;
    }
    public void setSelectposition(int selectposition) {
        this.selectPosition = selectposition ;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_mine_level_user_image_iv)
        CircleImageView itemMineLevelUserImageIv;
        @Bind(R.id.item_mine_level_user_level_iv)
        ImageView itemMineLevelUserLevelIv;
        @Bind(R.id.item_mine_level_user_name_tv)
        TextView itemMineLevelUserNameTv;
        @Bind(R.id.item_mine_level_user_sex_iv)
        ImageView itemMineLevelUserSexIv;
        @Bind(R.id.item_mine_level_leve_iv)
        ImageView itemMineLevelLeveIv;
        @Bind(R.id.item_mine_level_level_tv)
        TextView itemMineLevelLevelTv;
        @Bind(R.id.item_mine_level_rl)
        RelativeLayout itemMineLevelRl;
        @Bind(R.id.item_mine_level_ll)
        LinearLayout itemMineLevelLl;
        @Bind(R.id.item_mine_level_user_rl)
        RelativeLayout itemMineLevelUserRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void OnItemClick(MineLevelListBean mineLevelListBean, int position);
    }

    /**
     * Captures the item and position at bind time; a new one is set on each bind so a recycled
     * holder reports its current row.
     */
    private class ItemClickListener implements View.OnClickListener {

        int position;

        MineLevelListBean levelListBean;

        ItemClickListener(MineLevelListBean levelListBean, int position) {
            this.levelListBean = levelListBean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // setOnClick must be called before any row is tapped, since this calls the listener
            // directly.
            clickListener.OnItemClick(levelListBean, position);

        }
    }

}
