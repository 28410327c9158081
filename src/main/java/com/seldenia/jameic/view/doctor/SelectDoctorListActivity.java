/*
 * Lets the user pick a doctor and returns the choice to the calling screen with RESULT_OK, as a
 * Serializable under the key "object". A two-column pull-to-refresh grid shows server-sorted,
 * paged results. onViewClicked changes sortType and sortOrder, the refresh listener and the reload
 * button reset or advance pageNumber, and loadDoctors reads all three to build each request, then
 * replaces or appends the grid's list. Separately, loadSearchDoctors fetches a full list once into
 * allDoctors, and each edit of the search box filters that list locally into a list shown over the
 * grid. onCreate must bind views and read the intent before the adapters are built, and the
 * adapters must exist before the first request's callback runs.
 */
package com.seldenia.jameic.view.doctor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.DoctorGroup;
import com.seldenia.jameic.bean.DoctorInfo;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.SelectDoctorListTask;
import com.seldenia.jameic.http.task.SelectDoctorSearchListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.DensityUtil;
import com.seldenia.jameic.util.Util;
import com.seldenia.jameic.view.adapter.DoctorSearchAdapter;
import com.seldenia.jameic.view.adapter.SelectDoctorListAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.ClearEditText;
import com.seldenia.jameic.widget.DataLoadingLayout;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshBase;
import com.seldenia.jameic.widget.pulltorefresh.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

public class SelectDoctorListActivity extends BaseActivity {
    private SelectDoctorListAdapter doctorAdapter;
    private DoctorSearchAdapter searchAdapter;

    /**
     * Read from the intent and handed to the grid adapter as the initially selected doctor. It is
     * null when the caller sent no "doctor_id" extra.
     */
    private String doctorId;
    private int sortType = 1;
    /**
     * After the first tap on sales, score or price this becomes 2, and each later tap on any of
     * those columns flips it between 2 and 1. Only recommend sets it back to 0.
     */
    private int sortOrder = 0; // 排序方式，0=默认排序
    //sortType （1=推荐，2=销量，3=好评，4=价格）
    private int pageNumber = 1;//当前页数
    /**
     * Full list from loadSearchDoctors, read only by filterDoctors. It is null until that request
     * succeeds and stays null if the request fails.
     */
    private List<DoctorInfo> allDoctors;

    /*初始化值*/
    private void loadIntentData() {
        doctorId = getIntent().getStringExtra("doctor_id");
    }

    /*获取医生列表*/
    private void loadDoctors(final XListRefreshType refreshType) {
        // The task takes sortType, sortOrder and pageNumber when it is constructed, so callers set
        // them before calling. Changing them afterwards affects only the next request.
        SelectDoctorListTask httpTask = new SelectDoctorListTask(this, sortType, sortOrder, pageNumber);
        httpTask.setCallBack(true, new AbstractHttpResponseHandler() {
            // Load state is switched to success first. On a refresh that returns a null or empty
            // list, the empty view set afterwards is therefore the one that stays.
            public void handleDoctorGroup(DoctorGroup doctorGroup) {
                mDataLayout.showDataLoadSuccess();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    // A refresh replaces the whole list; a load-more appends the page to what is
                    // already shown.
                    doctorAdapter.setList(doctorGroup.getDoctorList());
                    if (doctorGroup.getDoctorList() == null || doctorGroup.getDoctorList().size() == 0) {
                        mDataLayout.showDataEmptyView();
                    }
                } else {
                    doctorAdapter.addList(doctorGroup.getDoctorList());
                }
                // Paging stops at the server's last page. With lastPageNumber 3, loading page 3
                // leaves only pull-down enabled, while page 2 keeps pull-up on for page 3.
                if (pageNumber >= doctorGroup.getLastPageNumber()) {
                    mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            @Override
            public void onSuccess(Object response) {
                DoctorGroup doctorGroup = (DoctorGroup) response;
                handleDoctorGroup(doctorGroup);
            }

            @Override
            public void onFailure(int statusCode, String content) {
                // A failed refresh shows the full-screen failure view only when the grid is empty.
                // If results are already shown they are kept, and the error goes to a toast.
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    if (doctorAdapter.getCount() == 0) {
                        mDataLayout.showDataLoadFailed(content);
                    } else {
                        showToastMsg(content);
                    }
                } else {
                    // Undoes the increment made in onPullUpToRefresh, so a later pull-up retries
                    // the failed page instead of skipping it.
                    pageNumber--;
                    showToastMsg(content);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the grid's pull indicator once the handler reports the request finished,
                // so another pull can start.
                mPullToRefreshGridView.onRefreshComplete();
            }
        });
        httpTask.send();
    }

    /**
     * Builds a new search list from allDoctors on every call, using a case-sensitive substring
     * match on the name. An empty search matches every doctor, since contains("") is true. While
     * allDoctors is null the adapter gets an empty list. Because the result is a new list,
     * clearing allDoctors later does not empty the adapter.
     */
    private void filterDoctors(final String search) {
        List<DoctorInfo> doctors = new ArrayList<>();
        if (allDoctors != null) {
            for (DoctorInfo doctorInfo : allDoctors) {
                if (doctorInfo.getName().contains(search)) {
                    doctors.add(doctorInfo);
                }
            }
        }
        searchAdapter.setList(doctors);
    }

    /*初始化视图*/
    private void initViews() {
        // Price sorting is hidden on this screen.
        rlPrice.setVisibility(View.GONE);
        // Each column gets half of the screen width minus dip2px(this, 30). For example, if those
        // calls return 1080 and 90, each column is 495. initGridView computes the same value for
        // the GridView itself.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 30)) / 2;
        // The handler passed here is the only shown path that changes the confirm button's enabled
        // state. Any message posted to it re-checks the adapter's selection.
        doctorAdapter = new SelectDoctorListAdapter(this, handler, width);
        doctorAdapter.setSelectId(doctorId);
        mPullToRefreshGridView.setAdapter(doctorAdapter);

        searchAdapter = new DoctorSearchAdapter(this);
        mListView.setAdapter(searchAdapter);

        initGridView();

        // Tapping or focusing the search box shows the search list over the grid. The grid is not
        // hidden here, and onBackPressed closes the list again.
        mEtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setVisibility(View.VISIBLE);
            }
        });

        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mListView.setVisibility(View.VISIBLE);
                }
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) { }

           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

           @Override
           public void afterTextChanged(Editable s) {
               // Re-filters on the whole current text after each edit, not just on the changed
               // range.
               filterDoctors(mEtContent.getText().toString());
           }
       });

        mDataLayout.setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload from the failure view starts again at the first page and replaces the
                // grid contents.
                pageNumber = 1;
                loadDoctors(XListRefreshType.ON_PULL_REFRESH);
            }
        });
    }


    private void initGridView() {
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 30)) / 2;
        GridView gridView = mPullToRefreshGridView.getRefreshableView();
        gridView.setSelector(R.drawable.bg_listview_selector_default);
        gridView.setVerticalSpacing(DensityUtil.dip2px(this, 10));
        gridView.setHorizontalSpacing(DensityUtil.dip2px(this, 10));
        // Two columns, matching the half-width computed above.
        gridView.setNumColumns(2);
        gridView.setColumnWidth(width);
        // Both directions stay enabled until the first response. loadDoctors then narrows this to
        // pull-down only when the last page has been reached.
        mPullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                pageNumber = 1;
                loadDoctors(XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is advanced before the task is built, since the task reads pageNumber
                // when it is constructed.
                pageNumber++;
                loadDoctors(XListRefreshType.ON_LOAD_MORE);
            }
        });
    }

    private void loadSearchDoctors() {
        // Fetches the full list once, with no paging or sort, and ignores any failure, which
        // leaves search results empty. Text typed before the list arrives is not re-filtered when
        // the list comes in, so matches appear only on the next edit.
        SelectDoctorSearchListTask httpTask = new SelectDoctorSearchListTask(this);
        httpTask.setCallBack(true, new AbstractHttpResponseHandler() {
            public void handleDoctorGroup(DoctorGroup doctorGroup) {
                allDoctors = doctorGroup.getDoctorList();
            }

            @Override
            public void onSuccess(Object response) {
                DoctorGroup doctorGroup = (DoctorGroup) response;
                handleDoctorGroup(doctorGroup);
            }

            @Override
            public void onFailure(int statusCode, String content) {
            }
        });
        httpTask.send();
    }

    @OnItemClick({R.id.m_listview})
    void OnItemClick(int position) {
        hideSoftInput(mEtContent);
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", searchAdapter.getList().get(position));
        ActivityUtil.backWithResult(this, Activity.RESULT_OK, bundle);
    }

    /*返回键点击事件*/
    @Override
    public void onBackPressed() {
        // The first back press closes the search list, shows the grid again and hides the
        // keyboard. A back press with the list already hidden finishes the activity.
        if (mListView.getVisibility() == View.VISIBLE) {
            mListView.setVisibility(View.GONE);
            mPullToRefreshGridView.setVisibility(View.VISIBLE);
            hideSoftInput(mEtContent);
        } else {
            finish();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before initViews uses them, and doctorId must be
        // read before the grid adapter is given it as the selection. The adapters must exist
        // before either request's callback arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_radio_list);
        ButterKnife.bind(this);
        loadIntentData();
        initViews();
        loadDoctors(XListRefreshType.ON_PULL_REFRESH);
        loadSearchDoctors();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list taken from the search response. The search adapter holds its own lists
        // built by filterDoctors, so it is not affected.
        if (allDoctors != null) {
            allDoctors.clear();
            allDoctors = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.btn_sure, R.id.iv_back, R.id.m_tv_recommend, R.id.rl_sales, R.id.rl_score, R.id.rl_price})
    public void onViewClicked(View view) {
        // Rapid repeat taps return here before any sort state changes or another request starts.
        if (Util.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sure:
                Bundle bundle = new Bundle();
                // Returns whatever the grid adapter reports as selected. The handler enables this
                // button only while that value is non-null.
                bundle.putSerializable("object", (DoctorInfo) doctorAdapter.getSelectObj());
                ActivityUtil.backWithResult(this, Activity.RESULT_OK, bundle);
                break;
            case R.id.iv_back://返回按钮
                // Goes through onBackPressed, so the back icon closes the search list first, the
                // same as the system back key.
                onBackPressed();
                break;
            case R.id.m_tv_recommend://推荐
                // Recommend resets sortOrder to 0 and clears every column highlight, so the next
                // tap on sales, score or price starts again at order 2.
                sortType = 1;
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
            case R.id.rl_sales://销量
                sortType = 2;
                // sortOrder is shared across the columns. From recommend (0), a tap on sales sets
                // 2 with the down arrow checked, and a second tap sets 1 with the up arrow
                // checked. Switching columns keeps the value, so tapping score right after sales
                // turns 2 into 1 and checks score's up arrow.
                if (sortOrder != 2) {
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
                // Any sort change restarts at page 1 and replaces the grid contents.
                pageNumber = 1;
                loadDoctors(XListRefreshType.ON_PULL_REFRESH);
                break;
            case R.id.rl_score://好评
                sortType = 3;
                if (sortOrder != 2) {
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
                sortType = 4;
                if (sortOrder != 2) {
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
        }
    }


    /**
     * These fields are package-private so the binder in this package can assign them. They are
     * null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.m_listview)
    ListView mListView;
    @Bind(R.id.m_gridView)
    PullToRefreshGridView mPullToRefreshGridView;
    @Bind(R.id.m_et_content)
    ClearEditText mEtContent;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    /*布局界面*/
    @Bind(R.id.m_tv_price)
    TextView mTvPrice;
    @Bind(R.id.m_iv_price_up)
    ImageView mIvPriceUp;
    @Bind(R.id.m_iv_price_down)
    ImageView mIvPriceDown;
    @Bind(R.id.m_tv_score)
    TextView mTvScore;
    @Bind(R.id.m_iv_score_up)
    ImageView mIvScoreUp;
    @Bind(R.id.m_iv_score_down)
    ImageView mIvScoreDown;
    @Bind(R.id.m_tv_sales)
    TextView mTvSales;
    @Bind(R.id.m_tv_recommend)
    TextView mTvRecommend;
    @Bind(R.id.m_iv_sales_up)
    ImageView mIvSalesUp;
    @Bind(R.id.m_iv_sales_down)
    ImageView mIvSalesDown;
    @Bind(R.id.btn_sure)
    Button mBtnSure;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_sales)
    LinearLayout rlSales;
    @Bind(R.id.rl_score)
    LinearLayout rlScore;
    @Bind(R.id.rl_price)
    LinearLayout rlPrice;
    @Bind(R.id.lin_menu)
    LinearLayout linMenu;

    // Enables the confirm button only while a doctor is selected in the grid
    @SuppressLint("HandlerLeak") Handler handler = new Handler() {
        // The no-argument Handler uses the Looper of the thread that creates the activity, so
        // handleMessage runs there and can update views. The message content is ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (doctorAdapter.getSelectObj() != null) {
                mBtnSure.setEnabled(true);
            } else {
                mBtnSure.setEnabled(false);
            }
        }
    };
}
