/*
 * Builds home-page floors from server-provided HomeDynamicTypeItem lists, choosing a layout and a
 * setup routine for each floor type, and routes taps on floor items to screens through FloorJump.
 * The static helpers each size and fill one floor: they inflate a layout, bind it through a nested
 * holder, and attach an adapter or a click listener whose tag carries the item group. List floors
 * load their pages over HTTP, and the instance keeps one pageNumber, one map of checked diary tabs
 * and one RefreshListener for them. setupFloorView must run first, because onLoadMore and
 * onLoadrefresh only forward to that listener.
 */
package com.seldenia.jameic.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.BottomBarFragmentType;
import com.seldenia.jameic.bean.CampaingnTime;
import com.seldenia.jameic.bean.CampaingnTimeGroup;
import com.seldenia.jameic.bean.DiaryGroup;
import com.seldenia.jameic.bean.DiayType;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.bean.Goods;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.bean.ProductTypeBean;
import com.seldenia.jameic.bean.ProductTypeListBean;
import com.seldenia.jameic.bean.floor.HomeDynamicItemGroups;
import com.seldenia.jameic.bean.floor.HomeDynamicTypeItem;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.CampaingnTimeInfoTask;
import com.seldenia.jameic.http.task.DiaryListTask;
import com.seldenia.jameic.http.task.DoctorIfoListTask;
import com.seldenia.jameic.http.task.GoodsListTask;
import com.seldenia.jameic.http.task.ProductTypelistTask;
import com.seldenia.jameic.view.MainActivity;
import com.seldenia.jameic.view.WebActivity;
import com.seldenia.jameic.view.adapter.DiaryAdapter;
import com.seldenia.jameic.view.adapter.FloorCampainGoodsAdapter;
import com.seldenia.jameic.view.adapter.FloorDoctorAdapter;
import com.seldenia.jameic.view.adapter.FloorMenuAdapter;
import com.seldenia.jameic.view.adapter.GoodsListAdapter;
import com.seldenia.jameic.view.adapter.ViewPagerAdapter;
import com.seldenia.jameic.view.diary.DiaryListActivity;
import com.seldenia.jameic.view.goods.GoodsCampainListActivity;
import com.seldenia.jameic.view.goods.GoodsDetailActivity;
import com.seldenia.jameic.view.goods.GoodsListActivity;
import com.seldenia.jameic.view.home.FloorCampaignPageActivity;
import com.seldenia.jameic.view.home.FloorOtherPageActivity;
import com.seldenia.jameic.view.hospital.HospitalMainActivity;
import com.seldenia.jameic.view.image.GlideImageLoader;
import com.seldenia.jameic.view.receivered.ReceiveRedEnvelopesActivity;
import com.seldenia.jameic.widget.CustomViewPager;
import com.seldenia.jameic.widget.MyGridView;
import com.seldenia.jameic.widget.MyImageView;
import com.seldenia.jameic.widget.MyListView;
import com.seldenia.jameic.widget.MyRecyclerView;
import com.seldenia.jameic.widget.PagerIndicator;
import com.seldenia.jameic.widget.SelectableRoundedImageView;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FloorUtil {

    /**
     * Holds the diary tab selection of the current list floor. Keys are "-1" for recommended, "-2"
     * for all, or a diary type id. Click handlers clear the map before putting one key, so it
     * holds at most one entry. It stays null until the first diary refresh creates it with "-1".
     */
    private Map<String, Boolean> checkedTypeIds;
    /**
     * The page of the list floor's current request. It is reset to 1 on refresh, incremented on
     * load more, and stepped back when a load-more request fails, so the same page is requested
     * again.
     */
    private int pageNumber = 1;
    /**
     * setupFloorView replaces this for each list floor it builds, so with several list floors only
     * the last one receives the forwarded refresh and load-more calls.
     */
    private RefreshListener loadListener;


    /**
     * Parses the group's type string and opens the matching screen, passing extras in a Bundle. A
     * null or non-numeric type makes parseInt throw, and the method returns without navigating.
     * For example, type "1" with value "123" opens GoodsDetailActivity with id "123". Types
     * without a case, such as 2 or 43, do nothing.
     */
    public static void FloorJump(Context context, HomeDynamicItemGroups groups){

        int type = 0;
        try {
            type = Integer.parseInt(groups.getType());
        } catch (Exception e) {
            return;
        }

        LogUtil.e("type:",String.valueOf(type));
        Bundle bundle = new Bundle();
        switch (type) {
            // The article address is built from the group's name. This is the only branch that
            // casts context to Activity, so a non-Activity context throws ClassCastException here.
            case -1://文章
                bundle.putString("web_url", "https://api.example/app/Web/articleDetail?aid=" + groups.getName());
                ActivityUtil.next((Activity) context, WebActivity.class, bundle, -1);
                break;
            case 0://自定义链接
                // WebActivity opens only when url is non-empty. The break in the finally block
                // ends the case whether or not the call throws, so control never falls into case
                // 1.
                try {
                    if (!TextUtils.isEmpty(groups.getUrl())) {
                        bundle.putString("web_url", groups.getUrl());
                        ActivityUtil.next(context, WebActivity.class, bundle, -1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    break;
                }
            case 1://商品goods_id
                bundle.putString("id", groups.getValue());
                ActivityUtil.next(context, GoodsDetailActivity.class, bundle, -1);
                break;
            // A category list takes its id from value, its title from url and its level under the
            // key "leave", the same key setupTab uses for category taps.
            case 3://分类cat_level--cat_id
                bundle.putString("id", groups.getValue());
                bundle.putString("name", groups.getUrl());
                bundle.putString("leave", groups.getLevel());
                ActivityUtil.next(context, GoodsListActivity.class, bundle, -1);
                break;
            case 4:
                bundle.putString("id", groups.getValue());
                bundle.putString("name", groups.getUrl());
                ActivityUtil.next(context, FloorOtherPageActivity.class, bundle, -1);
                break;
            case 37://精选好货
                // Unlike the category case, no id is passed, only the title, the level and the
                // is_recommend flag.
                bundle.putString("name", groups.getUrl());
                bundle.putString("leave", groups.getLevel());
                bundle.putBoolean("is_recommend", true);
                ActivityUtil.next(context, GoodsListActivity.class, bundle, -1);
                break;
            case 38://机构

                bundle.putString("id",groups.getValue());
                ActivityUtil.next(context,HospitalMainActivity.class,bundle,-1);
                break;
            case 39://日记列表
                ActivityUtil.next(context, DiaryListActivity.class);
                break;
            case 40://热门榜单
                // The sort 2 and order "desc" extras match the arguments loadGoodsList sends for a
                // type 40 list floor.
                bundle.putInt("sort", 2);
                bundle.putString("order_by", "desc");
                bundle.putBoolean("is_hot", true);
                ActivityUtil.next(context, GoodsListActivity.class, bundle, -1);
                break;
            case 41://领取红包
                ActivityUtil.next(context, ReceiveRedEnvelopesActivity.class, bundle, -1);
                break;
            case 42://活动分类页
                bundle.putString("campain_id", groups.getValue());
                bundle.putString("name", groups.getUrl());
                ActivityUtil.next(context, GoodsCampainListActivity.class, bundle, -1);
                break;
            case 44://今日好货
                // The title is fixed here instead of being taken from the group's url.
                bundle.putString("name", "今日好货");
                bundle.putBoolean("is_goods_product", true);
                ActivityUtil.next(context, GoodsListActivity.class, bundle, -1);
                break;
            case 45://活动专场
                ActivityUtil.next(context, FloorCampaignPageActivity.class, bundle, -1);
                break;
            case 47:

                // Reopens MainActivity with BottomBarFragmentType.INDEX_DOCTOR under "index_home";
                // no group field is used.
                bundle.putInt("index_home",BottomBarFragmentType.INDEX_DOCTOR);
                ActivityUtil.next(context,MainActivity.class,bundle,-1);
                break;
        }
    }


    /**
     * Shows the groups' images as an auto-playing banner and maps each click back to its group.
     * Images are added in list order, so banner position n is groupsList index n, and the click
     * handler looks the group up directly.
     */
    public static void initBanner(Banner banner, final Context context, final List<HomeDynamicItemGroups> groupsList) {
        final List<String> imageList = new ArrayList<String>();
        for (HomeDynamicItemGroups groups : groupsList) {
            imageList.add(groups.getImg());
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置是数字还是圆点
        banner.setBannerStyle(1);
        //设置图片集合
        banner.setImages(imageList);
        //开始轮播
        banner.start();
        // Auto-play is started after start() has loaded the image list. The click listener is
        // attached afterwards, and it still reads groupsList at click time.
        banner.startAutoPlay();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A null entry at the clicked position is ignored instead of being passed to
                // FloorJump.
                HomeDynamicItemGroups groups = groupsList.get(position);
                if (groups != null) {
                    FloorJump(context, groups);
                }
            }
        });

    }

    /**
     * Applies bold and text color to a TextView from one of three flag pairs of the group. Type 0
     * uses is_bold and color, type 1 the title pair and type 2 the subtitle pair; any other type
     * changes nothing. Bold is on only when the flag is exactly "1" and is turned off explicitly
     * otherwise. A color is applied only when it is non-null and its chex starts with "#".
     * Color.parseColor rejects malformed values such as "#12"; those are logged and the current
     * color is kept.
     */
    public static void setTitleOrColor(HomeDynamicItemGroups group, TextView tvTitle, int type) {
        switch (type) {
            case 0://商品名称加粗
                if (!TextUtils.isEmpty(group.getIs_bold()) && TextUtils.equals(group.getIs_bold(), "1")) {
                    tvTitle.getPaint().setFakeBoldText(true);
                } else {
                    tvTitle.getPaint().setFakeBoldText(false);
                }
                //颜色设置
                if (group.getColor() != null && !TextUtils.isEmpty(group.getColor().getChex()) && group.getColor().getChex().startsWith("#")) {
                    try {
                        tvTitle.setTextColor(Color.parseColor(group.getColor().getChex()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 1: //楼层显示的主标题
                if (!TextUtils.isEmpty(group.getTitle_is_bold()) && TextUtils.equals(group.getTitle_is_bold(), "1")) {
                    tvTitle.getPaint().setFakeBoldText(true);
                } else {
                    tvTitle.getPaint().setFakeBoldText(false);

                }
                //颜色设置
                if (group.getTitle_color() != null && !TextUtils.isEmpty(group.getTitle_color().getChex()) && group.getTitle_color().getChex().startsWith("#")) {
                    try {
                        tvTitle.setTextColor(Color.parseColor(group.getTitle_color().getChex()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 2: //副标题
                if (!TextUtils.isEmpty(group.getSubtitle_is_bold()) && TextUtils.equals(group.getSubtitle_is_bold(), "1")) {
                    tvTitle.getPaint().setFakeBoldText(true);
                } else {
                    tvTitle.getPaint().setFakeBoldText(false);
                }
                //颜色设置
                if (group.getSubtitle_color() != null && !TextUtils.isEmpty(group.getSubtitle_color().getChex()) && group.getSubtitle_color().getChex().startsWith("#")) {
                    try {
                        tvTitle.setTextColor(Color.parseColor(group.getSubtitle_color().getChex()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }

    }

    /**
     * Lays out a paged strip of goods tiles sized from the page width. With pageWidth 1080 the
     * background is 561 px tall (1080 × 0.52 = 561.6, truncated), the pager is 475 px tall, and
     * the pager's width is 1080 minus 33dp converted to pixels.
     */
    public static void setupGoodsPager(final Context context, ViewHolderGoodsPager holder, int pageWidth, final HomeDynamicItemGroups groups, List<Goods> goodsList) {
        int bgHeight = Double.valueOf(pageWidth * 0.52).intValue();
        holder.bgPager.setLayoutParams(new LinearLayout.LayoutParams(pageWidth, bgHeight));
        ViewGroup.LayoutParams layoutParams = holder.viewPager.getLayoutParams();
        int pagerWidth = pageWidth - DensityUtil.dip2px(context, 33);
        int pagerHeight = Double.valueOf(pageWidth * 0.44).intValue();
        layoutParams.width = pagerWidth;
        layoutParams.height = pagerHeight;
        holder.viewPager.setLayoutParams(layoutParams);
        ArrayList<Goods> list = new ArrayList<>();
        boolean isShowMore = false;
        // Fewer than 4 goods are shown as they are, with no extra tile. Otherwise at most
        // page_size goods are kept and a placeholder Goods with product id "-1" is appended, which
        // becomes the View More tile. For example, 10 goods with page_size 6 give 7 entries.
        if (goodsList.size() < 4) {
            list.addAll(goodsList);
        } else {
            for (int i = 0; i < goodsList.size(); i++) {
                // A non-numeric page_size makes Integer.valueOf throw NumberFormatException out of
                // this method.
                if (i < Integer.valueOf(groups.getPage_size())) {
                    list.add(goodsList.get(i));
                }
            }
            isShowMore = true;
            Goods goods= new Goods();
            goods.setProductId("-1");
            list.add(goods);
        }

        LogUtil.e("isShowMore:"+isShowMore);
        List<View> viewList = new ArrayList<>();
        // Each sub-list from the split becomes one pager page, and each tile gets an equal share
        // of the pager width: a 990 px pager with column_num 3 gives 330 px tiles.
        List<List<Goods>> splitList = Util.getSplitListByNum(list, Integer.valueOf(groups.getColumn_num()));
        int itemWidth = pagerWidth / Integer.valueOf(groups.getColumn_num());
        // When the split returns null, the adapter below gets an empty page list.
        if (splitList != null) {

            for (int i = 0; i < splitList.size(); i++) {
                List<Goods> goods = splitList.get(i);
                LinearLayout linearLayout = new LinearLayout(context);

                for (int j = 0; j < goods.size(); j++) {
                    Goods good = goods.get(j);
                    // A "-1" id is treated as the placeholder only while isShowMore is true; in
                    // the short-list branch such an item is drawn as a normal tile.
                    if("-1".equals(good.getProductId()) && isShowMore){
                        TextView tv = new TextView(context);
                        tv.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                        tv.setGravity(Gravity.CENTER);
                        tv.setText(Html.fromHtml("查看更多<br/><small>View More</small>"));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        tv.setTextColor(Color.BLACK);

                        linearLayout.addView(tv);
                        // The tag holds the floor's own group, so tapping View More runs FloorJump
                        // for that group instead of opening a product.
                        tv.setTag(groups);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HomeDynamicItemGroups homeDynamicItemGroups = (HomeDynamicItemGroups) v.getTag();
                                FloorJump(context,homeDynamicItemGroups);
                            }
                        });
                    }else {
                        // The tile is inflated with a null parent, so the XML root's layout params
                        // are dropped and replaced by the explicit params, itemWidth wide, set
                        // just below.
                        LinearLayout linParent = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.floor_goods_item, null);
                        linParent.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                        // The first tile of a page gets 10dp left padding and the last gets 10dp
                        // right padding. A page with a single tile gets only the left padding,
                        // because the j == 0 test is checked first.
                        if (j == 0) {
                            linParent.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);
                        } else if (j == goods.size() - 1) {
                            linParent.setPadding(0, 0, DensityUtil.dip2px(context, 10), 0);
                        } else {
                            linParent.setPadding(0, 0, 0, 0);
                        }
                        linearLayout.addView(linParent);
                        ViewHolderGoodsPagerItem viewHolderGoodsPagerItem = new ViewHolderGoodsPagerItem(linParent);
                        viewHolderGoodsPagerItem.ivGoodsImg.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 70), DensityUtil.dip2px(context, 70)));
                        ImageUtil.displayImage(good.getProductImage(), viewHolderGoodsPagerItem.ivGoodsImg);
                        viewHolderGoodsPagerItem.tvGoodsName.setText(good.getProductName());
                        viewHolderGoodsPagerItem.tvGoodsPrice.setText(good.getSalePrice());
                        // The old price is formatted even when it is empty and is then hidden with
                        // GONE, so it takes no space in the tile.
                        viewHolderGoodsPagerItem.tvGoodsPriceOld.setText(String.format(context.getResources().getString(R.string.txt_old_money), good.getOldPrice()));
                        if (TextUtils.isEmpty(good.getOldPrice())) {
                            viewHolderGoodsPagerItem.tvGoodsPriceOld.setVisibility(View.GONE);
                        } else {
                            viewHolderGoodsPagerItem.tvGoodsPriceOld.setVisibility(View.VISIBLE);
                        }
                        // The product id is kept in the container's tag and read back on click to
                        // open GoodsDetailActivity.
                        viewHolderGoodsPagerItem.linParentContainer.setTag(good.getProductId());
                        viewHolderGoodsPagerItem.linParentContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", v.getTag().toString());
                                ActivityUtil.next(context, GoodsDetailActivity.class, bundle, -1);
                            }
                        });
                    }

                }

                viewList.add(linearLayout);
            }
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(viewList);
        holder.viewPager.setAdapter(viewPagerAdapter);

        // The indicator container is 0.46 of pageWidth tall, 496 px at 1080, which lies between
        // the background's 0.52 ratio and the pager's 0.44 ratio.
        holder.linIndicator.setLayoutParams(new RelativeLayout.LayoutParams(pageWidth, Double.valueOf(pageWidth * 0.46).intValue()));
        holder.indicator.setViewPager(holder.viewPager);
    }

    /**
     * Fills a grid with one FloorMenuAdapter cell per group. columnNum sets the column count, and
     * itemWidth and resId are passed on to the adapter.
     */
    public static void setupGridView(Context context, int itemWidth, int columnNum, MyGridView gridView, List<HomeDynamicItemGroups> list, int resId) {
        FloorMenuAdapter floorMenuAdapter = new FloorMenuAdapter(context, itemWidth,resId);
        floorMenuAdapter.setList(list);
        gridView.setNumColumns(columnNum);
        gridView.setAdapter(floorMenuAdapter);
    }

    /**
     * Works like setupGridView, but takes its groups from item.getData() and applies the item's
     * border and background settings.
     */
    public static void setupGridViewFloor(HomeDynamicTypeItem item,Context context, int itemWidth, int columnNum, MyGridView gridView, int resId) {

        FloorMenuAdapter floorMenuAdapter = new FloorMenuAdapter(context, itemWidth,resId);
        floorMenuAdapter.setList(item.getData());
        // is_border "0" removes the column spacing and the bottom padding. Any other value, empty
        // included, keeps 1px gaps in which the grid's background can show.
        if(!TextUtils.isEmpty(item.getIs_border()) && TextUtils.equals(item.getIs_border(),"0")){
            gridView.setHorizontalSpacing(0);
            gridView.setPadding(0,0,0,0);
        }else {
            gridView.setHorizontalSpacing(1);
            gridView.setPadding(0,0,0,1);
        }
        // A color that Color.parseColor rejects is logged and leaves the grid's current
        // background. An empty color falls back to the color_f2f4f5 resource.
        if(!TextUtils.isEmpty(item.getBgcolor_chex())){
            try {
                gridView.setBackgroundColor(Color.parseColor(item.getBgcolor_chex()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            gridView.setBackgroundResource(R.color.color_f2f4f5);
        }
        gridView.setNumColumns(columnNum);
        gridView.setAdapter(floorMenuAdapter);
    }

    /**
     * Sizes a full-width image to the group's aspect ratio, loads it, and makes both the image and
     * the timer container open the group through FloorJump. A 750 × 300 image at pageWidth 1080
     * becomes 300 × 1080 / 750 = 432 px tall.
     */
    public static void setupImg(final Context context, int pageWidth, ViewHolderImg viewHolderImg, final HomeDynamicItemGroups groups, int resId) {

        int imgHeight;
        if (!TextUtils.isEmpty(groups.getImageHeight()) && !TextUtils.isEmpty(groups.getImageWidth())) {
            try {
                float imageHeight = Float.parseFloat(groups.getImageHeight());
                float imageWidth = Float.parseFloat(groups.getImageWidth());
                imgHeight = (int) (imageHeight * pageWidth / imageWidth);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
                viewHolderImg.mItemImg.setLayoutParams(params);
            } catch (Exception e) {
                e.printStackTrace();
                // Sizes that cannot be parsed fall back to pageWidth / 3.27: 1080 / 3.27 = 330.27,
                // truncated to 330. The value passes through a String and a Float before intValue.
                imgHeight = Float.valueOf((pageWidth / 3.27) + "").intValue();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
                viewHolderImg.mItemImg.setLayoutParams(params);
            }
        } else {
            imgHeight = Float.valueOf((pageWidth / 3.27) + "").intValue();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
            viewHolderImg.mItemImg.setLayoutParams(params);
        }
        ImageUtil.displayImage(groups.getImg(), viewHolderImg.mItemImg);
        // The group is stored under the parent_id key and read back by that key on click, while
        // the timer container below uses its plain tag.
        viewHolderImg.mItemImg.setTag(R.id.parent_id, groups);
        viewHolderImg.mItemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeDynamicItemGroups homeDynamicItemGroups = (HomeDynamicItemGroups) v.getTag(R.id.parent_id);
                FloorJump(context,homeDynamicItemGroups);
            }
        });

        viewHolderImg.linTimerContainer.setTag(groups);
        viewHolderImg.linTimerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeDynamicItemGroups homeDynamicItemGroups = (HomeDynamicItemGroups) v.getTag();
                FloorJump(context,homeDynamicItemGroups);
            }
        });


    }


    /**
     * Splits a menu floor's groups into one or two grid pages with equal-width cells. A count of 4
     * or 5 gives one page with that many columns. A count of 8 or 10 gives one page with half as
     * many columns. A count of 16 or 20 gives two pages with a quarter as many columns, so 20
     * items give 5 columns of 216 px at pageWidth 1080. Any other count builds no pages.
     */
    public static void setupMenuPager(final Context context, ViewHolderMenuPager holder, List<HomeDynamicItemGroups> list, int pageWidth) {

        List<View> pagerViews = new ArrayList<>();
        int rowNum, rowCount;
        if (list.size() == 4 || list.size() == 5) {
            rowCount = 1;
            rowNum = list.size();
        } else if (list.size() == 8 || list.size() == 10) {
            rowCount = 1;
            rowNum = list.size() / 2;
        } else if (list.size() == 16 || list.size() == 20) {
            rowCount = 2;
            rowNum = (list.size() / rowCount) / 2;
            List<HomeDynamicItemGroups> groupTempList = null;
            for (int j = 0; j < rowCount; j++) {
                groupTempList = new ArrayList<>();
                for (int i = 0; i < list.size() / 2; i++) {
                    groupTempList.add(list.get(i));
                }
            }
        }else {
            rowCount=0;
            rowNum = 0;
        }
        // A zero rowNum gives itemWidth 0 instead of dividing by zero, and a zero rowCount skips
        // the split, so the loop below adds no pages.
        int itemWidth = rowNum > 0 ? pageWidth / rowNum : 0;
        // lists.get(i) is read for each page, so the split must return at least rowCount
        // sub-lists.
        List<List<HomeDynamicItemGroups>> lists = rowCount > 0 ? Util.getSplitList(list, rowCount) : null;

        for (int i = 0; i < rowCount; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.floor_type_gridview, null);
            pagerViews.add(view);
            ViewHolderGridView viewHolderGridView = new ViewHolderGridView(view);
            setupGridView(context, itemWidth, rowNum, viewHolderGridView.mGridView, lists.get(i), R.drawable.bg_jz);

        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(pagerViews);
        holder.viewPager.setAdapter(viewPagerAdapter);
        holder.indicator.setViewPager(holder.viewPager);
        // With fewer than two pages, the empty case included, the indicator is hidden.
        if (pagerViews.size() < 2) {
            holder.indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the title with the group's item flags and the content view with its subtitle flags,
     * then sets the title text to the group name. The whole container opens the group through
     * FloorJump, using a tag stored under content_text.
     */
    public static void setupTitle(final Context context, final HomeDynamicItemGroups groups, TextView mComponentTitle, TextView mComponentContent, LinearLayout mTitleContaner) {
        setTitleOrColor(groups, mComponentTitle, 0);
        setTitleOrColor(groups, mComponentContent, 2);
        mComponentTitle.setText(groups.getName());
        mTitleContaner.setTag(R.id.content_text,groups);
        mTitleContaner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeDynamicItemGroups groups1 = (HomeDynamicItemGroups) v.getTag(R.id.content_text);
                FloorJump(context,groups1);
            }
        });
    }

    /**
     * Fills the three-image floor from the item's first three groups: the left image and the right
     * top and bottom images, each opening its own group on tap. The row height is half the page
     * width scaled by the first image's height-to-width ratio, so 600/750 × 1080 / 2 = 432 px.
     * Without usable sizes it falls back to 1080 / 3.27 / 2 ≈ 165 px.
     */
    public static void setupType16(final Context context, int pageWidth, LinearLayout mLlcontent, MyImageView mImgLeft, MyImageView mImgRightTop, MyImageView mImgRightBottom, HomeDynamicTypeItem items) {
        // An empty data list leaves the floor unfilled. A non-empty one must hold at least three
        // groups, because indexes 1 and 2 are read below.
        if(items.getData().size()>0){
            final HomeDynamicItemGroups groups1 = items.getData().get(0);
            if (!TextUtils.isEmpty(groups1.getImageHeight()) && !TextUtils.isEmpty(groups1.getImageWidth())) {
                try {
                    float height = Float.parseFloat(groups1.getImageHeight());
                    float width = Float.parseFloat(groups1.getImageWidth());
                    int imgHeight = (int) ((height / width) * pageWidth / 2);
                    mLlcontent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgHeight));
                } catch (Exception e) {
                    e.printStackTrace();
                    int imgHeight = Float.valueOf((pageWidth / 3.27 / 2) + "").intValue();
                    mLlcontent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgHeight));
                }

            } else {
                int imgHeight = Float.valueOf((pageWidth / 3.27 / 2) + "").intValue();
                mLlcontent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgHeight));
            }
            final HomeDynamicItemGroups groups2 = items.getData().get(1);
            final HomeDynamicItemGroups groups3 = items.getData().get(2);

            // Each image stores its own group under parent_id, so the three shared-shape listeners
            // each open a different group.
            ImageUtil.displayImage(groups1.getImg(), mImgLeft);
            mImgLeft.setTag(R.id.parent_id,groups1);
            mImgLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeDynamicItemGroups groups = (HomeDynamicItemGroups) v.getTag(R.id.parent_id);
                    FloorJump(context,groups);
                }
            });
            ImageUtil.displayImage(groups2.getImg(), mImgRightTop);
            mImgRightTop.setTag(R.id.parent_id,groups2);
            mImgRightTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeDynamicItemGroups groups = (HomeDynamicItemGroups) v.getTag(R.id.parent_id);
                    FloorJump(context,groups);
                }
            });
            ImageUtil.displayImage(groups3.getImg(), mImgRightBottom);
            mImgRightBottom.setTag(R.id.parent_id,groups3);
            mImgRightBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeDynamicItemGroups groups = (HomeDynamicItemGroups) v.getTag(R.id.parent_id);
                    FloorJump(context,groups);
                }
            });
        }

    }

    /**
     * Forwards the host list's load-more event to the listener the latest list floor installed.
     * Until setupFloorView has created one, the call does nothing.
     */
    public void onLoadMore(XListView listView){
        if(loadListener!=null){
            loadListener.onLoadMore(listView);
        }
    }

    /**
     * Forwards a pull-to-refresh to the same listener, which resets pageNumber to 1 before
     * reloading.
     */
    public void onLoadrefresh(XListView listView){
        if(loadListener!=null){
            loadListener.onRefresh(listView);
        }
    }


    /**
     * Rebuilds linFloor from scratch, appending one floor view per item in list order according to
     * item.getType(); unknown types add nothing. Nothing happens unless the container, the list
     * view, the context and a non-empty list are all present. List floors page through the host
     * XListView, so this instance's pageNumber and loadListener tie that list view to the last
     * such floor.
     */
    public void setupFloorView(LinearLayout linFloor, List<HomeDynamicTypeItem> list, XListView listView, final Context context, int pageWidth) {
        if (linFloor != null && listView != null && list != null && list.size() > 0 && context != null) {
            // The old floors are removed first, so repeated calls do not stack views.
            linFloor.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                final HomeDynamicTypeItem item = list.get(i);
                switch (item.getType()) {
                    case 1://轮播图
                        View banner = LayoutInflater.from(context).inflate(R.layout.floor_banner, null);
                        linFloor.addView(banner);
                        ViewHolderBanner viewHolderBanner = new ViewHolderBanner(banner);
                        //根据比例计算实际高度
                        if(!TextUtils.isEmpty(item.getData().get(0).getImageHeight()) && !TextUtils.isEmpty(item.getData().get(0).getImageWidth())){
                            Double imgHeight = Double.valueOf(item.getData().get(0).getImageHeight());
                            Double imgWidth = Double.valueOf(item.getData().get(0).getImageWidth());
                            // A zero width leaves the banner at its layout height. Otherwise the
                            // height is pageWidth × height / width, so a 750 × 400 image at 1080
                            // gives 576 px.
                            if(0!=imgWidth){
                                int width = pageWidth;
                                int height = Double.valueOf(width * (imgHeight / imgWidth)).intValue();
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
                                viewHolderBanner.mBanner.setLayoutParams(params);
                            }

                        }
                        initBanner(viewHolderBanner.mBanner, context, item.getData());
                        break;
                    case 2://1列导航按钮
                        View viewType2 = LayoutInflater.from(context).inflate(R.layout.floor_type_gridview, null);
                        linFloor.addView(viewType2);
                        ViewHolderGridView viewHolderGridView = new ViewHolderGridView(viewType2);
                        // Type 2 puts all groups in one row, so five groups at pageWidth 1080 give
                        // five 216 px columns. The data must not be empty, or the width division
                        // throws ArithmeticException.
                        setupGridView(context, pageWidth / item.getData().size(), item.getData().size(), viewHolderGridView.mGridView, item.getData(), R.drawable.bg_jz);
                        break;
                    case 3://单张图片
                        View type3Img = LayoutInflater.from(context).inflate(R.layout.floor_type3_img, null);
                        linFloor.addView(type3Img);
                        ViewHolderImg viewHolderImg = new ViewHolderImg(type3Img);
                        setupImg(context, pageWidth, viewHolderImg, item.getData().get(0), R.drawable.bg_jz);
                        // Only a group of type "42" shows the timer container and requests its
                        // sold count and remaining time; any other type hides it.
                        if(item.getData().get(0).getType().equals("42")){
                            viewHolderImg.linTimerContainer.setVisibility(View.VISIBLE);
                            loadCampaignTimer(context,viewHolderImg,item.getData().get(0));
                        }else {
                            viewHolderImg.linTimerContainer.setVisibility(View.GONE);
                        }

                        break;
                    case 4://有标题栏
                        View mItemTitle = LayoutInflater.from(context).inflate(R.layout.floor_item_title, null);
                        linFloor.addView(mItemTitle);
                        ViewHolderTitle viewHolderTitle = new ViewHolderTitle(mItemTitle);
                        HomeDynamicItemGroups groups = item.getData().get(0);
                        //如果是0则隐藏
                        if(TextUtils.equals("0",groups.getIs_right())){
                            viewHolderTitle.mComponentImg.setVisibility(View.GONE);
                        }else {
                            viewHolderTitle.mComponentImg.setVisibility(View.VISIBLE);
                        }
                        //标题
                        setupTitle(context, groups, viewHolderTitle.mComponentTitle, viewHolderTitle.mComponentContent, viewHolderTitle.mTitleContaner);
                        break;
                    case 5://两列导航分类
                        View type5 = LayoutInflater.from(context).inflate(R.layout.floor_type_gridview, null);
                        linFloor.addView(type5);
                        ViewHolderGridView type5GridView = new ViewHolderGridView(type5);
                        // Types 5 to 9 differ only in column count: cells are pageWidth / 2, / 3
                        // or / 4 wide, so type 6 at 1080 gives 360 px cells.
                        setupGridViewFloor(item,context, pageWidth / 2, 2, type5GridView.mGridView, R.drawable.bg_jz);
                        break;
                    case 6://三列导航分类
                        View type6 = LayoutInflater.from(context).inflate(R.layout.floor_type_gridview, null);
                        linFloor.addView(type6);
                        ViewHolderGridView type6GridView = new ViewHolderGridView(type6);
                        setupGridViewFloor(item,context, pageWidth / 3, 3, type6GridView.mGridView, R.drawable.bg_jz);
                        break;
                    case 7://四列导航分类
                        View type7 = LayoutInflater.from(context).inflate(R.layout.floor_type_gridview, null);
                        linFloor.addView(type7);
                        ViewHolderGridView type7GridView = new ViewHolderGridView(type7);
                        setupGridViewFloor(item,context, pageWidth / 4, 4, type7GridView.mGridView, R.drawable.bg_jz);
                        break;
                    case 8://宫格导航分类
                        View type8 = LayoutInflater.from(context).inflate(R.layout.floor_type_gridview, null);
                        linFloor.addView(type8);
                        ViewHolderGridView type8GridView = new ViewHolderGridView(type8);
                        setupGridViewFloor(item,context, pageWidth / 4, 4, type8GridView.mGridView,  R.drawable.bg_jz);
                        break;
                    case 9://定宽导航分类
                        View type9 = LayoutInflater.from(context).inflate(R.layout.floor_type_gridview, null);
                        linFloor.addView(type9);
                        ViewHolderGridView type9GridView = new ViewHolderGridView(type9);
                        setupGridViewFloor(item,context, pageWidth / 4, 4, type9GridView.mGridView,  R.drawable.bg_jz);

                        break;
                    case 14://动态数据包好货
                        // Type 14 is driven by its first group. array_type "1" builds a paged list
                        // fed through the host XListView, and array_type "2" builds a category tab
                        // strip or a goods pager. Any other array_type adds nothing.
                        final HomeDynamicItemGroups groups2 = item.getData().get(0);
                        if (TextUtils.equals(groups2.getArray_type(), "1")) {
                            //日记
                            View typeDiary = LayoutInflater.from(context).inflate(R.layout.floor_tab_list, linFloor,false);
                            // The layout was inflated against linFloor without attaching, so its
                            // root keeps the LinearLayout params declared in XML before it is
                            // added here.
                            linFloor.addView(typeDiary);
                            final ViewHolderTabList viewHolderTabList = new ViewHolderTabList(typeDiary);
                            // Diary cards are (pageWidth − 42dp) / 2 wide and campaign cards
                            // (pageWidth − 40dp) / 2 wide. All three adapters are created whatever
                            // the type, and the refresh listener below captures them.
                            int goofWidth = (pageWidth - DensityUtil.dip2px(context, 42)) / 2;
                            final DiaryAdapter diaryAdapter = new DiaryAdapter(context, goofWidth, DensityUtil.dip2px(context, 16));
                            diaryAdapter.setIsMainActivity(true);

                            final GoodsListAdapter goodsListAdapter = new GoodsListAdapter(context);
                            int campainWidth = (pageWidth - DensityUtil.dip2px(context, 40)) / 2;
                            final FloorCampainGoodsAdapter campainGoodsAdapter = new FloorCampainGoodsAdapter(context,campainWidth);
                            if (!TextUtils.isEmpty(groups2.getType())) {
                                //日记
                                if (TextUtils.equals(groups2.getType(), "39")) {
                                    // Type "39" shows the tab strip and the diary list; its tabs
                                    // are filled later by setupTabList, once the first page
                                    // arrives.
                                    viewHolderTabList.linMenuContainer.setVisibility(View.VISIBLE);
                                    viewHolderTabList.mListView.setVisibility(View.VISIBLE);
                                    viewHolderTabList.mGridView.setVisibility(View.GONE);
                                    viewHolderTabList.mListView.setAdapter(diaryAdapter);
                                 //热门榜单和精选好货
                                } else if (TextUtils.equals(groups2.getType(), "40") || TextUtils.equals(groups2.getType(), "37")) {
                                    // Types "40" and "37" share one goods adapter and list. A tap
                                    // opens the product at the clicked position in the adapter's
                                    // current list.
                                    viewHolderTabList.linMenuContainer.setVisibility(View.GONE);
                                    viewHolderTabList.mListView.setVisibility(View.VISIBLE);
                                    viewHolderTabList.mGridView.setVisibility(View.GONE);
                                    viewHolderTabList.mListView.setAdapter(goodsListAdapter);
                                    viewHolderTabList.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", goodsListAdapter.getList().get(position).getProductId());
                                            ActivityUtil.next(context, GoodsDetailActivity.class, bundle, -1);
                                        }
                                    });
                                    //活动专区商品
                                } else if (TextUtils.equals(groups2.getType(), "44")) {
                                    // Type "44" shows the grid with the campaign adapter and hides
                                    // the list.
                                    viewHolderTabList.linMenuContainer.setVisibility(View.GONE);
                                    viewHolderTabList.mListView.setVisibility(View.GONE);
                                    viewHolderTabList.mGridView.setVisibility(View.VISIBLE);
                                    viewHolderTabList.mGridView.setAdapter(campainGoodsAdapter);
                                    viewHolderTabList.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                          Bundle  bundle = new Bundle();
                                            bundle.putString("id", campainGoodsAdapter.getList().get(position).getProductId());
                                            ActivityUtil.next(context, GoodsDetailActivity.class, bundle, -1);
                                        }
                                    });
                                }
                            }

                            // The listener captures this floor's adapters and first group.
                            // Assigning it replaces any listener from an earlier list floor.
                            loadListener = new RefreshListener() {
                                @Override
                                public void onRefresh(XListView view) {
                                        // A refresh restarts at page 1, and each loader replaces
                                        // the adapter's list on ON_PULL_REFRESH instead of
                                        // appending.
                                        pageNumber = 1;
                                        if (!TextUtils.isEmpty(groups2.getType())) {
                                            if (TextUtils.equals(groups2.getType(), "39")) {
                                                // The first diary refresh selects the recommended
                                                // tab "-1" by default.
                                                if (checkedTypeIds == null) {
                                                    checkedTypeIds = new HashMap<>();
                                                    checkedTypeIds.put("-1", true);
                                                }
                                                // Only the first key is used, because of the break;
                                                // since clicks keep a single entry, that key is the
                                                // current tab. "-1" requests type "1" with the
                                                // recommend flag, "-2" requests type "2", and any
                                                // other key is sent as the diary type id.
                                                Iterator iterator = checkedTypeIds.keySet().iterator();
                                                while (iterator.hasNext()) {
                                                    String id = (String) iterator.next();
                                                    if (id.equals("-1")) {
                                                        diaryAdapter.setRecommend(true);
                                                        loadDiaryList(context, viewHolderTabList, diaryAdapter, "1", null, groups2, XListRefreshType.ON_PULL_REFRESH, view);
                                                    } else if (id.equals("-2")) {
                                                        diaryAdapter.setRecommend(false);
                                                        loadDiaryList(context, viewHolderTabList, diaryAdapter, "2", null, groups2, XListRefreshType.ON_PULL_REFRESH, view);
                                                    } else {
                                                        diaryAdapter.setRecommend(false);
                                                        loadDiaryList(context, viewHolderTabList, diaryAdapter, null, id, groups2, XListRefreshType.ON_PULL_REFRESH, view);
                                                    }
                                                    break;
                                                }
                                            } else if (TextUtils.equals(groups2.getType(), "37")) {
                                                loadFeaturedGoods(context, goodsListAdapter, groups2, XListRefreshType.ON_PULL_REFRESH, view);

                                            } else if (TextUtils.equals(groups2.getType(), "40")) {
                                                loadGoodsList(context, goodsListAdapter, groups2, XListRefreshType.ON_PULL_REFRESH, view);

                                            } else if (TextUtils.equals(groups2.getType(), "44")) {
                                                loadCampaignGoods(context,campainGoodsAdapter,groups2,XListRefreshType.ON_PULL_REFRESH,view);
                                            }
                                        }
                                }

                                @Override
                                public void onLoadMore(XListView view) {
                                        LogUtil.e("OnLoadMore():"+groups2.getType());
                                        // The page is incremented before the request; the loaders
                                        // undo it in onFailure, so a failed page is retried on the
                                        // next load-more.
                                        pageNumber++;
                                        if (!TextUtils.isEmpty(groups2.getType())) {
                                            if (TextUtils.equals(groups2.getType(), "39")) {
                                                // This relies on onRefresh having created
                                                // checkedTypeIds. setupFloorView calls onRefresh
                                                // right after installing the listener, so the map
                                                // exists by the first load-more.
                                                Iterator iterator = checkedTypeIds.keySet().iterator();
                                                while (iterator.hasNext()) {
                                                    String id = (String) iterator.next();
                                                    if (id.equals("-1")) {
                                                        diaryAdapter.setRecommend(true);
                                                        loadDiaryList(context, viewHolderTabList, diaryAdapter, "1", null, groups2, XListRefreshType.ON_LOAD_MORE, view);
                                                    } else if (id.equals("-2")) {
                                                        diaryAdapter.setRecommend(false);
                                                        loadDiaryList(context, viewHolderTabList, diaryAdapter, "2", null, groups2, XListRefreshType.ON_LOAD_MORE, view);
                                                    } else {
                                                        diaryAdapter.setRecommend(false);
                                                        loadDiaryList(context, viewHolderTabList, diaryAdapter, null, id, groups2, XListRefreshType.ON_LOAD_MORE, view);
                                                    }
                                                    break;
                                                }
                                            } else if (TextUtils.equals(groups2.getType(), "37")) {
                                                loadFeaturedGoods(context, goodsListAdapter, groups2, XListRefreshType.ON_LOAD_MORE, view);

                                            } else if (TextUtils.equals(groups2.getType(), "40")) {
                                                loadGoodsList(context, goodsListAdapter, groups2, XListRefreshType.ON_LOAD_MORE, view);

                                            }else if(TextUtils.equals(groups2.getType(), "44")){
                                                loadCampaignGoods(context,campainGoodsAdapter,groups2,XListRefreshType.ON_LOAD_MORE,view);
                                            }
                                        }
                                }
                            };
                            // Loads the first page immediately into the host list view.
                            loadListener.onRefresh(listView);

                        } else if (TextUtils.equals(groups2.getArray_type(), "2")) {
                            if (!TextUtils.isEmpty(groups2.getType())) {
                                // Type "43" builds a strip of product categories with an all-goods
                                // link; the strip is filled once the category request answers.
                                if (TextUtils.equals(groups2.getType(), "43")) {
                                    View tab = LayoutInflater.from(context).inflate(R.layout.floor_tab, linFloor,false);
                                    linFloor.addView(tab);
                                    ViewTabHolder viewTabHolder = new ViewTabHolder(tab);
                                    viewTabHolder.tvAll.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("name", "全部商品");
                                            ActivityUtil.next(context, GoodsCampainListActivity.class, bundle, -1);
                                        }
                                    });
                                    //加载产品类型 --加载tab
                                    loadProductTypes(context, viewTabHolder, groups2);

                                } else if (TextUtils.equals(groups2.getType(), "37") || TextUtils.equals(groups2.getType(), "40")) {
                                    //精选好货 和 热门榜单
                                    View tabPager = LayoutInflater.from(context).inflate(R.layout.floor_goods_viewpager, null);
                                    // In array_type "2", types "37" and "40" show a pager of goods
                                    // loaded once, with no paging through the host list.
                                    linFloor.addView(tabPager);
                                    loadGoodsPager(context, new ViewHolderGoodsPager(tabPager), pageWidth, groups2);
                                }

                            }

                        }
                        break;
                    case 16://组合组件
                        View type16 = LayoutInflater.from(context).inflate(R.layout.floor_type16, null);
                        linFloor.addView(type16);
                        ViewHolderType16 viewHolderType16 = new ViewHolderType16(type16);
                        // Only the three images and the content row are passed on; the background
                        // views keep their layout state.
                        setupType16(context, pageWidth, viewHolderType16.mLlcontent, viewHolderType16.mImgLeft, viewHolderType16.mImgRightTop, viewHolderType16.mImgRightBottom, item);
                        break;
                    case 20://组合导航分类
                        View menuPager = LayoutInflater.from(context).inflate(R.layout.floor_menu_viewpager, null);
                        linFloor.addView(menuPager);
                        setupMenuPager(context, new ViewHolderMenuPager(menuPager), item.getData(), pageWidth);
                        break;
                    case 21://横向滚动列表
                        View doctor = LayoutInflater.from(context).inflate(R.layout.floor_type14_hengxinag, null);
                        linFloor.addView(doctor);
                        ViewHolderRecyclerView viewHolderRecyclerView = new ViewHolderRecyclerView(doctor);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        viewHolderRecyclerView.mRecyclerView.setLayoutManager(linearLayoutManager);
                        // Each card is 85% of the page width, so 918 px at 1080.
                        int itmeWidth = Double.valueOf((pageWidth)*0.85).intValue();
                        // The floor's background color string goes to the adapter. The doctor list
                        // is requested once, as the first page of five.
                        FloorDoctorAdapter floorDoctorAdapter = new FloorDoctorAdapter(context,itmeWidth,item.getBgcolor_chex());
                        viewHolderRecyclerView.mRecyclerView.setAdapter(floorDoctorAdapter);
                        //加载资料
                        loadDoctors(context, floorDoctorAdapter, null);
                        break;
                }
            }
        }
    }

    /**
     * Requests the first page of goods, page_size entries long, for the group's value and level,
     * and builds the goods pager from the returned products. A failure leaves the pager without
     * pages. Apart from the page number and size, the query arguments match loadFeaturedGoods.
     */
    private void loadGoodsPager(final Context context, final ViewHolderGoodsPager holder, final int pageWidth, final HomeDynamicItemGroups groups) {
        WeakReference<Context> weakReference = new WeakReference<Context>(context);
        GoodsListTask task = new GoodsListTask(weakReference.get(), groups.getValue(), groups.getLevel(), 1, null, null, 1, Integer.valueOf(groups.getPage_size()), null, null, false, null, null, true, false, false, false);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            public void onGroupLoaded(GoodsGroup goodsGroup) {
                setupGoodsPager(context, holder, pageWidth, groups, goodsGroup.getProducts());
            }

            @Override
            public void onSuccess(Object obj) {
                onGroupLoaded((GoodsGroup) obj);
            }

            @Override
            public void onFailure(int statusCode, String content) {

            }
        });
        task.send();
    }

    // 加载时间信息和已售信息
    private void loadCampaignTimer(final Context context, final ViewHolderImg viewHolderImg, HomeDynamicItemGroups data) {
        // Requests the sold count and remaining time for the campaign in the group's value. Only
        // the first result is shown, and an empty or missing result leaves both text views
        // unchanged.
        WeakReference<Context> weakReference = new WeakReference<Context>(context);
        CampaingnTimeInfoTask task =  new CampaingnTimeInfoTask(weakReference.get(),data.getValue());
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            public void onGroupLoaded(CampaingnTimeGroup campaingnTimeGroup) {
                if(campaingnTimeGroup!= null && campaingnTimeGroup.getResult() != null && campaingnTimeGroup.getResult().size()>0){
                    CampaingnTime campaingnTime = campaingnTimeGroup.getResult().get(0);
                    viewHolderImg.tvCount.setText(campaingnTime.getSoldNum());
                    viewHolderImg.tvTimer.setText(campaingnTime.getRemainingTime());
                }
            }

            @Override
            public void onSuccess(Object obj) {
                onGroupLoaded((CampaingnTimeGroup) obj);
            }

            @Override
            public void onFailure(int statusCode, String content) {

            }
        });
        task.send();

    }

    /**
     * Requests one diary page at the current pageNumber with page_size entries. type carries "1"
     * or "2" for the recommended or all tabs, and goodsType carries a specific diary type id. Each
     * response rebuilds the tab strip, then replaces or appends the diaries and toggles load-more.
     */
    private void loadDiaryList(final Context context, final ViewHolderTabList viewHolderTabList, final DiaryAdapter diaryAdapter, String type, String goodsType, final HomeDynamicItemGroups groups, final XListRefreshType refreshType, final XListView listView) {
        WeakReference<Context> weakReference = new WeakReference<>(context);
        DiaryListTask diaryListTask = new DiaryListTask(weakReference.get(), null, goodsType, null, type, null, pageNumber, Integer.valueOf(groups.getPage_size()));
        diaryListTask.setCallBack(false, new AbstractHttpResponseHandler() {

            public void onGroupLoaded(DiaryGroup diaryGroup) {
                // A "-1" tab is placed before the server's types, matching the default key put
                // into checkedTypeIds.
                List<DiayType> diayTypeList = new ArrayList<>();
                DiayType diayType = new DiayType();
                diayType.setTwoId("-1");
                diayType.setTwoName("推荐");
                diayTypeList.add(diayType);
                diayTypeList.addAll(diaryGroup.getProductType());
                setupTabList(context, viewHolderTabList, diayTypeList, listView);

                // A refresh replaces the adapter's list, and load-more appends the new page to it.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    diaryAdapter.setList(diaryGroup.getDiaryDetail());
                } else {
                    diaryAdapter.addList(diaryGroup.getDiaryDetail());
                }
                // Load-more stays enabled only while pageNumber is below the last page: page 3 of
                // 3 disables it, and page 2 of 3 enables it.
                if (pageNumber >= diaryGroup.getLastPageNumber()) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                onGroupLoaded((DiaryGroup) obj);
            }

            @Override
            public void onFailure(int statusCode, String content) {
                // Only a failed load-more steps pageNumber back; a failed refresh keeps page 1.
                if (XListRefreshType.ON_PULL_REFRESH != refreshType) {
                    pageNumber--;
                }
            }

            @Override
            public void onFinish() {
                // onFinish stops whichever spinner started this request, after success or failure.
                super.onFinish();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    listView.onRefreshComplete();
                } else {
                    listView.onLoadMoreComplete();
                }
            }
        });
        diaryListTask.send();
    }

    /**
     * Recreates one checkable tab per diary type. The tab whose id is in checkedTypeIds is marked
     * selected, with a visible marker and bold text. Tapping a tab makes it the only selection,
     * redraws the strip, clears the all-items toggle and reloads page 1 through loadListener.
     */
    private void renderTabList(final Context context, final ViewHolderTabList viewHolderTabList, final List<DiayType> productType, final XListView listView) {
        viewHolderTabList.mLlContent.removeAllViews();


        for (final DiayType type : productType) {
            View tabItemView = LayoutInflater.from(context).inflate(R.layout.item_tab_text, null);
            final ViewHolderTabItem viewHolderTabItem = new ViewHolderTabItem(tabItemView);
            viewHolderTabItem.tvName.setText(type.getTwoName());
            // Selection depends only on whether the key is present. A type whose id is absent is
            // drawn unselected, and that includes every type while "-2" is selected.
            if (checkedTypeIds.get(type.getTwoId()) != null) {
                viewHolderTabItem.tvName.setChecked(true);
                viewHolderTabItem.mViewSelect.setVisibility(View.VISIBLE);
                viewHolderTabItem.tvName.getPaint().setFakeBoldText(true);
            } else {
                viewHolderTabItem.tvName.setChecked(false);
                viewHolderTabItem.mViewSelect.setVisibility(View.INVISIBLE);
                viewHolderTabItem.tvName.getPaint().setFakeBoldText(false);
            }
            viewHolderTabList.mLlContent.addView(tabItemView);
            viewHolderTabItem.tvName.setTag(type.getTwoId());
            viewHolderTabItem.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing before putting keeps exactly one selected id, which the refresh
                    // loop's first-key read depends on.
                    checkedTypeIds.clear();
                    checkedTypeIds.put(v.getTag().toString(), true);
                    // The strip is redrawn from the same productType list, so the tabs keep their
                    // order and only the marks change.
                    renderTabList(context, viewHolderTabList, productType, listView);
                    viewHolderTabList.mCheckAll.setChecked(false);
                    viewHolderTabList.mAllSelect.setVisibility(View.INVISIBLE);
                    viewHolderTabList.mCheckAll.getPaint().setFakeBoldText(false);
                    loadListener.onRefresh(listView);

                }
            });
        }
    }

    /**
     * Draws the diary tabs and wires the all-items toggle. The toggle selects key "-2", marks
     * itself checked and bold, redraws the tabs with none selected, and reloads page 1.
     */
    public void setupTabList(final Context context, final ViewHolderTabList viewHolderTabList, final List<DiayType> productType, final XListView listView) {
        renderTabList(context, viewHolderTabList, productType, listView);
        viewHolderTabList.mCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedTypeIds.clear();
                checkedTypeIds.put("-2", true);
                viewHolderTabList.mCheckAll.setChecked(true);
                viewHolderTabList.mAllSelect.setVisibility(View.VISIBLE);
                viewHolderTabList.mCheckAll.getPaint().setFakeBoldText(true);
                renderTabList(context, viewHolderTabList, productType, listView);
                loadListener.onRefresh(listView);
            }
        });
    }


    /**
     * Requests the product category tree and fills the tab strip on success; on failure the strip
     * stays as inflated.
     */
    private void loadProductTypes(final Context context, final ViewTabHolder viewTabHolder, HomeDynamicItemGroups groups) {
        WeakReference<Context> weakReference = new WeakReference<Context>(context);
        ProductTypelistTask productTypelistTask = new ProductTypelistTask(weakReference.get());
        productTypelistTask.setCallBack(false, new AbstractHttpResponseHandler() {
            public void onGroupLoaded(ProductTypeBean productTypeBean) {
                setupTab(context, viewTabHolder, productTypeBean);

            }

            @Override
            public void onSuccess(Object obj) {
                onGroupLoaded((ProductTypeBean) obj);
            }

            @Override
            public void onFailure(int statusCode, String content) {

            }
        });
        productTypelistTask.send();

    }

    /**
     * Replaces the tab strip with one TextView per second-level category, taking each top-level
     * category's children in order. A tap opens GoodsCampainListActivity with the category's name,
     * its id, and its level as a string under "leave". A null category list leaves the strip
     * empty.
     */
    public void setupTab(final Context context, ViewTabHolder viewTabHolder, ProductTypeBean productTypeBean) {
        viewTabHolder.linContent.removeAllViews();
        if (productTypeBean.productTypes != null) {
            List<ProductTypeListBean> list = new ArrayList<>();
            for (ProductTypeListBean productTypeListBean : productTypeBean.productTypes) {
                // children is iterated without a null check, so every top-level category must
                // carry a list, even an empty one.
                for (ProductTypeListBean child : productTypeListBean.children) {
                    list.add(child);
                }
            }
            for (final ProductTypeListBean productTypeListBean : list) {
                TextView tv = new TextView(context);
                tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                // The padding is 15dp left and 10dp top with none on the right, so adjacent names
                // are separated only by the left padding.
                tv.setPadding(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 10), 0, 0);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv.setTextColor(context.getResources().getColor(R.color.color_333333));
                tv.setText(productTypeListBean.name);
                viewTabHolder.linContent.addView(tv);
                tv.setTag(productTypeListBean);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductTypeListBean bean = (ProductTypeListBean) v.getTag();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", bean.name);
                        bundle.putString("id", bean.id);
                        bundle.putString("leave", String.valueOf(bean.level));
                        ActivityUtil.next(context, GoodsCampainListActivity.class, bundle, -1);
                    }
                });
            }

        }
    }


    /**
     * Requests ten campaign goods per page at pageNumber for the group's value and level, and
     * feeds them to the campaign grid adapter. A refresh replaces the list and load-more appends.
     * An empty page leaves the adapter unchanged but still updates the load-more flag from
     * getMaxPageNumber.
     */
    private void loadCampaignGoods(final Context context, final FloorCampainGoodsAdapter campainGoodsAdapter,  HomeDynamicItemGroups groups, final XListRefreshType refreshType, final XListView listView) {
        GoodsListTask task = new GoodsListTask(context, groups.getValue(), groups.getLevel(), 1, null, null, pageNumber, 10, null, null, false, null, null, false, false, true, false);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            public void onGroupLoaded(GoodsGroup goodsGroup) {
                if (goodsGroup != null && goodsGroup.getProducts() != null && goodsGroup.getProducts().size() > 0) {
                    if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                        campainGoodsAdapter.setList(goodsGroup.getProducts());
                    } else {
                        campainGoodsAdapter.addList(goodsGroup.getProducts());
                    }
                }
                // This check runs after any products are applied; on the last page load-more is
                // turned off.
                if (pageNumber >= goodsGroup.getMaxPageNumber()) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                onGroupLoaded((GoodsGroup) obj);
            }

            @Override
            public void onFailure(int statusCode, String content) {
                if (XListRefreshType.ON_PULL_REFRESH != refreshType) {
                    // Steps back the page that onLoadMore incremented, so the next load-more
                    // requests it again.
                    pageNumber--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    listView.onRefreshComplete();
                } else {
                    listView.onLoadMoreComplete();
                }
            }
        });
        task.send();

    }

    /**
     * Requests the first page of five doctors and hands the list to the adapter. This floor has no
     * paging, and failures change nothing.
     */
    private void loadDoctors(final Context context,final FloorDoctorAdapter floorDoctorAdapter, HomeDynamicItemGroups groups) {
        WeakReference<Context> weakReference = new WeakReference<Context>(context);
        DoctorIfoListTask doctorIfoListTask = new DoctorIfoListTask(weakReference.get(),null,1,5);
        doctorIfoListTask.setCallBack(false, new AbstractHttpResponseHandler() {
            public void onGroupLoaded(DoctorGroup doctorGroup) {
                floorDoctorAdapter.setList(doctorGroup.getDoctorList());
            }

            @Override
            public void onSuccess(Object obj) {
                onGroupLoaded((DoctorGroup) obj);
            }

            @Override
            public void onFailure(int statusCode, String content) {

            }
        });
        doctorIfoListTask.send();

    }

    //热门榜单
    private void loadGoodsList(Context context, final GoodsListAdapter goodsListAdapter, HomeDynamicItemGroups groups, final XListRefreshType refreshType, final XListView listView) {
        // Requests ten goods per page at pageNumber with sort code 2 and order "desc", the same
        // sort values FloorJump passes for type 40. The callback handling matches
        // loadFeaturedGoods.
        GoodsListTask task = new GoodsListTask(context, groups.getValue(), groups.getLevel(), 2, null, "desc", pageNumber, 10, null, null, false, null, null, false, false, false, true);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            public void onGroupLoaded(GoodsGroup goodsGroup) {
                if (goodsGroup != null && goodsGroup.getProducts() != null && goodsGroup.getProducts().size() > 0) {
                    if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                        goodsListAdapter.setList(goodsGroup.getProducts());
                    } else {
                        goodsListAdapter.addList(goodsGroup.getProducts());
                    }
                }
                // Page 1 of max 1 turns load-more off, while page 1 of max 4 keeps it on.
                if (pageNumber >= goodsGroup.getMaxPageNumber()) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                onGroupLoaded((GoodsGroup) obj);
            }

            @Override
            public void onFailure(int statusCode, String content) {
                if (XListRefreshType.ON_PULL_REFRESH != refreshType) {
                    pageNumber--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    listView.onRefreshComplete();
                } else {
                    listView.onLoadMoreComplete();
                }
            }
        });
        task.send();

    }
  //精选好货
    private void loadFeaturedGoods(Context context, final GoodsListAdapter goodsListAdapter, HomeDynamicItemGroups groups, final XListRefreshType refreshType, final XListView listView) {
        // Requests ten goods per page at pageNumber, with the same query flags as loadGoodsPager,
        // and fills the shared goods list adapter.
        GoodsListTask task = new GoodsListTask(context, groups.getValue(), groups.getLevel(), 1, null, null, pageNumber, 10, null, null, false, null, null, true, false, false, false);
        task.setCallBack(false, new AbstractHttpResponseHandler() {
            public void onGroupLoaded(GoodsGroup goodsGroup) {
                if (goodsGroup != null && goodsGroup.getProducts() != null && goodsGroup.getProducts().size() > 0) {
                    if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                        goodsListAdapter.setList(goodsGroup.getProducts());
                    } else {
                        goodsListAdapter.addList(goodsGroup.getProducts());
                    }
                }
                if (pageNumber >= goodsGroup.getMaxPageNumber()) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                onGroupLoaded((GoodsGroup) obj);
            }

            @Override
            public void onFailure(int statusCode, String content) {
                // Steps back the page that onLoadMore incremented, so the next load-more requests
                // it again.
                if (XListRefreshType.ON_PULL_REFRESH != refreshType) {
                    pageNumber--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A refresh ends the pull spinner and a load-more ends the footer spinner,
                // whatever the outcome.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    listView.onRefreshComplete();
                } else {
                    listView.onLoadMoreComplete();
                }
            }
        });
        task.send();

    }

    /**
     * Holds the category strip and the all-goods link of a type 43 floor. The constructor binds
     * both through ButterKnife, which fails if the view lacks either id.
     */
    static class ViewTabHolder {
        @Bind(R.id.tv_all)
        TextView tvAll;
        @Bind(R.id.lin_content)
        LinearLayout linContent;

        ViewTabHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the tabbed list floor's views. The list and the grid are both bound, and
     * setupFloorView shows one of them depending on the group type.
     */
    static class ViewHolderTabList {
        @Bind(R.id.tv_all)
        CheckedTextView mCheckAll;
        @Bind(R.id.m_all_select)
        View mAllSelect;
        @Bind(R.id.m_listview)
        MyListView mListView;
        @Bind(R.id.m_goods_grid_view)
        MyGridView mGridView;
        @Bind(R.id.lin_menu_container)
        LinearLayout linMenuContainer;
        @Bind(R.id.m_ll_content)
        LinearLayout mLlContent;

         ViewHolderTabList(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one diary tab: the checkable name and the marker that renderTabList shows or hides
     * with the selection.
     */
    static class ViewHolderTabItem {
        @Bind(R.id.tv_name)
        CheckedTextView tvName;
        @Bind(R.id.m_view_select)
        View mViewSelect;

        ViewHolderTabItem(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the RecyclerView of a type 21 floor, which setupFloorView gives a horizontal
     * LinearLayoutManager.
     */
    static class ViewHolderRecyclerView {

        @Bind(R.id.m_recyclerview)
        MyRecyclerView mRecyclerView;

       ViewHolderRecyclerView(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a menu floor's pager and indicator; the indicator is hidden when there are fewer than
     * two pages.
     */
    static class ViewHolderMenuPager {
        @Bind(R.id.view_pager)
        CustomViewPager viewPager;
        @Bind(R.id.indicator)
        PagerIndicator indicator;

       ViewHolderMenuPager(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the banner of a type 1 floor, whose height setupFloorView may set from the first
     * image's ratio.
     */
    static class ViewHolderBanner {

        @Bind(R.id.m_banner)
        Banner mBanner;

       ViewHolderBanner(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the combined three-image floor; setupType16 fills only the three images and the
     * content row.
     */
    static class ViewHolderType16 {
        @Bind(R.id.m_view_bg_frist)
        View mViewBgFrist;
        @Bind(R.id.m_view_bg_sec)
        View mViewBgSec;
        @Bind(R.id.m_view_bg_fix)
        View mViewBgFix;
        @Bind(R.id.m_img_left)
        MyImageView mImgLeft;
        @Bind(R.id.m_img_right_top)
        MyImageView mImgRightTop;
        @Bind(R.id.m_img_right_bottom)
        MyImageView mImgRightBottom;
        @Bind(R.id.m_ll_content)
        LinearLayout mLlcontent;

       ViewHolderType16(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a titled floor's two texts, its right-hand image and the clickable container that
     * opens the group.
     */
    static class ViewHolderTitle {
        @Bind(R.id.m_component_title)
        TextView mComponentTitle;
        @Bind(R.id.m_component_content)
        TextView mComponentContent;
        @Bind(R.id.m_component_img)
        ImageView mComponentImg;
        @Bind(R.id.m_title_contaner)
        LinearLayout mTitleContaner;

       ViewHolderTitle(View view) {
            ButterKnife.bind(this, view);
        }
    }

     /**
      * Holds a single-image floor's image and its campaign timer row, which only type "42" groups
      * show.
      */
     static class ViewHolderImg {
        @Bind(R.id.m_item_img)
        MyImageView mItemImg;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.tv_timer)
        TextView tvTimer;
        @Bind(R.id.lin_timer_container)
        LinearLayout linTimerContainer;

         ViewHolderImg(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the grid used by the navigation floors and by each menu pager page.
     */
    static class ViewHolderGridView {
        @Bind(R.id.m_gridView)
        MyGridView mGridView;

         ViewHolderGridView(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the goods pager floor; setupGoodsPager sizes the background, the pager and the
     * indicator container from the page width.
     */
    static class ViewHolderGoodsPager {
        @Bind(R.id.view_pager)
        CustomViewPager viewPager;
        @Bind(R.id.indicator)
        PagerIndicator indicator;
        @Bind(R.id.lin_indicator)
        LinearLayout linIndicator;
        @Bind(R.id.bg_pager)
        RelativeLayout bgPager;

         ViewHolderGoodsPager(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one goods tile, inflated from floor_goods_item inside a pager page.
     */
    static class ViewHolderGoodsPagerItem {
        @Bind(R.id.iv_goods_img)
        SelectableRoundedImageView ivGoodsImg;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_price_old)
        TextView tvGoodsPriceOld;
        @Bind(R.id.lin_parent_container)
        LinearLayout linParentContainer;

         ViewHolderGoodsPagerItem(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onRefresh reloads from page 1, and onLoadMore requests the next page.
     */
    interface RefreshListener {
        /**
         * Called by onLoadrefresh and once right after setupFloorView installs the listener.
         */
        void onRefresh(XListView view);
        /**
         * Called by onLoadMore; implementations increment pageNumber before requesting.
         */
        void onLoadMore(XListView view);

    }



}
