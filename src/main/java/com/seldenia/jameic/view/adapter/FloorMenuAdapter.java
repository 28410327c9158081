/*
 * Fills the cells of a floor menu from `HomeDynamicItemGroups` entries, each cell an image with an
 * optional label. `getView` reuses the holder kept in the cell's tag and reloads the image only
 * when its URL changed. It sizes the image either to the item's aspect ratio when there is no
 * label, or to a 4/5 square with a styled label underneath. It stores the entry on the image and
 * routes every tap through this adapter's `onClick` to `FloorUtil.FloorJump`.
 */
package com.seldenia.jameic.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.floor.HomeDynamicItemGroups;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.FloorUtil;
import com.seldenia.jameic.util.ImageUtil;
import com.seldenia.jameic.view.adapter.base.MyBaseAdapter;
import com.seldenia.jameic.widget.MyImageView;

/**
 * 楼层菜单适配器
 */

public class FloorMenuAdapter extends MyBaseAdapter<HomeDynamicItemGroups> implements View.OnClickListener {
    Context context;
    /**
     * Cell width in pixels; all image sizes in `getView` are derived from it.
     */
    int itemSize;
    /**
     * Selectors for `applyTextStyle` choosing which bold flag and color pair of an entry applies;
     * `getView` passes only `contentStyle`.
     */
    private final int contentStyle = 0;
    private final int titleStyle = 1;
    private final int subtitleStyle = 2;
    private int placeholderResId = 0;

    public FloorMenuAdapter(Context context, int itemSize, int placeholderResId) {
        super(context);
        this.context = context;
        this.itemSize = itemSize;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public int getCount() {
        return getList().size();
    }

    @Override
    public HomeDynamicItemGroups getItem(int position) {
        return getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeDynamicItemGroups setting = getItem(position);
        ViewHolder holder;
        // A recycled cell carries the holder set at inflation time, so no view lookups are
        // repeated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater().inflate(R.layout.adapter_floor_menu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        }
        //设置数据
        if (setting != null) {
            //图片显示
            String realImg = (String) holder.mHeadItem.getTag(R.id.img_content);
            String targetImg = setting.getImg();
            // The `img_content` tag remembers the last requested URL, so scrolling the same entry
            // back does not reload it; on a fresh cell the tag is null and any non-null URL loads.
            if (!TextUtils.equals(realImg, targetImg)) {
                holder.mHeadItem.setTag(R.id.img_content, targetImg);
                ImageUtil.displayImage(targetImg, holder.mHeadItem);
            }
            if (TextUtils.isEmpty(setting.getName())) {
                holder.mTvHeadItem.setVisibility(View.GONE);
                // Image-only cell: the width is itemSize and the height follows the image's ratio.
                // For example, itemSize 200 with height "300" and width "600" gives 200 × 300 /
                // 600 = 100. Both strings must parse as positive integers.
                // Multiplying before dividing keeps integer precision.
                int imageHeight = parseSize(setting.getImageHeight());
                int imageWidth = parseSize(setting.getImageWidth());
                // Falls back to a square of `itemSize` when either dimension is missing,
                // non-numeric or not positive, which also prevents dividing by zero.
                if (imageHeight > 0 && imageWidth > 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize * imageHeight / imageWidth);
                    holder.mHeadItem.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
                    holder.mHeadItem.setLayoutParams(params);
                }
            } else {
                holder.mTvHeadItem.setVisibility(View.VISIBLE);
                // Labeled cells use a square image at 4/5 of the cell width, for example 200 gives
                // 160, with a 10dp gap above.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize * 4 / 5, itemSize * 4 / 5);
                params.setMargins(0, DensityUtil.dip2px(context, 10), 0, 0);
                holder.mHeadItem.setLayoutParams(params);
                holder.mTvHeadItem.setText(setting.getName());
                holder.mTvHeadItem.setPadding(0, 0, 0, DensityUtil.dip2px(context, 10));
                // Resets to the layout's default colors first, because `applyTextStyle` changes
                // color only when the entry supplies one and a recycled label would otherwise keep
                // the previous entry's color.
                holder.mTvHeadItem.setTextColor(holder.mDefaultTextColors);
                applyTextStyle(setting, holder.mTvHeadItem, contentStyle);
            }

            //绑定监听
            holder.mHeadItem.setTag(R.id.tag_object, setting);
            // One adapter-wide listener serves every cell; it finds the entry through the
            // `tag_object` tag set just above.
            holder.mHeadItem.setOnClickListener(this);
        }
        return convertView;
    }

    /**
     * `Integer.parseInt` throws `NumberFormatException` for null, empty or non-integer text, so
     * each of these yields 0. For example "600" gives 600 and "6.5" gives 0.
     */
    private static int parseSize(String size) {
        try {
            return Integer.parseInt(size);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 设置字体样式
     */
    private void applyTextStyle(HomeDynamicItemGroups dynamicItemGroups, TextView tvStyle, int type) {
        // Bold is turned on only when the selected flag is exactly "1" and is explicitly turned
        // off otherwise, so recycled labels never stay bold. A color is applied only when its hex
        // text starts with "#", and it must still parse in `Color.parseColor`.
        switch (type) {
            case titleStyle:
                if (!TextUtils.isEmpty(dynamicItemGroups.getTitle_is_bold()) && TextUtils.equals(dynamicItemGroups.getTitle_is_bold(), "1")) {
                    tvStyle.getPaint().setFakeBoldText(true);
                } else {
                    tvStyle.getPaint().setFakeBoldText(false);
                }
                if (dynamicItemGroups.getTitle_color() != null && !TextUtils.isEmpty(dynamicItemGroups.getTitle_color().getChex())) {
                    if (dynamicItemGroups.getTitle_color().getChex().startsWith("#")) {
                        tvStyle.setTextColor(Color.parseColor(dynamicItemGroups.getTitle_color().getChex()));
                    }
                }
                break;
            case subtitleStyle:
                if (!TextUtils.isEmpty(dynamicItemGroups.getSubtitle_is_bold()) && TextUtils.equals(dynamicItemGroups.getSubtitle_is_bold(), "1")) {
                    tvStyle.getPaint().setFakeBoldText(true);
                } else {
                    tvStyle.getPaint().setFakeBoldText(false);
                }
                if (dynamicItemGroups.getSubtitle_color() != null && !TextUtils.isEmpty(dynamicItemGroups.getSubtitle_color().getChex())) {
                    if (dynamicItemGroups.getSubtitle_color().getChex().startsWith("#")) {
                        tvStyle.setTextColor(Color.parseColor(dynamicItemGroups.getSubtitle_color().getChex()));
                    }
                }
                break;
            case contentStyle:
                if (!TextUtils.isEmpty(dynamicItemGroups.getIs_bold()) && TextUtils.equals(dynamicItemGroups.getIs_bold(), "1")) {
                    tvStyle.getPaint().setFakeBoldText(true);
                } else {
                    tvStyle.getPaint().setFakeBoldText(false);
                }
                if (dynamicItemGroups.getColor() != null && !TextUtils.isEmpty(dynamicItemGroups.getColor().getChex())) {
                    if (dynamicItemGroups.getColor().getChex().startsWith("#")) {
                        tvStyle.setTextColor(Color.parseColor(dynamicItemGroups.getColor().getChex()));
                    }
                }
                break;
            default:
                break;

        }

    }

    @Override
    public void onClick(View v) {
        // The entry was stored on the image in `getView`, so the tap acts on whatever the cell
        // currently shows.
        Object obj = v.getTag(R.id.tag_object);
        switch (v.getId()) {
            // Only the image view is wired to this listener, so other ids fall through.
            case R.id.civ_head_item: {
                HomeDynamicItemGroups setting = (HomeDynamicItemGroups) obj;
                FloorUtil.FloorJump(context, setting);
                break;
            }
            default:
                break;

        }

    }

    static class ViewHolder {
        @Bind(R.id.civ_head_item)
        MyImageView mHeadItem;
        @Bind(R.id.tv_head_item)
        TextView mTvHeadItem;
        ColorStateList mDefaultTextColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Captured right after binding, while the label still has its layout colors, so
            // `getView` can restore them on every reuse.
            mDefaultTextColors = mTvHeadItem.getTextColors();
        }
    }

}
