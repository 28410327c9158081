/*
 * Shows a paged, sortable and filterable list of goods for the category, search text or flagged
 * subset read from the launching intent. onCreate binds the views, reads the extras and sets up
 * the list. loadGoods sends each request and reads the shared sort, page and filter fields at call
 * time. It is called from the list's refresh and load-more callbacks, the reload button, the sort
 * headers and the filter panel's confirm button. The first successful response fills the filter
 * panel with service and brand labels, whose selections stay in two maps until confirm turns them
 * into filter strings. Tapping a row opens the product detail screen.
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
import com.seldenia.jameic.bean.Goods;
import com.seldenia.jameic.bean.GoodsFilter;
import com.seldenia.jameic.bean.GoodsGroup;
import com.seldenia.jameic.bean.KeyValue;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.GoodsListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.view.SearchActivity;
import com.seldenia.jameic.view.adapter.GoodsListAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.LinearLineWrapLayout;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListActivity extends BaseActivity {

	/**
	 * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
	 */
	@Bind(R.id.n_lin_screen_container)
	LinearLayout nLinScreenContainer;
	@Bind(R.id.m_iv_price_up)
	ImageView mIvPriceUp;
	@Bind(R.id.m_iv_price_down)
	ImageView mIvPriceDown;
	@Bind(R.id.m_tv_screen)
	TextView mTvScreen;
	@Bind(R.id.m_iv_screen)
	ImageView mIvScreen;
	@Bind(R.id.m_tv_recommend)
	TextView mTvRecommend;
	@Bind(R.id.m_listview)
	XListView mListView;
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
	@Bind(R.id.m_data_layout)
	DataLoadingLayout mDataLayout;
	@Bind(R.id.m_lin_welfare_container)
	LinearLineWrapLayout mLinWelfareContainer;
	@Bind(R.id.m_et_min_price)
	EditText mEtMinPrice;
	@Bind(R.id.m_et_max_price)
	EditText mEtMaxPrice;
	@Bind(R.id.m_cb_case)
	CheckBox mCbCase;
	@Bind(R.id.m_lin_brand_container)
	LinearLineWrapLayout mLinBrandContainer;
	@Bind(R.id.lin_service)
	LinearLayout mLinService;
	@Bind(R.id.lin_brand)
	LinearLayout mLinBrand;
	@Bind(R.id.m_tv_title)
	TextView mTvTitle;
	/**
	 * Created once in initViews and reused for every page: a refresh replaces its rows and a
	 * load-more appends to them.
	 */
	private GoodsListAdapter adapter;
	private String title;
	private String categoryId;
	private String leaveId;
	private String searchContent;
	private int sortType; // 1 推荐排序 2 销量排序 3评分排序 4价格排序
	private String orderBy = ""; // 排序方向："desc" 或 "asc "，空为默认
	/**
	 * One-based page sent with each request. Refresh, reload, sort and confirm reset it to 1,
	 * load-more raises it, and a failed load-more lowers it back.
	 */
	private int pageNumber = 1;
	private boolean recommendOnly;
	/**
	 * Stays true until the first successful response, which is the only one used to build the
	 * filter labels.
	 */
	private boolean firstLoad = true;
	private boolean integralOnly;
	private boolean goodsProductOnly;
	private boolean hotOnly;
	private String serviceFilter;// 商品福利信息， 格式为“ID1#ID2#ID3"
	private String brandFilter;// 商品品牌信息, 格式为“ID1#ID2#ID3"
	private String minPrice;// 筛选商品最小价格
	private String maxPrice;// 筛选商品最大价格
	/**
	 * State of mCbCase copied when the filter is confirmed, then sent with each request.
	 */
	private boolean caseChecked;
	/**
	 * Maps a label id to its selected flag. An entry is added on the first tap and flipped on
	 * later taps. The maps are never cleared, so a rebuilt label shows its earlier state.
	 */
	private Map<String, Boolean> selectedServices  = new HashMap<String, Boolean>();;
	private Map<String, Boolean> selectedBrands  = new HashMap<String, Boolean>();

	/**
	 * Joins the ids whose flag is true with '#'. For example, {3=true, 7=false, 9=true} gives
	 * "3#9" or "9#3", because HashMap iteration decides the order. An empty map, or one with no
	 * true flags, gives an empty string.
	 */
	private String joinSelectedKeys(Map<String, Boolean> selectedMap) {
		String selectedIds = "";
		boolean first = true;
		for (String key : selectedMap.keySet()) {
			// The label click handler only ever stores true or false, so this unboxing does not
			// meet null.
			if (selectedMap.get(key)) {
				if (!first) {
					selectedIds += "#";
				}
				selectedIds += key;
				first = false;
			}
		}
		return selectedIds;
	}

	/**
	 * Extras missing from the intent leave the string fields null and the flags false. sort falls
	 * back to 1, the recommend order.
	 */
	private void readIntentExtras() {
		title = getIntent().getStringExtra("name");
		categoryId = getIntent().getStringExtra("id");
		leaveId = getIntent().getStringExtra("leave");
		searchContent = getIntent().getStringExtra("content");
		recommendOnly = getIntent().getBooleanExtra("is_recommend", false);
		sortType = getIntent().getIntExtra("sort", 1);
		// order_by may come back null; the sort handlers compare with "desc".equals, so null acts
		// like an unset direction.
		orderBy = getIntent().getStringExtra("order_by");
		integralOnly = getIntent().getBooleanExtra("is_integral", false);
		goodsProductOnly = getIntent()
				.getBooleanExtra("is_goods_product", false);
		hotOnly = getIntent().getBooleanExtra("is_hot", false);
	}

	/**
	 * Each section is shown only when the response lists options for it; a null or empty list
	 * hides that whole section.
	 */
	private void showFilterConditions(GoodsFilter filterConditions) {
		if (filterConditions.getServices() != null && filterConditions.getServices().size() > 0) {
			mLinService.setVisibility(View.VISIBLE);
			addFilterLabels(mLinWelfareContainer, filterConditions.getServices(), selectedServices);
		} else {
			mLinService.setVisibility(View.GONE);
		}
		if (filterConditions.getBrands() != null && filterConditions.getBrands().size() > 0) {
			mLinBrand.setVisibility(View.VISIBLE);
			addFilterLabels(mLinBrandContainer, filterConditions.getBrands(), selectedBrands);
		} else {
			mLinBrand.setVisibility(View.GONE);
		}
	}

	private void addFilterLabels(LinearLineWrapLayout linearLayout, List<KeyValue> itemList, final Map<String, Boolean> selectedMap) {
		// Cleared first so that a second call does not stack duplicate labels.
		linearLayout.removeAllViews();
		for (KeyValue item : itemList) {
			// Inflated without a parent, so the layout's own params are not applied. A height of
			// 25dp and right and bottom margins of 12dp are set here instead.
			CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.layout_goods_screen_lable, null);
			LinearLineWrapLayout.LayoutParams layoutParams = new LinearLineWrapLayout.LayoutParams(LinearLineWrapLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(this, 25));
			layoutParams.setMargins(0,0, DensityUtil.dip2px(this, 12),DensityUtil.dip2px(this, 12));
			checkBox.setLayoutParams(layoutParams);
			checkBox.setText(item.getName());
			// The option id is kept in the tag so that the shared click handler knows which map
			// entry to flip.
			checkBox.setTag(item.getId());
			// A label takes its checked state from the map; ids that were never tapped have no
			// entry and start unchecked.
			if (selectedMap.get(item.getId()) != null && selectedMap.get(item.getId()))
				checkBox.setChecked(true);
			else
				checkBox.setChecked(false);
			// The checkbox toggles its own checked state, and this handler mirrors that change in
			// the map. No request is sent until confirm.
			checkBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String id = v.getTag().toString();
					if (selectedMap.get(id) != null && selectedMap.get(id)) {
						selectedMap.put(id, false);
					} else {
						selectedMap.put(id, true);
					}
				}
			});
			linearLayout.addView(checkBox);
		}
	}

	/**
	 * Sends one request for pageNumber with a page size of 10, using the current sort, filter and
	 * flag fields. refreshType decides whether the result replaces or extends the list, and which
	 * spinner is stopped.
	 */
	private void loadGoods(final XListRefreshType refreshType) {
		GoodsListTask goodTask = new GoodsListTask(GoodsListActivity.this,
				categoryId, leaveId, sortType, searchContent, orderBy,
				pageNumber, 10, minPrice, maxPrice,
				caseChecked, serviceFilter, brandFilter, recommendOnly,
				integralOnly, goodsProductOnly, hotOnly);
		goodTask.setCallBack(false, new AbstractHttpResponseHandler() {
			public void showGoods(GoodsGroup goodsGroup) {
				mDataLayout.showDataLoadSuccess();
				// A refresh replaces the rows, shows the empty view when no products came back and
				// scrolls to the top; a load-more appends.
				if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
					adapter.setList(goodsGroup.getProducts());
					if (goodsGroup.getProducts() == null
							|| goodsGroup.getProducts().size() == 0)
						mDataLayout.showDataEmptyView();
					mListView.setSelection(0);
				} else {
					adapter.addList(goodsGroup.getProducts());
				}
				// Filter options are built from the first successful response only, so later sorts
				// and filters keep the same labels and selections.
				if (firstLoad) {
					showFilterConditions(goodsGroup.getFilterConditions());
					firstLoad = false;
				}
				// Load-more is turned off on the last page. For example, page 3 of 3 disables it
				// and page 2 of 3 enables it.
				if (pageNumber >= goodsGroup.getMaxPageNumber())
					mListView.setPullLoadEnable(false);
				else
					mListView.setPullLoadEnable(true);
			}

			@Override
			public void onFailure(int errorNo, final String strMsg) {
				// A failed refresh shows the full failure view only when nothing is listed yet;
				// otherwise the existing rows stay and a toast is shown.
				if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
					if (adapter.getCount() == 0) {
						mDataLayout.showDataLoadFailed(strMsg);
					} else {
						showToastMsg(strMsg);
					}
				} else {
					// onLoadMore raised pageNumber before sending, so it is lowered here to let
					// the next load-more ask for the same page again.
					pageNumber--;
					showToastMsg(strMsg);
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Stops the spinner that matches the request type, so the list accepts the next
				// pull.
				if (XListRefreshType.ON_PULL_REFRESH == refreshType)
					mListView.onRefreshComplete();
				else
					mListView.onLoadMoreComplete();
			}

			@Override
			public void onSuccess(Object data) {
				// The task hands over its result as Object, which is cast to GoodsGroup before
				// display.
				showGoods((GoodsGroup) data);
			}
		});
		goodTask.send();
	}

	private void initViews() {
		mTvTitle.setText(title);
		// The reload action of the data layout starts over from page 1 as a refresh, which
		// replaces the list.
		mDataLayout.setOnReloadClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pageNumber = 1;
				loadGoods(XListRefreshType.ON_PULL_REFRESH);
			}
		});
		adapter = new GoodsListAdapter(this);
		mListView.setAdapter(adapter);

		// 启用下拉刷新，上拉加载先关闭
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(false);
		mListView.setAutoLoadMoreEnable(false);
		// onCreate sends no request itself; loadGoods runs only from this listener, the reload
		// button, and the sort and confirm clicks.
		mListView.setAutoRefreshEnable(true);
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				pageNumber = 1;
				loadGoods(XListRefreshType.ON_PULL_REFRESH);
			}

			@Override
			public void onLoadMore() {
				// The page is raised before the request, and onFailure lowers it again if the
				// request fails.
				pageNumber++;
				loadGoods(XListRefreshType.ON_LOAD_MORE);
			}
		});
	}

	@OnItemClick(R.id.m_listview)
	void OnItemClick(int position) {
		// List positions count the header rows, so the adapter index is the position minus the
		// header count. For example, with one header, position 1 opens the first product and
		// position 0 is ignored.
		if (position < mListView.getHeaderViewsCount()
				|| position > adapter.getList().size())
			return;
		Goods product = adapter.getList().get(
				position - mListView.getHeaderViewsCount());
		String productId = product.getProductId();
		Bundle bundle = new Bundle();
		bundle.putString("id", productId);
		bundle.putBoolean("is_integral", integralOnly);
		// Passes the product id and this screen's is_integral flag on to the detail screen.
		ActivityUtil.next(this, GoodsDetailActivity.class, bundle, -1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before ButterKnife.bind, and the extras must be read before
		// initViews, which puts title into the header.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_list);
		ButterKnife.bind(this);
		readIntentExtras();
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick({ R.id.iv_gwc, R.id.img_btn_left, R.id.iv_search,
			R.id.m_tv_recommend, R.id.rl_sales, R.id.rl_price, R.id.rl_score,
			R.id.btn_sure, R.id.rl_screen })
	public void onViewClicked(View view) {
		// Each sort header sets sortType, recolours every header and arrow, reloads from page 1
		// and closes the filter panel.
		switch (view.getId()) {

		case R.id.iv_gwc:
			ActivityUtil.next(GoodsListActivity.this, ShoppingCartActivity.class);
			break;

		case R.id.img_btn_left:
			finish();
			break;

		case R.id.iv_search:
			ActivityUtil.next(GoodsListActivity.this, SearchActivity.class);
			break;
		// Recommend has no direction: orderBy is cleared and all arrows return to their plain
		// images.
		case R.id.m_tv_recommend:
			sortType = 1;
			orderBy = "";
			mTvRecommend.setTextColor(getResources().getColor(
					R.color.color_blue));
			mTvSales.setTextColor(getResources().getColor(R.color.black));
			mIvSalesUp.setImageResource(R.drawable.icon_up);
			mIvSalesDown.setImageResource(R.drawable.icon_down);
			mTvScore.setTextColor(getResources().getColor(R.color.black));
			mIvScoreUp.setImageResource(R.drawable.icon_up);
			mIvScoreDown.setImageResource(R.drawable.icon_down);
			mTvPrice.setTextColor(getResources().getColor(R.color.black));
			mIvPriceUp.setImageResource(R.drawable.icon_up);
			mIvPriceDown.setImageResource(R.drawable.icon_down);
			pageNumber = 1;
			loadGoods(XListRefreshType.ON_PULL_REFRESH);
			nLinScreenContainer.setVisibility(View.GONE);
			break;

		// Sales, price and score share one direction toggle: any value other than "desc" becomes
		// "desc", and "desc" becomes "asc ". Because orderBy is shared, going from sales
		// descending to price starts price at "asc ", while going from recommend starts it at
		// "desc".
		case R.id.rl_sales:
			sortType = 2;
			if (!"desc".equals(orderBy)) {
				orderBy = "desc";
				mTvRecommend.setTextColor(getResources().getColor(R.color.black));
				mTvSales.setTextColor(getResources().getColor(
						R.color.color_blue));
				mIvSalesUp.setImageResource(R.drawable.icon_up);
				mIvSalesDown.setImageResource(R.drawable.icon_down_checked);
				mTvScore.setTextColor(getResources().getColor(R.color.black));
				mIvScoreUp.setImageResource(R.drawable.icon_up);
				mIvScoreDown.setImageResource(R.drawable.icon_down);
				mTvPrice.setTextColor(getResources().getColor(R.color.black));
				mIvPriceUp.setImageResource(R.drawable.icon_up);
				mIvPriceDown.setImageResource(R.drawable.icon_down);
			} else {
				orderBy = "asc ";
				mTvRecommend.setTextColor(getResources().getColor(R.color.black));
				mTvSales.setTextColor(getResources().getColor(
						R.color.color_blue));
				mIvSalesUp.setImageResource(R.drawable.icon_up_checked);
				mIvSalesDown.setImageResource(R.drawable.icon_down);
				mTvScore.setTextColor(getResources().getColor(R.color.black));
				mIvScoreUp.setImageResource(R.drawable.icon_up);
				mIvScoreDown.setImageResource(R.drawable.icon_down);
				mTvPrice.setTextColor(getResources().getColor(R.color.black));
				mIvPriceUp.setImageResource(R.drawable.icon_up);
				mIvPriceDown.setImageResource(R.drawable.icon_down);
			}

			pageNumber = 1;
			loadGoods(XListRefreshType.ON_PULL_REFRESH);
			nLinScreenContainer.setVisibility(View.GONE);
			break;
		// Same toggle as sales, with sortType 4 and the price label and arrow highlighted.
		case R.id.rl_price:
			sortType = 4;
			if (!"desc".equals(orderBy)) {
				orderBy = "desc";
				mTvRecommend.setTextColor(getResources().getColor(R.color.black));
				mTvSales.setTextColor(getResources().getColor(R.color.black));
				mIvSalesUp.setImageResource(R.drawable.icon_up);
				mIvSalesDown.setImageResource(R.drawable.icon_down);
				mTvScore.setTextColor(getResources().getColor(R.color.black));
				mIvScoreUp.setImageResource(R.drawable.icon_up);
				mIvScoreDown.setImageResource(R.drawable.icon_down);
				mTvPrice.setTextColor(getResources().getColor(
						R.color.color_blue));
				mIvPriceUp.setImageResource(R.drawable.icon_up);
				mIvPriceDown.setImageResource(R.drawable.icon_down_checked);
			} else {
				orderBy = "asc ";
				mTvRecommend.setTextColor(getResources().getColor(R.color.black));
				mTvSales.setTextColor(getResources().getColor(R.color.black));
				mIvSalesUp.setImageResource(R.drawable.icon_up);
				mIvSalesDown.setImageResource(R.drawable.icon_down);
				mTvScore.setTextColor(getResources().getColor(R.color.black));
				mIvScoreUp.setImageResource(R.drawable.icon_up);
				mIvScoreDown.setImageResource(R.drawable.icon_down);
				mTvPrice.setTextColor(getResources().getColor(
						R.color.color_blue));
				mIvPriceUp.setImageResource(R.drawable.icon_up_checked);
				mIvPriceDown.setImageResource(R.drawable.icon_down);
			}

			pageNumber = 1;
			loadGoods(XListRefreshType.ON_PULL_REFRESH);
			nLinScreenContainer.setVisibility(View.GONE);
			break;
		// Same toggle as sales, with sortType 3 and the score label and arrow highlighted.
		case R.id.rl_score:
			sortType = 3;
			if (!"desc".equals(orderBy)) {
				orderBy = "desc";
				mTvRecommend.setTextColor(getResources().getColor(R.color.black));
				mTvSales.setTextColor(getResources().getColor(R.color.black));
				mIvSalesUp.setImageResource(R.drawable.icon_up);
				mIvSalesDown.setImageResource(R.drawable.icon_down);
				mTvScore.setTextColor(getResources().getColor(
						R.color.color_blue));
				mIvScoreUp.setImageResource(R.drawable.icon_up);
				mIvScoreDown.setImageResource(R.drawable.icon_down_checked);
				mTvPrice.setTextColor(getResources().getColor(R.color.black));
				mIvPriceUp.setImageResource(R.drawable.icon_up);
				mIvPriceDown.setImageResource(R.drawable.icon_down);
			} else {
				orderBy = "asc ";
				mTvRecommend.setTextColor(getResources().getColor(R.color.black));
				mTvSales.setTextColor(getResources().getColor(R.color.black));
				mIvSalesUp.setImageResource(R.drawable.icon_up);
				mIvSalesDown.setImageResource(R.drawable.icon_down);
				mTvScore.setTextColor(getResources().getColor(
						R.color.color_blue));
				mIvScoreUp.setImageResource(R.drawable.icon_up_checked);
				mIvScoreDown.setImageResource(R.drawable.icon_down);
				mTvPrice.setTextColor(getResources().getColor(R.color.black));
				mIvPriceUp.setImageResource(R.drawable.icon_up);
				mIvPriceDown.setImageResource(R.drawable.icon_down);
			}

			pageNumber = 1;
			loadGoods(XListRefreshType.ON_PULL_REFRESH);
			nLinScreenContainer.setVisibility(View.GONE);
			break;
		// Only shows or hides the filter panel; no request is sent.
		case R.id.rl_screen:
			if (nLinScreenContainer.getVisibility() == View.GONE) {
				nLinScreenContainer.setVisibility(View.VISIBLE);
			} else {
				nLinScreenContainer.setVisibility(View.GONE);
			}
			break;
		case R.id.btn_sure:
			// When both bounds are filled, a minimum above the maximum is refused. For example, 50
			// and 20 give a toast and return with the panel still open and the earlier filters
			// kept.
			if (!TextUtils.isEmpty(mEtMinPrice.getText().toString()) && !TextUtils.isEmpty(mEtMaxPrice.getText().toString()) && Integer.valueOf(mEtMinPrice.getText().toString()) > Integer.valueOf(mEtMaxPrice.getText().toString())) {
				showToastMsg("最小金额不能大于最大金额");
				return;
			}
			nLinScreenContainer.setVisibility(View.GONE);
			// Label selections and price inputs take effect only here, when they are copied into
			// the fields loadGoods reads; an empty price box is stored as an empty string.
			serviceFilter = joinSelectedKeys(selectedServices);
			brandFilter = joinSelectedKeys(selectedBrands);
			minPrice = mEtMinPrice.getText().toString();
			maxPrice = mEtMaxPrice.getText().toString();
			caseChecked = mCbCase.isChecked();
			// Reloads from page 1 so that the new filter replaces the current list.
			pageNumber = 1;
			loadGoods(XListRefreshType.ON_PULL_REFRESH);
			nLinScreenContainer.setVisibility(View.GONE);
			break;
		}
	}
}
