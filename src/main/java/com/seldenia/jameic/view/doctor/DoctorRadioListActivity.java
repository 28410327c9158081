/*
 * Lets the user pick one doctor for a goods item, either from a paged, sortable two-column grid or
 * from a search list that is filtered locally by name. onCreate reads the goods, doctor and
 * hospital ids from the intent and builds both adapters. It then starts two requests: a paged grid
 * load through loadDoctors and a full list load that fills doctorList for searching. sortField,
 * sortOrder and pageNumber are shared state read by every grid request, so each sort tap or
 * refresh resets pageNumber before reloading. A pick either returns the DoctorInfo to the caller
 * or, when to_order is set, calls buyNow and opens order confirmation.
 */
package com.seldenia.jameic.view.doctor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.bean.ShopCartGroup;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.DoctorListTask;
import com.seldenia.jameic.http.task.DoctorSearchListTask;
import com.seldenia.jameic.http.task.GoodsBuyNowTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.DoctorRadioListAdapter;
import com.seldenia.jameic.view.adapter.DoctorSearchAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.view.order.OrderConfirmActivity;
import com.seldenia.jameic.widget.ClearEditText;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

public class DoctorRadioListActivity extends BaseActivity {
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
    @Bind(R.id.m_et_content)
    ClearEditText mEtContent;
    @Bind(R.id.m_gridView)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.m_listview)
    ListView mListView;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    @Bind(R.id.btn_sure)
    Button mBtnSure;
    private String goodsId;
    private String doctorId;
    private String hospitalId;
    private boolean toOrder;
    private DoctorRadioListAdapter doctorRadioAdapter;
    private DoctorSearchAdapter doctorSearchAdapter;
    /**
     * Sort state sent with every DoctorListTask. sortField follows the header tapped in
     * onViewClicked: 1 recommend, 2 sales, 3 score, 4 price. sortOrder is 0 for recommend, 2 when
     * the header's down arrow is highlighted and 1 when its up arrow is.
     */
    private int sortField = 1;
    private int sortOrder = 0;
    /**
     * Page to request next. It is reset to 1 for any reload that replaces the grid and incremented
     * before a load-more request.
     */
    private int pageNumber = 1;
    /**
     * Full doctor list from DoctorSearchListTask, kept so filterDoctors can search locally on each
     * keystroke. It is null until that request succeeds and again after onDestroy.
     */
    private List<DoctorInfo> doctorList;

    @Override
    public void onBackPressed() {
        if (mListView.getVisibility() == View.VISIBLE) {
            mListView.setVisibility(View.GONE);
            mPullToRefreshGridView.setVisibility(View.VISIBLE);
            hideSoftInput(mEtContent);
        } else {
            finish();
        }
    }

    /**
     * Missing extras leave the ids null and toOrder false. In that case a pick is returned to the
     * caller instead of being ordered.
     */
    private void readIntentExtras() {
        goodsId = getIntent().getStringExtra("id");
        doctorId = getIntent().getStringExtra("doctor_id");
        hospitalId = getIntent().getStringExtra("hospital_id");
        toOrder = getIntent().getBooleanExtra("to_order", false);
    }

    /**
     * Requests page pageNumber of the grid with the current sort. refreshType decides the outcome:
     * ON_PULL_REFRESH replaces the adapter contents and ON_LOAD_MORE appends to them. Callers must
     * set pageNumber first, because the task is built from the field's value at this moment.
     */
    private void loadDoctors(final XListRefreshType refreshType) {
        DoctorListTask task = new DoctorListTask(this, goodsId, sortField, sortOrder, pageNumber);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleDoctorGroup(DoctorGroup doctorGroup) {
                mDataLayout.showDataLoadSuccess();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    doctorRadioAdapter.setList(doctorGroup.getDoctorList());
                    // An empty first page switches the loading layout to its empty view, right
                    // after showDataLoadSuccess.
                    if (doctorGroup.getDoctorList() == null || doctorGroup.getDoctorList().size() == 0) {
                        mDataLayout.showDataEmptyView();
                    }
                } else {
                    doctorRadioAdapter.addList(doctorGroup.getDoctorList());
                }
                // Load-more is turned off once the last page arrives. With lastPageNumber 3,
                // receiving page 3 leaves only pull-down, while page 2 keeps both directions.
                if (pageNumber >= doctorGroup.getLastPageNumber()) {
                    mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            @Override
            public void onSuccess(Object data) {
                handleDoctorGroup((DoctorGroup) data);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    // A failed refresh shows the failure view only when the grid is empty. If
                    // items are already shown, it only toasts, so those items stay visible.
                    if (doctorRadioAdapter.getCount() == 0) {
                        mDataLayout.showDataLoadFailed(message);
                    } else {
                        showToastMsg(message);
                    }
                } else {
                    // Undoes the increment made in onPullUpToRefresh so the next pull-up asks for
                    // the same page. For example, if page 2 fails, pageNumber goes back to 1 and
                    // the next pull-up requests 2 again.
                    pageNumber--;
                    showToastMsg(message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh indicator when the task reports that it has finished.
                mPullToRefreshGridView.onRefreshComplete();
            }
        });
        task.send();
    }

    @SuppressLint("HandlerLeak")
    Handler selectionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (doctorRadioAdapter.getSelectObj() != null) {
                mBtnSure.setEnabled(true);
            } else {
                mBtnSure.setEnabled(false);
            }
        }
    };

    private void initViews() {
        // The two columns share the screen width minus 30dp. For example, a 1080px screen where
        // dip2px gives 90px for 30dp yields (1080-90)/2 = 495px per item. initGridView computes
        // the same width for the grid columns.
        int gridItemWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 30)) / 2;
        doctorRadioAdapter = new DoctorRadioListAdapter(this, selectionHandler, gridItemWidth);
        // Passes the intent's doctor id, which may be null, to the adapter as its selected id.
        doctorRadioAdapter.setSelectId(doctorId);
        mPullToRefreshGridView.setAdapter(doctorRadioAdapter);
        doctorSearchAdapter = new DoctorSearchAdapter(this);
        mListView.setAdapter(doctorSearchAdapter);

        initGridView();

        // Tapping the search box or giving it focus opens the search list. In the shown code only
        // onBackPressed hides it again.
        mEtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListView.setVisibility(View.VISIBLE);
            }
        });
        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    mListView.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit against the locally held doctorList. No request is sent
                // per keystroke.
                filterDoctors(mEtContent.getText().toString());
            }
        });
        mDataLayout.setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload from the failure view starts over at page 1 as a full refresh.
                pageNumber = 1;
                loadDoctors(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }

    private void initGridView() {
        int gridItemWidth = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 30)) / 2;
        GridView gridView = mPullToRefreshGridView.getRefreshableView();
        gridView.setSelector(R.drawable.bg_listview_selector_default);
        gridView.setVerticalSpacing(DensityUtil.dip2px(DoctorRadioListActivity.this, 10));
        gridView.setHorizontalSpacing(DensityUtil.dip2px(DoctorRadioListActivity.this, 10));
        gridView.setNumColumns(2);
        gridView.setColumnWidth(gridItemWidth);
        // Both directions start enabled. loadDoctors narrows this to pull-down only once the last
        // page arrives.
        mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pageNumber = 1;
                loadDoctors(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Increments before loading because loadDoctors reads pageNumber. onFailure
                // decrements it again if the page cannot be fetched.
                pageNumber++;
                loadDoctors(XListRefreshType.ON_LOAD_MORE);
            }
        });
    }

    /**
     * Builds a new list of the doctors whose name contains condition, a case-sensitive match, and
     * hands it to the search adapter. While doctorList is still null, the search list is simply
     * emptied.
     */
    private void filterDoctors(String condition) {
        List<DoctorInfo> list = new ArrayList<DoctorInfo>();
        if (doctorList != null) {
            for (DoctorInfo info : doctorList) {
                if (info.getName().contains(condition)) {
                    list.add(info);
                }
            }
        }
        doctorSearchAdapter.setList(list);
    }

    /**
     * Fetches the doctors for the goods in one request that passes only the goods id. It then
     * reapplies whatever text is already in the search box, so a query typed before the response
     * arrived still takes effect.
     */
    private void loadDoctorSearchList() {
        DoctorSearchListTask task = new DoctorSearchListTask(this, goodsId);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleDoctorGroup(DoctorGroup doctorGroup) {
                doctorList = doctorGroup.getDoctorList();
                filterDoctors(mEtContent.getText().toString());
            }

            @Override
            public void onSuccess(Object data) {
                handleDoctorGroup((DoctorGroup) data);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showToastMsg(message);
            }
        });
        task.send();
    }

    /**
     * Creates a buy-now order for goodsId with the current doctorId and the intent's hospitalId.
     * It then opens OrderConfirmActivity with the returned shop cart id under "id". doctorId must
     * be set before calling, and both pick paths do so.
     */
    private void buyNow() {
        GoodsBuyNowTask task = new GoodsBuyNowTask(this, goodsId, doctorId, hospitalId, false);
        task.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleShopCartGroup(ShopCartGroup shopCartGroup) {
                Bundle bundle = new Bundle();
                bundle.putString("id", shopCartGroup.getShopCartId());
                ActivityUtil.next(DoctorRadioListActivity.this, OrderConfirmActivity.class, bundle, true);
            }

            @Override
            public void onSuccess(Object data) {
                handleShopCartGroup((ShopCartGroup) data);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showToastMsg(message);
            }
        });
        task.send();
    }

    /**
     * Picks from the search list. position indexes the currently filtered list, which each text
     * change replaces.
     */
    @OnItemClick(R.id.m_listview)
    void OnItemClick(int position) {
        hideSoftInput(mEtContent);
        if (toOrder) {
            doctorId = doctorSearchAdapter.getList().get(position).getId();
            buyNow();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("object", doctorSearchAdapter.getList().get(position));
            ActivityUtil.backWithResult(DoctorRadioListActivity.this, RESULT_OK, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_radio_list);
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        loadDoctors(XListRefreshType.ON_PULL_REFRESH);
        loadDoctorSearchList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the search data. filterDoctors treats null as having nothing to match.
        if (doctorList != null) {
            doctorList.clear();
            doctorList = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.m_tv_recommend, R.id.rl_sales, R.id.rl_score, R.id.rl_price, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Ignores the click when Util.isFastDoubleClick reports a rapid repeat, on top of the
        // binder's debouncing.
        if (Util.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.m_tv_recommend:
                // Recommend has the fixed order 0. It resets every other header to its plain look
                // and reloads from page 1.
                sortField = 1;
                sortOrder = 0;
                mTvRecommend.setTextColor(getResources().getColor(R.color.color_blue));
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
                loadDoctors(XListRefreshType.ON_PULL_REFRESH);
                break;
            case R.id.rl_sales:
                sortField = 2;
                // The toggle reads the shared sortOrder, not which header set it. Tapping sales
                // after recommend (0) gives 2 and tapping again gives 1, while tapping score when
                // sortOrder is 2 goes straight to 1.
                if (2 != sortOrder) {
                    sortOrder = 2;
                    mTvRecommend.setTextColor(getResources().getColor(R.color.black));
                    mTvSales.setTextColor(getResources().getColor(R.color.color_blue));
                    mIvSalesUp.setImageResource(R.drawable.icon_up);
                    mIvSalesDown.setImageResource(R.drawable.icon_down_checked);
                    mTvScore.setTextColor(getResources().getColor(R.color.black));
                    mIvScoreUp.setImageResource(R.drawable.icon_up);
                    mIvScoreDown.setImageResource(R.drawable.icon_down);
                    mTvPrice.setTextColor(getResources().getColor(R.color.black));
                    mIvPriceUp.setImageResource(R.drawable.icon_up);
                    mIvPriceDown.setImageResource(R.drawable.icon_down);
                } else {
                    sortOrder = 1;
                    mTvRecommend.setTextColor(getResources().getColor(R.color.black));
                    mTvSales.setTextColor(getResources().getColor(R.color.color_blue));
                    mIvSalesUp.setImageResource(R.drawable.icon_up_checked);
                    mIvSalesDown.setImageResource(R.drawable.icon_down);
                    mTvScore.setTextColor(getResources().getColor(R.color.black));
                    mIvScoreUp.setImageResource(R.drawable.icon_up);
                    mIvScoreDown.setImageResource(R.drawable.icon_down);
                    mTvPrice.setTextColor(getResources().getColor(R.color.black));
                    mIvPriceUp.setImageResource(R.drawable.icon_up);
                    mIvPriceDown.setImageResource(R.drawable.icon_down);
                }
                // Every sort change starts a fresh refresh from page 1, so pages fetched under the
                // old order are replaced.
                pageNumber = 1;
                loadDoctors(XListRefreshType.ON_PULL_REFRESH);
                break;
            case R.id.rl_score:
                // Same toggle and reload as sales, highlighting the score header and its arrow
                // instead.
                sortField = 3;
                if (2 != sortOrder) {
                    sortOrder = 2;
                    mTvRecommend.setTextColor(getResources().getColor(R.color.black));
                    mTvSales.setTextColor(getResources().getColor(R.color.black));
                    mIvSalesUp.setImageResource(R.drawable.icon_up);
                    mIvSalesDown.setImageResource(R.drawable.icon_down);
                    mTvScore.setTextColor(getResources().getColor(R.color.color_blue));
                    mIvScoreUp.setImageResource(R.drawable.icon_up);
                    mIvScoreDown.setImageResource(R.drawable.icon_down_checked);
                    mTvPrice.setTextColor(getResources().getColor(R.color.black));
                    mIvPriceUp.setImageResource(R.drawable.icon_up);
                    mIvPriceDown.setImageResource(R.drawable.icon_down);
                } else {
                    sortOrder = 1;
                    mTvRecommend.setTextColor(getResources().getColor(R.color.black));
                    mTvSales.setTextColor(getResources().getColor(R.color.black));
                    mIvSalesUp.setImageResource(R.drawable.icon_up);
                    mIvSalesDown.setImageResource(R.drawable.icon_down);
                    mTvScore.setTextColor(getResources().getColor(R.color.color_blue));
                    mIvScoreUp.setImageResource(R.drawable.icon_up_checked);
                    mIvScoreDown.setImageResource(R.drawable.icon_down);
                    mTvPrice.setTextColor(getResources().getColor(R.color.black));
                    mIvPriceUp.setImageResource(R.drawable.icon_up);
                    mIvPriceDown.setImageResource(R.drawable.icon_down);
                }
                pageNumber = 1;
                loadDoctors(XListRefreshType.ON_PULL_REFRESH);
                break;
            case R.id.rl_price:
                // Same toggle for price, with sortField 4.
                sortField = 4;
                if (2 != sortOrder) {
                    sortOrder = 2;
                    mTvRecommend.setTextColor(getResources().getColor(R.color.black));
                    mTvSales.setTextColor(getResources().getColor(R.color.black));
                    mIvSalesUp.setImageResource(R.drawable.icon_up);
                    mIvSalesDown.setImageResource(R.drawable.icon_down);
                    mTvScore.setTextColor(getResources().getColor(R.color.black));
                    mIvScoreUp.setImageResource(R.drawable.icon_up);
                    mIvScoreDown.setImageResource(R.drawable.icon_down);
                    mTvPrice.setTextColor(getResources().getColor(R.color.color_blue));
                    mIvPriceUp.setImageResource(R.drawable.icon_up);
                    mIvPriceDown.setImageResource(R.drawable.icon_down_checked);
                } else {
                    sortOrder = 1;
                    mTvRecommend.setTextColor(getResources().getColor(R.color.black));
                    mTvSales.setTextColor(getResources().getColor(R.color.black));
                    mIvSalesUp.setImageResource(R.drawable.icon_up);
                    mIvSalesDown.setImageResource(R.drawable.icon_down);
                    mTvScore.setTextColor(getResources().getColor(R.color.black));
                    mIvScoreUp.setImageResource(R.drawable.icon_up);
                    mIvScoreDown.setImageResource(R.drawable.icon_down);
                    mTvPrice.setTextColor(getResources().getColor(R.color.color_blue));
                    mIvPriceUp.setImageResource(R.drawable.icon_up_checked);
                    mIvPriceDown.setImageResource(R.drawable.icon_down);
                }
                pageNumber = 1;
                loadDoctors(XListRefreshType.ON_PULL_REFRESH);
                break;
            case R.id.btn_sure:
                // Confirm uses the grid's selection, unlike OnItemClick, which uses the search
                // list. selectionHandler enables this button while getSelectObj is non-null, and
                // the result is cast to DoctorInfo here.
                if (toOrder) {
                    doctorId = ((DoctorInfo) doctorRadioAdapter.getSelectObj()).getId();
                    buyNow();
                } else {
                    // Returns the chosen DoctorInfo under "object" with RESULT_OK. OnItemClick
                    // uses the same key, so the caller receives both pick paths the same way.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("object", (DoctorInfo) doctorRadioAdapter.getSelectObj());
                    ActivityUtil.backWithResult(this, RESULT_OK, bundle);
                }
                break;
            default:
                break;
        }
    }
}
