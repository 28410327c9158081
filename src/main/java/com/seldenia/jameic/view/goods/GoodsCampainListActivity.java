/*
 * Shows a paged list of goods for one campaign, sortable by recommendation, sales, score or price,
 * with a filter panel of services, brands, a price range and a check box. Request parameters live
 * in fields that the click handlers change; each change resets pageNumber to 1 and calls
 * loadGoods, whose callback either replaces or appends adapter rows depending on the refresh type.
 * The first successful response also fills the filter panel, whose check boxes record choices in
 * two maps that become filter strings only when the confirm button is pressed. Empty and failure
 * states go to the action bar's loading layout until that first success, and to mDataLayout after
 * it.
 */
package com.seldenia.jameic.view.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.GoodsFilter;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.GoodsCampainListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.adapter.GoodsListAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound in onCreate by ButterKnife.bind; they are null before that call and must not be
 * touched earlier.
 */
public class GoodsCampainListActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    @Bind(R.id.m_tv_recommend)
    TextView mTvRecommend;
    @Bind(R.id.m_tv_sales)
    TextView mTvSales;
    @Bind(R.id.m_iv_sales_up)
    ImageView mIvSalesUp;
    @Bind(R.id.m_iv_sales_down)
    ImageView mIvSalesDown;
    @Bind(R.id.m_tv_score)
    TextView mTvScore;
    @Bind(R.id.m_iv_score_up)
    ImageView mIvScoreUp;
    @Bind(R.id.m_iv_score_down)
    ImageView mIvScoreDown;
    @Bind(R.id.m_tv_price)
    TextView mTvPrice;
    @Bind(R.id.m_iv_price_up)
    ImageView mIvPriceUp;
    @Bind(R.id.m_iv_price_down)
    ImageView mIvPriceDown;
    @Bind(R.id.m_tv_screen)
    TextView mTvScreen;
    @Bind(R.id.m_iv_screen)
    ImageView mIvScreen;

    /**
     * XListView supplies pull-to-refresh and load-more; its header rows shift item positions,
     * which OnItemClick corrects for.
     */
    @Bind(R.id.m_listview)
    XListView mListView;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;

    @Bind(R.id.m_lin_welfare_container)
    LinearLineWrapLayout mLinWelfareContainer;//服务容器

    @Bind(R.id.m_et_min_price)
    EditText mEtMinPrice;
    @Bind(R.id.m_et_max_price)
    EditText mEtMaxPrice;
    @Bind(R.id.m_cb_case)
    CheckBox mCbCase;

    @Bind(R.id.m_lin_brand_container)
    LinearLineWrapLayout mLinBrandContainer;

    /**
     * Filter panel: hidden by every sort click and by a valid confirm, shown or hidden by
     * rl_screen.
     */
    @Bind(R.id.n_lin_screen_container)
    LinearLayout nLinScreenContainer;

    @Bind(R.id.lin_service)
    LinearLayout mLinService;
    @Bind(R.id.lin_brand)
    LinearLayout mLinBrand;

    private String title;//标题名称
    private String campainId;//活動ID
    /**
     * Read from the id extra and passed to the request unchanged.
     */
    private String entityId;
    /**
     * Defaults to 1 when the intent carries no sort extra.
     */
    private int sortType;//排序类型 1推荐，2销量，3评分，4价格
    /**
     * The empty start value is replaced in readIntentParams by the order_by extra, which is null
     * when absent; onViewClicked treats anything but desc as a cue to sort descending next.
     */
    private String orderBy = "";//排序依据 desc 降序或者 asc 升序
    /**
     * One-based page sent with each request: reset to 1 on refresh and on every sort or filter
     * change, raised by load-more, and lowered again when a load-more fails so the next attempt
     * asks for the same page.
     */
    private int pageNumber = 1;
    /**
     * serviceFilter, brandFilter, minPrice and maxPrice stay null until the confirm button is
     * first accepted; the two filters then hold #-joined ids.
     */
    private String serviceFilter;//服务filter
    private String brandFilter;//品牌filter
    private String minPrice;//最小金额
    private String maxPrice;//最大金额
    /**
     * Copied from mCbCase only on confirm, so ticking the box alone changes no request.
     */
    private boolean matchCase;
    /**
     * Passed to the request as read from the leave extra.
     */
    private String leave;
    /**
     * Created in setupListView; the loadGoods callbacks and OnItemClick rely on it existing.
     */
    private GoodsListAdapter adapter;
    /**
     * Also decides which loading layout reports empty and failure states.
     */
    private boolean firstLoad = true; //只在第一次请求成功后绘制筛选条件
    /**
     * Keyed by KeyValue id; entries survive a redraw of the check boxes, so earlier choices come
     * back checked.
     */
    private Map<String, Boolean> serviceSelections = new HashMap<>();//服务选择状态值
    private Map<String, Boolean> brandSelections = new HashMap<>();//品牌选择状态值

    /**
     * Joins the keys mapped to true with # between them and skips false entries; for example
     * {a=true, b=false, c=true} gives a#c or c#a, since HashMap iteration order is unspecified. An
     * empty map, or one with no true entry, gives an empty string, never null.
     */
    private String joinSelectedKeys(Map<String, Boolean> selectionMap) {
        String result = "";
        boolean first = true;

        for (String key : selectionMap.keySet()) {
            // Only the check box listener puts values here, each a non-null Boolean, so this
            // unboxing always has a value to read.
            if (selectionMap.get(key)) {
                if (!first) {
                    result += "#";
                }
                result += key;
                first = false;
            }
        }

        return result;
    }

    /**
     * Copies the launch extras into fields; it must run before setupListeners, which puts title on
     * the action bar, and before any loadGoods call, which sends these ids.
     */
    private void readIntentParams() {
        title = getIntent().getStringExtra("name");
        campainId = getIntent().getStringExtra("campain_id");
        entityId = getIntent().getStringExtra("id");
        sortType = getIntent().getIntExtra("sort", 1);
        orderBy = getIntent().getStringExtra("order_by");
        leave = getIntent().getStringExtra("leave");
        entityId = getIntent().getStringExtra("id");
    }

    /**
     * Shows the services or brands section only when the response lists at least one entry for it,
     * and hides a section whose list is null or empty; the check boxes are built against the maps
     * that keep earlier choices.
     */
    private void applyFilter(GoodsFilter filter) {
        if ((filter.getServices() != null) && (filter.getServices().size() > 0)) {
            mLinService.setVisibility(View.VISIBLE);
            addFilterCheckBoxes(mLinWelfareContainer, filter.getServices(), serviceSelections);
        } else {
            mLinService.setVisibility(View.GONE);
        }

        if ((filter.getBrands() != null) && (filter.getBrands().size() > 0)) {
            mLinBrand.setVisibility(View.VISIBLE);
            addFilterCheckBoxes(mLinBrandContainer, filter.getBrands(), brandSelections);
        } else {
            mLinBrand.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds container from scratch so repeated calls don't stack duplicates. Each check box
     * carries its KeyValue id as its tag and starts checked if selections holds true for that id;
     * a missing entry counts as unchecked.
     */
    private void addFilterCheckBoxes(LinearLineWrapLayout container, List<KeyValue> keyValues, final Map<String, Boolean> selections) {
        container.removeAllViews();

        for (KeyValue keyValue : keyValues) {
            // Inflating with a null parent leaves the box without usable layout params, so they
            // are set here: wrap-content width, 25dp height, and 12dp gaps to the right and below.
            CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.layout_goods_screen_lable, null);
            LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(this, 25));
            params.setMargins(0, 0, DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 12));
            checkBox.setLayoutParams(params);
            checkBox.setText(keyValue.getName());
            checkBox.setTag(keyValue.getId());

            if (selections.get(keyValue.getId()) != null && selections.get(keyValue.getId())) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            checkBox.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // The tag is the KeyValue id set above, so this key
                                                // matches the one used to choose the initial checked
                                                // state.
                                                String id = v.getTag().toString();


                                                // The map entry is flipped rather than read from the
                                                // box; both start in agreement and each click
                                                // toggles both.
                                                if (selections.get(id) != null && selections.get(id)) {
                                                    selections.put(id, false);
                                                } else {
                                                    selections.put(id, true);
                                                }
                                            }
                                        }
            );

            container.addView(checkBox);

        }
    }

    /**
     * Sends one request built from the current fields at ten items per page, so all state must be
     * set before calling. refreshType decides whether the callback replaces rows and reports empty
     * lists, or appends rows and reports failures only by toast.
     */
    private void loadGoods(final XListRefreshType refreshType) {
        GoodsCampainListTask task = new GoodsCampainListTask(this, campainId, entityId, leave, sortType, orderBy, pageNumber, 10, minPrice, maxPrice, matchCase, serviceFilter, brandFilter);
        task.setCallBack(false, new AbstractHttpResponseHandler() {

            public void handleGoods(GoodsGroup goodsGroup) {
                mDataLayout.showDataLoadSuccess();
                mActionBar.getDataLoadingLayout().showDataLoadSuccess();
                // On refresh the rows are replaced and the list scrolls to the top; an empty
                // result shows the empty view on whichever loading layout is in use.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    adapter.setList(goodsGroup.getResult());
                    if (goodsGroup.getResult() == null || goodsGroup.getResult().size() == 0) {
                        if (firstLoad) {
                            mActionBar.getDataLoadingLayout().showDataEmptyView();
                        } else {
                            mDataLayout.showDataEmptyView();
                        }
                    }
                    mListView.setSelection(0);
                } else {
                    adapter.addList(goodsGroup.getResult());
                }

                // applyFilter runs once, after the first successful response; later responses
                // leave the panel as it is, even if their filter conditions differ.
                if (firstLoad) {
                    applyFilter(goodsGroup.getFilterConditions());//绘制筛选条件布局
                    firstLoad = false;
                }

                // Load-more stays on only while pages remain: with getMaxPageNumber 3, pages 1 and
                // 2 enable it and page 3 disables it.
                if (pageNumber >= goodsGroup.getMaxPageNumber()) {
                    mListView.setPullLoadEnable(false);
                } else {
                    mListView.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed refresh with no rows shows the failure view, whose reload button
                // restarts at page 1; if rows are already shown it only toasts, so those rows stay
                // visible.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    if (adapter.getCount() == 0) {
                        if (firstLoad) {
                            mActionBar.getDataLoadingLayout().showDataLoadFailed(message);
                        } else {
                            mDataLayout.showDataLoadFailed(message);
                        }
                    } else {
                        showToastMsg(message);
                    }
                } else {
                    // Undoes the increment from onLoadMore so the next pull asks for the page that
                    // failed.
                    pageNumber--;
                    showToastMsg(message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the XListView progress that matches refreshType once the handler reports
                // the request finished.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    mListView.onRefreshComplete();
                } else {
                    mListView.onLoadMoreComplete();
                }
            }

            @Override
            public void onSuccess(Object result) {
                // The response is cast to GoodsGroup; handleGoods is a plain method, not an
                // override, and is reached only from here.
                handleGoods((GoodsGroup) result);
            }
        });
        task.send();
    }


    /**
     * 事件监听器
     */
    private void setupListeners() {
        // Sets the title, a back button that finishes the activity, and reload handlers on both
        // loading layouts. Both need handlers because failures appear on the action bar's layout
        // before the first success and on mDataLayout after it.
        mActionBar.setActionBarTitle(title);
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GoodsCampainListActivity.this.finish();
            }

        });
        mDataLayout.setOnReloadClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pageNumber = 1;
                loadGoods(XListRefreshType.ON_PULL_REFRESH);
            }
        });
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNumber = 1;
                loadGoods(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }

    /**
     * 列表初始化
     */
    private void setupListView() {
        // Pull-to-refresh is on, load-more stays off until a response shows more pages, and auto
        // refresh is on; onCreate never calls loadGoods itself, so the first page depends on the
        // list's refresh path.
        adapter = new GoodsListAdapter(GoodsCampainListActivity.this);
        mListView.setAdapter(adapter);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMoreEnable(false);
        mListView.setAutoRefreshEnable(true);
        mListView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // Starts over at page 1 and replaces rows, while onLoadMore advances the page
                // first and then appends.
                pageNumber = 1;
                loadGoods(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                loadGoods(XListRefreshType.ON_LOAD_MORE);
            }
        });
    }

    /**
     * 列表项点击响应
     */
    @OnItemClick(R.id.m_listview)
    void OnItemClick(int position) {
        // position counts header rows. With one header and ten goods, positions 1 to 10 pass and
        // map to indexes 0 to 9, while the header at 0 and anything past the rows are ignored.
        if (position >= mListView.getHeaderViewsCount() && position <= adapter.getList().size()) {
            String productId = adapter.getList().get(position - mListView.getHeaderViewsCount()).getProductId();
            Bundle bundle = new Bundle();
            bundle.putString("id", productId);
            // Opens the detail screen with the product id under the key id.
            ActivityUtil.next(this, GoodsDetailActivity.class, bundle, -1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks up every view, and
        // readIntentParams must come before setupListeners so the title is available.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list1);
        ButterKnife.bind(this);
        readIntentParams();
        setupListeners();
        setupListView();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.m_tv_recommend, R.id.rl_sales, R.id.rl_score, R.id.rl_price, R.id.rl_screen, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Each sort case sets sortType, colours its own label blue and marks one of its arrows,
        // resets the other labels and arrows, then reloads from page 1 and hides the filter panel.
        switch (view.getId()) {
            case R.id.m_tv_recommend:
                // Recommend clears orderBy and resets every arrow to unchecked.
                sortType = 1;
                orderBy = "";
                mTvRecommend.setTextColor(getResources().getColor(R.color.color_blue));//选中
                mTvSales.setTextColor(getResources().getColor(R.color.black));//销量
                mIvSalesUp.setImageResource(R.drawable.icon_up);//销量
                mIvSalesDown.setImageResource(R.drawable.icon_down);//销量
                mTvScore.setTextColor(getResources().getColor(R.color.black));//评分
                mIvScoreUp.setImageResource(R.drawable.icon_up);//评分
                mIvScoreDown.setImageResource(R.drawable.icon_down);//评分
                mTvPrice.setTextColor(getResources().getColor(R.color.black));//价格
                mIvPriceUp.setImageResource(R.drawable.icon_up);//价格
                mIvPriceDown.setImageResource(R.drawable.icon_down);//价格
                pageNumber = 1;
                loadGoods(XListRefreshType.ON_PULL_REFRESH);
                nLinScreenContainer.setVisibility(View.GONE);
                break;
            case R.id.rl_sales:

                sortType = 2;

                // orderBy is shared by all sort columns, so the direction toggles from the last
                // column used. Sales clicked after recommend gives desc, and clicking it again
                // gives asc. Switching to score while sales is desc gives score asc.
                if ("desc".equals(orderBy)) {
                    orderBy = "asc ";
                    mTvRecommend.setTextColor(getResources().getColor(R.color.black));//推荐
                    mTvSales.setTextColor(getResources().getColor(R.color.color_blue));//销量
                    mIvSalesUp.setImageResource(R.drawable.icon_up_checked);//销量
                    mIvSalesDown.setImageResource(R.drawable.icon_down);//销量
                    mTvScore.setTextColor(getResources().getColor(R.color.black));//评分
                    mIvScoreUp.setImageResource(R.drawable.icon_up);//评分
                    mIvScoreDown.setImageResource(R.drawable.icon_down);//评分
                    mTvPrice.setTextColor(getResources().getColor(R.color.black));//价格
                    mIvPriceUp.setImageResource(R.drawable.icon_up);//价格
                    mIvPriceDown.setImageResource(R.drawable.icon_down);//价格
                } else {
                    orderBy = "desc";
                    mTvRecommend.setTextColor(getResources().getColor(R.color.black));//推荐
                    mTvSales.setTextColor(getResources().getColor(R.color.color_blue));//销量
                    mIvSalesUp.setImageResource(R.drawable.icon_up);//销量
                    mIvSalesDown.setImageResource(R.drawable.icon_down_checked);//销量
                    mTvScore.setTextColor(getResources().getColor(R.color.black));//评分
                    mIvScoreUp.setImageResource(R.drawable.icon_up);//评分
                    mIvScoreDown.setImageResource(R.drawable.icon_down);//评分
                    mTvPrice.setTextColor(getResources().getColor(R.color.black));//价格
                    mIvPriceUp.setImageResource(R.drawable.icon_up);//价格
                    mIvPriceDown.setImageResource(R.drawable.icon_down);//价格
                }

                pageNumber = 1;
                loadGoods(XListRefreshType.ON_PULL_REFRESH);
                nLinScreenContainer.setVisibility(View.GONE);
                break;
            case R.id.rl_score:
                sortType = 3;
                if ("desc".equals(orderBy)) {
                    orderBy = "asc ";
                    mTvRecommend.setTextColor(getResources().getColor(R.color.black));//推荐
                    mTvSales.setTextColor(getResources().getColor(R.color.black));//销量
                    mIvSalesUp.setImageResource(R.drawable.icon_up);//销量
                    mIvSalesDown.setImageResource(R.drawable.icon_down);//销量
                    mTvScore.setTextColor(getResources().getColor(R.color.color_blue));//评分
                    mIvScoreUp.setImageResource(R.drawable.icon_up_checked);//评分
                    mIvScoreDown.setImageResource(R.drawable.icon_down);//评分
                    mTvPrice.setTextColor(getResources().getColor(R.color.black));//价格
                    mIvPriceUp.setImageResource(R.drawable.icon_up);//价格
                    mIvPriceDown.setImageResource(R.drawable.icon_down);//价格
                } else {
                    orderBy = "desc";
                    mTvRecommend.setTextColor(getResources().getColor(R.color.black));//推荐
                    mTvSales.setTextColor(getResources().getColor(R.color.black));//销量
                    mIvSalesUp.setImageResource(R.drawable.icon_up);//销量
                    mIvSalesDown.setImageResource(R.drawable.icon_down);//销量
                    mTvScore.setTextColor(getResources().getColor(R.color.color_blue));//评分
                    mIvScoreUp.setImageResource(R.drawable.icon_up);//评分
                    mIvScoreDown.setImageResource(R.drawable.icon_down_checked);//评分
                    mTvPrice.setTextColor(getResources().getColor(R.color.black));//价格
                    mIvPriceUp.setImageResource(R.drawable.icon_up);//价格
                    mIvPriceDown.setImageResource(R.drawable.icon_down);//价格
                }
                pageNumber = 1;
                loadGoods(XListRefreshType.ON_PULL_REFRESH);
                nLinScreenContainer.setVisibility(View.GONE);
                break;
            case R.id.rl_price:
                sortType = 4;
                if ("desc".equals(orderBy)) {
                    orderBy = "asc ";
                    mTvRecommend.setTextColor(getResources().getColor(R.color.black));//推荐
                    mTvSales.setTextColor(getResources().getColor(R.color.black));//销量
                    mIvSalesUp.setImageResource(R.drawable.icon_up);//销量
                    mIvSalesDown.setImageResource(R.drawable.icon_down);//销量
                    mTvScore.setTextColor(getResources().getColor(R.color.black));//评分
                    mIvScoreUp.setImageResource(R.drawable.icon_up);//评分
                    mIvScoreDown.setImageResource(R.drawable.icon_down);//评分
                    mTvPrice.setTextColor(getResources().getColor(R.color.color_blue));//价格
                    mIvPriceUp.setImageResource(R.drawable.icon_up_checked);//价格
                    mIvPriceDown.setImageResource(R.drawable.icon_down);//价格
                } else {
                    orderBy = "desc";
                    mTvRecommend.setTextColor(getResources().getColor(R.color.black));//推荐
                    mTvSales.setTextColor(getResources().getColor(R.color.black));//销量
                    mIvSalesUp.setImageResource(R.drawable.icon_up);//销量
                    mIvSalesDown.setImageResource(R.drawable.icon_down);//销量
                    mTvScore.setTextColor(getResources().getColor(R.color.black));//评分
                    mIvScoreUp.setImageResource(R.drawable.icon_up);//评分
                    mIvScoreDown.setImageResource(R.drawable.icon_down);//评分
                    mTvPrice.setTextColor(getResources().getColor(R.color.color_blue));//价格
                    mIvPriceUp.setImageResource(R.drawable.icon_up);//价格
                    mIvPriceDown.setImageResource(R.drawable.icon_down_checked);//价格
                }
                pageNumber = 1;
                loadGoods(XListRefreshType.ON_PULL_REFRESH);
                nLinScreenContainer.setVisibility(View.GONE);
                break;
            case R.id.rl_screen:
                // Shows or hides the filter panel without sending a request; choices made in it
                // apply only on btn_sure.
                if (nLinScreenContainer.getVisibility() == View.GONE) {
                    nLinScreenContainer.setVisibility(View.VISIBLE);
                } else {
                    nLinScreenContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_sure:
                // Rejects the range only when both fields are filled and min exceeds max, for
                // example 200 and 100; an empty field skips the check and is sent as an empty
                // string.
                if (!TextUtils.isEmpty(mEtMinPrice.getText().toString()) && !TextUtils.isEmpty(mEtMaxPrice.getText().toString()) && Integer.valueOf(mEtMinPrice.getText().toString()) > Integer.valueOf(mEtMaxPrice.getText().toString())) {
                    showToastMsg("最小金额不能大于最大金额");
                } else {
                    nLinScreenContainer.setVisibility(View.GONE);

                    // Only here do the check box choices become request filters; filters, prices
                    // and the check box are all read together, so one request carries one
                    // consistent set.
                    serviceFilter = joinSelectedKeys(serviceSelections);
                    brandFilter = joinSelectedKeys(brandSelections);

                    minPrice = mEtMinPrice.getText().toString();
                    maxPrice = mEtMaxPrice.getText().toString();
                    matchCase = mCbCase.isChecked();
                    pageNumber = 1;

                    loadGoods(XListRefreshType.ON_PULL_REFRESH);

                    nLinScreenContainer.setVisibility(View.GONE);
                }

                break;

        }
    }
}
